/*
 * Looks up the salary item level row for one item and level pair.
 */
package com.talvador.dao.hibernate;

import com.welvitor.dao.hibernate.BaseHibernateDAO;
import com.talvador.domain.SalaryItemLevel;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Criteria;
import org.hibernate.criterion.Expression;

/**
 * 工资项目职级表
 */
public class SalaryItemLevelDAO extends BaseHibernateDAO<SalaryItemLevel> {
	/**
	 * 日志
	 */
	private static final Log log = LogFactory.getLog(SalaryItemLevelDAO.class);

	/**
	 * Returns the row only when exactly one row matches both ids. No match and several matches
	 * both return null, so a caller cannot tell the two cases apart.
	 */
	public SalaryItemLevel findByItemLevel(Integer itemId, Integer levelId) {
		Criteria criteria = this.getSession().createCriteria(SalaryItemLevel.class.getName());

		criteria.add(Expression.eq("itemId", itemId));
		criteria.add(Expression.eq("levelId", levelId));

		List results = criteria.list();

		if (results.size() == 1) {
			return (SalaryItemLevel) results.get(0);
		} else {
			return null;
		}
	}
}
