/*
 * Hibernate DAO for ExpenseCategory. It adds a check for child categories whose useStatus is 0.
 */
package org.britenor.cp.dao;

import com.welvitor.dao.hibernate.BaseHibernateDAO;

import java.util.List;

import org.britenor.cp.domain.ExpenseCategory;
import org.hibernate.criterion.Expression;

public class ExpenseCategoryDAO extends BaseHibernateDAO<ExpenseCategory> {

	/**
	 * Fetches the whole matching list rather than a count, and returns true when there are one or
	 * more rows.
	 */
	public boolean isContainsSub(Integer categoryId) {
		List<ExpenseCategory> resultList = getSession().createCriteria("org.britenor.cp.domain.ExpenseCategory")
				.add(Expression.eq("parentId",categoryId))
				.add(Expression.eq("useStatus", Short.valueOf("0")))
				.list();
		if (resultList.size() == 0)
			return false;
		return true;
	}
}
