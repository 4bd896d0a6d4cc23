/*
 * Hibernate DAO for InvoiceType. It declares only a logger and takes every operation from
 * BaseHibernateDAO.
 */
package org.britenor.cp.dao;

import com.welvitor.dao.hibernate.BaseHibernateDAO;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.britenor.cp.domain.InvoiceType;

public class InvoiceTypeDAO extends BaseHibernateDAO<InvoiceType> {
	private static final Log log = LogFactory.getLog(InvoiceTypeDAO.class);
}
