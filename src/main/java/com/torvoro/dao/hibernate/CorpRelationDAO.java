package com.torvoro.dao.hibernate;

import com.torvoro.domain.CorpRelation;
import com.welvitor.dao.hibernate.BaseHibernateDAO;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A data access object (DAO) providing persistence and search support for
 * CorpRelation entities.
 * 
 * @see com.torvoro.domain.CorpRelation
 */

public class CorpRelationDAO extends BaseHibernateDAO<CorpRelation> {
	/**
	 * Persistence comes from BaseHibernateDAO bound to CorpRelation. This class adds only a
	 * logger.
	 */
	private static final Log log = LogFactory.getLog(CorpRelationDAO.class);
}
