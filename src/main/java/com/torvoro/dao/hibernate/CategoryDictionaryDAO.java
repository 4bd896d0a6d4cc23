package com.torvoro.dao.hibernate;

import com.torvoro.domain.CategoryDictionary;
import com.welvitor.dao.hibernate.BaseHibernateDAO;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A data access object (DAO) providing persistence and search support for
 * CategoryDictionary entities.
 * 
 * @see com.torvoro.domain.CategoryDictionary
 */

public class CategoryDictionaryDAO extends BaseHibernateDAO<CategoryDictionary> {
	/**
	 * Persistence comes from BaseHibernateDAO bound to CategoryDictionary. This class adds only a
	 * logger.
	 */
	private static final Log log = LogFactory
			.getLog(CategoryDictionaryDAO.class);
}
