package com.talvador.dao.hibernate;

import com.welvitor.dao.hibernate.BaseHibernateDAO;
import com.talvador.domain.PaidLeaveCategory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 带薪假设置
 */
public class PaidLeaveCategoryDAO extends BaseHibernateDAO<PaidLeaveCategory> {
	/**
	 * 日志
	 */
	private static final Log log = LogFactory.getLog(PaidLeaveCategoryDAO.class);
}
