/*
 * Binds the generic Hibernate base DAO to the Company entity; it declares a class logger but adds
 * no queries of its own.
 */
package com.drasario.dao.hibernate;

import com.welvitor.dao.hibernate.BaseHibernateDAO;
import com.drasario.domain.Company;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CompanyDAO extends BaseHibernateDAO<Company> {

	private static final Log log = LogFactory.getLog(CompanyDAO.class);
}
