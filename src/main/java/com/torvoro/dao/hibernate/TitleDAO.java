package com.torvoro.dao.hibernate;

import com.torvoro.domain.Title;
import com.welvitor.dao.hibernate.BaseHibernateDAO;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A data access object (DAO) providing persistence and search support for Title
 * entities.
 * 
 * @see com.torvoro.domain.Title
 */

public class TitleDAO extends BaseHibernateDAO<Title> {
	/**
	 * Persistence comes from BaseHibernateDAO bound to Title. This class adds only a logger.
	 */
	private static final Log log = LogFactory.getLog(TitleDAO.class);
}
