package com.talvador.dao.hibernate;

import com.welvitor.dao.hibernate.BaseHibernateDAO;
import com.talvador.domain.AttendanceTypeItem;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 考勤类型子表
 */
public class AttendanceTypeItemDAO extends BaseHibernateDAO<AttendanceTypeItem> {
	/**
	 * 日志
	 */
	private static final Log log = LogFactory.getLog(AttendanceTypeItemDAO.class);
}
