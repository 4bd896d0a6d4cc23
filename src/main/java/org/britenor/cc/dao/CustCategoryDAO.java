/*
 * Hibernate DAO for CustCategory, declaring nothing beyond what BaseHibernateDAO provides.
 */
package org.britenor.cc.dao;

import com.welvitor.dao.hibernate.BaseHibernateDAO;

import org.britenor.cc.domain.CustCategory;

public class CustCategoryDAO extends BaseHibernateDAO<CustCategory> {

}
