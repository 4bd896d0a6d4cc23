package com.talvador.dao.hibernate;

import com.welvitor.dao.hibernate.BaseHibernateDAO;
import com.talvador.domain.TaxRate;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 税率表
 */
public class TaxRateDAO extends BaseHibernateDAO<TaxRate> {
	/**
	 * 日志
	 */
	private static final Log log = LogFactory.getLog(TaxRateDAO.class);
}
