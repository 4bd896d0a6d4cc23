/*
 * Adds two Criteria checks to the generic CourseCategory DAO. One tells whether a category has
 * children with useStatus 0. The other tells whether a property value is still free within one
 * course role. Both take their session from the base class, load the matching rows, and only test
 * how many came back.
 */
package com.drasario.dao.hibernate;

import com.welvitor.dao.hibernate.BaseHibernateDAO;
import com.drasario.domain.CourseCategory;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Session;
import org.hibernate.criterion.Expression;

public class CourseCategoryDAO  extends BaseHibernateDAO<CourseCategory> {
	
	private static final Log log = LogFactory.getLog(CourseCategoryDAO.class);
	
	/**
	 * Returns true when at least one CourseCategory has parentId equal to categoryId and useStatus
	 * 0. Children with any other useStatus do not count. The full matching list is loaded only so
	 * its size can be tested.
	 */
	public boolean isContainsSub(Integer categoryId){
		Session session = getSession();
		 List resultList=session.createCriteria("com.drasario.domain.CourseCategory")
		 						 .add(Expression.eq("parentId",categoryId))
			  					.add(Expression.eq("useStatus", Short.valueOf("0"))).list();
		 
		 if(resultList.size()==0)
			 return false;
		 else
			 return true;
	}
	
	/**
	 * Returns true when no category joined to the given course role, other than the one being
	 * edited, has propertyName equal to propertyValue. propertyName is passed straight into the
	 * criteria as a property path.
	 */
	public boolean isUnique(String propertyName,String propertyValue,Integer id,Integer roleId){
		Session session = getSession();
		// The alias joins oaTblCourserole so that its key can be filtered. A null id, as for a new
		// category, adds an always-true isNotNull filter on the key, so no row is excluded.
		// Otherwise the row with that courseCategoryId is skipped, so an edited category does not
		// clash with its own value.
		List resultList=session.createCriteria("com.drasario.domain.CourseCategory")
								.createAlias("oaTblCourserole", "courseRole")
								.add(Expression.eq(propertyName,propertyValue))
								.add(Expression.eq("courseRole.courseRoleId",roleId))
								.add(id==null ? Expression.isNotNull("courseCategoryId") : Expression.not(Expression.eq("courseCategoryId",id))).list();
		if(resultList.size()==0)
			return true;
		else
			return false;
	}
}
