package com.talvador.dao.hibernate;

import com.welvitor.dao.hibernate.BaseHibernateDAO;
import com.talvador.domain.ProbationCategory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 试用期设置
 */
public class ProbationCategoryDAO extends BaseHibernateDAO<ProbationCategory>{
	/**
	 * 日志
	 */
	private static final Log log = LogFactory.getLog(ProbationCategoryDAO.class);
}
