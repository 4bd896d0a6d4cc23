package com.talvador.dao.hibernate;

import com.welvitor.dao.hibernate.BaseHibernateDAO;
import com.talvador.domain.FocusAction;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 关注事宜表
 */
public class FocusActionDAO extends BaseHibernateDAO<FocusAction> {
	/**
	 * 日志
	 */
	private static final Log log = LogFactory.getLog(FocusActionDAO.class);
}
