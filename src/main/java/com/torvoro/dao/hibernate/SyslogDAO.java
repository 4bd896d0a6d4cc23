/*
 * Reads Syslog entries through Criteria queries: a user's newest type-1 entry, the newest type-2
 * entry sharing a logRelaId, and a user's recent entries for one sysCode.
 */
package com.torvoro.dao.hibernate;

import com.torvoro.domain.Syslog;
import com.welvitor.dao.hibernate.BaseHibernateDAO;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Session;
import org.hibernate.criterion.Expression;
import org.hibernate.criterion.Order;

/**
 * A data access object (DAO) providing persistence and search support for
 * Syslog entities.
 * 
 * @see com.torvoro.domain.Syslog
 */

public class SyslogDAO extends BaseHibernateDAO<Syslog> {
	private static final Log log = LogFactory.getLog(SyslogDAO.class);

	/**
	 * Sorting by logTime descending with a limit of 1 returns the newest match, or null when the
	 * user has none.
	 */
	public Syslog findLastLog(Integer userId) {
		Session session = getSession();
		List list = session.createCriteria("com.torvoro.domain.Syslog")
				.add(Expression.eq("logType", Short.valueOf("1")))
				.add(Expression.eq("userId", userId)).addOrder(
						Order.desc("logTime")).setMaxResults(1).list();
		if (list.size() > 0)
			return (Syslog) list.get(0);
		else {
			return null;
		}
	}

	/**
	 * syslog must be non-null; its logRelaId selects the entries searched, and null is returned
	 * when none of them has logType 2.
	 */
	public Syslog findLastOut(Syslog syslog) {
		Session session = getSession();
		List list = session.createCriteria("com.torvoro.domain.Syslog").add(
				Expression.eq("logRelaId", syslog.getLogRelaId())).add(
				Expression.eq("logType", Short.valueOf("2")))
				.addOrder(Order.desc("logTime")).setMaxResults(1).list();
		if (list.size() > 0)
			return (Syslog) list.get(0);
		else
			return null;
	}

	/**
	 * Hibernate applies the ordering before the row limit whatever the call order, so this returns
	 * at most the 100 newest entries.
	 */
	public List findBySelf(Integer userId, String sysCode) {
		try {
			return getSession().createCriteria("com.torvoro.domain.Syslog")
			.add(Expression.eq("userId", userId))
			.add(Expression.eq("sysCode", sysCode))
			.setMaxResults(100).addOrder(Order.desc("logTime")).list();
			} catch (RuntimeException re) {
				log.error("get failed", re);
				throw re;
		
			}
	}
}
