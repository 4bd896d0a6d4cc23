/*
 * Servlet filter that runs the rest of the chain and then, in a finally block, closes the thread's
 * Hibernate session through HibernateSessionFactory. Each request therefore starts with a new
 * session, and any transaction left open is rolled back.
 */
package com.welvitor.web.filter;

import com.welvitor.dao.hibernate.HibernateSessionFactory;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

/**
 * 请求结束时关闭线程绑定的Hibernate Session，下一个请求读到已提交的数据
 */
public class HibernateSessionFilter implements Filter {

	public void init(FilterConfig config) throws ServletException {
	}

	public void doFilter(ServletRequest request, ServletResponse response,
			FilterChain chain) throws IOException, ServletException {
		try {
			chain.doFilter(request, response);
		} finally {
			// Runs even when the chain throws, so an exception in an action cannot leave the
			// session bound to the thread.
			HibernateSessionFactory.closeSession();
		}
	}

	public void destroy() {
	}
}
