/*
 * Adds employee persistence tied to clerk registration, plus employee lookups by corporation and
 * by a caller-supplied HQL condition.
 */
package com.torvoro.dao.hibernate;

import com.torvoro.domain.Employee;
import com.torvoro.logic.ClerkInfoLGC;
import com.welvitor.dao.hibernate.BaseHibernateDAO;
import com.welvitor.dao.hibernate.HibernateSessionFactory;

import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * A data access object (DAO) providing persistence and search support for
 * Employee entities.
 * 
 * @see com.torvoro.domain.Employee
 */

public class EmployeeDAO extends BaseHibernateDAO<Employee> {
	private static final Log log = LogFactory.getLog(EmployeeDAO.class);

	/**
	 * Registers the clerk through ClerkInfoLGC inside one transaction and saves and commits only
	 * when the map's Error is "0", otherwise rolls back; the map is returned either way. emp, its
	 * dept and empId must be non-null and the map must hold Error; any RuntimeException rolls back
	 * and is rethrown.
	 */
	public Map save(Employee emp, String corpDeptNo, Integer userid) {
		log.debug("saving Employee instance");
		try {
			Session session = getSession();
			Transaction tx = session.beginTransaction();
			ClerkInfoLGC clerklgc = new ClerkInfoLGC();
			Map clerkmap = clerklgc.clerkReg_Save(emp, userid, emp.getDept()
					.getCorpId(), corpDeptNo);
			if (clerkmap.get("Error").equals("0")) {
				String clerkId = (String) clerkmap
						.get("ClerkId");
				// Only an empId of 0 is replaced, e.g. ClerkId "1024" gives 1024; a non-numeric
				// ClerkId throws NumberFormatException, which the catch below handles.
				if (emp.getEmpId().intValue() == 0)
					emp.setEmpId(Integer.valueOf(clerkId));
				
				session.save(emp);
				tx.commit();
			} else {
				tx.rollback();
			}
			return clerkmap;
		} catch (RuntimeException re) {
			HibernateSessionFactory.rollback();
			re.printStackTrace();
			throw re;
		}
	}

	/**
	 * Matches employees whose department has this corpId and whose empStatus is 0, sorted by
	 * empCode.
	 */
	public List findByCorpId(Integer corpId) {
		try {
			String queryString = "from com.torvoro.domain.Employee as model where model.dept.corpId= ? and model.empStatus=0 order by empCode";
			Query queryObject = getSession().createQuery(queryString);
			queryObject.setParameter(0, corpId);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find by property name failed", re);
			throw re;
		}

	}
	/**
	 * where is appended verbatim after the alias model, so it must be empty or start with where;
	 * "where model.empStatus=0" yields "... as model where model.empStatus=0 order by empCode".
	 */
	public List findEmployeeForQuery(String where) {
		try {
			String queryString = new StringBuilder("from com.torvoro.domain.Employee as model ")
			.append(where)
		    .append(" order by empCode")
		    .toString();
			Query queryObject = getSession().createQuery(queryString);
			return queryObject.list();
		} catch (RuntimeException re) {
			log.error("find by property name failed", re);
			throw re;
		}

	}
}
