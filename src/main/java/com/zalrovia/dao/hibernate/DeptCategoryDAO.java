/*
 * Persists and queries DeptCategory entities entirely through the inherited BaseHibernateDAO
 * operations, adding only a class logger.
 */
package com.zalrovia.dao.hibernate;

import com.welvitor.dao.hibernate.BaseHibernateDAO;
import com.zalrovia.domain.DeptCategory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DeptCategoryDAO extends BaseHibernateDAO<DeptCategory>{
	private static final Log log = LogFactory.getLog(DeptCategoryDAO.class);
}
