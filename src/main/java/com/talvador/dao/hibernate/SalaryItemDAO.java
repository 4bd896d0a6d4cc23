package com.talvador.dao.hibernate;

import com.welvitor.dao.hibernate.BaseHibernateDAO;
import com.talvador.domain.SalaryItem;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 工资项目表
 */
public class SalaryItemDAO extends BaseHibernateDAO<SalaryItem> {
	/**
	 * 日志
	 */
	private static final Log log = LogFactory.getLog(SalaryItemDAO.class);

}
