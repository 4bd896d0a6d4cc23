/*
 * Looks up the hourly price row for one combination of level, hr type and hr type item.
 */
package com.talvador.dao.hibernate;

import com.welvitor.dao.hibernate.BaseHibernateDAO;
import com.talvador.domain.WorkPrice;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Criteria;
import org.hibernate.criterion.Expression;

/**
 * 小时工价格表
 */
public class WorkPriceDAO extends BaseHibernateDAO<WorkPrice> {
	/**
	 * 日志
	 */
	private static final Log log = LogFactory.getLog(WorkPriceDAO.class);

	/**
	 * Returns the row only when exactly one row matches all three ids. Zero or several matches
	 * return null, and any exception is printed and also returns null, so null stands for not
	 * found, more than one found, or failed.
	 */
	public WorkPrice findByLevel(Integer levelId, Integer hrtypeId,
			Integer hrtypeItemId) {
		try {
			Criteria criteria = this.getSession().createCriteria(
					WorkPrice.class.getName());

			criteria.add(Expression.eq("hrtypeId", hrtypeId));
			criteria.add(Expression.eq("levelId", levelId));
			criteria.add(Expression.eq("hrtypeItemId", hrtypeItemId));

			List results = criteria.list();

			if (results.size() == 1) {
				return (WorkPrice) results.get(0);
			} else {
				return null;
			}

		} catch (Exception re) {
			re.printStackTrace();
			return null;
		}

	}
}
