package com.torvoro.dao.hibernate;

import com.torvoro.domain.Action;
import com.welvitor.dao.hibernate.BaseHibernateDAO;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A data access object (DAO) providing persistence and search support for
 * Action entities.
 * 
 * @see com.torvoro.domain.Action
 */

public class ActionDAO extends BaseHibernateDAO<Action> {
	/**
	 * Persistence comes from BaseHibernateDAO bound to Action. This class adds only a logger.
	 */
	private static final Log log = LogFactory.getLog(ActionDAO.class);
}
