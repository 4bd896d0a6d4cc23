package com.talvador.dao.hibernate;

import com.welvitor.dao.hibernate.BaseHibernateDAO;
import com.talvador.domain.TaxRateDetail;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 税率子表
 */
public class TaxRateDetailDAO extends BaseHibernateDAO<TaxRateDetail> {
	/**
	 * 日志
	 */
	private static final Log log = LogFactory.getLog(TaxRateDetailDAO.class);
}
