/*
 * Hibernate DAO for PayType. It adds one Criteria query over the parentId and useStatus properties
 * to detect child entries.
 */
package org.britenor.cp.dao;

import com.welvitor.dao.hibernate.BaseHibernateDAO;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.britenor.cp.domain.PayType;
import org.hibernate.criterion.Expression;

public class PayTypeDAO extends BaseHibernateDAO<PayType> {
	private static final Log log = LogFactory.getLog(PayTypeDAO.class);

	/**
	 * Determine whether have subordinate nodes
	 */
	public boolean isContainsSub(Integer categoryId) {
		// Counts only children whose useStatus is 0.
		List<PayType> resultList = getSession()
				.createCriteria("org.britenor.cp.domain.PayType")
				.add(Expression.eq("parentId", categoryId))
				.add(Expression.eq("useStatus", Short.valueOf("0"))).list();
		// A parent whose children all have a useStatus other than 0 yields an empty list here, so
		// the method returns false.
		if (resultList.size() == 0)
			return false;
		return true;
	}
}
