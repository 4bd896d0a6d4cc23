/*
 * Extends the generic DAO for Department with one Criteria query that detects child departments.
 */
package com.drasario.dao.hibernate;

import com.welvitor.dao.hibernate.BaseHibernateDAO;
import com.drasario.domain.Department;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Session;
import org.hibernate.criterion.Expression;

public class DepartmentDAO extends BaseHibernateDAO<Department> {
	
	private static final Log log = LogFactory.getLog(DepartmentDAO.class);

	/**
	 * Returns true when any Department has parentId equal to deptId and useStatus 0. Children with
	 * another useStatus are ignored, so a department whose children all have other statuses
	 * reports false.
	 */
	public boolean isContainsSub(Integer deptId){
		Session session = getSession();
		 List resultList=session.createCriteria("com.drasario.domain.Department")
		 						 .add(Expression.eq("parentId",deptId))
			  					.add(Expression.eq("useStatus", Short.valueOf("0"))).list();
		 
		 if(resultList.size()==0)
			 return false;
		 else
			 return true;
	}
}
