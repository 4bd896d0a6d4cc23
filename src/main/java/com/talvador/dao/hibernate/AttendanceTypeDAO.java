package com.talvador.dao.hibernate;

import com.welvitor.dao.hibernate.BaseHibernateDAO;
import com.talvador.domain.AttendanceType;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 考勤类型表
 */
public class AttendanceTypeDAO extends BaseHibernateDAO<AttendanceType> {
	/**
	 * 日志
	 */
	private static final Log log = LogFactory.getLog(AttendanceTypeDAO.class);
}
