package com.talvador.dao.hibernate;

import com.welvitor.dao.hibernate.BaseHibernateDAO;
import com.talvador.domain.DutyLevel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 职级信息表
*/
public class DutyLevelDAO extends BaseHibernateDAO<DutyLevel> {
	/**
	 * 日志
	 */
	private static final Log log = LogFactory.getLog(DutyLevelDAO.class);
}
