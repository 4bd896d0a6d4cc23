/*
 * Hibernate DAO for AmountUnit, declaring nothing beyond what BaseHibernateDAO provides.
 */
package org.britenor.cc.dao;

import com.welvitor.dao.hibernate.BaseHibernateDAO;

import org.britenor.cc.domain.AmountUnit;

public class AmountUnitDAO extends BaseHibernateDAO<AmountUnit> {

}
