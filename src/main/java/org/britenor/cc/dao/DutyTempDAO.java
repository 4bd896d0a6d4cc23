/*
 * Hibernate DAO for DutyTemp, declaring nothing beyond what BaseHibernateDAO provides.
 */
package org.britenor.cc.dao;

import com.welvitor.dao.hibernate.BaseHibernateDAO;

import org.britenor.cc.domain.DutyTemp;

public class DutyTempDAO extends BaseHibernateDAO<DutyTemp> {

}
