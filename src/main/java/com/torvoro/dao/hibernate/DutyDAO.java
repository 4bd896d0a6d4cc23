package com.torvoro.dao.hibernate;

import com.torvoro.domain.Duty;
import com.welvitor.dao.hibernate.BaseHibernateDAO;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A data access object (DAO) providing persistence and search support for Duty
 * entities.
 * 
 * @see com.torvoro.domain.Duty
 */

public class DutyDAO extends BaseHibernateDAO<Duty> {
	/**
	 * Persistence comes from BaseHibernateDAO bound to Duty. This class adds only a logger.
	 */
	private static final Log log = LogFactory.getLog(DutyDAO.class);
}
