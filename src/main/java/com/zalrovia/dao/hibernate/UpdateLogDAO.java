/*
 * Persists and queries UpdateLog entities entirely through the inherited BaseHibernateDAO
 * operations, adding only a class logger.
 */
package com.zalrovia.dao.hibernate;

import com.welvitor.dao.hibernate.BaseHibernateDAO;
import com.zalrovia.domain.UpdateLog;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class UpdateLogDAO extends BaseHibernateDAO<UpdateLog>{
	private static final Log log = LogFactory.getLog(UpdateLogDAO.class);
}
