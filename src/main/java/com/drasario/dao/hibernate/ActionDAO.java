/*
 * Binds the generic Hibernate base DAO to the Action entity; it adds no queries, so every
 * persistence operation is inherited unchanged.
 */
package com.drasario.dao.hibernate;

import com.welvitor.dao.hibernate.BaseHibernateDAO;
import com.drasario.domain.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ActionDAO extends BaseHibernateDAO<Action> {	
	private static final Log log = LogFactory.getLog(ActionDAO.class);
}
