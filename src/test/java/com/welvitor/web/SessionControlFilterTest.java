/*
 * Exercises SessionControlFilter with the session key, login page and exception pages it reads at
 * init. A request with no logged-in employee is redirected to the login page under the /cc
 * context, unless its last path segment is whitelisted. A logged-in employee passes only paths
 * covered by the session's authlist, where matching works on whole path segments; other paths go
 * to /cc/autherror.jsp. Each check builds a new filter, and passes() decides from the chain mock
 * whether the request was forwarded.
 */
package com.welvitor.web;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockingDetails;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.drasario.domain.Employee;
import com.welvitor.ActionTestCase;
import com.welvitor.common.components.onlineuser.OnlineUserManager;
import com.welvitor.web.filter.SessionControlFilter;

import java.util.Arrays;

import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;

import org.junit.Test;

public class SessionControlFilterTest extends ActionTestCase {

	/**
	 * Builds a freshly initialised filter each time, so no check depends on state left in an
	 * earlier filter instance.
	 */
	private SessionControlFilter filter() throws Exception {
		FilterConfig config = mock(FilterConfig.class);
		when(config.getInitParameter("SessionKey")).thenReturn("session_employee");
		when(config.getInitParameter("OtherPage")).thenReturn("/login.jsp");
		// Several exception pages are given in one value, separated by semicolons.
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
		// The redirect target is the configured OtherPage "/login.jsp" with the "/cc" context path
		// in front.
		verify(response).sendRedirect("/cc/login.jsp");
		// The same chain mock is reused below, so the later single-call verify also confirms this
		// first request was never forwarded.
		verify(chain, never()).doFilter(request, response);

		request("/login.do");
		filter().doFilter(request, response, chain);
		verify(chain).doFilter(request, response);
	}

	/** Runs the filter on path: answers whether it passed the request on, else checks its redirect. */
	private boolean passes(String path, String redirect) throws Exception {
		FilterChain chain = mock(FilterChain.class);
		request(path);
		filter().doFilter(request, response, chain);
		// No recorded calls on the chain means the filter stopped the request; the redirect
		// argument is only used in that case, so passing callers may give null.
		if (mockingDetails(chain).getInvocations().isEmpty()) {
			verify(response).sendRedirect(redirect);
			return false;
		}
		return true;
	}

	@Test
	public void whitelistedNamesMatchTheWholeLastSegment() throws Exception {
		// Neither image.jsp nor a.gif is in ExceptionPages, yet both are expected to pass without
		// a login. "/fooimage.jsp" must not pass, so a name that merely ends in a whitelisted one
		// is not enough.
		assertTrue(passes("/image.jsp", null));
		assertTrue(passes("/jsp/a.gif", null));
		assertFalse(passes("/fooimage.jsp", "/cc/login.jsp"));
	}

	@Test
	public void rightsMatchWholePathSegments() throws Exception {
		// Fixed session id so the online-user entry added below can be removed by the same id at
		// the end.
		sessionId = "filter-rights";
		Employee emp = new Employee();
		emp.setEmpId(912);
		sessionAttrs.put("session_employee", emp);
		sessionAttrs.put("session_roleid", 2);
		// Entries carry the /cc prefix. "/cc/jsp/admin/hr" must cover /jsp/admin/hr/a.jsp but not
		// /jsp/admin/hrsalary/a.jsp, so a plain string prefix match would fail this test.
		sessionAttrs.put("authlist", Arrays.asList("/cc/index.jsp", "/cc/sysconf.do", "/cc/jsp/admin/hr"));
		request("/index.jsp");
		// Registers employee 912's session as an online login; it is removed again after the
		// assertions.
		OnlineUserManager.getInstance().addUserForLogin(session, emp);
		for (String path : new String[] { "/index.jsp", "/sysconf.do", "/jsp/admin/hr/a.jsp" }) {
			assertTrue(path, passes(path, null));
		}
		// Logged in but not authorised, so the redirect goes to the auth error page rather than
		// the login page.
		assertFalse(passes("/jsp/admin/hrsalary/a.jsp", "/cc/autherror.jsp"));
		OnlineUserManager.getInstance().removeUserForLogout(912, sessionId);
	}
}
