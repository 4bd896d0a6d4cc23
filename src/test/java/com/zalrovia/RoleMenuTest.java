/*
 * Checks the save rules of the role, menu, data-dictionary and role-group actions by sending
 * parameters and reading the rows back with sql or sqlValue. role prepends "actionmethod" and the
 * method to the caller's pairs; menu and item fill fixed fields so the read-back queries can match
 * them exactly. The menu and item tests keep a fixed order: the parent is saved before its child,
 * and the child is stopped before the parent.
 */
package com.zalrovia;

import static org.junit.Assert.assertEquals;

import com.welvitor.ActionTestCase;
import com.zalrovia.web.struts.action.DatadicAction;
import com.zalrovia.web.struts.action.MenuAction;
import com.zalrovia.web.struts.action.RoleAction;
import com.zalrovia.web.struts.action.RolegroupAction;

import org.junit.Test;

public class RoleMenuTest extends ActionTestCase {

	private String role(String method, String... params) throws Exception {
		// The new array is two longer than params; the method name pair fills slots 0 and 1 and
		// the caller's pairs are copied after them.
		String[] all = new String[params.length + 2];
		all[0] = "actionmethod";
		all[1] = method;
		System.arraycopy(params, 0, all, 2, params.length);
		return run(new RoleAction(), "/role.do", all);
	}

	private String menu(String method, String id, String code, String parentId, String useStatus) throws Exception {
		// The name is "菜单" plus the code, and url and description are both "jsp/m/", which the
		// read-back query matches on.
		return run(new MenuAction(), "/menu.do", "actionmethod", method, "actionId", id, "actionCode", code, "actionName",
				"菜单" + code, "actionUrl", "jsp/m/", "actionDesc", "jsp/m/", "parentId", parentId, "useStatus", useStatus);
	}

	/**
	 * groupId may be null; edits pass null for it.
	 */
	private String item(String id, String code, String name, String parentId, String useStatus, String groupId) throws Exception {
		return run(new DatadicAction(), "/datadic.do", "actionmethod", "saveitem", "itemId", id, "itemCode", code,
				"itemName", name, "parentId", parentId, "useStatus", useStatus, "groupId", groupId);
	}

	@Test
	public void adminRoleCodeAndNameRules() throws Exception {
		assertEquals("success", role("adminsave", "roleId", "", "roleCode", "3101", "roleName", "三号角色", "roleDesc", "d",
				"roleActions", "1", "useStatus", "0"));
		// The lookup also expects role_links to be an empty string, though no roleLinks was sent.
		Object id = sqlValue("select role_id from cc_tbl_role where role_code='3101' and role_name='三号角色' and role_actions='1' and role_links=''");
		assertEquals("编号不允许为空！", role("adminsave", "roleCode", "", "roleName", "x", "useStatus", "0"));
		assertEquals("编号应该输入数字！", role("adminsave", "roleCode", "3a", "roleName", "x", "useStatus", "0"));
		assertEquals("编号不允许重复！", role("adminsave", "roleCode", "3101", "roleName", "x", "useStatus", "0"));
		assertEquals("名称不允许重复！", role("adminsave", "roleCode", "3102", "roleName", "三号角色", "useStatus", "0"));
		// Leaving out useStatus gives "fail" rather than a message.
		assertEquals("fail", role("adminsave", "roleCode", "3102", "roleName", "x"));
		// editing keeps its own code and name
		assertEquals("success", role("adminsave", "roleId", id.toString(), "roleCode", "3101", "roleName", "三号角色",
				"roleActions", "1,2", "useStatus", "1"));
		// sql returns the matching rows, so size 1 means exactly one role has the new actions and
		// status 1.
		assertEquals(1, sql("select 1 from cc_tbl_role where role_id=? and role_actions='1,2' and use_status=1", id).size());
	}

	@Test
	public void subsystemRolesAreSaved() throws Exception {
		// The parameter is spelled "foucsActions" and lands in focus_actions.
		assertEquals("success", role("hrsave", "roleCode", "3101", "roleName", "人事三", "roleActions", "1", "roleLinks", "L",
				"foucsActions", "F", "useStatus", "0"));
		assertEquals(1, sql("select 1 from hr_tbl_role where role_code='3101' and role_links='L' and focus_actions='F'").size());
		assertEquals("编号不允许重复！", role("hrsave", "roleCode", "3101", "roleName", "y", "useStatus", "0"));

		// "true" and "false" are stored as 1 and 0; is_allow_notice_attach, never sent, is stored
		// as 0.
		assertEquals("success", role("oasave", "roleCode", "3101", "roleName", "办公三", "systemLinks", "S", "useStatus", "0",
				"webmailSendable", "true", "isAllowCollaborateAttach", "false"));
		assertEquals(1, sql("select 1 from oa_tbl_role where role_code='3101' and system_links='S' and webmail_sendable=1"
				+ " and is_allow_collaborate_attach=0 and is_allow_notice_attach=0").size());
		assertEquals("名称不允许重复！", role("oasave", "roleCode", "3102", "roleName", "办公三", "useStatus", "0"));

		// A flag sent as "on" is stored as 1; a flag not sent, such as is_pay_admin, is stored as
		// 0.
		assertEquals("success", role("contractsave", "roleCode", "3101", "roleName", "合同三", "roleActions", "2", "useStatus", "0",
				"isContractAdmin", "on", "isCashier", "on"));
		assertEquals(1, sql("select 1 from cp_tbl_role where role_code='3101' and role_status=0 and role_actions='2'"
				+ " and is_contract_admin=1 and is_pay_admin=0 and is_cashier=1").size());

		assertEquals("success", role("crmsave", "roleCode", "3101", "roleName", "客户三", "focusActions", "F", "contactLinks", "C",
				"customerLinks", "U", "useStatus", "1", "isSales", "on", "isCS", "on"));
		assertEquals(1, sql("select 1 from crm_tbl_role where role_code='3101' and role_status=1 and focus_actions='F'"
				+ " and contact_links='C' and customer_links='U' and is_sales=1 and is_cs=1 and is_cashier=0").size());

		// The fm role table uses the column names code, name, actions and description.
		assertEquals("success", role("fmsave", "roleCode", "3101", "roleName", "财务三", "roleDesc", "d", "roleActions", "3", "useStatus", "0"));
		assertEquals(1, sql("select 1 from fm_tbl_role where code='3101' and name='财务三' and actions='3' and description='d'").size());
		assertEquals("编号不允许重复！", role("fmsave", "roleCode", "3101", "roleName", "z", "useStatus", "0"));

		// bssonlinesave is keyed by roleId, so the second call overwrites the first call's actions
		// on row 3101; without roleId it gives "fail".
		assertEquals("success", role("bssonlinesave", "roleId", "3101", "roleActions", "1,2"));
		assertEquals("success", role("bssonlinesave", "roleId", "3101", "roleActions", "1,2,3"));
		assertEquals("1,2,3", sqlValue("select role_actions from bss_tbl_role where role_id=3101"));
		assertEquals("fail", role("bssonlinesave", "roleActions", "1"));

		// A save with no parameters returns an empty string.
		assertEquals("", run(new RolegroupAction(), "/rolegroup.do", "actionmethod", "save"));
	}

	@Test
	public void menusOfEachSystemAreSaved() throws Exception {
		// Each pair maps a save method to its menu table; a new menu is saved, then changed to
		// code 3102 by its id.
		String[][] tables = { { "adminsave", "cc_tbl_action" }, { "hrsave", "hr_tbl_action" }, { "contractsave", "cp_tbl_action" } };
		for (String[] t : tables) {
			assertEquals(t[0], "success", menu(t[0], "", "3101", "0", "0"));
			// help_text_file_name is expected to be an empty string, though no help file was sent.
			Object id = sqlValue("select action_id from " + t[1] + " where action_code='3101' and parent_id=0 and use_status=0"
					+ " and action_name='菜单3101' and action_desc='jsp/m/' and help_text_file_name=''");
			assertEquals(t[0], "success", menu(t[0], id.toString(), "3102", "0", "0"));
			assertEquals(t[0], "3102", sqlValue("select action_code from " + t[1] + " where action_id=?", id));
		}
	}

	@Test
	public void menuStatusAndCodeRules() throws Exception {
		for (String method : new String[] { "adminsave", "hrsave", "contractsave" }) {
			// The same method-to-table mapping as in the test above.
			String table = method.equals("adminsave") ? "cc_tbl_action" : method.equals("hrsave") ? "hr_tbl_action" : "cp_tbl_action";
			menu(method, "", "3201", "0", "0");
			String parent = sqlValue("select action_id from " + table + " where action_code='3201'").toString();
			menu(method, "", "320101", parent, "0");
			String child = sqlValue("select action_id from " + table + " where action_code='320101'").toString();
			assertEquals(method, "编号应该输入数字！", menu(method, "", "32a", "0", "0"));
			assertEquals(method, "编号不允许重复！", menu(method, "", "3201", "0", "0"));
			assertEquals(method, "存在在用下级，不允许停用！", menu(method, parent, "3201", "0", "1"));
			assertEquals(method, "success", menu(method, child, "320101", parent, "1"));
			assertEquals(method, "success", menu(method, parent, "3201", "0", "1"));
			assertEquals(method, "上级是停用状态时，不允许启用！", menu(method, child, "320101", parent, "0"));
			// A non-numeric parentId gives "fail".
			assertEquals(method, "fail", menu(method, "", "3202", "x", "0"));
		}
	}

	@Test
	public void datadicItemsAreUniqueInTheirGroup() throws Exception {
		// The same code and name are accepted again under group 2, so uniqueness holds only within
		// a group.
		assertEquals("success", item("", "3101", "三号项", "0", "0", "1"));
		String parent = sqlValue("select item_id from hr_tbl_datadicitems where item_code='3101' and group_id=1 and use_status=0").toString();
		assertEquals("success", item("", "3101", "三号项", "0", "0", "2"));
		assertEquals("success", item("", "310101", "三号子项", parent, "0", "1"));
		String child = sqlValue("select item_id from hr_tbl_datadicitems where item_code='310101'").toString();

		assertEquals("编号应该输入数字！", item("", "x1", "a", "0", "0", "1"));
		assertEquals("编号不允许重复！", item("", "3101", "另一项", "0", "0", "1"));
		assertEquals("名称不允许重复！", item("", "3102", "三号项", "0", "0", "1"));
		// The child may not take its parent's name, so names must be unique across the group, not
		// just among siblings.
		assertEquals("名称不允许重复！", item(child, "310101", "三号项", parent, "0", "1"));
		assertEquals("存在在用下级，不允许停用！", item(parent, "3101", "三号项", "0", "1", null));
		assertEquals("success", item(child, "310101", "三号子项改", parent, "1", null));
		assertEquals("success", item(parent, "3101", "三号项", "0", "1", null));
		assertEquals("上级是停用状态时，不允许启用！", item(child, "310101", "三号子项改", parent, "0", null));
		// a new item in use under the stopped parent is refused too, a stopped one is saved
		assertEquals("上级是停用状态时，不允许启用！", item("", "310102", "三号新子项", parent, "0", "1"));
		assertEquals("success", item("", "310102", "三号新子项", parent, "1", "1"));
		// The id text is turned into an Integer before being bound as a parameter.
		assertEquals("三号子项改", sqlValue("select item_name from hr_tbl_datadicitems where item_id=?", Integer.valueOf(child)));
		// A new item with a null groupId gives "fail".
		assertEquals("fail", item("", "3103", "b", "0", "0", null));
	}
}
