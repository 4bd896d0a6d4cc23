package com.welvitor.web;

import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.welvitor.ActionTestCase;
import com.welvitor.web.filter.SessionControlFilter;

import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;

import org.junit.Test;

public class SessionControlFilterTest extends ActionTestCase {

	private SessionControlFilter filter() throws Exception {
		FilterConfig config = mock(FilterConfig.class);
		when(config.getInitParameter("SessionKey")).thenReturn("session_employee");
		when(config.getInitParameter("OtherPage")).thenReturn("/login.jsp");
		when(config.getInitParameter("ExceptionPages")).thenReturn("login.jsp;login.do");
		SessionControlFilter filter = new SessionControlFilter();
		filter.init(config);
		return filter;
	}

	@Test
	public void redirectsToLoginWhenNotLoggedInAndPassesLoginPage() throws Exception {
		FilterChain chain = mock(FilterChain.class);
		request("/sysconf.do");
		filter().doFilter(request, response, chain);
		verify(response).sendRedirect("/cc/login.jsp");
		verify(chain, never()).doFilter(request, response);

		request("/login.do");
		filter().doFilter(request, response, chain);
		verify(chain).doFilter(request, response);
	}
}
