/*
 * Inserts fixed-id rows with exec and checks the exact script, JSON and HTML from the bss trees
 * and pickers, the track-string translator, the org-template trees, the template duty tag and the
 * builders that create departments and duties from a template. bss() and template() are guarded by
 * static flags, so tests may call them in any order. item and sel rebuild the tree-item
 * declaration and the escaped selection link that the expectations are built from.
 */
package com.welvitor.tree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.talvador.web.tag.TemplateDutyTag;
import com.torvoro.BssTestCase;
import com.torvoro.common.select.SelectBuilder;
import com.torvoro.common.select.SelectUtil;
import com.welvitor.common.components.tree.xtree.impl.BssonlinRoleTreeBuilder;
import com.welvitor.common.components.tree.xtree.impl.HRContractCategoryTreeBuilder;
import com.welvitor.common.components.tree.xtree.impl.OrgTemplateDeptTreeBuilder;
import com.welvitor.common.components.tree.xtree.impl.OrgTemplateDutyTreeBuilder;
import com.welvitor.common.components.tree.xtree.impl.TorvoroCorpDeptTreeBuilder;
import com.welvitor.common.components.tree.xtree.impl.TorvoroDeptTreeBuilder;
import com.welvitor.common.components.tree.xtree.impl.TorvoroSellCorpTreeBuilder;
import com.welvitor.common.components.tree.xytree.impl.TorvoroActionTreeBuilder;
import com.welvitor.common.components.tree.ztree.impl.DeptTemplateTreeBuilder;
import com.welvitor.common.components.tree.ztree.impl.DutyTemplateTreeBuilder;

import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.junit.Test;

/**
 * The bss online trees and pickers, the org-template trees, and the trees that create an organisation
 * from a template: each run as its page calls it, over rows made here or held by the bss stand-in.
 */
public class BssTemplateTreeTest extends BssTestCase {

	/**
	 * These are static because JUnit makes a new instance for each test method; instance fields
	 * would reset and the fixed-id inserts would run again.
	 */
	private static boolean bssMade, templateMade;

	/**
	 * For example, item(1, "总部", "a") gives var treenode1 = new WebFXTreeItem('1','总部','a'); with
	 * nothing before the following add call.
	 */
	private static String item(int id, String name, String action) {
		return "var treenode" + id + " = new WebFXTreeItem('" + id + "','" + name + "','" + action + "');";
	}

	/**
	 * Each argument is wrapped in backslash-escaped double quotes and a semicolon is added, so
	 * sel("1", "x") yields javascript:selectthis(\"1\",\"x\"); as it stands inside the
	 * single-quoted script string.
	 */
	private static String sel(String... args) {
		return "javascript:selectthis(\\\"" + String.join("\\\",\\\"", args) + "\\\");";
	}

	/** bss corp 913 (sell corp 913) with departments, a stopped one, a clerk and a team. */
	private void bss() {
		if (bssMade) return;
		bssMade = true;
		exec("insert into cc_tbl_sellcorp (sell_corp_id, corp_code, corp_name, use_status) values (913, '913', '树零售', 0)");
		// Sell corp 913 has two link rows, and corp 914 has sybase_use_status 1. The retail corp
		// tree must skip row 913402, while the picker data still lists company 914.
		exec("insert into cc_tbl_sybasesell (id, sell_corp_id, sybase_corp_id, sybase_use_status) values (913401, 913, 913, 0), (913402, 913, 914, 1)");
		// 913103 has use_status 1, and the department tree and picker data must leave it out.
		exec("insert into bss_tbl_department (dept_id, corp_id, corp_type, dept_code, dept_name, use_status, parent_id) values "
				+ "(913101, 913, 10, '01', '树总部', 0, 0), (913102, 913, 10, '0101', '树财务', 0, 913101), (913103, 913, 10, '02', '树停用', 1, 0)");
		exec("insert into bss_tbl_employee (emp_id, dept_id, title_id, emp_code, emp_name, emp_status) values (913501, 913101, 1, 'T913', '树员工', 0)");
		exec("insert into bss_tbl_team (team_id, team_name, team_list, team_type, use_status) values (913601, '树组', 'P913501,P2', 1, 1)");
	}

	/** Template 913: root dept 913301 with duty 913311, child dept 913302 with duty 913312 (parent and HR leader: 913311). */
	private void template() {
		if (templateMade) return;
		templateMade = true;
		exec("insert into hr_tbl_dutylevel (level_id, level_code, level_name, use_status) values (913, '913', '树等级', 0)");
		exec("insert into hr_tbl_dutysequence (sequence_id, sequence_code, sequence_name, use_status) values (913, '913', '树序列', 0)");
		exec("insert into hr_tbl_orgtemplate (template_id, template_code, template_name, use_status) values (913, '913', '树模板', 0)");
		// $M$ and $H$ mark where the create builders put the new name and code prefix: with prefix
		// 9131, $H$01 is expected as 913101 and $H$0101 as 91310101.
		exec("insert into hr_tbl_orgdeptdetail (dept_id, dept_code, dept_name, parent_id, template_id) values "
				+ "(913301, '$H$01', '$M$总部', 0, 913), (913302, '$H$0101', '$M$财务', 913301, 913)");
		// Duty 913312 names 913311 as both parent and HR leader, so the duty create test can check
		// that both links move to the new head duty's id.
		exec("insert into hr_tbl_orgdutydetail (duty_id, duty_name, duty_code, dept_id, template_id, title_id, duty_level_id, duty_squence_id, "
				+ "is_parent_template, parent_id, is_hrleader_template, hrleader_id) values "
				+ "(913311, '$M$经理', '$H$01', 913301, 913, 1, 913, 913, 0, 0, 0, 0), (913312, '$M$会计', '$H$02', 913302, 913, 1, 913, 913, 1, 913311, 1, 913311)");
	}

	@Test
	public void corpDeptTreeFromTheBssStandIn() {
		// No rows are inserted here; corp 1 and its departments 1, 2 and 11 must already exist,
		// and each is added straight to the tree root.
		assertEquals("var tree = new WebFXTree('京华商厦','javascript:void(0);','classic');"
				+ item(1, "总部", sel("1", "总部")) + "   tree.add(treenode1);" + item(2, "采购部", sel("2", "采购部")) + "   tree.add(treenode2);"
				+ item(11, "西单门店", sel("11", "西单门店")) + "   tree.add(treenode11);",
				new TorvoroCorpDeptTreeBuilder().buildTree(1, "京华商厦").toString());
	}

	@Test
	public void bssRolesUnderRetailersAndSuppliers() {
		assertEquals("var tree = new WebFXTree('协同商务系统角色','welcome.jsp','classic');" + item(10000, "零售商", "javascript:void(0)")
				+ item(101, "零售商管理员", sel("101", "零售商管理员")) + "   treenode10000.add(treenode101);"
				+ item(102, "零售商采购员", sel("102", "零售商采购员")) + "   treenode10000.add(treenode102);   tree.add(treenode10000);"
				+ item(20000, "供应商", "javascript:void(0)") + item(201, "供应商管理员", sel("201", "供应商管理员")) + "   treenode20000.add(treenode201);"
				+ item(202, "供应商业务员", sel("202", "供应商业务员")) + "   treenode20000.add(treenode202);   tree.add(treenode20000);",
				new BssonlinRoleTreeBuilder().buildTree().toString());
	}

	@Test
	public void bssDeptTreeNestsActiveDepartments() {
		bss();
		// The root link selects id 0 with the corp name. 913102 is added to 913101 before 913101
		// joins the tree, and the stopped 913103 is absent.
		assertEquals("var tree = new WebFXTree('树零售','" + sel("0", "树零售") + "','classic');"
				+ item(913101, "树总部", sel("913101", "树总部")) + item(913102, "树财务", sel("913102", "树财务"))
				+ "   treenode913101.add(treenode913102);   tree.add(treenode913101);",
				new TorvoroDeptTreeBuilder().buildTree(913, "树零售").toString());
	}

	@Test
	public void bssRetailCorpTreeListsActiveCorps() {
		bss();
		// Node ids and the sellCorpId link come from the cc_tbl_sybasesell row id 913401, not from
		// sell corp 913.
		String tree = new TorvoroSellCorpTreeBuilder().buildTree().toString();
		assertTrue(tree, tree.startsWith("var tree = new WebFXTree('零售企业','javascript:void(0)','classic');")
				&& tree.contains(item(913401, "树零售", "right.jsp?sellCorpId=913401") + "   tree.add(treenode913401);"));
		assertFalse(tree, tree.contains("sellCorpId=913402"));
	}

	@Test
	public void bssPickerDataOfTheRetailCorps() {
		bss();
		// There is one Company per link row, each with the sell corp's name, so 914 appears
		// despite its status. Departments carry the corp id as a fourth field.
		String js = new SelectBuilder().buildSelect(1, 913, (short) 10);
		assertTrue(js, js.contains("insertObject(myCompany,new Company('913','树零售','10'));insertObject(myCompany,new Company('914','树零售','10'));")
				&& js.contains("insertObject(myDepartment,new Department('913101','树总部','0','913'));insertObject(myDepartment,new Department('913102','树财务','913101','913'));")
				&& js.contains("insertObject(myEmployee,new Employee('913501','树员工','913101','1','913','10'));"));
		assertFalse(js, js.contains("树停用"));
	}

	@Test
	public void bssTrackStringsTranslated() {
		bss();
		SelectUtil util = new SelectUtil();
		String track = "P913501,D913101[1],T913601,I1,P999999";
		assertEquals("树员工  树总部  树组  业务员  ", util.translateTrackStr(track));
		assertEquals("(树员工、树总部、树组、业务员、)", util.translateTrackStr2(track));
		assertEquals("树员工、树总部、树组、业务员、(多层)", util.translateTrackStr3(track, (short) 5));
		// The short selects the suffix from translateTrackStr3: 1, 3 and 5 each give a different
		// one. "null" and "" both give the same single marker.
		assertEquals("树员工、(并行)|树员工、(串行)|无|无", util.translateTrackStr3("P913501", (short) 1) + "|"
				+ util.translateTrackStr3("P913501", (short) 3) + "|" + util.translateTrackStr2("null") + "|" + util.translateTrackStr3("", (short) 1));
		// The track reaches P913501 through the member list of team 913601; P7 is not in that
		// list.
		assertTrue(util.isEmpOfTeam("D913101,T913601", "P913501"));
		assertFalse(util.isEmpOfTeam("T913601", "P7"));
	}

	@Test
	public void bssActionPermissionTreeMarksTheRoleActions() {
		exec("insert into bss_tbl_action (action_id, action_name, parent_id) values (913201, '树菜单', 0), (913202, '树子菜单', 913201), (913203, '树子二', 913201)");
		// Only 913202 from the role string is checked. Parent 913201 stays false even with a
		// checked child.
		String tree = new TorvoroActionTreeBuilder().buildTree().toString("5,913202");
		assertTrue(tree, tree.startsWith("var tree = new WebFXCheckBoxTree('协同商务系统');") && tree.contains(
				"var treenode913201 = new WebFXCheckBoxTreeItem('913201','树菜单',false);var treenode913202 = new WebFXCheckBoxTreeItem('913202','树子菜单',true);"
				+ "   treenode913201.add(treenode913202);var treenode913203 = new WebFXCheckBoxTreeItem('913203','树子二',false);"
				+ "   treenode913201.add(treenode913203);   tree.add(treenode913201);"));
	}

	@Test
	public void hrContractCategoryTreeCountsActiveChildren() {
		// Root id -913001 is negative: the node variable uses 913001, while the selection link
		// keeps the sign.
		exec("insert into hr_tbl_contractcategory (id, code, name, parent_id, use_status) values "
				+ "(-913001, 'zz913', '树合同', 0, 0), (913002, 'zz91301', '树劳动', -913001, 0), (913003, 'zz91302', '树停用', -913001, 1)");
		String tree = new HRContractCategoryTreeBuilder().buildTree().toString();
		// The third link value counts active children: 1 for the root, since the stopped 913003 is
		// not counted, and 0 for the leaf.
		assertTrue(tree, tree.startsWith("var tree = new WebFXTree('人事合同类别','" + sel("0", "人事合同类别") + "','classic');")
				&& tree.contains(item(913001, "树合同", sel("-913001", "树合同", "1")) + item(913002, "树劳动", sel("913002", "树劳动", "0"))
						+ "   treenode913001.add(treenode913002);   tree.add(treenode913001);"));
		assertFalse(tree, tree.contains("树停用"));
	}

	@Test
	public void templateDeptAndDutyTrees() {
		template();
		// The builder writes $ as a unicode escape, doubled inside the link. Both replace calls
		// turn it back, so the expectation can use the names as stored.
		assertEquals("var tree = new WebFXTree('树模板','javascript:void(0)','classic');" + item(913301, "$M$总部", sel("913301", "$M$总部", "1"))
				+ item(913302, "$M$财务", sel("913302", "$M$财务", "0")) + "   treenode913301.add(treenode913302);   tree.add(treenode913301);",
				new OrgTemplateDeptTreeBuilder("click").buildTree(913).toString().replace("\\\\u0024", "$").replace("\\u0024", "$"));
		assertTrue(new OrgTemplateDeptTreeBuilder("href").buildTree(913).toString().contains("'deptDetail.jsp?deptId=913302');"));
		// Only duty 913312 of department 913302 is listed; the root label is the department name
		// with a suffix, and the link carries the template id.
		assertEquals("var tree = new WebFXTree('$M$财务下属岗位','javascript:void(0)','classic');"
				+ item(913312, "$M$会计", "dutyDetail.jsp?dutyId=913312&templateId=913") + "   tree.add(treenode913312);",
				new OrgTemplateDutyTreeBuilder().buildTree(913302).toString().replace("\\u0024", "$"));
	}

	@Test
	public void templateDutyTagListsTheTemplateDuties() throws Exception {
		template();
		PageContext page = mock(PageContext.class);
		JspWriter out = mock(JspWriter.class);
		when(page.getOut()).thenReturn(out);
		// The tag reads the template id from this page attribute, so the stub decides which duties
		// are listed.
		when(page.getAttribute("templateId")).thenReturn("913");
		TemplateDutyTag tag = new TemplateDutyTag();
		tag.setPageContext(page);
		tag.setName("dutyId");
		tag.setId("duty");
		tag.setStyle("");
		tag.setOnchange("");
		// Value 913312 marks that option selected; verify demands the whole select in one print
		// call with exactly this text.
		tag.setValue("913312");
		tag.doStartTag();
		verify(out).print("<select name=\"dutyId\" id=\"duty\" style=\"\" onchange=\"\"><option  value=913311>$M$经理</option>"
				+ "<option selected value=913312>$M$会计</option></select>");
	}

	@Test
	public void deptsCreatedFromTheTemplateShowOnce() {
		template();
		// Creates oa departments from template 913 under parent 0, with name prefix 东913 and code
		// prefix 9131, and returns their tree as JSON.
		String tree = new DeptTemplateTreeBuilder().buildTree(913, 0, "东913", "9131").toString();
		int root = sqlInt("select dept_id from oa_tbl_department where dept_code='913101' and dept_name='东913总部' and parent_id=0 and company_id=9 and sell_corp_id=1 and category_id=1");
		int child = sqlInt("select dept_id from oa_tbl_department where dept_code='91310101' and dept_name='东913财务' and parent_id=?", root);
		assertTrue(tree, tree.startsWith("{\"id\":\"0\",\"name\":\"部门信息\",\"nodes\":[")
				&& tree.contains("{\"id\":\"" + root + "\",\"name\":\"东913总部\",\"nodes\":[{\"id\":\"" + child + "\",\"name\":\"东913财务\"}]}"));
		// The child name must appear exactly once in the output.
		assertEquals(tree, 1, tree.split("东913财务").length - 1);
		// The same call again finds code 913101 taken and answers a single error node with id 0,
		// naming the template department with its markers.
		assertEquals("{\"id\":\"0\",\"name\":\"部门$M$总部编码与其他部门重复！\"}", new DeptTemplateTreeBuilder().buildTree(913, 0, "东913", "9131").toString());
		assertEquals("{\"id\":\"0\",\"name\":\"部门编号中存在不允许的字符！\"}", new DeptTemplateTreeBuilder().buildTree(913, 0, "北913", "x").toString());
		// a failure at the child department takes back the root department saved before it
		exec("insert into oa_tbl_department (dept_code, dept_name, parent_id, use_status) values ('9134999', '南913财务', 0, 1)");
		// The row inserted above already holds the child's name, so the child fails. The count
		// then proves that the root saved before it was taken back.
		assertEquals("{\"id\":\"0\",\"name\":\"部门$M$财务名称与其他部门重复！\"}", new DeptTemplateTreeBuilder().buildTree(913, 0, "南913", "9134").toString());
		assertEquals(0, sqlInt("select count(*) from oa_tbl_department where dept_name='南913总部'"));
	}

	@Test
	public void dutiesCreatedFromTheTemplateGetTheNewLeaderIds() {
		template();
		// Creates duties with name prefix 西913 and code prefix 9132. Each expected code is the new
		// department code followed by the duty's own digits, as in 9132010102.
		String tree = new DutyTemplateTreeBuilder().buildTree(913, 0, "西913", "9132", "2").toString();
		int head = sqlInt("select duty_id from oa_tbl_duty where duty_code='91320101' and duty_name='西913经理' and parent_id=0 and level_id=913 and title_id=1");
		int clerk = sqlInt("select duty_id from oa_tbl_duty where duty_code='9132010102' and duty_name='西913会计' and parent_id=?", head);
		// The clerk's HR leader must be the new head duty id, not template duty 913311.
		assertEquals(head, sqlInt("select hr_leader_id from oa_tbl_duty where duty_id=?", clerk));
		assertTrue(tree, tree.startsWith("{\"id\":\"0\",\"name\":\"岗位信息\",\"nodes\":[")
				&& tree.contains("{\"id\":\"" + head + "\",\"name\":\"西913经理\",\"nodes\":[{\"id\":\"" + clerk + "\",\"name\":\"西913会计\"}]}"));
		assertEquals(tree, 1, tree.split("西913会计").length - 1);
	}
}
