/*
 * Binds the inherited generic BaseHibernateDAO to CRMRole, adding no members.
 */
package org.britenor.crm.dao;

import com.welvitor.dao.hibernate.BaseHibernateDAO;

import org.britenor.crm.domain.CRMRole;

public class CRMRoleDAO extends BaseHibernateDAO<CRMRole>{

}
