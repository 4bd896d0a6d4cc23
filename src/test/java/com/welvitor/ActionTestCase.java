/*
 * Runs a Struts action on Mockito doubles of the request, session and response, backed by maps, so
 * attributes the action sets can be read back by later calls or by the test. request builds those
 * doubles from name/value pairs, multipart adds a file body on top of them, and run or execute
 * call the action and return what it wrote. sessionAttrs lasts across requests within one test,
 * while requestAttrs is cleared each time. The Hibernate session is closed after each action, each
 * native query and each test, so every step starts on a new session.
 */
package com.welvitor;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.drasario.domain.Employee;
import com.welvitor.dao.hibernate.HibernateSessionFactory;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.junit.After;

/**
 * Runs an action as Tomcat would, through the real business, DAO and Hibernate code against the
 * test database. Only the servlet request, response and session are doubles.
 */
public abstract class ActionTestCase {

	/**
	 * Kept across request calls, so a login or upload manager placed here is seen by every later
	 * action in the same test.
	 */
	protected final Map<String, Object> sessionAttrs = new HashMap<String, Object>();
	/**
	 * Cleared by each request call; backs getAttribute and setAttribute on the request double.
	 */
	protected final Map<String, Object> requestAttrs = new HashMap<String, Object>();
	protected String sessionId = "test-session";
	protected HttpServletRequest request;
	protected HttpServletResponse response;
	protected HttpSession session;
	/**
	 * The forward returned by the last execute, or null when the action writes its answer itself.
	 */
	protected ActionForward forward;
	/**
	 * text and bytes are replaced by every request call; execute joins both, so output through
	 * either the writer or the stream is returned.
	 */
	private StringWriter text;
	private ByteArrayOutputStream bytes;

	@After
	public void closeHibernateSession() {
		HibernateSessionFactory.closeSession();
	}

	/** Logs the seeded administrator (employee 1, role 1) into the session. */
	protected Employee loginAsAdmin() {
		// Loaded through the current Hibernate session, which stays open until the next action,
		// query or test end closes it.
		Employee admin = (Employee) HibernateSessionFactory.getSession().get(Employee.class, 1);
		sessionAttrs.put("session_employee", admin);
		sessionAttrs.put("session_roleid", 1);
		return admin;
	}

	/** Builds the request doubles: name/value pairs become request parameters. */
	protected HttpServletRequest request(String path, String... params) throws Exception {
		Map<String, String> values = new HashMap<String, String>();
		// The loop stops at complete pairs, so a trailing name without a value is ignored; a
		// repeated name keeps its last value, for example a,1,a,2 gives a=2.
		for (int i = 0; i + 1 < params.length; i += 2) {
			values.put(params[i], params[i + 1]);
		}
		request = mock(HttpServletRequest.class);
		session = mock(HttpSession.class);
		response = mock(HttpServletResponse.class);
		requestAttrs.clear();
		// Names missing from the map answer null, as a container does for an absent parameter.
		when(request.getParameter(anyString())).thenAnswer(i -> values.get(i.getArgument(0)));
		when(request.getSession()).thenReturn(session);
		when(request.getSession(org.mockito.ArgumentMatchers.anyBoolean())).thenReturn(session);
		when(request.getContextPath()).thenReturn("/cc");
		when(request.getRequestURI()).thenReturn("/cc" + path);
		when(request.getServletPath()).thenReturn(path);
		when(request.getRemoteAddr()).thenReturn("127.0.0.1");
		when(request.getMethod()).thenReturn("POST");
		when(request.getAttribute(anyString())).thenAnswer(i -> requestAttrs.get(i.getArgument(0)));
		// setAttribute returns void, so doAnswer is needed to store the value in the map.
		doAnswer(i -> requestAttrs.put(i.getArgument(0), i.getArgument(1))).when(request).setAttribute(anyString(), any());
		when(session.getId()).thenReturn(sessionId);
		when(session.getAttribute(anyString())).thenAnswer(i -> sessionAttrs.get(i.getArgument(0)));
		doAnswer(i -> sessionAttrs.put(i.getArgument(0), i.getArgument(1))).when(session).setAttribute(anyString(), any());
		doAnswer(i -> sessionAttrs.remove(i.getArgument(0))).when(session).removeAttribute(anyString());
		// Each call builds a new enumeration over the live key set.
		when(session.getAttributeNames()).thenAnswer(i -> Collections.enumeration(sessionAttrs.keySet()));
		text = new StringWriter();
		bytes = new ByteArrayOutputStream();
		// A PrintWriter over a StringWriter adds no buffer, so written text is visible without a
		// flush.
		when(response.getWriter()).thenReturn(new PrintWriter(text));
		// Only write(int) is overridden; the inherited bulk writes go through it into bytes.
		when(response.getOutputStream()).thenReturn(new ServletOutputStream() {
			public void write(int b) {
				bytes.write(b);
			}

			public boolean isReady() {
				return true;
			}

			public void setWriteListener(WriteListener listener) {
			}
		});
		return request;
	}

	/**
	 * Builds a multipart/form-data request as a page's upload form sends it: the parameters travel
	 * in the query string, the file in the body under the field "file".
	 */
	protected HttpServletRequest multipart(String path, String fileName, byte[] content, String... params) throws Exception {
		request(path, params);
		String boundary = "----cctestboundary";
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		// The body is a single part: the delimiter line, part headers, a blank line, the raw
		// content, then the closing delimiter ending in two dashes.
		body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + fileName
				+ "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
		body.write(content);
		body.write(("\r\n--" + boundary + "--\r\n").getBytes("UTF-8"));
		// One body copy backs every read, so a second parse of the input stream would find it
		// already consumed.
		final java.io.ByteArrayInputStream in = new java.io.ByteArrayInputStream(body.toByteArray());
		when(request.getContentType()).thenReturn("multipart/form-data; boundary=" + boundary);
		when(request.getCharacterEncoding()).thenReturn("UTF-8");
		// The length is given in every form a parser may ask for: int, long and the header.
		when(request.getContentLength()).thenReturn(body.size());
		when(request.getContentLengthLong()).thenReturn((long) body.size());
		when(request.getHeader("Content-length")).thenReturn(String.valueOf(body.size()));
		when(request.getInputStream()).thenReturn(new javax.servlet.ServletInputStream() {
			public int read() {
				return in.read();
			}

			public int read(byte[] b, int off, int len) {
				return in.read(b, off, len);
			}

			public boolean isFinished() {
				// Reports finished once no bytes remain.
				return in.available() == 0;
			}

			public boolean isReady() {
				return true;
			}

			public void setReadListener(javax.servlet.ReadListener listener) {
			}
		});
		return request;
	}

	/** Runs the action for path (e.g. "/sysconf.do") with the parameters; answers the body. */
	protected String run(Action action, String path, String... params) throws Exception {
		request(path, params);
		return execute(action);
	}

	/** Runs the action on the request built by request(...); answers the body. */
	protected String execute(Action action) throws Exception {
		ActionMapping mapping = new ActionMapping();
		// The mapping path is the servlet path without .do, for example /bssonlineconf.do gives
		// /bssonlineconf.
		mapping.setPath(request.getServletPath().replace(".do", ""));
		// success redirects and fail forwards, so actions that look these names up get real
		// forwards.
		mapping.addForwardConfig(new ActionForward("success", "/index.jsp", true));
		mapping.addForwardConfig(new ActionForward("fail", "/login.jsp", false));
		try {
			// No form is passed, so actions must read everything from request parameters.
			forward = action.execute(mapping, null, request, response);
		} finally {
			// Closing in finally releases the session even when the action throws, and the next
			// query opens a new one.
			HibernateSessionFactory.closeSession();
		}
		// Writer text comes first, followed by the stream bytes decoded as UTF-8.
		return text.toString() + bytes.toString("UTF-8");
	}

	/** Runs a native query on the test database (a fresh Hibernate session). */
	protected List<?> sql(String query, Object... params) {
		try {
			// Positional parameters are bound from index 0 in argument order.
			org.hibernate.SQLQuery q = HibernateSessionFactory.getSession().createSQLQuery(query);
			for (int i = 0; i < params.length; i++) {
				q.setParameter(i, params[i]);
			}
			return q.list();
		} finally {
			HibernateSessionFactory.closeSession();
		}
	}

	/** The single value of a native query. */
	protected Object sqlValue(String query, Object... params) {
		List<?> rows = sql(query, params);
		// Only the first row counts, and an empty result gives null.
		return rows.isEmpty() ? null : rows.get(0);
	}
}
