package com.talvador.dao.hibernate;

import com.welvitor.dao.hibernate.BaseHibernateDAO;
import com.talvador.domain.TravelCategory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 出差种别表
 */
public class TravelCategoryDAO extends BaseHibernateDAO<TravelCategory> {
	/**
	 * 日志
	 */
	private static final Log log = LogFactory.getLog(TravelCategoryDAO.class);
}
