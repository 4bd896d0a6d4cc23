/*
 * Hibernate DAO for Area, declaring nothing beyond what BaseHibernateDAO provides.
 */
package org.britenor.cc.dao;

import com.welvitor.dao.hibernate.BaseHibernateDAO;

import org.britenor.cc.domain.Area;

public class AreaDAO extends BaseHibernateDAO<Area> {

}
