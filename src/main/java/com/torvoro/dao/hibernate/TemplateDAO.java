package com.torvoro.dao.hibernate;

import com.torvoro.domain.Template;
import com.welvitor.dao.hibernate.BaseHibernateDAO;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A data access object (DAO) providing persistence and search support for
 * Template entities.
 * 
 * @see com.torvoro.domain.Template
 */

public class TemplateDAO extends BaseHibernateDAO<Template> {
	/**
	 * Persistence comes from BaseHibernateDAO bound to Template. This class adds only a logger.
	 */
	private static final Log log = LogFactory.getLog(TemplateDAO.class);
}
