package com.talvador.dao.hibernate;

import com.welvitor.dao.hibernate.BaseHibernateDAO;
import com.talvador.domain.BankInfo;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 发薪银行表
 */
public class BankInfoDAO extends BaseHibernateDAO<BankInfo> {
	/**
	 * 日志
	 */
	private static final Log log = LogFactory.getLog(BankInfoDAO.class);

}
