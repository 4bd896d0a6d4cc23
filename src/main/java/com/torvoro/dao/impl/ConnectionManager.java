/*
 * Builds one shared c3p0 connection pool from a classpath properties file and lends out JDBC
 * connections from it. getInstance creates the instance on first use through the private
 * constructor, which loads the file and copies each setting onto the pool, and getConnection then
 * borrows from that pool. Failures are printed, not thrown, so callers must also handle a null
 * from getConnection.
 */
package com.torvoro.dao.impl;

import com.mchange.v2.c3p0.ComboPooledDataSource;
import com.mchange.v2.c3p0.DataSources;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

/**
 * 数据连接管理类
 */
public final class ConnectionManager {

    /**
     * Stays null after a failed build, so each later getInstance call tries again.
     */
    private static ConnectionManager instance = null;

    public ComboPooledDataSource dataSource = null;

	// The c3p0 properties file
	private static String c3p0Properties = "/conf/c3p0sybase.properties";

    private ConnectionManager() throws Exception {

		Properties c3p0props = new Properties();
		// The leading slash resolves the path from the classpath root. If the file is absent, the
		// stream is null and load throws, which getInstance catches.
		try (InputStream in = ConnectionManager.class
				.getResourceAsStream(c3p0Properties)) {
			c3p0props.load(in);
		}

		dataSource = new ComboPooledDataSource();
		dataSource.setJdbcUrl(c3p0props.getProperty("c3p0.jdbcUrl"));
		dataSource.setDriverClass(c3p0props.getProperty("c3p0.driverClass"));
		dataSource.setUser(c3p0props.getProperty("c3p0.user"));
		dataSource.setPassword(c3p0props.getProperty("c3p0.password"));
		// Integer.valueOf throws NumberFormatException on a missing key, so every key read here
		// except the maximum must be present. For example, minPoolSize 5 with no maxPoolSize gives
		// a pool of exactly 5.
		dataSource.setMinPoolSize(Integer.valueOf(c3p0props.getProperty("c3p0.minPoolSize")));
		// falls back to the minimum size when no maximum is configured
		dataSource.setMaxPoolSize(Integer.valueOf(c3p0props.getProperty("c3p0.maxPoolSize", c3p0props.getProperty("c3p0.minPoolSize"))));
		dataSource.setMaxStatements(Integer.valueOf(c3p0props.getProperty("c3p0.maxStatements")));
		dataSource.setCheckoutTimeout(Integer.valueOf(c3p0props.getProperty("c3p0.checkoutTimeout")));
		dataSource.setAcquireIncrement(Integer.valueOf(c3p0props.getProperty("c3p0.acquireIncrement")));
		dataSource.setIdleConnectionTestPeriod(Integer.valueOf(c3p0props.getProperty("c3p0.idleConnectionTestPeriod")));
    }

    /**
     * Lazily creates the single instance; synchronized, so concurrent first calls build one pool.
     * Returns null when construction fails.
     */
    public synchronized final static ConnectionManager getInstance() {
        if (instance == null) {
            try {
                instance = new ConnectionManager();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return instance;
    }

    /**
     * Synchronized on the instance, so checkouts from all threads wait on one lock. A checkout
     * timeout or other SQLException yields null.
     */
    public synchronized final Connection getConnection() {
        try {
            return this.dataSource.getConnection();
        } catch (SQLException e) {
        	e.printStackTrace();
		}
        return null;
    }

	protected void finalize() throws Throwable {

		// Releases the pool's connections when the garbage collector finalizes this object.
		DataSources.destroy(dataSource);

		super.finalize();
	}
}
