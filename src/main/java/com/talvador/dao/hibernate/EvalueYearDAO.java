package com.talvador.dao.hibernate;

import com.welvitor.dao.hibernate.BaseHibernateDAO;
import com.talvador.domain.EvalueYear;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 绩效年度设定表
 */
public class EvalueYearDAO extends BaseHibernateDAO<EvalueYear> {
	/**
	 * 日志
	 */
	private static final Log log = LogFactory.getLog(EvalueYearDAO.class);
}
