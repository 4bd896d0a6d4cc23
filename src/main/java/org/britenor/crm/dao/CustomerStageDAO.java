/*
 * Binds the inherited generic BaseHibernateDAO to CustomerStage, adding no members.
 */
package org.britenor.crm.dao;

import com.welvitor.dao.hibernate.BaseHibernateDAO;

import org.britenor.crm.domain.CustomerStage;

public class CustomerStageDAO extends BaseHibernateDAO<CustomerStage>{

}
