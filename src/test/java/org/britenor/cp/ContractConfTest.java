/*
 * Drives the contract configuration action for contract categories, invoice types, pay types,
 * expense categories and track rules, checking each result string and the rows left behind. save
 * puts the dispatch pair before the caller's name/value pairs. value reads one column as text.
 * items flattens one query template's items into a single string. The track-rule tests post BIZ
 * and USER as JSON item lists and check that each becomes its own query template linked from the
 * rule row. They also check that a failed save keeps neither the template nor the rule.
 */
package org.britenor.cp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welvitor.ActionTestCase;
import com.zalrovia.web.struts.action.ContractconfAction;

import org.britenor.cp.dao.PayTypeDAO;
import org.junit.Test;

public class ContractConfTest extends ActionTestCase {

	/**
	 * Two items in one bracketed group: the first opens the bracket and has no attributeText, and
	 * the second closes the bracket.
	 */
	private static final String BIZ = "[{\"logicType\":1,\"leftBracket\":1,\"groupId\":1,\"attributeId\":2,\"conditionId\":3,\"attributeValue\":\"10000\",\"rightBracket\":0},"
			+ "{\"logicType\":2,\"groupId\":1,\"attributeId\":1,\"conditionId\":1,\"attributeValue\":\"5\",\"attributeText\":\"工程合同\",\"rightBracket\":1}]";
	/**
	 * A single item with no bracket fields; it is expected to be stored with both brackets as 0.
	 */
	private static final String USER = "[{\"logicType\":1,\"groupId\":2,\"attributeId\":4,\"conditionId\":6,\"attributeValue\":\"1\",\"attributeText\":\"总部\"}]";

	/**
	 * Copies params in after the first two slots, so the request always starts with the
	 * actionmethod pair followed by the caller's pairs in their original order.
	 */
	private String save(String method, String... params) throws Exception {
		String[] all = new String[params.length + 2];
		all[0] = "actionmethod";
		all[1] = method;
		System.arraycopy(params, 0, all, 2, params.length);
		return run(new ContractconfAction(), "/contractconf.do", all);
	}

	/**
	 * String.valueOf lets numeric ids and counts be compared and concatenated as text.
	 */
	private String value(String sql, Object... params) {
		return String.valueOf(sqlValue(sql, params));
	}

	/**
	 * Each item becomes a comma list by concat_ws, which skips NULL arguments. Items are ordered
	 * by item_no and joined with ';', giving one string per template.
	 */
	private String items(String templateId) {
		return value("select group_concat(concat_ws(',',item_no,logic_type,left_bracket,group_id,attribute_id,condition_id,attribute_value,attribute_text,right_bracket)"
				+ " order by item_no separator ';') from hr_tbl_querytemplateitem where template_id=?", Integer.valueOf(templateId));
	}

	@Test
	public void contractCategoryStatusFollowsTree() throws Exception {
		loginAsAdmin();
		// An empty categoryId creates a row; the next call shows that leaving the field out also
		// creates one.
		assertEquals("success", save("contractcategorysave", "categoryId", "", "parentId", "0", "categoryCode", "5001", "categoryName", "采购合同", "categoryDesc", "d", "useStatus", "0"));
		String parent = value("select category_id from cp_tbl_contractcategory where category_code='5001'");
		assertEquals("success", save("contractcategorysave", "parentId", parent, "categoryCode", "500101", "categoryName", "设备采购", "useStatus", "0"));
		String child = value("select category_id from cp_tbl_contractcategory where category_code='500101'");
		// The child is stored under the given parent and stays enabled (use status 0).
		assertEquals(parent + "|0", value("select concat(parent_id,'|',use_status) from cp_tbl_contractcategory where category_id=" + child));

		// Disabling a parent that still has an enabled child is refused. The child is therefore
		// disabled first and the parent after it.
		assertEquals("存在在用下级，不允许停用！", save("contractcategorysave", "categoryId", parent, "parentId", "0", "categoryCode", "5001", "categoryName", "采购合同", "useStatus", "1"));
		assertEquals("success", save("contractcategorysave", "categoryId", child, "parentId", parent, "categoryCode", "500101", "categoryName", "设备采购", "useStatus", "1"));
		assertEquals("success", save("contractcategorysave", "categoryId", parent, "parentId", "0", "categoryCode", "5001", "categoryName", "采购合同", "useStatus", "1"));
		// A child cannot be re-enabled while its parent is disabled.
		assertEquals("上级为停用状态，不允许启用！", save("contractcategorysave", "categoryId", child, "parentId", parent, "categoryCode", "500101", "categoryName", "设备采购", "useStatus", "0"));
		assertEquals("编号应该输入数字！", save("contractcategorysave", "parentId", "0", "categoryCode", "50a", "categoryName", "x", "useStatus", "0"));
		assertEquals("编号不允许重复！", save("contractcategorysave", "parentId", "0", "categoryCode", "5001", "categoryName", "x", "useStatus", "0"));
		// The name is the child's name but the request is for a new root, so names must be unique
		// across the whole table, not just among siblings.
		assertEquals("名称不允许重复！", save("contractcategorysave", "parentId", "0", "categoryCode", "5002", "categoryName", "设备采购", "useStatus", "0"));
	}

	@Test
	public void invoiceAndPayTypesAndExpenseCategories() throws Exception {
		loginAsAdmin();
		// Creates two invoice types, then edits the first to rename and disable it.
		assertEquals("success", save("invoicetypesave", "typeId", "", "typeCode", "5101", "typeName", "增值税专用发票", "typeDesc", "d", "useStatus", "0"));
		assertEquals("success", save("invoicetypesave", "typeCode", "5102", "typeName", "普通发票", "useStatus", "0"));
		String type = value("select type_id from cp_tbl_invoicetype where type_code='5101'");
		assertEquals("success", save("invoicetypesave", "typeId", type, "typeCode", "5101", "typeName", "专用发票", "useStatus", "1"));
		assertEquals("专用发票|1", value("select concat(type_name,'|',use_status) from cp_tbl_invoicetype where type_id=" + type));
		// Taking the other type's name is refused on an edit too.
		assertEquals("名称不允许重复！", save("invoicetypesave", "typeId", type, "typeCode", "5101", "typeName", "普通发票", "useStatus", "0"));

		assertEquals("success", save("paytypesave", "typeId", "", "typeCode", "5201", "typeName", "转账", "typeDesc", "d", "useStatus", "0"));
		// A new pay type is stored with parent 0 and use status 0.
		assertEquals("转账|0|0", value("select concat(pay_type_name,'|',parent_id,'|',use_status) from cp_tbl_paytype where pay_type_code='5201'"));
		// Pay type 1 with code 01 is refused as a preset, and the next check shows its name and
		// status are unchanged.
		assertEquals("“现金”方式为系统预置，不允许删除！", save("paytypesave", "typeId", "1", "typeCode", "01", "typeName", "现金2", "useStatus", "1"));
		assertEquals("现金|0", value("select concat(pay_type_name,'|',use_status) from cp_tbl_paytype where pay_type_id=1"));
		// Code 01 is already taken by that preset, so a new pay type may not reuse it.
		assertEquals("编号不允许重复！", save("paytypesave", "typeCode", "01", "typeName", "支票", "useStatus", "0"));
		// pay types are saved as roots (parent 0)
		assertTrue(new PayTypeDAO().isContainsSub(0) && !new PayTypeDAO().isContainsSub(1));

		assertEquals("success", save("reimbursecategorysave", "categoryId", "", "parentId", "0", "categoryCode", "5301", "categoryName", "差旅费", "categoryDesc", "d", "formType", "2", "useStatus", "0"));
		// The expense category keeps the formType it was sent, here 2.
		assertEquals("0|2|0", value("select concat(parent_id,'|',form_type,'|',use_status) from cp_tbl_expensecategory where category_code='5301'"));
		// The same kind of save without formType gives "fail".
		assertEquals("fail", save("reimbursecategorysave", "parentId", "0", "categoryCode", "5302", "categoryName", "招待费", "useStatus", "0"));
	}

	@Test
	public void trackRuleKeepsParsedQueryItems() throws Exception {
		loginAsAdmin();
		// Creates a rule with both JSON lists, which should produce a biz template and a user
		// template.
		assertEquals("success", save("saveTrackRule", "id", "", "relaObject", "contract", "code", "5401", "name", "大额合同", "ruleDesc", "d",
				"useStatus", "0", "constraintType", "2", "bizRuleJSON", BIZ, "userRuleJSON", USER));
		String rule = value("select rule_id from cp_tbl_trackrule where rule_code='5401'");
		String biz = value("select biz_template_id from cp_tbl_trackrule where rule_id=" + rule);
		String user = value("select user_template_id from cp_tbl_trackrule where rule_id=" + rule);
		// operator_id on the rule and create_emp_id on the biz template are both expected to be 1
		// after loginAsAdmin.
		assertEquals("大额合同|contract|2|0|1", value("select concat_ws('|',rule_name,rela_object,constraint_type,use_status,operator_id) from cp_tbl_trackrule where rule_id=" + rule));
		assertEquals("100315|业务特征|5|1", value("select concat_ws('|',page_id,template_name,template_type,create_emp_id) from hr_tbl_querytemplate where template_id=" + biz));
		assertEquals("100316|用户特征", value("select concat_ws('|',page_id,template_name) from hr_tbl_querytemplate where template_id=" + user));
		// Worked trace of BIZ item 1: item_no 1, logic 1, left bracket 1, group 1, attribute 2,
		// condition 3, value 10000; with no attributeText, the text column repeats the value
		// 10000; right bracket 0. In item 2 the missing leftBracket is stored as 0.
		assertEquals("1,1,1,1,2,3,10000,10000,0;2,2,0,1,1,1,5,工程合同,1", items(biz));
		assertEquals("1,1,0,2,4,6,1,总部,0", items(user));

		// an edit rebuilds only the template whose JSON is sent
		assertEquals("success", save("saveTrackRule", "id", rule, "relaObject", "contract", "code", "5401", "name", "大额合同", "useStatus", "1",
				"constraintType", "1", "bizRuleJSON", "[{\"groupId\":1,\"attributeId\":3,\"conditionId\":2,\"attributeValue\":\"1\"}]", "userRuleJSON", ""));
		// The new biz item sends no logicType, brackets or text. It comes back as logic 1,
		// brackets 0 and text equal to its value "1". The user template is untouched because
		// userRuleJSON was empty.
		assertEquals("1,1,0,1,3,2,1,1,0", items(biz));
		assertEquals("1,1,0,2,4,6,1,总部,0", items(user));
		// The edit also stored the new constraint type and use status.
		assertEquals("1|1", value("select concat(constraint_type,'|',use_status) from cp_tbl_trackrule where rule_id=" + rule));
	}

	@Test
	public void trackRuleRefusals() throws Exception {
		loginAsAdmin();
		// A rule with no JSON lists at all still saves.
		assertEquals("success", save("saveTrackRule", "relaObject", "expense", "code", "5501", "name", "差旅报销", "useStatus", "0", "constraintType", "1"));
		// A repeated name within the same related object is refused with the duplicate-description
		// message; a repeated code is refused too.
		assertEquals("描述不允许重复！", save("saveTrackRule", "relaObject", "expense", "code", "5502", "name", "差旅报销", "useStatus", "0", "constraintType", "1"));
		assertEquals("编号不允许重复！", save("saveTrackRule", "relaObject", "expense", "code", "5501", "name", "招待报销", "useStatus", "0", "constraintType", "1"));
		// the same name and code are allowed for another object
		assertEquals("success", save("saveTrackRule", "relaObject", "contract", "code", "5501", "name", "差旅报销", "useStatus", "0", "constraintType", "1"));
		// an unknown query attribute: nothing is kept
		long templates = ((Number) sqlValue("select count(*) from hr_tbl_querytemplate")).longValue();
		// Attribute 999 gives "fail". The template count taken before this call is unchanged
		// afterwards, so the template insert did not survive either.
		assertEquals("fail", save("saveTrackRule", "relaObject", "expense", "code", "5503", "name", "采购报销", "useStatus", "0", "constraintType", "1",
				"bizRuleJSON", "[{\"groupId\":1,\"attributeId\":999,\"conditionId\":1,\"attributeValue\":\"1\"}]"));
		assertEquals(templates, ((Number) sqlValue("select count(*) from hr_tbl_querytemplate")).longValue());
		assertEquals("0", value("select count(*) from cp_tbl_trackrule where rule_code='5503'"));
		// no employee in the session
		sessionAttrs.clear();
		// With the session attributes cleared, the save gives "fail" and leaves no rule row.
		assertEquals("fail", save("saveTrackRule", "relaObject", "expense", "code", "5504", "name", "会议报销", "useStatus", "0", "constraintType", "1"));
		assertEquals("0", value("select count(*) from cp_tbl_trackrule where rule_code='5504'"));
	}
}
