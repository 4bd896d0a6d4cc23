package com.talvador;

import com.welvitor.ActionTestCase;
import com.welvitor.dao.hibernate.HibernateSessionFactory;

import org.apache.struts.action.Action;
import org.hibernate.SQLQuery;
import org.hibernate.Session;

/** Helpers of the HR configuration tests. */
public abstract class HRTestCase extends ActionTestCase {

	/** Runs the action with actionmethod=method and the name/value pairs; answers the body. */
	protected String call(Action action, String path, String method, String... params) throws Exception {
		// Prepends the method pair. For example, call(a, p, "save", "k", "v") runs with
		// {"actionmethod", "save", "k", "v"}.
		String[] all = new String[params.length + 2];
		all[0] = "actionmethod";
		all[1] = method;
		System.arraycopy(params, 0, all, 2, params.length);
		return run(action, path, all);
	}

	/** Runs a native insert, update or delete in its own transaction. */
	protected void exec(String query, Object... params) {
		// The session is closed in finally, even when the statement throws.
		try {
			Session s = HibernateSessionFactory.getSession();
			s.beginTransaction();
			SQLQuery q = s.createSQLQuery(query);
			for (int i = 0; i < params.length; i++) {
				// Native positional parameters are bound from index 0 in the order given.
				q.setParameter(i, params[i]);
			}
			q.executeUpdate();
			s.getTransaction().commit();
		} finally {
			HibernateSessionFactory.closeSession();
		}
	}

	/** The single value of a native query as text (null if none). */
	protected String str(String query, Object... params) {
		Object v = sqlValue(query, params);
		// Text lets numeric results of any type be compared with literals such as "0" or "12.5".
		return v == null ? null : v.toString();
	}
}
