/*
 * Binds the generic Hibernate base DAO to the OARole entity; it declares a class logger and adds
 * no queries of its own.
 */
package com.drasario.dao.hibernate;

import com.welvitor.dao.hibernate.BaseHibernateDAO;
import com.drasario.domain.OARole;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class OARoleDAO extends BaseHibernateDAO<OARole> {	
	
	private static final Log log = LogFactory.getLog(OARoleDAO.class);
	
}
