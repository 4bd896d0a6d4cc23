/*
 * Persists and queries CCRole entities entirely through the inherited BaseHibernateDAO operations,
 * adding only a class logger.
 */
package com.zalrovia.dao.hibernate;

import com.welvitor.dao.hibernate.BaseHibernateDAO;
import com.zalrovia.domain.CCRole;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CCRoleDAO extends BaseHibernateDAO<CCRole>{

	private static final Log log = LogFactory.getLog(CCRoleDAO.class);

}
