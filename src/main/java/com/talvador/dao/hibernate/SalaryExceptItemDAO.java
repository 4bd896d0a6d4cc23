package com.talvador.dao.hibernate;

import com.welvitor.dao.hibernate.BaseHibernateDAO;
import com.talvador.domain.SalaryExceptItem;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 工资排除项表
 */
public class SalaryExceptItemDAO extends BaseHibernateDAO<SalaryExceptItem> {
	/**
	 * 日志
	 */
	private static final Log log = LogFactory.getLog(SalaryExceptItemDAO.class);

	
}
