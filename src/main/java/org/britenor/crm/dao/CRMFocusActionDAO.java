/*
 * Binds the inherited generic BaseHibernateDAO to CRMFocusAction, adding no members.
 */
package org.britenor.crm.dao;

import com.welvitor.dao.hibernate.BaseHibernateDAO;

import org.britenor.crm.domain.CRMFocusAction;

public class CRMFocusActionDAO extends BaseHibernateDAO<CRMFocusAction>{

}
