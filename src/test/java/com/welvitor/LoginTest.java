/*
 * Drives the login and refresh actions through the inherited run harness and checks the forward
 * name, the request and session attribute maps and the syslog rows written. Each test sets
 * sessionId first, because log rows are keyed by it in log_rela_id. Each successful login is ended
 * with a logout. The captcha part turns security_status on through exec and turns it off again in
 * a finally block.
 */
package com.welvitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

import com.drasario.domain.Employee;
import com.welvitor.dao.hibernate.HibernateSessionFactory;
import com.zalrovia.web.struts.action.LoginAction;
import com.zalrovia.web.struts.action.RefreshAction;

import java.util.List;

import org.hibernate.Session;
import org.junit.Test;

public class LoginTest extends ActionTestCase {

	@Test
	public void loginWritesSessionAndLogThenLogoutEndsIt() throws Exception {
		// A separate id per test keeps this test's log counts apart from rows written under other
		// ids.
		sessionId = "login-ok";
		// Counting first means the check after login only needs a rise of one, whatever rows
		// earlier runs left under this id.
		Number before = (Number) sqlValue("select count(*) from oa_tbl_syslog where log_type=1 and log_rela_id=?", sessionId);
		run(new LoginAction(), "/login.do", "loginId", "admin", "password", "admin");
		assertEquals("success", forward.getName());
		assertEquals("success", requestAttrs.get("validuser"));
		assertEquals(Integer.valueOf(1), ((Employee) sessionAttrs.get("session_employee")).getEmpId());
		assertEquals(1, sessionAttrs.get("session_roleid"));
		assertTrue(((List<?>) sessionAttrs.get("authlist")).contains("/cc/jsp/admin/system/"));
		assertEquals(before.intValue() + 1, ((Number) sqlValue("select count(*) from oa_tbl_syslog where log_type=1 and log_rela_id=?", sessionId)).intValue());

		// a second login in the same window is refused
		run(new LoginAction(), "/login.do", "loginId", "admin", "password", "admin");
		// The session still holds the employee from the first login, so the same credentials now
		// fail; the message is matched by its prefix.
		assertEquals("fail", forward.getName());
		assertTrue(((String) requestAttrs.get("validuser")).startsWith("当前窗口已登录了一个用户"));

		// actionmethod=logout picks the logout path, which must leave exactly one type 2 row under
		// this id.
		run(new LoginAction(), "/login.do", "actionmethod", "logout");
		assertEquals(1, ((Number) sqlValue("select count(*) from oa_tbl_syslog where log_type=2 and log_rela_id=?", sessionId)).intValue());
	}

	@Test
	public void wrongPasswordIsRefused() throws Exception {
		sessionId = "login-wrong";
		run(new LoginAction(), "/login.do", "loginId", "admin", "password", "wrong");
		assertEquals("fail", forward.getName());
		assertEquals("登录名或密码错误，请重试！", requestAttrs.get("validuser"));
		assertEquals("admin", requestAttrs.get("loginId"));
		assertNull(sessionAttrs.get("session_employee"));
	}

	@Test
	public void loginGivesANewSessionIdAndACaptchaServesOneTry() throws Exception {
		sessionId = "login-new-id";
		run(new LoginAction(), "/login.do", "loginId", "admin", "password", "admin");
		assertEquals("success", forward.getName());
		verify(request).changeSessionId();
		run(new LoginAction(), "/login.do", "actionmethod", "logout");

		sessionAttrs.clear();
		sessionId = "login-captcha";
		// security_status 1 on system row 1000 turns the captcha check on; the finally block
		// restores 0 even when an assertion fails.
		exec("update cc_tbl_system set security_status=1 where system_id=1000");
		try {
			sessionAttrs.put("rand", "1234");
			run(new LoginAction(), "/login.do", "loginId", "admin", "password", "wrong", "validata", "1234");
			assertEquals("登录名或密码错误，请重试！", requestAttrs.get("validuser"));
			verify(request, never()).changeSessionId();
			// The stored code 1234 is sent again, yet the captcha is now refused, because the
			// failed try used it up.
			run(new LoginAction(), "/login.do", "loginId", "admin", "password", "admin", "validata", "1234");
			assertEquals("验证码错误，请重新输入！", requestAttrs.get("validuser"));
		} finally {
			exec("update cc_tbl_system set security_status=0 where system_id=1000");
		}
	}

	/**
	 * Runs one native update in its own transaction and closes the session in finally, even when
	 * the update or the commit throws.
	 */
	private void exec(String update) {
		try {
			Session s = HibernateSessionFactory.getSession();
			s.beginTransaction();
			s.createSQLQuery(update).executeUpdate();
			s.getTransaction().commit();
		} finally {
			HibernateSessionFactory.closeSession();
		}
	}

	@Test
	public void refreshAnswersOnlineCount() throws Exception {
		sessionId = "login-refresh";
		run(new LoginAction(), "/login.do", "loginId", "admin", "password", "admin");
		String xml = run(new RefreshAction(), "/refresh.do");
		assertNotNull(xml);
		// (?s) lets .* cross newlines; the count must be a positive number with no leading zero,
		// since admin has just logged in.
		assertTrue(xml, xml.matches("(?s).*<RefreshInfo OnlineCount=\"[1-9][0-9]*\"/>.*"));
		run(new LoginAction(), "/login.do", "actionmethod", "logout");
	}
}
