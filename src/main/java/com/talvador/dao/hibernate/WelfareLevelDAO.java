package com.talvador.dao.hibernate;

import com.welvitor.dao.hibernate.BaseHibernateDAO;
import com.talvador.domain.WelfareLevel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 福利职级表
 */
public class WelfareLevelDAO extends BaseHibernateDAO<WelfareLevel> {
	/**
	 * 日志
	 */
	private static final Log log = LogFactory.getLog(WelfareLevelDAO.class);
}
