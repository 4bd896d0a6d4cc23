/*
 * Binds the inherited generic BaseHibernateDAO to SalesStage, adding no members.
 */
package org.britenor.crm.dao;

import com.welvitor.dao.hibernate.BaseHibernateDAO;

import org.britenor.crm.domain.SalesStage;

public class SalesStageDAO extends BaseHibernateDAO<SalesStage>{
	
}
