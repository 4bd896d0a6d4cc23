/*
 * Drives the provider save action and the provider-category save and delete actions through one
 * endpoint, then reads the stored columns back with SQL. Each helper sends name/value pairs with
 * the method name under "actionmethod". Each test logs in as admin before it saves. An empty id
 * creates a row and a real id edits it. The tests cover editing without losing the registration
 * date, one refusal message per uniqueness or comma rule, and a category in use by a provider
 * refusing both children and deletion.
 */
package org.britenor.cc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.welvitor.ActionTestCase;
import com.welvitor.dao.hibernate.HibernateSessionFactory;
import com.zalrovia.web.struts.action.ProviderAction;

import org.hibernate.Session;
import org.junit.Test;

public class ProviderTest extends ActionTestCase {

	/**
	 * Fixes the fields the tests never vary, including category 7 and area 8, so the trailing
	 * "|7|8" checked after a create comes from here. An empty id creates a row and an existing id
	 * edits it.
	 */
	private String saveProvider(String id, String code, String name, String businessNo, String taxNo, String bankAccount,
			String bank, String regFund) throws Exception {
		return run(new ProviderAction(), "/provider.do", "actionmethod", "saveProvider", "id", id, "code", code, "name", name,
				"shortName", "简称", "telephone", "021-1", "contactor", "张三", "regFund", regFund, "businessNo", businessNo,
				"taxNo", taxNo, "bankAccount", bankAccount, "bank", bank, "useStatus", "0", "categoryId", "7", "areaId", "8",
				"sendAddress", "送货地址");
	}

	private String saveCategory(String parentId, String code, String name) throws Exception {
		// Always sends an empty id, so this helper only creates. A parentId of "0" makes a root
		// category.
		return run(new ProviderAction(), "/provider.do", "actionmethod", "saveProvCategory", "id", "", "parentId", parentId,
				"code", code, "name", name, "useStatus", "0");
	}

	private String categoryId(String code) {
		// Finds a category by its code. String.valueOf turns whatever sqlValue returns into the
		// text id that the action's parameters expect.
		return String.valueOf(sqlValue("select id from cc_tbl_provcategory where code=?", code));
	}

	@Test
	public void saveProviderCreatesAndEdits() throws Exception {
		loginAsAdmin();
		// regFund is sent empty here, and the next check expects reg_fund to be stored as 0.
		assertEquals("success", saveProvider("", "3001", "甲供应商", "B3001", "T3001", "A3001", "工行", ""));
		String id = String.valueOf(sqlValue("select id from cc_tbl_provider where code='3001'"));
		// One concat string checks six columns with a single query: fund, business no, tax no,
		// account, then the 7 and 8 fixed by saveProvider.
		assertEquals("0|B3001|T3001|A3001|7|8", sqlValue("select concat(reg_fund,'|',business_no,'|',tax_no,'|',bank_account,'|',category_id,'|',area_id) from cc_tbl_provider where id=" + id));
		assertNotNull(sqlValue("select reg_date from cc_tbl_provider where id=" + id));
		// an edit keeps the registration date
		Session hsession = HibernateSessionFactory.getSession();
		// The date is overwritten directly in a committed native update, so the edit below can be
		// checked against a known value it must not touch.
		hsession.beginTransaction();
		hsession.createSQLQuery("update cc_tbl_provider set reg_date='2020-01-02 03:04:05' where id=" + id).executeUpdate();
		hsession.getTransaction().commit();
		HibernateSessionFactory.closeSession();
		// Same id and code, so this is an edit; only the bank and the registration fund change.
		assertEquals("success", saveProvider(id, "3001", "甲供应商", "B3001", "T3001", "A3001", "建行", "50.5"));
		assertEquals("50.5|建行|2020-01-02 03:04:05", sqlValue("select concat(reg_fund,'|',bank,'|',reg_date) from cc_tbl_provider where id=" + id));
	}

	@Test
	public void saveProviderRefusals() throws Exception {
		loginAsAdmin();
		// A baseline row. Each later call starts from a fresh "3003" set and copies just one field
		// from this row, so exactly one rule is broken per call.
		assertEquals("success", saveProvider("", "3002", "乙供应商", "B3002", "T3002", "A3002", "工行", "1"));
		// A non-numeric code gets its own message before any duplicate is considered; this is the
		// only fault in this call.
		assertEquals("编号应该输入数字！", saveProvider("", "x", "丙", "B3003", "T3003", "A3003", "工行", "1"));
		assertEquals("编号不允许重复！", saveProvider("", "3002", "丙", "B3003", "T3003", "A3003", "工行", "1"));
		assertEquals("名称不允许重复！", saveProvider("", "3003", "乙供应商", "B3003", "T3003", "A3003", "工行", "1"));
		assertEquals("工商注册号不允许重复！", saveProvider("", "3003", "丙", "B3002", "T3003", "A3003", "工行", "1"));
		assertEquals("税务登记号不允许重复！", saveProvider("", "3003", "丙", "B3003", "T3002", "A3003", "工行", "1"));
		assertEquals("银行账号不允许重复！", saveProvider("", "3003", "丙", "B3003", "T3003", "A3002", "工行", "1"));
		// Commas are refused in the name, the bank account and the bank, each with its own
		// message.
		assertEquals("名称中不允许特殊符号“,”", saveProvider("", "3003", "丙,", "B3003", "T3003", "A3003", "工行", "1"));
		assertEquals("银行账号中不允许特殊符号“,”", saveProvider("", "3003", "丙", "B3003", "T3003", "A3,3003", "工行", "1"));
		assertEquals("开户行中不允许特殊符号“,”", saveProvider("", "3003", "丙", "B3003", "T3003", "A3003", "工,行", "1"));
		// A null bank account yields the bare "fail" result rather than a message.
		assertEquals("fail", saveProvider("", "3003", "丙", "B3003", "T3003", null, "工行", "1"));
		// None of the refused attempts left a row with code 3003 behind.
		assertEquals(0, ((Number) sqlValue("select count(*) from cc_tbl_provider where code='3003'")).intValue());
	}

	@Test
	public void provCategoryTreeAndUse() throws Exception {
		loginAsAdmin();
		assertEquals("success", saveCategory("0", "3101", "原材料"));
		assertEquals("success", saveCategory(categoryId("3101"), "310101", "钢材"));
		// After the child is saved, the parent's is_final reads 0. Adding 0 turns the stored bit
		// into a number for the comparison.
		assertEquals(0, ((Number) sqlValue("select is_final+0 from cc_tbl_provcategory where code='3101'")).intValue());
		// The result is not checked; this save only exists to put the leaf category 310101 into
		// use by a provider.
		run(new ProviderAction(), "/provider.do", "actionmethod", "saveProvider", "code", "3102", "name", "钢材供应商",
				"bankAccount", "A3102", "useStatus", "0", "categoryId", categoryId("310101"), "areaId", "0");
		// Once a provider uses the leaf, it may not get a child and may not be deleted.
		assertEquals("上级类别已使用，不允许增加下级！", saveCategory(categoryId("310101"), "31010101", "螺纹钢"));
		assertEquals("此类别已使用，不允许删除！", run(new ProviderAction(), "/provider.do", "actionmethod", "delProvCategory", "id", categoryId("310101")));

		// An unused sibling, by contrast, can be created, deleted, and is then gone from the
		// table.
		assertEquals("success", saveCategory(categoryId("3101"), "310102", "木材"));
		assertEquals("success", run(new ProviderAction(), "/provider.do", "actionmethod", "delProvCategory", "id", categoryId("310102")));
		assertEquals(0, ((Number) sqlValue("select count(*) from cc_tbl_provcategory where code='310102'")).intValue());
	}
}
