/*
 * Binds the inherited generic BaseHibernateDAO to CreditLevel, adding no members.
 */
package org.britenor.crm.dao;

import com.welvitor.dao.hibernate.BaseHibernateDAO;

import org.britenor.crm.domain.CreditLevel;

public class CreditLevelDAO extends BaseHibernateDAO<CreditLevel>{
	
}
