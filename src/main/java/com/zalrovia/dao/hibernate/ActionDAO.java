/*
 * Persists and queries Action entities entirely through the inherited BaseHibernateDAO operations,
 * adding only a class logger.
 */
package com.zalrovia.dao.hibernate;

import com.welvitor.dao.hibernate.BaseHibernateDAO;
import com.zalrovia.domain.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ActionDAO extends BaseHibernateDAO<Action>{

	private static final Log log = LogFactory.getLog(ActionDAO.class);
}
