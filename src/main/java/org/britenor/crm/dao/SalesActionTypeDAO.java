/*
 * Binds the inherited generic BaseHibernateDAO to SalesActionType, adding no members.
 */
package org.britenor.crm.dao;

import com.welvitor.dao.hibernate.BaseHibernateDAO;

import org.britenor.crm.domain.SalesActionType;

public class SalesActionTypeDAO extends BaseHibernateDAO<SalesActionType>{

}
