package com.welvitor.common.components;

import static org.apache.commons.lang.StringEscapeUtils.escapeHtml;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.welvitor.ActionTestCase;
import com.welvitor.common.components.orgnization.OASelectBuilder;
import com.welvitor.common.components.orgnization.SelectBuilder;
import com.welvitor.common.components.orgnization.SelectUtil;
import com.welvitor.common.components.tree.xtree.domain.TreeNode;
import com.welvitor.common.components.tree.xtree.impl.*;
import com.welvitor.common.components.tree.ztree.impl.*;
import com.welvitor.common.util.TreeUtil;
import com.welvitor.dao.hibernate.HibernateSessionFactory;
import com.welvitor.web.tag.DataDicTag;

import java.util.Arrays;
import java.util.function.Supplier;

import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.hibernate.SQLQuery;
import org.hibernate.Session;
import org.junit.Test;

/**
 * The builders the console pages call, run over rows made here; their rendered script checked.
 */
public class TreeSelectTest extends ActionTestCase {

	/** Runs a native insert in its own transaction; answers the generated id. */
	private int insert(String query, Object... params) {
		try {
			Session s = HibernateSessionFactory.getSession();
			SQLQuery q = s.createSQLQuery(query);
			for (int i = 0; i < params.length; i++) {
				q.setParameter(i, params[i]);
			}
			s.beginTransaction();
			q.executeUpdate();
			Number id = (Number) s.createSQLQuery("select last_insert_id()").uniqueResult();
			s.getTransaction().commit();
			return id.intValue();
		} finally {
			HibernateSessionFactory.closeSession();
		}
	}

	/** A (top level) holding B and the stopped S (use_status 1, where the table has it); answers {A, B}. */
	private int[] tree(String table, String pre, boolean status, String c) {
		String sql = "insert into " + table + " (" + pre + "code," + pre + "name,parent_id" + (status ? ",use_status" : "")
				+ ") values (?,?,?" + (status ? ",?)" : ")");
		int a = insert(sql, args(status, c + "1", "甲" + c, 0, 0));
		int b = insert(sql, args(status, c + "2", "乙" + c, a, 0));
		insert(sql, args(status, c + "3", "停" + c, a, 1));
		return new int[] { a, b };
	}

	private static Object[] args(boolean status, Object... v) {
		return status ? v : Arrays.copyOf(v, 3);
	}

	private static String pick(Object... args) {
		StringBuilder sb = new StringBuilder("javascript:selectthis(");
		for (int i = 0; i < args.length; i++) {
			sb.append(i == 0 ? "" : ",").append("\\\"").append(args[i]).append("\\\"");
		}
		return sb.append(")").toString();
	}

	/** A category picker: root, A and B with their child counts, A.add(B), S hidden. */
	private void picker(int[] ids, String c, String root, String rootPick, Object built) {
		String out = built.toString();
		assertTrue(out, out.startsWith("var tree = new WebFXTree('" + root + "','" + pick("0", rootPick) + ";','classic');"));
		assertTrue(out, out.contains("var treenode" + ids[0] + " = new WebFXTreeItem('" + ids[0] + "','甲" + c + "','"
				+ pick(ids[0], "甲" + c, 1) + ";');"));
		assertTrue(out, out.contains("'" + pick(ids[1], "乙" + c, 0) + ";');   treenode" + ids[0] + ".add(treenode" + ids[1] + ");"));
		assertFalse(out, out.contains("停" + c));
	}

	@Test
	public void categoryAndActionPickersNestActiveRowsWithTheirChildCount() {
		picker(tree("cp_tbl_contractcategory", "category_", true, "p1"), "p1", "合同类别", "合同类别", new ContractCategoryTreeBuilder().buildTree());
		picker(tree("cp_tbl_paytype", "pay_type_", true, "p2"), "p2", "结算方式", "结算方式", new ContractPayTypeTreeBuilder().buildTree());
		picker(tree("cp_tbl_expensecategory", "category_", true, "p3"), "p3", "直接支出用途", "直接支出用途", new ReimburseCategoryTreeBuilder().buildTree());
		picker(tree("oa_tbl_courseinitcategory", "category_", true, "p4"), "p4", "课件专题类别", "课件专题类别", new CourseCategoryTreeBuilder().buildTree());
		picker(tree("bss_tbl_courseinitcategory", "category_", true, "p5"), "p5", "课件类别", "课件专题类别", new TorvoroCourseCategoryTreeBuilder().buildTree());
		picker(tree("cc_tbl_titlecategory", "title_category_", true, "p6"), "p6", "职务类别", "职务类别", new TitleCategoryTreeBuilder().buildTree());
		picker(tree("cc_tbl_empcategory", "emp_category_", true, "p7"), "p7", "人员类别", "人员类别", new EmpCategoryTreeBuilder().buildTree());
		picker(tree("cc_tbl_deptcategory", "category_", true, "p8"), "p8", "部门类别", "部门类别", new DeptCategoryTreeBuilder().buildTree());
		picker(tree("cc_tbl_action", "action_", true, "p9"), "p9", "主控管理系统", "主控管理系统", new SysadminTreeForSelect().buildTree());
		picker(tree("hr_tbl_action", "action_", true, "pa"), "pa", "人力资源管理系统", "人力资源管理系统", new HRActionForSelect().buildTree());
	}

	@Test
	public void flatPickersListActiveRows() {
		Object[][] cases = { { "oa_tbl_title", "title", "职务信息", (Supplier<?>) () -> new TitleTreeBuilder().buildTree() },
				{ "hr_tbl_dutylevel", "level", "岗位等级", (Supplier<?>) () -> new DutyLevelTreeBuilder().buildTree() },
				{ "hr_tbl_dutysequence", "sequence", "岗位序列", (Supplier<?>) () -> new DutySequenceTreeBuilder().buildTree() } };
		for (Object[] k : cases) {
			String sql = "insert into " + k[0] + " (" + k[1] + "_code," + k[1] + "_name,use_status) values (?,?,?)";
			int id = insert(sql, "f12", "项" + k[1], 0);
			insert(sql, "f13", "停" + k[1], 1);
			String out = ((Supplier<?>) k[3]).get().toString();
			assertTrue(out, out.startsWith("var tree = new WebFXTree('" + k[2] + "','javascript:void(0);','classic');"));
			assertTrue(out, out.contains("'" + pick(id, "项" + k[1], "f12") + ";');   tree.add(treenode" + id + ");"));
			assertFalse(out, out.contains("停" + k[1]));
		}
		// a negative currency id (UUID bits) gives a positive JS name; the pick keeps the id
		insert("insert into fm_tbl_currency (id,code,name,currency_no,use_status) values (-912004,'f12','币x','USx',0)");
		String out = new CurrencyTreeBuilder().buildTree().toString();
		assertTrue(out, out.contains("var treenode912004 = new WebFXTreeItem('912004','币x\\u0028USx\\u0029','" + pick(-912004, "USx", 0)));

		int dept = insert("insert into oa_tbl_department (dept_code,dept_name,parent_id,use_status) values ('f12','岗部',0,0)");
		String duty = "insert into oa_tbl_duty (duty_code,duty_name,dept_id,title_id,use_status,is_hr_leader) values (?,?,?,1,?,?)";
		int lead = insert(duty, "f121", "领岗", dept, 0, 1);
		int plain = insert(duty, "f122", "普岗", dept, 0, 0);
		insert(duty, "f123", "停岗", dept, 1, 1);
		out = new DutyByDeptTreeBuilder(dept).buildTree().toString();
		assertTrue(out, out.startsWith("var tree = new WebFXTree('岗部下属岗位','javascript:void(0);'"));
		assertTrue(out, out.contains(pick(lead, "领岗", 1, "经理")) && out.contains(pick(plain, "普岗", 1, "经理")));
		assertFalse(out, out.contains("停岗"));
		out = new DutyLeaderTreeBuilder("人事负责人", "isHRLeader").buildTree().toString();
		assertTrue(out, out.startsWith("var tree = new WebFXTree('人事负责人'") && out.contains(pick(lead, "领岗") + ";"));
		assertFalse(out, out.contains("普岗") || out.contains("停岗"));

		// a node served to xloadtree carries its own id
		TreeNode node = new TreeNode();
		node.setTreeNodeId(dept);
		node.setTreeNodeName("岗部");
		node.setTreeNodeAction("a");
		assertTrue(node.toXML(), node.toXML().startsWith(" <tree id=\"" + dept + "\" text=\"岗部\""));
	}

	@Test
	public void dataDictionaryTreesAndTag() throws Exception {
		int group = insert("insert into hr_tbl_datadicgroups (group_code,group_name,sys_code) values ('d12','字典x','T12')");
		String item = "insert into hr_tbl_datadicitems (item_code,item_name,parent_id,use_status,group_id) values (?,?,?,?,?)";
		int a = insert(item, "1", "甲d", 0, 0, group);
		int b = insert(item, "2", "乙d", a, 0, group);
		insert(item, "3", "停d", a, 1, group);
		String out = new DataDicGroupTreeBuilder("T12").buildTree().toString();
		assertTrue(out, out.contains("'" + pick(group, "字典x") + "');   tree.add(treenode" + group + ");"));
		out = new DataDicItemTreeBuilder().buildTree(group).toString();
		assertTrue(out, out.startsWith("var tree = new WebFXTree('字典x','" + pick("0", "字典x") + "','classic');"));
		assertTrue(out, out.contains("'" + pick(b, "乙d") + "');   treenode" + a + ".add(treenode" + b + ");   tree.add(treenode" + a + ");"));
		assertFalse(out, out.contains("停d"));

		// <welvitor:datadic>: every item of the group, whatever its status
		PageContext page = mock(PageContext.class);
		JspWriter writer = mock(JspWriter.class);
		StringBuilder printed = new StringBuilder();
		when(page.getOut()).thenReturn(writer);
		doAnswer(i -> printed.append((String) i.getArgument(0))).when(writer).print(anyString());
		DataDicTag tag = new DataDicTag();
		tag.setPageContext(page);
		tag.setName("n");
		tag.setId("i");
		tag.setStyle("s");
		tag.setGroupid("" + group);
		assertEquals(DataDicTag.EVAL_BODY_INCLUDE, tag.doStartTag());
		String html = printed.toString();
		assertTrue(html, html.startsWith("<select name=\"n\" id=\"i\"  style=\"s\"><option value=") && html.endsWith("</option></select>"));
		for (Object[] o : new Object[][] { { a, "甲d" }, { b, "乙d" } }) {
			assertTrue(html, html.contains("<option value=" + o[0] + ">" + escapeHtml((String) o[1]) + "</option>"));
		}
		assertTrue(html, html.contains(">" + escapeHtml("停d") + "</option>"));

		// a quote or markup in a name stays text: escaped in the script link and in the page
		int quoted = insert("insert into hr_tbl_datadicgroups (group_code,group_name,sys_code) values ('d13',?,'T12')", "字'典");
		int c = insert(item, "1", "c'<b>", 0, 0, quoted);
		out = new DataDicGroupTreeBuilder("T12").buildTree().toString();
		assertTrue(out, out.contains("'" + pick(quoted, "字\\\\u0027典") + "');"));
		out = new DataDicItemTreeBuilder().buildTree(quoted).toString();
		assertTrue(out, out.startsWith("var tree = new WebFXTree('字\\u0027典','" + pick("0", "字\\\\u0027典") + "','classic');"));
		assertTrue(out, out.contains("'" + pick(c, "c\\\\u0027\\\\u003cb\\\\u003e") + "');"));
		printed.setLength(0);
		tag.setGroupid("" + quoted);
		tag.doStartTag();
		assertTrue(printed.toString(), printed.toString().contains("<option value=" + c + ">c'&lt;b&gt;</option>"));
	}

	/** A quote or markup in a stored name or code stays text in the pickers' script links; plain names as before. */
	@Test
	public void pickerLinksEscapeQuotesAndMarkup() {
		String q = "q'<b>", js = "q\\\\u0027\\\\u003cb\\\\u003e";
		int cat = insert("insert into cc_tbl_deptcategory (category_code,category_name,parent_id,use_status) values ('q1',?,0,0)", q);
		int level = insert("insert into hr_tbl_dutylevel (level_code,level_name,use_status) values (?,?,0)", q, q);
		int dept = insert("insert into oa_tbl_department (dept_code,dept_name,parent_id,use_status) values ('q12','部q',0,0)");
		String duty = "insert into oa_tbl_duty (duty_code,duty_name,dept_id,title_id,use_status,is_hr_leader) values (?,?,?,1,0,0)";
		int a = insert(duty, "q121", q, dept), b = insert(duty, "q122", "岗q", dept);
		String[] out = { new DeptCategoryTreeBuilder().buildTree().toString(), new DutyLevelTreeBuilder().buildTree().toString(),
				new DutyByDeptTreeBuilder(dept).buildTree().toString() };
		String[] link = { pick(cat, js, 0), pick(level, js, js), pick(a, js, 1, "经理") };
		for (int i = 0; i < out.length; i++) {
			assertTrue(out[i], out[i].contains("'" + link[i] + ";');"));
			assertFalse(out[i], out[i].contains("<b>"));
		}
		assertTrue(out[2], out[2].startsWith("var tree = new WebFXTree('部q下属岗位'") && out[2].contains("'岗q','" + pick(b, "岗q", 1, "经理") + ";');"));
	}

	/** Browse and permission trees of one subsystem's actions; filtered: stopped actions hidden. */
	private void actions(int[] ids, String c, boolean filtered, String root, Object browse, String permRoot, Object perm) {
		if (browse != null) {
			String out = browse.toString();
			assertTrue(out, out.startsWith("var tree = new WebFXTree('" + root + "','javascript:void(0)','classic');"));
			assertTrue(out, out.contains("'" + ids[1] + "','乙" + c + "','detail.jsp?actionId=" + ids[1] + "');   treenode" + ids[0]
					+ ".add(treenode" + ids[1] + ");"));
			assertEquals(out, !filtered, out.contains("停" + c));
		}
		// the role holds A and B
		String out = ((com.welvitor.common.components.tree.xytree.domain.TreeRoot) perm).toString(ids[0] + "," + ids[1]);
		assertTrue(out, out.startsWith("var tree = new WebFXCheckBoxTree('" + permRoot + "');"));
		assertTrue(out, out.contains("var treenode" + ids[0] + " = new WebFXCheckBoxTreeItem('" + ids[0] + "','甲" + c + "',true);"));
		assertTrue(out, out.contains("WebFXCheckBoxTreeItem('" + ids[1] + "','乙" + c + "',true);   treenode" + ids[0]));
		assertEquals(out, !filtered, out.contains("'停" + c + "',false);"));
		assertFalse(out, out.contains("'停" + c + "',true"));
	}

	@Test
	public void actionBrowseAndPermissionTrees() {
		String oa = "协同办公\\uff0dOA", hr = "人力资源管理系统", cp = "付款审批及预算系统";
		actions(tree("oa_tbl_action", "action_", true, "a1"), "a1", false, oa, new OAActionTreeBuilder().buildTree(), oa,
				new com.welvitor.common.components.tree.xytree.impl.OAActionTreeBuilder().buildTree());
		actions(tree("hr_tbl_action", "action_", true, "a2"), "a2", true, hr, new HRActionTreeBuilder().buildTree(), hr,
				new com.welvitor.common.components.tree.xytree.impl.HRActionTreeBuilder().buildTree());
		actions(tree("cp_tbl_action", "action_", true, "a3"), "a3", false, cp, new ContractActionTreeBuilder().buildTree(), cp,
				new com.welvitor.common.components.tree.xytree.impl.ContractActionTreeBuilder().buildTree());
		actions(tree("cc_tbl_action", "action_", true, "a4"), "a4", true, "主控管理系统", new SysadminActionTreeBuilder().buildTree(),
				"协同办公\\uff0d主控系统", new com.welvitor.common.components.tree.xytree.impl.SysadminActionTreeBuilder().buildTree());
		actions(tree("crm_tbl_action", "action_", false, "a5"), "a5", false, null, null, "客户关系管理系统",
				new com.welvitor.common.components.tree.xytree.impl.CRMActionTreeBuilder().buildTree());
		actions(tree("fm_tbl_action", "", false, "a6"), "a6", false, null, null, "财务系统",
				new com.welvitor.common.components.tree.xytree.impl.FMActionTreeBuilder().buildTree());
	}

	@Test
	public void consoleMenuShowsTheRoleActionsUnderTheirParents() {
		String sql = "insert into cc_tbl_action (action_code,action_name,action_url,parent_id,use_status) values (?,?,?,?,?)";
		int a = insert(sql, "m1", "菜单甲", "jsp/a/", 0, 0);
		int b = insert(sql, "m2", "菜单乙", "javascript:openb()", a, 0);
		int s = insert(sql, "m3", "菜单停", "jsp/s/", a, 1);
		insert(sql, "m4", "菜单外", "jsp/o/", 0, 0);
		int role = insert("insert into cc_tbl_role (role_code,role_name,role_actions,use_status) values ('m12','菜单角色',?,0)", b + "," + s);
		assertEquals("," + b + "," + s + "," + a + ",", new TreeUtil(b + "," + s).getResult());
		String out = new SysadminTreeBuilder().buildTree(role).toString();
		assertEquals("var tree = new WebFXTree('主控管理系统','javascript:dovoid()','classic');var treenode" + a
				+ " = new WebFXTreeItem('" + a + "','菜单甲','" + pick(a, "菜单甲", "jsp\\\\u002fa\\\\u002f", null, null) + ";');var treenode" + b
				+ " = new WebFXTreeItem('" + b + "','菜单乙','javascript:openb()');   treenode" + a + ".add(treenode" + b
				+ ");   tree.add(treenode" + a + ");", out);
	}

	@Test
	public void elearningRoleAndCourseTrees() {
		for (String t : new String[] { "oa", "bss" }) {
			int role = insert("insert into " + t + "_tbl_courserole (course_role_code,course_role_name,role_status) values (?,?,0)", "e12", "角" + t);
			insert("insert into " + t + "_tbl_courserole (course_role_code,course_role_name,role_status) values (?,?,1)", "e13", "停角" + t);
			int[] ids = tree(t + "_tbl_coursecategory", "course_category_", true, "e" + t);
			insert("update " + t + "_tbl_coursecategory set course_role_id=? where course_category_code like ?", role, "e" + t + "%");
			boolean oa = t.equals("oa");
			Object click = oa ? new ElearnRoleTreeBuilder("click").buildTree() : new ExternalElearnRoleTreeBuilder("click").buildTree();
			Object href = oa ? new ElearnRoleTreeBuilder("href").buildTree() : new ExternalElearnRoleTreeBuilder("href").buildTree();
			assertTrue(click.toString(), click.toString().contains("'角" + t + "','" + pick(role, "角" + t) + ";');"));
			assertTrue(href.toString(), href.toString().contains("'角" + t + "','roledetail.jsp?roleId=" + role + "');"));
			assertFalse(click.toString(), click.toString().contains("停角"));
			picker(ids, "e" + t, "课程结构", "课程结构",
					oa ? new ElearnCourseTreeBuilder("click").buildTree(role) : new ExternalElearnCourseTreeBuilder("click").buildTree(role));
			String out = (oa ? new ElearnCourseTreeBuilder("href").buildTree(role) : new ExternalElearnCourseTreeBuilder("href").buildTree(role)).toString();
			assertTrue(out, out.contains("'乙e" + t + "','coursedetail.jsp?courseCategoryId=" + ids[1] + "');"));
			out = (oa ? new ElearnCourseTreeBuilder("href").buildTree(role + 100000) : new ExternalElearnCourseTreeBuilder("href").buildTree(role + 100000)).toString();
			assertFalse(out, out.contains("e" + t));
		}
	}

	@Test
	public void configurationTreesRenderAsJson() {
		String[][] nested = { { "cc_tbl_area", "地区" }, { "cc_tbl_custcategory", "客户类别" }, { "cc_tbl_provcategory", "供应商类别" },
				{ "crm_tbl_salescontractcategory", "销售合同类别" }, { "fm_tbl_fa_category", "资产类别" } };
		long id = -9120000;
		for (String[] k : nested) {
			String sql = "insert into " + k[0] + " (id,code,name,parent_id,use_status) values (?,?,?,?,?)";
			insert(sql, id, "z1", "甲" + k[0], 0, 0);
			insert(sql, id - 1, "z2", "乙" + k[0], id, 0);
			insert(sql, id - 2, "z3", "停" + k[0], id, 1);
			id -= 10;
		}
		String[] out = { new AreaTreeBuilder().buildTree().toString(), new CustCategoryTreeBuilder().buildTree().toString(),
				new ProvCategoryTreeBuilder().buildTree().toString(), new SalesContractCategoryTreeBuilder().buildTree().toString(),
				new FACategoryTreeBuilder().buildTree().toString(), new CrmContractCategoryTreeBuilder().buildTree().toString() };
		for (int i = 0; i < out.length; i++) {
			int j = i < 5 ? i : 3;
			String[] k = nested[j];
			long a = -9120000 - 10 * j;
			assertTrue(out[i], out[i].startsWith("{\"id\":\"0\",\"name\":\"" + k[1] + "\",\"nodes\":["));
			assertTrue(out[i], out[i].contains("{\"id\":\"" + a + "\",\"name\":\"甲" + k[0] + "\",\"nodes\":[{\"id\":\"" + (a - 1)
					+ "\",\"name\":\"乙" + k[0] + "\"}]}"));
		}
		// grouped by type: the rows of the last group (type 2, 2, 2, 3) come after its node
		String[][] grouped = { { "crm_tbl_customerstage", "stage_type", "2", "formal" }, { "crm_tbl_salesstage", "stage_type", "2", "formal" },
				{ "fm_tbl_fa_altertype", "alter_type", "2", "decrease" }, { "fm_tbl_fa_usestatus", "use_status_type", "3", "noneed" },
				{ "fm_tbl_fa_depremethod", "use_status", "0", "0" } };
		for (int i = 0; i < grouped.length; i++) {
			String[] k = grouped[i];
			String sql = "insert into " + k[0] + " (id,code,name,use_status" + (i < 4 ? "," + k[1] : "") + ") values (?,?,?,?" + (i < 4 ? ",?)" : ")");
			insert(sql, Arrays.copyOf(new Object[] { 912100 + i, "z1", "型" + i, 0, Integer.valueOf(k[2]) }, i < 4 ? 5 : 4));
			insert(sql, Arrays.copyOf(new Object[] { 912110 + i, "z2", "停" + i, 1, Integer.valueOf(k[2]) }, i < 4 ? 5 : 4));
		}
		out = new String[] { new CustomerStageTreeBuilder().buildTree().toString(), new SalesStageTreeBuilder().buildTree().toString(),
				new FAAlterTypeTreeBuilder().buildTree().toString(), new FAUseStatusTreeBuilder().buildTree().toString(),
				new DepreMethodTreeBuilder().buildTree().toString() };
		for (int i = 0; i < grouped.length; i++) {
			int at = out[i].indexOf("{\"id\":\"" + (912100 + i) + "\",\"name\":\"型" + i + "\"}");
			assertTrue(out[i], at > out[i].indexOf("{\"id\":\"" + grouped[i][3] + "\"") && at > 0);
			assertFalse(out[i], out[i].contains("停" + i));
		}
	}

	@Test
	public void orgPickersAndTrackStrings() {
		// a team of type 1 in use must hold a member list (Select.teamToString splits it)
		insert("update oa_tbl_team set use_status=3 where team_type=1 and use_status=1 and coalesce(team_list,'')=''");
		int top = insert("insert into oa_tbl_department (dept_code,dept_name,parent_id,use_status) values ('o120','部上',0,0)");
		int dept = insert("insert into oa_tbl_department (dept_code,dept_name,parent_id,use_status) values ('o121','部下',?,0)", top);
		int title = insert("insert into oa_tbl_title (title_code,title_name,use_status) values ('o12','职o',0)");
		int duty = insert("insert into oa_tbl_duty (duty_code,duty_name,dept_id,title_id,oa_role_id) values ('o12','岗o',?,?,5)", dept, title);
		String emp = "insert into oa_tbl_employee (emp_code,emp_name,login_id,emp_status,use_status,dept_id,title_id,duty_id) values (?,?,?,0,0,?,?,?)";
		int e = insert(emp, "o121", "员o", "o12e", dept, title, duty);
		int f = insert(emp, "o122", "员f", "o12f", dept, title, 1);
		int team = insert("insert into oa_tbl_team (team_code,team_name,team_list,team_type,use_status) values ('o12','组o',?,1,1)", "P" + e + ",P" + f + ",");
		// an empty entry in a member list is skipped
		int team2 = insert("insert into oa_tbl_team (team_code,team_name,team_list,team_type,use_status) values ('o13','组p',?,1,1)", ",P" + e);
		String out = new SelectBuilder().buildSelect("c'x");
		assertTrue(out, out.contains("insertObject(myTeam,new Team('" + team2 + "','组p'));insertObject(myTeamPerson,new TeamPerson('" + team2
				+ "','" + e + "','" + team2 + "'));"));
		assertTrue(out, out.startsWith("var comName = 'c\\u0027x';var thisDepId = 'null';"));
		for (String js : new String[] { "insertObject(myDepartment,new Department('" + top + "','部上','0'));",
				"insertObject(myDepartment,new Department('" + dept + "','部下','" + top + "'));",
				"insertObject(myEmployee,new Employee('" + e + "','员o','" + dept + "','" + title + "'));",
				"insertObject(myEmployee,new Employee('" + f + "','员f','" + dept + "','" + title + "'));",
				"insertObject(myTeam,new Team('" + team + "','组o'));insertObject(myTeamPerson,new TeamPerson('" + team + "','" + e + "','"
						+ team + "'));insertObject(myTeamPerson,new TeamPerson('" + team + "','" + f + "','" + team + "'));",
				"insertObject(myTitle,new Title('" + title + "','职o'));" }) {
			assertTrue(out, out.contains(js));
		}
		// the OA picker keeps employees whose duty has an OA role
		out = new OASelectBuilder().buildSelect("c");
		assertTrue(out, out.contains("new Employee('" + e + "',") && out.contains("new Department('" + top + "',"));
		assertFalse(out, out.contains("new Employee('" + f + "',"));

		SelectUtil util = new SelectUtil();
		String track = "P" + e + ",D" + dept + "[1],T" + team + ",I" + title + ",P999999";
		assertEquals("员o  部下  组o  职o  ", util.translateTrackStr(track));
		assertEquals("(员o、部下、组o、职o、)", util.translateTrackStr2(track));
		assertEquals("无", util.translateTrackStr2("null"));
		assertEquals("员o、部下、组o、职o、(串行)", util.translateTrackStr3(track, (short) 3));
		assertEquals("无", util.translateTrackStr3("", (short) 1));
		assertTrue(util.isEmpOfTeam("D1,T" + team, "P" + f));
		assertFalse(util.isEmpOfTeam("T" + team, "P999999"));
	}

	/** The bss picker data: names with a quote stay inside their string literals; a team without members adds none. */
	@Test
	public void bssPickerNamesAndEmptyTeams() {
		com.torvoro.common.select.Select select = new com.torvoro.common.select.Select();
		select.setCorpName("零'售");
		com.torvoro.domain.Department dept = new com.torvoro.domain.Department();
		dept.setDeptId(7);
		dept.setDeptName("部'门");
		com.torvoro.domain.Title title = new com.torvoro.domain.Title();
		title.setTitleId(1);
		com.torvoro.domain.Employee emp = new com.torvoro.domain.Employee();
		emp.setEmpId(9);
		emp.setEmpName("O'Neil");
		emp.setDept(dept);
		emp.setTitle(title);
		select.addDepartment(dept);
		select.addEmployee(emp);
		com.torvoro.domain.Team empty = new com.torvoro.domain.Team(), none = new com.torvoro.domain.Team();
		empty.setTeamId(3);
		empty.setTeamName("组'甲");
		empty.setTeamList("");
		none.setTeamId(4);
		none.setTeamName("组乙");
		select.setTeams(Arrays.asList(empty, none));
		String out = select.toString();
		assertTrue(out, out.contains("var thisCompanyName = '零\\u0027售';") && out.contains("new Department('7','部\\u0027门','null','null')")
				&& out.contains("new Employee('9','O\\u0027Neil','7','1','null','null')"));
		assertTrue(out, out.endsWith("insertObject(myTeam,new Team('3','组\\u0027甲'));insertObject(myTeam,new Team('4','组乙'));"));
	}
}
