/*
 * Hibernate DAO for ContractCategory. It adds one query that tells whether a category has any
 * child whose useStatus is 0.
 */
package org.britenor.cp.dao;

import com.welvitor.dao.hibernate.BaseHibernateDAO;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.britenor.cp.domain.ContractCategory;
import org.hibernate.criterion.Expression;

public class ContractCategoryDAO extends BaseHibernateDAO<ContractCategory> {

	private static final Log log = LogFactory.getLog(ContractCategoryDAO.class);
	
	/**
	 * Loads every ContractCategory whose parentId equals categoryId and whose useStatus is 0, then
	 * answers true when that list is non-empty. A category whose only child has useStatus 1 gets
	 * an empty list and false.
	 */
	public boolean isContainsSub(Integer categoryId) {
		List<ContractCategory> resultList = getSession().createCriteria("org.britenor.cp.domain.ContractCategory")
				.add(Expression.eq("parentId",categoryId))
				.add(Expression.eq("useStatus", Short.valueOf("0")))
				.list();
		if (resultList.size() == 0)
			return false;
		return true;
	}
}
