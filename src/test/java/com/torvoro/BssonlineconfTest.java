/*
 * Drives the bss online configuration action through its actionmethod parameter against the test
 * and bss databases. It covers supplier relations, markup escaping in generated lists, supplier
 * lookup by code, business-event registration, department rules and user registration. Each test
 * seeds rows with exec or a direct JDBC insert, calls the action through bssonline, then reads the
 * outcome back with sqlInt, sqlValue, bss or bssInt. The helpers provUser, newDept and saveDept
 * fix every parameter except those a step varies, so each assertion compares the plain text the
 * action wrote, such as success, fail or a refusal message.
 */
package com.torvoro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torvoro.business.CorpRelationBusiness;
import com.torvoro.logic.QueryTipLGC;
import com.welvitor.common.util.JDBCUtil;
import com.welvitor.common.util.MD5;
import com.zalrovia.web.struts.action.BssonlineconfAction;

import java.sql.Connection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.junit.Test;

public class BssonlineconfTest extends BssTestCase {

	/**
	 * A fresh action instance runs on its own request doubles; the result is everything written to
	 * the response writer and output stream.
	 */
	private String bssonline(String... params) throws Exception {
		return run(new BssonlineconfAction(), "/bssonlineconf.do", params);
	}

	/** A supplier registered on the platform (seeded corp 2) as candidate for a seller's relations. */
	@Test
	public void corpRelationsAreListedSavedAndDeleted() throws Exception {
		exec("insert into cc_tbl_provider (id, code, name, use_status, reg_fund) values (4501, 'P4501', '关联供应商4501', 0, 1)");
		// Links provider 4501 to seeded corp 2; the listing shows the id of this link row, not the
		// provider id, which is why provId is read back next.
		exec("insert into cc_tbl_sybaseprov (prov_corp_id, sybase_corp_id, sybase_use_status) values (4501, 2, 0)");
		int provId = sqlInt("select id from cc_tbl_sybaseprov where prov_corp_id=4501");

		// P45 and the name fragment are partial values that still find P4501, and seller 45 has no
		// relations yet, so the supplier is offered.
		String html = bssonline("actionmethod", "getsellcorpinfo", "corpCode", "P45", "corpName", "关联", "sellCorpId", "45");
		// The row holds a checkbox carrying the link id, a running number starting at 1, the code,
		// and the escaped name; escapeHtml turns the CJK characters into numeric entities, so the
		// expected text is built the same way.
		assertTrue(html, html.contains("name=myCheckBox value=\"" + provId + "\"></td><td>1</td><td>P4501</td><td>" + StringEscapeUtils.escapeHtml("关联供应商4501") + "</td>"));
		assertTrue(html, html.endsWith("<button onclick=\"self.close()\">关闭</button></div>"));

		// The same id is sent twice, separated by a semicolon; the count check below shows that
		// only one relation row results.
		assertEquals("success", bssonline("actionmethod", "corprelationsave", "provCorpId", provId + ";" + provId, "sellCorpId", "45"));
		assertEquals(1, sqlInt("select count(*) from bss_tbl_corprelation where sell_corp_id=45 and prov_corp_id=?", provId));
		// Once related, the supplier no longer appears among the candidates for seller 45.
		assertFalse(bssonline("actionmethod", "getsellcorpinfo", "corpCode", "P4501", "sellCorpId", "45").contains("P4501"));

		int relationId = sqlInt("select relation_id from bss_tbl_corprelation where sell_corp_id=45");
		assertEquals("success", bssonline("actionmethod", "corprelationdel", "relationId", "" + relationId));
		assertEquals(0, sqlInt("select count(*) from bss_tbl_corprelation where sell_corp_id=45"));
		// Deleting the same relation a second time answers fail because the row is already gone.
		assertEquals("fail", bssonline("actionmethod", "corprelationdel", "relationId", "" + relationId));
	}

	/** Supplier and department names with markup are shown as text in the lists. */
	@Test
	public void namesWithMarkupAreEscapedInTheLists() throws Exception {
		// The name holds a raw b tag, which must reach the page as text rather than markup.
		exec("insert into cc_tbl_provider (id, code, name, use_status, reg_fund) values (4502, 'P4502', '供应<b>4502', 0, 1)");
		exec("insert into cc_tbl_sybaseprov (prov_corp_id, sybase_corp_id, sybase_use_status) values (4502, 2, 0)");
		String html = bssonline("actionmethod", "getsellcorpinfo", "corpCode", "P4502", "sellCorpId", "45");
		// Only the CJK prefix goes through escapeHtml; the tag part is written out as entities, so
		// the check also shows that the ASCII brackets were escaped.
		assertTrue(html, html.contains("<td>P4502</td><td>" + StringEscapeUtils.escapeHtml("供应") + "&lt;b&gt;4502</td>"));
		// the same list built by CorpRelationBusiness
		html = run(new Action() {
			// The business class is called directly and no forward is returned, so run still
			// captures whatever it writes to the response.
			public ActionForward execute(ActionMapping m, ActionForm f, HttpServletRequest req, HttpServletResponse res) {
				new CorpRelationBusiness(req, res).getsellcorpinfo();
				return null;
			}
		}, "/bssonlineconf.do", "corpCode", "P4502", "sellCorpId", "45");
		assertTrue(html, html.contains("<td>P4502</td><td>" + StringEscapeUtils.escapeHtml("供应") + "&lt;b&gt;4502</td>"));

		// Department rows live in the bss database, so this one is inserted over a plain JDBC
		// connection, closed in finally.
		Connection conn = JDBCUtil.getSybaseConnection();
		try {
			conn.createStatement().executeUpdate("insert into Tbl_Dept (CorpId, DeptNo, DeptName, DeptTypeId) values (4502, '01', 'A<b>', 1)");
		} finally {
			conn.close();
		}
		// Both department lists for corp 4502 must end with the escaped name; the second also
		// carries the department number 01 as the option value.
		QueryTipLGC lgc = new QueryTipLGC();
		assertTrue(lgc.getSubDepart(4502), lgc.getSubDepart(4502).endsWith("'>A&lt;b&gt;</option></select>"));
		assertTrue(lgc.getSubDepart2(4502), lgc.getSubDepart2(4502).endsWith(" value='01'>A&lt;b&gt;</option></select>"));
	}

	@Test
	public void provCorpIsLookedUpByCode() throws Exception {
		// The seeded supplier 2001 comes back as its name followed by three numeric fields,
		// comma-separated. An unknown code gives four empty fields, and an empty code gives an
		// empty body.
		assertEquals("东方食品有限公司,2,20,0", bssonline("actionmethod", "getprovcorpinfo", "corpCode", "2001"));
		assertEquals(",,,", bssonline("actionmethod", "getprovcorpinfo", "corpCode", "none"));
		assertEquals("", bssonline("actionmethod", "getprovcorpinfo", "corpCode", ""));
	}

	@Test
	public void bussEventIsOpenedAndRefusedForUnknownIds() throws Exception {
		// Opens business event 2 between seller 1 and supplier 2 with useStatus 0; the checks
		// below read the resulting row from the bss database.
		assertEquals("success", bssonline("actionmethod", "bussreg", "sellCorpId", "1", "provCorpId", "2", "bussEventId", "2",
				"useStatus", "0", "wakeMark", "1"));
		assertEquals(0, bssInt("select UseStatus from Tbl_CorpBussSet where SellCorpId=1 and ProvCorpId=2 and ETEventId=2"));
		// Exactly one row for event 2 has a first-open date after the call.
		assertEquals(1, bssInt("select count(*) from Tbl_CorpBussSet where ETEventId=2 and FirOpenDate is not null"));
		// the answer is the procedure's error code
		assertEquals("-1", bssonline("actionmethod", "bussreg", "sellCorpId", "1", "provCorpId", "2", "bussEventId", "99",
				"useStatus", "0", "wakeMark", "1"));
		// Swapping seller and supplier gives the same error code as an unknown event id.
		assertEquals("-1", bssonline("actionmethod", "bussreg", "sellCorpId", "2", "provCorpId", "1", "bussEventId", "2",
				"useStatus", "0", "wakeMark", "1"));
	}

	/** bss departments: code rules, and stopping/enabling along the tree. */
	@Test
	public void departmentsAreSavedWithTheirRules() throws Exception {
		// A top-level department uses parentId 0; the child is then created under the id read back
		// from the parent's code.
		assertEquals("success", newDept("4511", "0", "1"));
		int parent = sqlInt("select dept_id from bss_tbl_department where dept_code='4511'");
		assertEquals("success", newDept("4512", "" + parent, "1"));
		int child = sqlInt("select dept_id from bss_tbl_department where dept_code='4512'");
		// A repeated code is refused within corp 1 but accepted for corp 2, so codes only have to
		// be unique per corp.
		assertEquals("编号重复，请重新输入！", newDept("4511", "0", "1"));
		assertEquals("success", newDept("4511", "0", "2"));
		assertEquals("编号应该输入数字！", newDept("45a", "0", "1"));

		// Stopping the parent (useStatus 1) is refused while its child is in use; once the child
		// is stopped, the parent can stop too.
		assertEquals("存在在用下级，不允许停用！", saveDept(parent, "4511", "0", "1"));
		assertEquals("success", saveDept(child, "4512", "" + parent, "1"));
		assertEquals("success", saveDept(parent, "4511", "0", "1"));
		// Re-enabling the child (useStatus 0) under a stopped parent is refused.
		assertEquals("上级状态为停用，不允许启用！", saveDept(child, "4512", "" + parent, "0"));
		// A code already used in the corp is refused on edit, and the name check below shows the
		// refused save left the row unchanged.
		assertEquals("编号重复，请重新输入！", saveDept(child, "4511", "" + parent, "1"));
		assertEquals("部门4512", sqlValue("select dept_name from bss_tbl_department where dept_id=?", child));
		// The parent is still stopped after the refused steps.
		assertEquals(1, sqlInt("select use_status from bss_tbl_department where dept_id=?", parent));
	}

	/** A seller's user made from an OA employee, then changed and stopped; a supplier's sub-account. */
	@Test
	public void bssUsersAreRegisteredAsPlatformClerks() throws Exception {
		// Seeds an employee category and an OA employee whose login id and password the platform
		// clerk takes over.
		exec("insert into cc_tbl_empcategory (emp_category_id, emp_category_code, emp_category_name, parent_id, use_status) values (4501, '4501', '销售人员', 0, 0)");
		exec("insert into oa_tbl_employee (emp_id, emp_code, emp_name, login_id, password, email, emp_status, use_status, dept_id, duty_id, title_id, emp_category_id)"
				+ " values (4501, 'E4501', '销售员甲', 'sale4501', 'pw4501', 'a@example.com', 0, 0, 1, 1, 1, 4501)");
		// The employee comes back as XML named after the domain class, with department, category
		// and title names joined from seeded rows.
		String xml = bssonline("actionmethod", "getEmployeeInfo", "empCode", "E4501");
		assertTrue(xml, xml.contains("<com.drasario.domain.Employee>") && xml.contains("<empName>销售员甲</empName>")
				&& xml.contains("<innerDeptName>总经办</innerDeptName><empCategoryName>销售人员</empCategoryName><innerTitleName>经理</innerTitleName>"));
		assertEquals("<result>no</result>", bssonline("actionmethod", "getEmployeeInfo", "empCode", "E4501x"));

		assertEquals("success", newDept("4521", "0", "1"));
		String deptId = "" + sqlInt("select dept_id from bss_tbl_department where dept_code='4521' and corp_id=1");
		// An empty clerkId creates a new user from OA employee 4501 in department deptId of seller
		// corp 1.
		assertEquals("success", bssonline("actionmethod", "saveSellUser", "empId", "4501", "clerkId", "", "sellCorpId", "1",
				"deptId", deptId, "roleId", "102", "corpDeptNo", "2", "courseRoleId", "0", "phoneCode", "010-1", "mphoneCode", "139", "email", "s@example.com"));
		// The clerk is found by the OA login id, which shows the login name was copied from the
		// employee.
		int clerkId = bssInt("select ClerkId from Tbl_ETRegClerk where LoginName='sale4501'");
		assertEquals("销售员甲", bss("select ClerkName from Tbl_ETRegClerk where ClerkId=?", clerkId));
		// The stored key is the text MD5 followed by the digest of the OA password, computed here
		// with the same helper.
		assertEquals("MD5" + new MD5().getMD5ofStr("pw4501"), bss("select LoginPassKey from Tbl_ETRegClerk where ClerkId=?", clerkId));
		// The local employee row reuses the clerk id as emp_id and keeps the OA employee id in
		// inner_emp_id.
		assertEquals(4501, sqlInt("select inner_emp_id from bss_tbl_employee where emp_id=? and emp_code='E4501' and role_id=102", clerkId));
		// The department now has a working employee, so stopping it is refused.
		assertEquals("部门下存在在职人员，不允许停用！", saveDept(Integer.valueOf(deptId), "4521", "0", "1"));
		// the same OA employee again: the platform refuses the login name
		assertEquals("登录名已存在！", bssonline("actionmethod", "saveSellUser", "empId", "4501", "clerkId", "0", "sellCorpId", "1",
				"deptId", deptId, "roleId", "102", "corpDeptNo", "2", "courseRoleId", "0"));

		// Sending the existing clerk id edits instead of creating: role 101, department number 11
		// and useStatus 1 reach both databases.
		assertEquals("success", bssonline("actionmethod", "saveSellUser", "empId", "4501", "clerkId", "" + clerkId, "sellCorpId", "1",
				"deptId", deptId, "roleId", "101", "corpDeptNo", "11", "courseRoleId", "0", "useStatus", "1"));
		assertEquals(1, bssInt("select UseStatus from Tbl_ETRegClerk where ClerkId=? and ETRoleId=101 and CorpDeptNo='11'", clerkId));
		assertEquals(1, sqlInt("select emp_status from bss_tbl_employee where emp_id=? and role_id=101", clerkId));

		// A supplier department for corp 2 with corp_type 20 is inserted directly, because newDept
		// always posts corpType 10.
		exec("insert into bss_tbl_department (corp_id, corp_type, dept_code, dept_name, use_status, parent_id) values (2, 20, '4531', '供应商部门', 0, 0)");
		String provDept = "" + sqlInt("select dept_id from bss_tbl_department where dept_code='4531' and corp_id=2");
		// Role 101, accepted for the seller above, is refused for the supplier corp, while 201 is
		// accepted.
		assertEquals("角色不存在或与企业类型不符！", provUser("0", "101", provDept));
		assertEquals("success", provUser("0", "201", provDept));
		// A sub-account has no OA employee behind it, so its inner_emp_id is 0.
		int provClerk = sqlInt("select emp_id from bss_tbl_employee where login_id='prov4501' and inner_emp_id=0");
		assertEquals(2, bssInt("select CorpId from Tbl_ETRegClerk where ClerkId=? and ClerkNo='G4501' and CorpDeptNo='0'", provClerk));
		// Sending the clerk id back edits the sub-account, switching its role to 202.
		assertEquals("success", provUser("" + provClerk, "202", provDept));
		assertEquals(202, bssInt("select ETRoleId from Tbl_ETRegClerk where ClerkId=?", provClerk));
	}

	/**
	 * Posts a sub-account for corp 2 with fixed identity fields; only the clerk id, the role and
	 * the department vary between calls.
	 */
	private String provUser(String clerkId, String roleId, String deptId) throws Exception {
		return bssonline("actionmethod", "saveProvUser", "corpId", "2", "clerkId", clerkId, "roleId", roleId, "clerkNo", "G4501",
				"clerkName", "供应商子账号", "loginName", "prov4501", "loginPassKey", "secret", "deptId", deptId, "courseRoleId", "0");
	}

	/**
	 * An empty deptId creates a department whose name comes from its code, for example code 4512
	 * gives 部门4512.
	 */
	private String newDept(String code, String parentId, String corpId) throws Exception {
		return bssonline("actionmethod", "deptsave", "deptId", "", "deptCode", code, "deptName", "部门" + code, "useStatus", "0",
				"parentId", parentId, "corpId", corpId, "corpType", "10", "telephone", "010", "deptDesc", "");
	}

	/**
	 * Edits an existing department; unlike newDept, it sends no corpId or corpType.
	 */
	private String saveDept(int deptId, String code, String parentId, String useStatus) throws Exception {
		return bssonline("actionmethod", "deptsave", "deptId", "" + deptId, "deptCode", code, "deptName", "部门" + code,
				"useStatus", useStatus, "parentId", parentId, "telephone", "010", "deptDesc", "");
	}
}
