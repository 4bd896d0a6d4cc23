package com.talvador.dao.hibernate;

import com.welvitor.dao.hibernate.BaseHibernateDAO;
import com.talvador.domain.WelfareItemLevel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 福利项目与职级关联表
 */
public class WelfareItemLevelDAO extends BaseHibernateDAO<WelfareItemLevel> {
	/**
	 * 日志
	 */
	private static final Log log = LogFactory.getLog(WelfareItemLevelDAO.class);
}
