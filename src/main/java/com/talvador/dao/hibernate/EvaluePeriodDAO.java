package com.talvador.dao.hibernate;

import com.welvitor.dao.hibernate.BaseHibernateDAO;
import com.talvador.domain.EvaluePeriod;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 年度绩效期间
 */
public class EvaluePeriodDAO extends BaseHibernateDAO<EvaluePeriod> {
	/**
	 * 日志
	 */
	private static final Log log = LogFactory.getLog(EvaluePeriodDAO.class);
}
