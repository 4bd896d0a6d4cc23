/*
 * Specializes the generic DAO for Employee. It replaces lookup by key with a logged variant and
 * checks property uniqueness with Criteria. Its two employee lists are HQL strings run by the
 * inherited queryByHQL. Both lists filter on useStatus 0, empStatus 0 and a non-empty loginId,
 * ordered by empCode.
 */
package com.drasario.dao.hibernate;

import com.welvitor.dao.hibernate.BaseHibernateDAO;
import com.drasario.domain.Employee;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Session;
import org.hibernate.criterion.Expression;

public class EmployeeDAO extends BaseHibernateDAO<Employee> {
	private static final Log log = LogFactory.getLog(EmployeeDAO.class);

   /**
    * Loads by primary key through Session.get, which returns null rather than throwing when no row
    * exists. A runtime failure is logged, printed to standard error, and rethrown unchanged to the
    * caller.
    */
   @Override
	public Employee findById(Integer id) {
			log.debug("getting Employee instance with id: " + id);
			try {
				Session session = getSession(); 
				Employee instance = (Employee) session.get("com.drasario.domain.Employee",
						id);
				return instance;
			} catch (RuntimeException re) {
				log.error("get failed", re);
				re.printStackTrace();
				throw re;
			}
		}
	
	/**
	 * True when no Employee other than the one with the given empId has this property value; a
	 * null id (a new employee) excludes no record.
	 */
	public boolean isUnique(String propertyName,String propertyValue,Integer id){
		// Where id is null, the isNotNull filter on empId matches every row. Otherwise it excludes
		// the one record with that empId.
		Session session = getSession();
		 List resultList=session.createCriteria("com.drasario.domain.Employee")
		 						 .add(Expression.eq(propertyName,propertyValue))
			  					.add(id==null ? Expression.isNotNull("empId") : Expression.not(Expression.eq("empId",id))).list();
		 
		if(resultList.size()==0)
			return true;
		else
			return false;
	}
	
	/**
	 * 获取所有有OA用户
	 */
	public List<Employee> getAllOAUser(){
		// The path emp.oaTblDuty.oaRoleId is an implicit inner join to the duty. Employees with no
		// duty are therefore dropped, as are those whose duty has oaRoleId 0.
		String hql="from com.drasario.domain.Employee as emp where emp.useStatus=0 and emp.empStatus=0  and emp.oaTblDuty.oaRoleId !=0 and emp.loginId!='' order by emp.empCode";
		return queryByHQL(hql);		
	}
	
	/**
	 * 获取所有处于正常状态的用户
	 */
	public List<Employee> getAllUser(){
		// Uses the same filter as getAllOAUser minus the duty condition, so employees without a
		// duty are kept here.
		String hql="from com.drasario.domain.Employee as emp where emp.useStatus=0 and emp.empStatus=0  and emp.loginId!='' order by emp.empCode";
		return queryByHQL(hql);		
	}
}
