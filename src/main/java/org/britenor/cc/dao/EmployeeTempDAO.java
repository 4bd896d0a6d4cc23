/*
 * Hibernate DAO for EmployeeTemp, declaring nothing beyond what BaseHibernateDAO provides.
 */
package org.britenor.cc.dao;

import com.welvitor.dao.hibernate.BaseHibernateDAO;

import org.britenor.cc.domain.EmployeeTemp;

public class EmployeeTempDAO extends BaseHibernateDAO<EmployeeTemp> {
	
}
