/*
 * Contract for DAOs over entity type T: each exposes its Hibernate Session.
 */
package com.welvitor.dao.hibernate;

import org.hibernate.Session;

/**
 * DAO接口
 */
public interface IBaseHibernateDAO<T> {

	public Session getSession();
}
