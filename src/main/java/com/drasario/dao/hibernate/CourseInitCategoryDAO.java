/*
 * Extends the generic DAO for CourseInitCategory with a single Criteria check for child
 * categories.
 */
package com.drasario.dao.hibernate;

import com.welvitor.dao.hibernate.BaseHibernateDAO;
import com.drasario.domain.CourseInitCategory;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Session;
import org.hibernate.criterion.Expression;

public class CourseInitCategoryDAO extends BaseHibernateDAO<CourseInitCategory> {
	
	private static final Log log = LogFactory.getLog(CourseInitCategoryDAO.class);
	
	/**
	 * Returns true when some CourseInitCategory has parentId equal to categoryId and useStatus 0.
	 * It loads every matching row only to compare the count with zero.
	 */
	public boolean isContainsSub(Integer categoryId){
		Session session = getSession();
		 List resultList=session.createCriteria("com.drasario.domain.CourseInitCategory")
		 						 .add(Expression.eq("parentId",categoryId))
			  					.add(Expression.eq("useStatus", Short.valueOf("0"))).list();
		 
		 if(resultList.size()==0)
			 return false;
		 else
			 return true;
	}
}
