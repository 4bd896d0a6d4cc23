/*
 * Binds the inherited generic BaseHibernateDAO to CRMAction, adding no members.
 */
package org.britenor.crm.dao;

import com.welvitor.dao.hibernate.BaseHibernateDAO;

import org.britenor.crm.domain.CRMAction;

public class CRMActionDAO extends BaseHibernateDAO<CRMAction>{

}
