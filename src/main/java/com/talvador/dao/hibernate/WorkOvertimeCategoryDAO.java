package com.talvador.dao.hibernate;

import com.welvitor.dao.hibernate.BaseHibernateDAO;
import com.talvador.domain.WorkOvertimeCategory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 工作加班设置
 */
public class WorkOvertimeCategoryDAO extends BaseHibernateDAO<WorkOvertimeCategory> {
	/**
	 * 日志
	 */
	private static final Log log = LogFactory.getLog(WorkOvertimeCategoryDAO.class);
}
