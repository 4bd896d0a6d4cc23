package com.talvador.dao.hibernate;

import com.welvitor.dao.hibernate.BaseHibernateDAO;
import com.talvador.domain.ObjChangeLog;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 操作基本信息关联表
 */
public class ObjChangeLogDAO extends BaseHibernateDAO<ObjChangeLog>{
	/**
	 * 日志
	 */
	private static final Log log = LogFactory.getLog(ObjChangeLogDAO.class);
}
