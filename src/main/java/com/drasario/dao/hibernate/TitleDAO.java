/*
 * Binds the generic Hibernate base DAO to the Title entity; it adds no queries of its own.
 */
package com.drasario.dao.hibernate;

import com.welvitor.dao.hibernate.BaseHibernateDAO;
import com.drasario.domain.Title;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TitleDAO extends BaseHibernateDAO<Title> {
	
	private static final Log log = LogFactory.getLog(TitleDAO.class);
	
}
