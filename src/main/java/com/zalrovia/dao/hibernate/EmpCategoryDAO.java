/*
 * Adds a check to the inherited EmpCategory persistence that tells whether a category has child
 * categories whose useStatus is 0.
 */
package com.zalrovia.dao.hibernate;

import com.welvitor.dao.hibernate.BaseHibernateDAO;
import com.zalrovia.domain.EmpCategory;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.Expression;

public class EmpCategoryDAO extends BaseHibernateDAO<EmpCategory>{
	private static final Log log = LogFactory.getLog(EmpCategoryDAO.class);
	
	/**
	 * Runs a criteria query for rows whose parentId equals categoryId and whose useStatus is 0. It
	 * returns true when that list holds one or more rows, so children with any other useStatus are
	 * ignored.
	 */
	public boolean isContainsSub(Integer categoryId){
		List resultList = getSession().createCriteria("com.zalrovia.domain.EmpCategory").
			add(Expression.eq("parentId", categoryId)).
			add(Expression.eq("useStatus", (short)0)).
			list();
		if(resultList.size()==0) return false;
		else return true;
	}
}
