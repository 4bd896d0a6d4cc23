/*
 * Process-wide singleton tracking logged-in sessions in a map from session id to employee id.
 * Login adds the entry and binds a listener to the session, and the container calls that listener
 * when the attribute is removed or the session ends. The listener, like logout, removes the entry.
 * Checks compare the session against the map, so the same employee can appear under several
 * session ids.
 */
package com.welvitor.common.components.onlineuser;

import com.drasario.domain.Employee;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;

/**
 * 在线用户缓存：会话id -> 员工id。一个员工可以在多个会话中登录；
 * 会话失效或退出时从缓存中删除。
 */
public class OnlineUserManager {

	/**
	 * Created eagerly at class load, so getInstance always returns this one object.
	 */
	private static final OnlineUserManager instance = new OnlineUserManager();

	/**
	 * ConcurrentHashMap rejects null values, so a login with a null empId throws at put.
	 */
	private final Map<String, Integer> users = new ConcurrentHashMap<String, Integer>();

	private OnlineUserManager() {
	}

	public static OnlineUserManager getInstance() {
		return instance;
	}

	// 当前会话是否已登录了用户
	public boolean checkSessionId(HttpSession session) {
		// Both must hold: an entry for this session id and a non-null "session_employee"
		// attribute. A session whose map entry exists but whose attribute was cleared returns
		// false.
		return users.containsKey(session.getId())
				&& session.getAttribute("session_employee") != null;
	}

	public void addUserForLogin(HttpSession session, Employee emp) {
		// Captured as final so the anonymous listener removes this exact id later, even after the
		// session object is gone.
		final String sessionId = session.getId();
		users.put(sessionId, emp.getEmpId());
		// 会话失效时从缓存中删除
		session.setAttribute("session_online", new HttpSessionBindingListener() {
			public void valueBound(HttpSessionBindingEvent event) {
			}

			// Runs when "session_online" is removed or replaced, or when the session is
			// invalidated or times out.
			public void valueUnbound(HttpSessionBindingEvent event) {
				users.remove(sessionId);
			}
		});
	}

	public void removeUserForLogout(Integer empId, String sessionId) {
		// Removes by session id only; other sessions of the same employee stay listed.
		users.remove(sessionId);
	}

	// 会话中的员工是否为缓存中登录的用户
	public boolean isValidUser(HttpSession session, Employee emp) {
		// False when the session has no entry, since equals(null) is false, and also when the
		// entry holds another employee's id. A null empId on emp throws NullPointerException.
		return emp.getEmpId().equals(users.get(session.getId()));
	}

	public int getOnlineCount() {
		// Counts sessions, not people: one employee logged in from two browsers counts as 2.
		return users.size();
	}
}
