/*
 * Adds a query to the inherited TitleCategory persistence that tells whether a category has
 * children whose useStatus is 0.
 */
package com.zalrovia.dao.hibernate;

import com.welvitor.dao.hibernate.BaseHibernateDAO;
import com.zalrovia.domain.TitleCategory;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.Expression;

public class TitleCategoryDAO extends BaseHibernateDAO<TitleCategory>{
	private static final Log log = LogFactory.getLog(TitleCategoryDAO.class);
	
	/**
	 * Returns true when any category with useStatus 0 has the given id as parentId.
	 */
	public boolean isContainsSub(Integer categoryId){
		// The whole matching list is fetched and only its size is used, so the answer is the same
		// for one child or many.
		List resultList = getSession().createCriteria("com.zalrovia.domain.TitleCategory").
			add(Expression.eq("parentId", categoryId)).
			add(Expression.eq("useStatus", (short)0)).
			list();
		if(resultList.size()==0) return false;
		else return true;
	}
}
