package com.torvoro.dao.hibernate;

import com.torvoro.domain.Team;
import com.welvitor.dao.hibernate.BaseHibernateDAO;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A data access object (DAO) providing persistence and search support for Team
 * entities.
 * 
 * @see com.torvoro.domain.Team
 */

public class TeamDAO extends BaseHibernateDAO<Team> {
	/**
	 * Persistence comes from BaseHibernateDAO bound to Team. This class adds only a logger.
	 */
	private static final Log log = LogFactory.getLog(TeamDAO.class);
}
