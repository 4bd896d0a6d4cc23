package com.talvador.dao.hibernate;

import com.welvitor.dao.hibernate.BaseHibernateDAO;
import com.talvador.domain.LeaveCategory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 假别种别表
*/
public class LeaveCategoryDAO extends BaseHibernateDAO<LeaveCategory>{
	/**
	 * 日志
	 */
	private static final Log log = LogFactory.getLog(LeaveCategoryDAO.class);
}
