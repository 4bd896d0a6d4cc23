/*
 * Gives data access for com.zalrovia.domain.System through inherited BaseHibernateDAO operations.
 * The type argument is fully qualified, so the simple name System still means java.lang.System.
 */
package com.zalrovia.dao.hibernate;

import com.welvitor.dao.hibernate.BaseHibernateDAO;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SystemDAO extends BaseHibernateDAO<com.zalrovia.domain.System>{

	private static final Log log = LogFactory.getLog(SystemDAO.class);
	
	
}
