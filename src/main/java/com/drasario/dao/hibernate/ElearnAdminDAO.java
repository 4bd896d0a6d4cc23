/*
 * Binds the generic Hibernate base DAO to the ElearnAdmin entity; it declares a class logger and
 * adds no queries of its own.
 */
package com.drasario.dao.hibernate;

import com.welvitor.dao.hibernate.BaseHibernateDAO;
import com.drasario.domain.ElearnAdmin;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ElearnAdminDAO extends BaseHibernateDAO<ElearnAdmin>{

	private static final Log log = LogFactory.getLog(ElearnAdminDAO.class);
}
