/*
 * Hibernate DAO for CPAction entities, adding nothing beyond BaseHibernateDAO.
 */
package org.britenor.cp.dao;

import com.welvitor.dao.hibernate.BaseHibernateDAO;

import org.britenor.cp.domain.CPAction;

public class CPActionDAO extends BaseHibernateDAO<CPAction> {

}
