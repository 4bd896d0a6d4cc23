/*
 * Generic data access for one entity type T. Each method takes its session from
 * HibernateSessionFactory. Lookups by id, by unique property and by criteria all query the class
 * that ReflectionUtils.getSuperClassGenricType returns for this DAO's runtime class. The query
 * helpers run raw HQL or SQL strings and return lists or counts. Save and delete each wrap their
 * one operation in a transaction of their own.
 */
package com.welvitor.dao.hibernate;

import com.welvitor.common.util.ReflectionUtils;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Restrictions;

public class BaseHibernateDAO<T> implements IBaseHibernateDAO<T> {

	private static final Log log = LogFactory
			.getLog(BaseHibernateDAO.class);

	public Session getSession() {
		return HibernateSessionFactory.getSession();
	}

	// 通过HQL查询方法
	public List queryByHQL(String HQL) {

		return getSession().createQuery(HQL).list();
	}

	// 通过HQL查询分页列表方法
	public List queryByHQLForPagination(String HQL, int first, int max) {

		// first is a zero-based row offset and max is the row limit, so page 3 of 10 rows passes
		// first 20 and max 10.
		return getSession().createQuery(HQL).setFirstResult(first)
				.setMaxResults(max).list();
	}

	// 通过SQL查询方法
	@SuppressWarnings("unchecked")
	public List queryBySQL(String SQL) {

		return getSession().createSQLQuery(SQL).list();
	}

	// 通过SQL查询分页列表方法
	public List queryBySQLForPagination(String SQL, int first, int max) {

		return getSession().createSQLQuery(SQL).setFirstResult(first)
				.setMaxResults(max).list();
	}

	// 通过HQL查询记录数方法
	public int queryCountByHQL(String HQL) {

		// An HQL count query yields a Long, which is narrowed to int here; counts above
		// Integer.MAX_VALUE would wrap.
		return ((Long) getSession().createQuery(HQL).uniqueResult())
				.intValue();
	}

	// 通过SQL查询记录数方法
	public int queryCountBySQL(String SQL) {

		// The type of a native SQL count depends on the database driver, so the result is read
		// through Number rather than a fixed class.
		return ((Number) getSession().createSQLQuery(SQL).uniqueResult())
				.intValue();
	}

	// 保存方法
	public void save(T transientInstance) throws HibernateException {
		Session session = getSession();
		Transaction tx = session.beginTransaction();
		try {
			session.save(transientInstance);
			tx.commit();
		} catch (RuntimeException e) {
			// 失败时回滚，不让事务留在共用的session上
			tx.rollback();
			throw e;
		}

	}

	// 删除方法
	public void delete(T persistentInstance) throws HibernateException {
		Session session = getSession();
		Transaction tx = session.beginTransaction();
		try {
			session.delete(persistentInstance);
			tx.commit();
		} catch (RuntimeException e) {
			// 失败时回滚，不让事务留在共用的session上
			tx.rollback();
			throw e;
		}

	}

	// 通过Integer主键查询方法
	public T findById(Integer id) {

		try {
			// Any exception, including a failed class lookup, is logged and turned into null, so
			// callers cannot tell a missing row from a failure.
			Class<T> clazz = ReflectionUtils.getSuperClassGenricType(getClass());
			return (T) getSession().get(clazz, id);
		} catch (Exception re) {
			log.error("get failed", re);
			re.printStackTrace();
			return null;
		}
	}

	// 通过Long主键查询方法
	public T findById(Long id) {
		// Only HibernateException becomes null here; other runtime exceptions propagate to the
		// caller.
		try {
			Class<T> clazz = ReflectionUtils.getSuperClassGenricType(getClass());		
			return (T) getSession().get(clazz, id);
		} catch (HibernateException e) {
			return null;
		}
	}

	/**
	 * Returns true when newValue is null or equals oldValue, as for an unchanged value on edit.
	 * Otherwise it returns true only if no entity has propertyName equal to newValue. A failing
	 * lookup, including uniqueResult finding several matches, counts as not unique.
	 */
	public boolean isPropertyUnique(final String propertyName, final Object newValue, final Object oldValue) {
		if (newValue == null || newValue.equals(oldValue)) {
			return true;
		}
		Object object = null;
		try {
			object = findByUnique(propertyName, newValue);
		} catch (Exception e) {
			return false;
		}
		if (object == null) {
			return true;
		}
		return false;
	}


	@SuppressWarnings("unchecked")
	public T findByUnique(final String propertyName, final Object value) {
		Criterion criterion = Restrictions.eq(propertyName, value);
		return (T) createCriteria(criterion).uniqueResult();
	}

	/**
	 * All criteria are added to one Criteria, so they combine as a conjunction; with none given,
	 * it matches every row of the entity.
	 */
	public Criteria createCriteria(final Criterion... criterions) {
		Class<T> clazz = ReflectionUtils.getSuperClassGenricType(getClass());
		Criteria criteria = getSession().createCriteria(clazz);
		for (Criterion c : criterions) {
			criteria.add(c);
		}
		return criteria;
	}
	
	// 通过字符串主键(UUID)查询方法
	public T queryByUUId(String id) {

		try {
			Class<T> clazz = ReflectionUtils.getSuperClassGenricType(getClass());		
			return (T) getSession().get(clazz, id);
		} catch (HibernateException e) {
			e.printStackTrace();
			return null;		
		}
	}
}
