package com.torvoro;

import com.welvitor.ActionTestCase;
import com.welvitor.common.util.JDBCUtil;
import com.welvitor.dao.hibernate.HibernateSessionFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.hibernate.SQLQuery;
import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * Action tests that also prepare rows in the test database and read the bss stand-in database.
 */
public abstract class BssTestCase extends ActionTestCase {

	/** Runs an insert or update on the test database. */
	protected void exec(String query, Object... params) {
		// Each call commits and closes its own session, so the action under test, which opens a
		// fresh one, sees the rows.
		Session session = HibernateSessionFactory.getSession();
		try {
			Transaction tx = session.beginTransaction();
			SQLQuery q = session.createSQLQuery(query);
			for (int i = 0; i < params.length; i++) {
				// Hibernate positional parameters start at 0 here, while the JDBC ones in bss
				// start at 1.
				q.setParameter(i, params[i]);
			}
			q.executeUpdate();
			tx.commit();
		} finally {
			HibernateSessionFactory.closeSession();
		}
	}

	/** The first value of a query on the bss stand-in database (null without a row). */
	protected Object bss(String query, Object... params) throws Exception {
		Connection conn = JDBCUtil.getSybaseConnection();
		try {
			PreparedStatement st = conn.prepareStatement(query);
			for (int i = 0; i < params.length; i++) {
				st.setObject(i + 1, params[i]);
			}
			ResultSet rs = st.executeQuery();
			// Only the first column of the first row is read. Further rows are ignored.
			return rs.next() ? rs.getObject(1) : null;
		} finally {
			conn.close();
		}
	}

	protected int bssInt(String query, Object... params) throws Exception {
		// Throws NullPointerException when the query finds no row, since bss answers null then.
		return ((Number) bss(query, params)).intValue();
	}

	protected int sqlInt(String query, Object... params) {
		return ((Number) sqlValue(query, params)).intValue();
	}
}
