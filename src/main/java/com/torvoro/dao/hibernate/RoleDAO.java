package com.torvoro.dao.hibernate;

import com.torvoro.domain.Role;
import com.welvitor.dao.hibernate.BaseHibernateDAO;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A data access object (DAO) providing persistence and search support for Role
 * entities.
 * 
 * @see com.torvoro.domain.Role
 */

public class RoleDAO extends BaseHibernateDAO<Role> {
	/**
	 * Persistence comes from BaseHibernateDAO bound to Role. This class adds only a logger.
	 */
	private static final Log log = LogFactory.getLog(RoleDAO.class);
}
