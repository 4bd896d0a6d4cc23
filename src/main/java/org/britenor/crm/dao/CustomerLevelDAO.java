/*
 * Binds the inherited generic BaseHibernateDAO to CustomerLevel, adding no members.
 */
package org.britenor.crm.dao;

import com.welvitor.dao.hibernate.BaseHibernateDAO;

import org.britenor.crm.domain.CustomerLevel;

public class CustomerLevelDAO extends BaseHibernateDAO<CustomerLevel> {

}
