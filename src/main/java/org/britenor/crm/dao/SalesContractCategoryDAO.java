/*
 * Binds the inherited generic BaseHibernateDAO to SalesContractCategory, adding no members.
 */
package org.britenor.crm.dao;

import com.welvitor.dao.hibernate.BaseHibernateDAO;

import org.britenor.crm.domain.SalesContractCategory;

public class SalesContractCategoryDAO extends BaseHibernateDAO<SalesContractCategory>{

}
