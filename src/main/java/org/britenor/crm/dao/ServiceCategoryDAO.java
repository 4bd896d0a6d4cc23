/*
 * Binds the inherited generic BaseHibernateDAO to ServiceCategory, adding no members.
 */
package org.britenor.crm.dao;

import com.welvitor.dao.hibernate.BaseHibernateDAO;

import org.britenor.crm.domain.ServiceCategory;

public class ServiceCategoryDAO extends BaseHibernateDAO<ServiceCategory>{
	
}
