/*
 * Reads SysLog rows tied to one employee with Hibernate Criteria. One query returns the latest
 * hundred entries. Another finds the newest entry with logType 1 and logSysCode "1000". A third
 * finds the newest logType 2 entry sharing a given log's logRelaId and employee. Every query sorts
 * by logTime descending, so the first row returned is the most recent.
 */
package com.drasario.dao.hibernate;

import com.welvitor.dao.hibernate.BaseHibernateDAO;
import com.drasario.domain.Employee;
import com.drasario.domain.SysLog;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Session;
import org.hibernate.criterion.Expression;
import org.hibernate.criterion.Order;

public class SysLogDAO extends BaseHibernateDAO<SysLog>{
	
	private static final Log log = LogFactory.getLog(SysLogDAO.class);
	
	/**
	 * Matches on the employee object itself, compared by its identifier. The ordering is applied
	 * before the limit of 100, so the result is the newest hundred logs, newest first. A runtime
	 * failure is logged and rethrown.
	 */
	public List findBySelf(Employee emp){
		try {
			List resultList=getSession().createCriteria("com.drasario.domain.SysLog")
			.add(Expression.eq("oaTblEmployee", emp))
						.setMaxResults(100)
						.addOrder(Order.desc("logTime")).list();
			
			return resultList;
			
} catch (RuntimeException re) {
	log.error("get failed", re);
	throw re;
}
		
		
		
	}
	
	/**
	 * Returns the newest log of the employee with logType 1 and logSysCode "1000", or null when
	 * there is none. Every matching row is fetched, but only the first is kept.
	 */
	public SysLog findLastLog(Employee employee) {
		Session session =this.getSession();
		List list=session.createCriteria("com.drasario.domain.SysLog")
					 .add(Expression.eq("logType", Short.valueOf("1")))
					 .add(Expression.eq("logSysCode", "1000"))
					 .add(Expression.eq("oaTblEmployee", employee))
					 .addOrder(Order.desc("logTime")).list();
		
		if(list.size()>0)
			return (SysLog)list.get(0);
		else
			return null;
					 
		
    	}
	
	/**
	 * Takes logRelaId and the employee from the given log and returns the newest logType 2 entry
	 * that matches both, or null. The syslog argument cannot be null, because its getters run
	 * before the query.
	 */
	public SysLog findLastOut(SysLog syslog) {
		Session session =this.getSession();
		List list=session.createCriteria("com.drasario.domain.SysLog")
					 .add(Expression.eq("logRelaId", syslog.getLogRelaId()))
					 .add(Expression.eq("oaTblEmployee", syslog.getOaTblEmployee()))
					 .add(Expression.eq("logType",Short.valueOf("2")))
					 .addOrder(Order.desc("logTime")).list();		
			
		if(list.size()>0)
			 return (SysLog)list.get(0);
		 else
			 return null;
	}
}
