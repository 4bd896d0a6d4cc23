/*
 * Adds a check for active child categories through the inherited createCriteria.
 */
package com.torvoro.dao.hibernate;

import com.torvoro.domain.TitleCategory;
import com.welvitor.dao.hibernate.BaseHibernateDAO;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.Expression;

/**
 * A data access object (DAO) providing persistence and search support for
 * TitleCategory entities.
 * 
 * @see com.torvoro.domain.TitleCategory
 */

public class TitleCategoryDAO extends BaseHibernateDAO<TitleCategory> {
	private static final Log log = LogFactory.getLog(TitleCategoryDAO.class);
	/**
	 * True when at least one TitleCategory has parentId equal to categoryId and useStatus 0, so a
	 * category whose children all have another status gives false.
	 */
	public boolean isContainsSub(Integer categoryId) {
		List<TitleCategory> resultList = createCriteria()
                                          .add(Expression.eq("parentId", categoryId))
                                          .add(Expression.eq("useStatus", Short.valueOf("0")))
                                          .list();
		if (resultList.size() == 0) {
			return false;
		} else {
			return true;
		}
	}
}
