/*
 * Holds one SessionFactory built when the class loads, and gives each thread its own Session
 * through a ThreadLocal. getSession opens a session lazily and reuses it until closeSession clears
 * it; rollback undoes an unfinished transaction without closing the session. Without a matching
 * closeSession, a pooled server thread would carry the same session, and its cached entities, into
 * its next request.
 */
package com.welvitor.dao.hibernate;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

/**
 * 以线程绑定Session的Hibernate工厂，配置读自classpath的hibernate.cfg.xml。
 * 每个请求结束时由HibernateSessionFilter关闭线程的Session，下一个请求重新打开。
 */
public class HibernateSessionFactory {

	private static final ThreadLocal<Session> threadLocal = new ThreadLocal<Session>();

	private static Configuration configuration = new Configuration();

	private static SessionFactory sessionFactory;

	static {
		// 系统属性(如 -Dhibernate.connection.url)覆盖配置文件
		configuration.configure("/hibernate.cfg.xml");
		// Added after configure, so a system property with the same name replaces the value from
		// the file.
		configuration.addProperties(java.lang.System.getProperties());
		// A failure here makes the class fail to initialize, and every later use of it then
		// throws.
		sessionFactory = configuration.buildSessionFactory();
	}

	private HibernateSessionFactory() {
	}

	// 取得当前线程的Session
	public static Session getSession() throws HibernateException {
		Session session = threadLocal.get();
		// A session closed elsewhere is replaced rather than returned.
		if (session == null || !session.isOpen()) {
			session = sessionFactory.openSession();
			threadLocal.set(session);
		}
		return session;
	}

	// 关闭当前线程的Session
	public static void closeSession() throws HibernateException {
		Session session = threadLocal.get();
		// The slot is cleared first, so even if rollback or close throws, the next getSession
		// starts a fresh session.
		threadLocal.set(null);
		if (session != null && session.isOpen()) {
			// An uncommitted transaction is rolled back so its changes are not left pending when
			// the session goes away.
			if (session.getTransaction().isActive()) {
				session.getTransaction().rollback();
			}
			session.close();
		}
	}

	// 回滚当前线程Session上未结束的事务(出错或提前返回时)
	public static void rollback() throws HibernateException {
		Session session = threadLocal.get();
		if (session != null && session.isOpen() && session.getTransaction().isActive()) {
			session.getTransaction().rollback();
		}
	}

	public static Configuration getConfiguration() {
		return configuration;
	}
}
