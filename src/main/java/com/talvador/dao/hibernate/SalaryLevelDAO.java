/*
 * Replaces a salary level's hourly price rows and saves the level within one transaction.
 */
package com.talvador.dao.hibernate;

import com.welvitor.dao.hibernate.BaseHibernateDAO;
import com.talvador.domain.SalaryLevel;
import com.talvador.domain.WorkPrice;

import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * 工资职级表
 */
public class SalaryLevelDAO extends BaseHibernateDAO<SalaryLevel> {
	/**
	 * 日志
	 */
	private static final Log log = LogFactory.getLog(SalaryLevelDAO.class);

	public void update(SalaryLevel level, List<WorkPrice> workprices) {
		Session session = getSession();
		// This transaction covers the bulk delete of the level's old price rows, the saves of the
		// new list and the level save. After the commit the level has exactly the given rows, and
		// an empty list leaves it with none.
		Transaction tx = session.beginTransaction();
		//删除当前的小时价格信息
		session.createQuery("delete from " + WorkPrice.class.getName()
				+ " where levelId = " + level.getLevelId())
				.executeUpdate();
		
		//添加当前的小时价格信息
		Iterator iterator = workprices.iterator();
		while (iterator.hasNext()) {
			WorkPrice workPrice = (WorkPrice) iterator.next();
			session.save(workPrice);
		}
		
		//更新工资职级信息
		session.save(level);
		tx.commit();
	}
}
