/*
 * Runs DeptAction and TitleAction saves as the admin user and checks their rule messages and
 * stored rows. Departments must have a numeric code and a unique code and name. They cannot be
 * stopped while they have an active child or serving staff, and cannot be restarted under a
 * stopped parent. Each changed attribute is logged in hr_tbl_objchangelog. Bulk moves of
 * departments to another category or sell corp are covered too. The same status rules are checked
 * for department and title categories, and uniqueness for titles.
 */
package com.zalrovia;

import static org.junit.Assert.assertEquals;

import com.torvoro.BssTestCase;
import com.zalrovia.web.struts.action.DeptAction;
import com.zalrovia.web.struts.action.TitleAction;

import org.junit.Before;
import org.junit.Test;

public class DeptTitleTest extends BssTestCase {

	/**
	 * Runs before each test; the change log is later expected to record operator 1.
	 */
	@Before
	public void login() {
		loginAsAdmin();
	}

	/**
	 * An empty deptId creates a department; parentId "0" makes it top level and useStatus "1"
	 * saves it stopped.
	 */
	private String dept(String deptId, String code, String name, String parentId, String useStatus, String sellCorpId, String categoryId) throws Exception {
		return run(new DeptAction(), "/dept.do", "actionmethod", "deptsave", "deptId", deptId, "deptCode", code, "deptName", name,
				"telephone", "010-46", "deptDesc", "说明", "useStatus", useStatus, "parentId", parentId, "sellCorpId", sellCorpId, "categoryId", categoryId);
	}

	private int deptId(String code) {
		return sqlInt("select dept_id from oa_tbl_department where dept_code=?", code);
	}

	@Test
	public void departmentsAreSavedWithTheirRulesAndChangesLogged() throws Exception {
		assertEquals("success", dept("", "4621", "测试部4621", "0", "0", "1", "1"));
		int parent = deptId("4621");
		assertEquals("success", dept("", "4622", "测试部4622", "" + parent, "0", "1", "1"));
		int child = deptId("4622");
		assertEquals("success", dept("", "4623", "停用部4623", "0", "1", "1", "1"));
		assertEquals("编号应该输入数字！", dept("", "46x", "测试部x", "0", "0", "1", "1"));
		assertEquals("编号不允许重复！", dept("", "4621", "测试部y", "0", "0", "1", "1"));
		assertEquals("名称不允许重复！", dept("", "4624", "测试部4621", "0", "0", "1", "1"));
		// The parent still has the active child 4622, so stopping it is refused.
		assertEquals("存在在用下级，不允许停用！", dept("" + parent, "4621", "测试部4621", "0", "1", "1", "1"));
		assertEquals("success", dept("", "4626", "测试部4626", "0", "0", "1", "1"));
		// One employee who is serving and in use in department 4626 is enough to block stopping
		// that department.
		exec("insert into oa_tbl_employee (emp_code, emp_name, emp_status, use_status, dept_id) values ('E4626', '员工', 1, 0, ?)", deptId("4626"));
		assertEquals("本部门下存在在职员工或虚拟用户，不允许停用！", dept("" + deptId("4626"), "4626", "测试部4626", "0", "1", "1", "1"));

		// an edit logs each changed attribute
		assertEquals("success", dept("" + child, "4625", "销售部4625", "" + parent, "1", "1", "1"));
		// The edit changes three attributes of 4622 (code to 4625, name, status 0→1) and keeps its
		// parent, so exactly three log rows are expected.
		assertEquals(3, sqlInt("select count(*) from hr_tbl_objchangelog where obj_name='Department' and attribute_type=2002 and change_emp_id=? and operator_id=1", child));
		assertEquals("4622", sqlValue("select init_value from hr_tbl_objchangelog where change_emp_id=? and attribute_name='deptCode' and current_value='4625'", child));
		// Stopping the parent now succeeds because its only active child was stopped by the edit
		// above.
		assertEquals("success", dept("" + parent, "4621", "测试部4621", "0", "1", "1", "1"));
		// The child cannot be re-enabled while its parent is stopped.
		assertEquals("上级状态为停用，不允许启用！", dept("" + child, "4625", "销售部4625", "" + parent, "0", "1", "1"));
	}

	@Test
	public void departmentsMoveToAnotherCategoryOrSellCorp() throws Exception {
		assertEquals("success", dept("", "4631", "测试部4631", "0", "0", "1", "1"));
		assertEquals("success", dept("", "4632", "测试部4632", "0", "0", "1", "1"));
		assertEquals("success", run(new DeptAction(), "/dept.do", "actionmethod", "categorysave", "categoryId", "", "categoryCode", "4631",
				"categoryName", "分类4631", "categoryDesc", "", "parentId", "0", "useStatus", "0"));
		int category = sqlInt("select category_id from cc_tbl_deptcategory where category_code='4631'");
		// The target sell corp is inserted directly, not through an action.
		exec("insert into cc_tbl_sellcorp (corp_code, corp_name, use_status) values ('4631', '营销公司4631', 0)");
		int sellCorp = sqlInt("select sell_corp_id from cc_tbl_sellcorp where corp_code='4631'");
		// Several departments are named in one parameter, separated by semicolons.
		String ids = deptId("4631") + ";" + deptId("4632");

		// leaderId carries the target category id. Both departments were saved with category 1, so
		// their log rows expect init_value '1'.
		assertEquals("success", run(new DeptAction(), "/dept.do", "actionmethod", "exchangecategory", "deptIds", ids, "leaderId", "" + category));
		assertEquals(2, sqlInt("select count(*) from oa_tbl_department where category_id=? and dept_code in ('4631','4632')", category));
		assertEquals(2, sqlInt("select count(*) from hr_tbl_objchangelog where attribute_name='category' and init_value='1' and current_value=?", "" + category));
		assertEquals("success", run(new DeptAction(), "/dept.do", "actionmethod", "exchangesellcorp", "deptIds", ids, "leaderId", "" + sellCorp));
		assertEquals(2, sqlInt("select count(*) from oa_tbl_department where sell_corp_id=? and dept_code in ('4631','4632')", sellCorp));
		assertEquals(2, sqlInt("select count(*) from hr_tbl_objchangelog where attribute_name='sellCorp' and current_value=?", "" + sellCorp));
		// A deptIds value that is not an id makes the move fail.
		assertEquals("fail", run(new DeptAction(), "/dept.do", "actionmethod", "exchangesellcorp", "deptIds", "x", "leaderId", "" + sellCorp));
	}

	/**
	 * Title categories use the same categorysave method, but their fields carry a "title" prefix
	 * and they are sent to title.do.
	 */
	private String category(String action, String id, String code, String name, String parentId, String useStatus) throws Exception {
		boolean title = action.equals("title");
		return run(title ? new TitleAction() : new DeptAction(), "/" + action + ".do", "actionmethod", "categorysave", "categoryId", id,
				title ? "titleCategoryCode" : "categoryCode", code, title ? "titleCategoryName" : "categoryName", name,
				title ? "titleCategoryDesc" : "categoryDesc", "", "parentId", parentId, "useStatus", useStatus);
	}

	/** Department and title categories share the status rules between parent and children. */
	@Test
	public void categoriesKeepTheirStatusRules() throws Exception {
		// Each row holds the action name, the table, its id column and its code column, used to
		// build the lookups below.
		String[][] kinds = { { "dept", "cc_tbl_deptcategory", "category_id", "category_code" },
				{ "title", "cc_tbl_titlecategory", "title_category_id", "title_category_code" } };
		// Codes 4641-4644 repeat for both kinds; this works because each kind keeps its own table.
		for (String[] k : kinds) {
			String q = "select " + k[2] + " from " + k[1] + " where " + k[3] + "=?";
			assertEquals("success", category(k[0], "", "4641", "上级4641", "0", "0"));
			String parent = "" + sqlInt(q, "4641");
			assertEquals("success", category(k[0], "", "4642", "下级4642", parent, "0"));
			String child = "" + sqlInt(q, "4642");
			assertEquals("success", category(k[0], "", "4643", "停用4643", parent, "1"));
			assertEquals("编号应该输入数字！", category(k[0], "", "46a", "x", "0", "0"));
			assertEquals("编号不允许重复！", category(k[0], "", "4641", "x", "0", "0"));
			assertEquals("名称不允许重复！", category(k[0], "", "4644", "上级4641", "0", "0"));
			// Child 4642 is still active, so stopping the parent is refused; the stopped child
			// 4643 does not count.
			assertEquals("存在在用下级，不允许停用！", category(k[0], parent, "4641", "上级4641", "0", "1"));
			assertEquals("success", category(k[0], child, "4642", "下级4642", parent, "1"));
			assertEquals("success", category(k[0], parent, "4641", "上级4641", "0", "1"));
			assertEquals("上级是停用状态时，不允许启用！", category(k[0], child, "4642", "下级4642", parent, "0"));
			// The refused enable leaves the child stopped, with use_status 1.
			assertEquals(1, sqlInt("select use_status from " + k[1] + " where " + k[3] + "='4642'"));
		}
	}

	/**
	 * Every title is saved in title category 1 and in use.
	 */
	private String title(String id, String code, String name) throws Exception {
		return run(new TitleAction(), "/title.do", "actionmethod", "titlesave", "titleId", id, "categoryId", "1", "titleCode", code,
				"titleName", name, "titleDesc", "描述", "useStatus", "0");
	}

	@Test
	public void titlesAreSavedWithUniqueCodeAndName() throws Exception {
		assertEquals("success", title("", "4651", "主管4651"));
		int id = sqlInt("select title_id from oa_tbl_title where title_code='4651'");
		// Saving with the id edits the existing title, replacing its code and name.
		assertEquals("success", title("" + id, "4652", "主管4652"));
		assertEquals("主管4652", sqlValue("select title_name from oa_tbl_title where title_id=? and title_code='4652' and title_category_id=1", id));
		assertEquals("编号不允许重复！", title("", "4652", "别的"));
		assertEquals("名称不允许重复！", title("", "4653", "主管4652"));
		assertEquals("编号应该输入数字！", title("", "四六", "别的"));
	}
}
