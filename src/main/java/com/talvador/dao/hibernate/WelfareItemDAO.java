package com.talvador.dao.hibernate;

import com.welvitor.dao.hibernate.BaseHibernateDAO;
import com.talvador.domain.WelfareItem;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 福利项目表
*/
public class WelfareItemDAO extends BaseHibernateDAO<WelfareItem> {
	/**
	 * 日志
	 */
	private static final Log log = LogFactory.getLog(WelfareItemDAO.class);
}
