package com.talvador.dao.hibernate;

import com.welvitor.dao.hibernate.BaseHibernateDAO;
import com.talvador.domain.HRAction;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 流程表
 */
public class HRActionDAO extends BaseHibernateDAO<HRAction> {
	/**
	 * 日志
	 */
	private static final Log log = LogFactory.getLog(HRActionDAO.class);
}
