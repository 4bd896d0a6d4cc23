/*
 * Hibernate DAO for ProvCategory, whose inherited lookup, count and session methods serve
 * ProviderBusiness.
 */
package org.britenor.cc.dao;

import com.welvitor.dao.hibernate.BaseHibernateDAO;

import org.britenor.cc.domain.ProvCategory;

public class ProvCategoryDAO extends BaseHibernateDAO<ProvCategory>{

}
