/*
 * Binds the inherited generic BaseHibernateDAO to ServiceType, adding no members.
 */
package org.britenor.crm.dao;

import com.welvitor.dao.hibernate.BaseHibernateDAO;

import org.britenor.crm.domain.ServiceType;

public class ServiceTypeDAO extends BaseHibernateDAO<ServiceType>{
	
}
