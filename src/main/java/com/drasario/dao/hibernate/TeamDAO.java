/*
 * Binds the generic Hibernate base DAO to the Team entity; it adds no queries of its own.
 */
package com.drasario.dao.hibernate;

import com.welvitor.dao.hibernate.BaseHibernateDAO;
import com.drasario.domain.Team;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TeamDAO extends BaseHibernateDAO<Team>{
	
	private static final Log log = LogFactory.getLog(TeamDAO.class);
}
