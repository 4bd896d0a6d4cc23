package com.zalrovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talvador.dao.hibernate.OrgTemplateDAO;
import com.talvador.domain.OrgTemplate;
import com.torvoro.BssTestCase;
import com.zalrovia.web.struts.action.OrgtemplateAction;
import com.zalrovia.web.struts.action.XloadtreeAction;

import org.junit.Test;

public class OrgTemplateTest extends BssTestCase {

	private String org(String... params) throws Exception {
		return run(new OrgtemplateAction(), "/orgtemplate.do", params);
	}

	private int id(String query, Object... params) {
		return sqlInt(query, params);
	}

	private int template(String code, String name) throws Exception {
		assertEquals("success", org("actionmethod", "templatesave", "templateId", "", "templateCode", code, "templateName", name,
				"templateDesc", "", "useStatus", "0"));
		return id("select template_id from hr_tbl_orgtemplate where template_code=?", code);
	}

	private String dept(int templateId, String code, String name, int parentId) throws Exception {
		return org("actionmethod", "deptsave", "deptId", "", "deptCode", code, "deptName", name, "categoryId", "1",
				"parentId", "" + parentId, "templateId", "" + templateId);
	}

	private int deptId(int templateId, String code) {
		return id("select dept_id from hr_tbl_orgdeptdetail where template_id=? and dept_code=?", templateId, code);
	}

	/** A duty whose parent and HR leader refer to template duties (flag 1). */
	private String duty(int templateId, int deptId, String code, String name, String leader, int parent, int hrleader, String titleId) throws Exception {
		String[] params = { "actionmethod", "dutysave", "templateId", "" + templateId, "dutyId", "", "dutyCode", code, "dutyName", name,
				"dutyDesc", "", "dutyLevelId", "" + level, "dutySequenceId", "" + sequence, "deptId", "" + deptId, "titleId", titleId, "isDeptLeader", leader,
				"isHrleader", "0", "isSalaryLeader", "0", "isWelfareLeader", "0", "isHrApprover", "0", "isSalaryApprover", "0",
				"isWelfareApprover", "0", "isEmployeeApprover", "0", "isRandom", "0", "isParentTemplate", "1", "parentId1", "" + parent,
				"isHrleaderTemplate", "1", "hrleaderId1", "" + hrleader, "isSalartyLeaderTemplate", "0", "salaryLeaderId0", "0",
				"isWelfareLeaderTemplate", "0", "welfareLeaderId0", "0", "isHrApproverTemplate", "0", "hrApproverId0", "0",
				"isSalaryApproverTemplate", "0", "salaryApproverId0", "0", "isWelfareApproverTemplate", "0", "welfareApproverId0", "0",
				"isEmployeeApproverTemplate", "0", "employeeApproverId0", "0" };
		return org(params);
	}

	private int level, sequence;

	/** A duty level and a duty sequence in use, both with this code, for the template duties. */
	private void levelAndSequence(String code) {
		exec("insert into hr_tbl_dutylevel (level_code, level_name, use_status) values (?, ?, 0)", code, "等级" + code);
		exec("insert into hr_tbl_dutysequence (sequence_code, sequence_name, use_status) values (?, ?, 0)", code, "序列" + code);
		level = id("select level_id from hr_tbl_dutylevel where level_code=?", code);
		sequence = id("select sequence_id from hr_tbl_dutysequence where sequence_code=?", code);
	}

	private int dutyId(int templateId, String name) {
		return id("select duty_id from hr_tbl_orgdutydetail where template_id=? and duty_name=?", templateId, name);
	}

	@Test
	public void templatesAreBuiltCopiedAndTurnedIntoTheOrganisation() throws Exception {
		levelAndSequence("4661");
		int tpl = template("4661", "模板4661");
		assertEquals("编号不允许重复！", org("actionmethod", "templatesave", "templateCode", "4661", "templateName", "x", "useStatus", "0"));
		assertEquals("名称不允许重复！", org("actionmethod", "templatesave", "templateCode", "4662", "templateName", "模板4661", "useStatus", "0"));
		assertEquals("编号必须为数字！", org("actionmethod", "templatesave", "templateCode", "46x", "templateName", "x", "useStatus", "0"));

		assertEquals("success", dept(tpl, "$H$01", "$M$总部", 0));
		int d1 = deptId(tpl, "$H$01");
		assertEquals("success", dept(tpl, "$H$02", "$M$销售部", d1));
		int d2 = deptId(tpl, "$H$02");
		// code and name are unique within the template
		assertEquals("编号不允许重复！", dept(tpl, "$H$01", "$M$别的", 0));
		assertEquals("名称不允许重复！", dept(tpl, "$H$03", "$M$总部", 0));

		assertEquals("success", duty(tpl, d1, "$H$01", "$M$总经理", "1", 0, 0, "1"));
		int u1 = dutyId(tpl, "$M$总经理");
		assertEquals("success", duty(tpl, d2, "$H$02", "$M$销售经理", "1", u1, u1, "1"));
		int u2 = dutyId(tpl, "$M$销售经理");
		assertEquals("本部门已存在负责岗位，本岗位不能再设为部门负责岗位!", duty(tpl, d2, "$H$03", "$M$副经理", "1", u1, u1, "1"));
		assertEquals("编码不允许重复!", duty(tpl, d2, "$H$02", "$M$副经理", "0", u1, u1, "1"));
		assertEquals("名称不允许重复!", duty(tpl, d2, "$H$03", "$M$销售经理", "0", u1, u1, "1"));
		assertEquals("编号应该输入数字和$H$！", duty(tpl, d2, "$H$0x", "$M$副经理", "0", u1, u1, "1"));

		assertEquals("本部门存在下级部门，删除失败！", org("actionmethod", "delDept", "deptId", "" + d1));
		assertEquals("本部门存在下级岗位，删除失败！", org("actionmethod", "delDept", "deptId", "" + d2));
		assertEquals("本岗位存在下级岗位或主管岗位有引用，删除失败！", org("actionmethod", "delDuty", "dutyId", "" + u1));

		// the copy points the template references at its own new duties
		assertEquals("success", org("actionmethod", "templatecopy", "templateId", "" + tpl, "templateCode", "4663", "templateName2", "模板4663", "templateDesc", ""));
		int copy = id("select template_id from hr_tbl_orgtemplate where template_code='4663' and use_status=0");
		int c1 = dutyId(copy, "$M$总经理");
		assertEquals(0, id("select parent_id from hr_tbl_orgdutydetail where duty_id=?", c1));
		assertEquals(c1, id("select parent_id from hr_tbl_orgdutydetail where duty_id=? and hrleader_id=?", dutyId(copy, "$M$销售经理"), c1));
		assertEquals(deptId(copy, "$H$01"), id("select parent_id from hr_tbl_orgdeptdetail where template_id=? and dept_code='$H$02'", copy));
		assertEquals("编号不允许重复！", org("actionmethod", "templatecopy", "templateId", "" + tpl, "templateCode", "4663", "templateName2", "x"));

		// createOrg: $H$ becomes the code suffix (duties: the new department's code), $M$ the name suffix
		String[] create = { "actionmethod", "createOrg", "sellCorpId", "1", "templateId", "" + tpl, "parentId", "0", "suffDeptName", "华北",
				"suffDeptCode", "46", "dutyCodeType", "2", "createDate", "2024年5月6日" };
		assertEquals("success", org(create));
		int top = id("select dept_id from oa_tbl_department where dept_code='4601' and dept_name='华北总部' and parent_id=0 and sell_corp_id=1 and category_id=1 and company_id=9");
		assertEquals(top, id("select parent_id from oa_tbl_department where dept_code='4602' and dept_name='华北销售部'"));
		int manager = id("select duty_id from oa_tbl_duty where duty_code='460101' and duty_name='华北总经理' and dept_id=? and parent_id=0 and create_date='2024-05-06' and oa_user_data_auth_type=1", top);
		assertEquals(manager, id("select parent_id from oa_tbl_duty where duty_code='460202' and duty_name='华北销售经理' and hr_leader_id=? and is_dept_leader=1", manager));
		assertEquals("部门$M$总部编码与其他部门重复！", org(create));
		create[9] = "华南";
		create[11] = "4601";
		create[13] = "1";
		assertEquals("岗位$M$总经理编码与其他岗位重复！", org(create));
		assertEquals(0, id("select count(*) from oa_tbl_department where dept_name='华南总部'"));
		create[11] = "x";
		assertEquals("编号应该输入数字！", org(create));

		String tree = run(new XloadtreeAction(), "/xloadtree.do", "actionmethod", "dept", "parentId", "" + top);
		assertTrue(tree, tree.contains("text=\"华北销售部\"") && !tree.contains("华北总部"));
		tree = run(new XloadtreeAction(), "/xloadtree.do", "actionmethod", "duty", "parentId", "0");
		assertTrue(tree, tree.contains("text=\"华北总经理\"") && tree.contains("src=\"/cc/xloadtree.do?actionmethod=duty&amp;parentId=" + manager + "&amp;"));

		// a template duty without a title stops the whole creation
		int bare = template("4664", "模板4664");
		assertEquals("success", dept(bare, "$H$71", "$M$部71", 0));
		assertEquals("success", duty(bare, deptId(bare, "$H$71"), "$H$71", "$M$岗71", "0", 0, 0, "0"));
		assertEquals("模版岗位中西北岗71的职务还未设置！", org("actionmethod", "createOrg", "sellCorpId", "1", "templateId", "" + bare, "parentId", "0",
				"suffDeptName", "西北", "suffDeptCode", "46", "dutyCodeType", "1", "createDate", "2024-05-06"));
		assertEquals(0, id("select count(*) from oa_tbl_department where dept_name='西北部71'"));
		assertEquals("success", org("actionmethod", "delDuty", "dutyId", "" + dutyId(bare, "$M$岗71")));
		assertEquals("success", org("actionmethod", "delDept", "deptId", "" + deptId(bare, "$H$71")));
	}

	@Test
	public void aSecondCopyOrCreationOnTheSameDaoLeavesTheFirstOnesReferences() throws Exception {
		levelAndSequence("4671");
		int tpl = template("4671", "模板4671");
		assertEquals("success", dept(tpl, "$H$81", "$M$部81", 0));
		int d = deptId(tpl, "$H$81");
		assertEquals("success", duty(tpl, d, "$H$81", "$M$经理81", "1", 0, 0, "1"));
		assertEquals("success", duty(tpl, d, "$H$82", "$M$助理82", "0", dutyId(tpl, "$M$经理81"), dutyId(tpl, "$M$经理81"), "1"));
		OrgTemplateDAO dao = new OrgTemplateDAO();
		for (String code : new String[] { "4672", "4673" }) {
			OrgTemplate copy = new OrgTemplate();
			copy.setTemplateCode(code);
			copy.setTemplateName("模板" + code);
			copy.setUseStatus((short) 0);
			dao.copy(tpl, copy);
		}
		int first = id("select template_id from hr_tbl_orgtemplate where template_code='4672'");
		assertEquals(dutyId(first, "$M$经理81"), id("select hrleader_id from hr_tbl_orgdutydetail where duty_id=?", dutyId(first, "$M$助理82")));
		dao.creatOrgByTemplate(tpl, 0, "华东", "47", java.sql.Date.valueOf("2024-05-06"), "1", 1);
		dao.creatOrgByTemplate(tpl, 0, "华中", "48", java.sql.Date.valueOf("2024-05-06"), "1", 1);
		assertEquals(id("select duty_id from oa_tbl_duty where duty_code='4781'"), id("select hr_leader_id from oa_tbl_duty where duty_code='4782'"));
	}

	@Test
	public void departmentTreeListsOneLevel() throws Exception {
		String tree = run(new XloadtreeAction(), "/xloadtree.do", "actionmethod", "dept", "parentId", "0");
		assertTrue(tree, tree.startsWith("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<tree>")
				&& tree.contains("<tree id=\"1\" text=\"总经办\" action=\"javascript:selectthis('1','总经办','"));
		assertEquals("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<tree/>", run(new XloadtreeAction(), "/xloadtree.do", "actionmethod", "dept", "parentId", "x"));
		// a name with a quote stays one string of the node's script
		sql("insert into oa_tbl_department (dept_code, dept_name, parent_id, use_status) values ('4699', 'O''Neil部', -4699, 0)");
		sql("insert into oa_tbl_duty (duty_code, duty_name, parent_id) values ('4699', 'O''Neil岗', -4699)");
		for (String kind : new String[] { "dept", "duty" }) {
			tree = run(new XloadtreeAction(), "/xloadtree.do", "actionmethod", kind, "parentId", "-4699");
			assertTrue(tree, tree.contains("','O\\u0027Neil"));
		}
	}
}
