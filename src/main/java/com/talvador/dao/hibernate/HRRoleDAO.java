package com.talvador.dao.hibernate;

import com.welvitor.dao.hibernate.BaseHibernateDAO;
import com.talvador.domain.HRRole;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
* 人事角色配置表
 */
public class HRRoleDAO extends BaseHibernateDAO<HRRole> {
	/**
	 * 日志
	 */
	private static final Log log = LogFactory.getLog(HRRoleDAO.class);
}
