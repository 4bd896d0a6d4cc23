/*
 * Persists and queries SysConf entities entirely through the inherited BaseHibernateDAO
 * operations, adding only a class logger.
 */
package com.zalrovia.dao.hibernate;

import com.welvitor.dao.hibernate.BaseHibernateDAO;
import com.zalrovia.domain.SysConf;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SysConfDAO extends BaseHibernateDAO<SysConf>{
	private static final Log log = LogFactory.getLog(SysConfDAO.class);
}
