/*
 * Runs the CRM configuration action's save methods for six flat dictionaries, for customer and
 * sales stages, and for sales contract categories, checking result strings and stored columns.
 * save puts the dispatch pair before the caller's name/value pairs. row joins the chosen columns
 * with '|' for the row with a given code. The tests cover create versus edit by id, code and name
 * checks, values kept only on create, range checks, and required fields that give a bare "fail"
 * when missing.
 */
package org.britenor.crm;

import static org.junit.Assert.assertEquals;

import com.welvitor.ActionTestCase;
import com.zalrovia.web.struts.action.CrmconfAction;

import org.junit.Test;

public class CrmConfTest extends ActionTestCase {

	private String save(String method, String... params) throws Exception {
		String[] all = new String[params.length + 2];
		all[0] = "actionmethod";
		all[1] = method;
		System.arraycopy(params, 0, all, 2, params.length);
		return run(new CrmconfAction(), "/crmconf.do", all);
	}

	private String row(String table, String columns, String code) {
		// The table and column list are spliced into the SQL text, and only the code is bound.
		// concat_ws drops NULL columns rather than leaving empty slots.
		return String.valueOf(sqlValue("select concat_ws('|'," + columns + ") from " + table + " where code=?", code));
	}

	@Test
	public void flatDictionariesCreateAndEdit() throws Exception {
		loginAsAdmin();
		// Each pair is a save method and its table. The loop runs the same script against every
		// one, so codes 4001 and 4002 recur in each table, and the method name labels failing
		// assertions.
		String[][] jobs = { { "saveCreditLevel", "crm_tbl_creditlevel" }, { "saveCustomerLevel", "crm_tbl_customerlevel" },
				{ "saveSalesActionType", "crm_tbl_salesactiontype" }, { "saveFeedBackCategory", "crm_tbl_feedbackcategory" },
				{ "saveServiceCategory", "crm_tbl_servicecategory" }, { "saveServiceType", "crm_tbl_servicetype" } };
		for (String[] job : jobs) {
			assertEquals(job[0], "success", save(job[0], "code", "4001", "name", "一级", "description", "d", "useStatus", "0"));
			assertEquals("success", save(job[0], "code", "4002", "name", "二级", "useStatus", "0"));
			String id = String.valueOf(sqlValue("select id from " + job[1] + " where code='4001'"));
			// Passing the id turns this into an edit that changes the name, description and
			// status.
			assertEquals("success", save(job[0], "id", id, "code", "4001", "name", "一级改", "description", "d2", "useStatus", "1"));
			assertEquals(job[0], "一级改|d2|1", row(job[1], "name,description,use_status", "4001"));
			assertEquals("编号应该输入数字！", save(job[0], "code", "4a", "name", "三级", "useStatus", "0"));
			assertEquals("编号不允许重复！", save(job[0], "code", "4002", "name", "三级", "useStatus", "0"));
			// On an edit, renaming 4001 to the name already held by 4002 is refused.
			assertEquals("名称不允许重复！", save(job[0], "id", id, "code", "4001", "name", "二级", "useStatus", "0"));
			// Leaving out useStatus gives "fail".
			assertEquals("fail", save(job[0], "code", "4003", "name", "三级"));
		}
	}

	@Test
	public void stagesKeepTheirTypesAndChance() throws Exception {
		loginAsAdmin();
		assertEquals("success", save("saveCustomerStage", "code", "4101", "name", "潜在客户", "useStatus", "0", "stageType", "1"));
		String id = String.valueOf(sqlValue("select id from crm_tbl_customerstage where code='4101'"));
		// the stage type is read only on create
		assertEquals("success", save("saveCustomerStage", "id", id, "code", "4101", "name", "意向客户", "useStatus", "0", "stageType", "2"));
		// The name changed but stage_type stayed 1, although 2 was sent with the edit.
		assertEquals("意向客户|1", row("crm_tbl_customerstage", "name,stage_type", "4101"));
		// A new customer stage without stageType gives "fail".
		assertEquals("fail", save("saveCustomerStage", "code", "4102", "name", "正式客户", "useStatus", "0"));

		assertEquals("success", save("saveSalesStage", "code", "4201", "name", "初步接触", "useStatus", "0", "successChance", "100", "stageType", "2"));
		// A chance of 100 is accepted, so the upper bound is inclusive.
		assertEquals("100|2", row("crm_tbl_salesstage", "success_chance,stage_type", "4201"));
		// A chance of 101 is refused with the 0 to 100 message.
		assertEquals("可能性仅允许输入0-100的整数！", save("saveSalesStage", "code", "4202", "name", "谈判", "useStatus", "0", "successChance", "101", "stageType", "1"));
		// This call has both a duplicate name and a chance of 101, and the duplicate-name message
		// is what comes back.
		assertEquals("名称不允许重复！", save("saveSalesStage", "code", "4202", "name", "初步接触", "useStatus", "0", "successChance", "101", "stageType", "1"));
	}

	@Test
	public void salesContractCategoryNeedsParent() throws Exception {
		loginAsAdmin();
		assertEquals("success", save("saveSalesContractCategory", "code", "4301", "name", "产品销售合同", "useStatus", "0", "parentId", "0"));
		String parent = String.valueOf(sqlValue("select id from crm_tbl_salescontractcategory where code='4301'"));
		assertEquals("success", save("saveSalesContractCategory", "code", "430101", "name", "软件销售合同", "useStatus", "0", "parentId", parent));
		// The child row holds the parent's id, read back as text by row.
		assertEquals(parent, row("crm_tbl_salescontractcategory", "parent_id", "430101"));
		// Without parentId the save gives "fail" and no row is written.
		assertEquals("fail", save("saveSalesContractCategory", "code", "430102", "name", "硬件销售合同", "useStatus", "0"));
		assertEquals(0, ((Number) sqlValue("select count(*) from crm_tbl_salescontractcategory where code='430102'")).intValue());
	}
}
