package com.torvoro.dao.hibernate;

import com.torvoro.domain.ElearnAdmin;
import com.welvitor.dao.hibernate.BaseHibernateDAO;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A data access object (DAO) providing persistence and search support for
 * ElearnAdmin entities.
 * 
 * @see com.torvoro.domain.ElearnAdmin
 */

public class ElearnAdminDAO extends BaseHibernateDAO<ElearnAdmin> {
	/**
	 * Persistence comes from BaseHibernateDAO bound to ElearnAdmin. This class adds only a logger.
	 */
	private static final Log log = LogFactory.getLog(ElearnAdminDAO.class);
}
