/*
 * Exercises the salary, welfare, attendance and tax-rate configuration methods through call, with
 * one wrapper per action. Each test checks the answer text and then the rows with str. Records use
 * codes in the 92xx range. Some tests insert helper rows with exec, such as attendance types,
 * level items and item details, before calling the action that depends on them. Besides saves and
 * duplicate or non-numeric code checks, the tests cover item detail text, per-level salary items
 * and prices, welfare item levels, and tax brackets.
 */
package com.talvador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zalrovia.web.struts.action.AttendanceAction;
import com.zalrovia.web.struts.action.SalaryAction;
import com.zalrovia.web.struts.action.TaxrateAction;
import com.zalrovia.web.struts.action.WelfareAction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/** salary.do, welfare.do, attendance.do and taxrate.do */
public class SalaryConfTest extends HRTestCase {

	@Before
	public void login() {
		loginAsAdmin();
	}

	private String salary(String method, String... params) throws Exception {
		return call(new SalaryAction(), "/salary.do", method, params);
	}

	private String welfare(String method, String... params) throws Exception {
		return call(new WelfareAction(), "/welfare.do", method, params);
	}

	private String attendance(String method, String... params) throws Exception {
		return call(new AttendanceAction(), "/attendance.do", method, params);
	}

	private String taxrate(String method, String... params) throws Exception {
		return call(new TaxrateAction(), "/taxrate.do", method, params);
	}

	@Test
	public void salaryItemSaveAndDetail() throws Exception {
		assertEquals("success", salary("itemsave", "itemId", "", "itemCode", "9201", "itemType", "2", "itemName", "绩效九",
				"caculateSymbols", "1", "itemDesc", "", "useStatus", "0"));
		String id = str("select item_id from hr_tbl_salaryitem where item_code='9201'");
		// itemdetail joins id, code, name, the type text and the symbol text with @@@. Type 2
		// reads 浮动 and symbol 1 reads 加.
		assertEquals(id + "@@@9201@@@绩效九@@@浮动@@@加", salary("itemdetail", "itemId", id));
		assertEquals("名称不允许重复！", salary("itemsave", "itemId", "", "itemCode", "9202", "itemType", "1", "itemName", "绩效九",
				"caculateSymbols", "2", "useStatus", "0"));
		// Only the code is sent, and a non-numeric code answers its message at once.
		assertEquals("编号应该输入数字！", salary("itemsave", "itemCode", "9x"));

		// a floating item turned fixed resets the parameters of its level items
		exec("insert into hr_tbl_salaryitemlevel (item_id, level_id, money, min_param, max_param, use_status) values (?, 1, 100, 5, 10, 1)", Integer.valueOf(id));
		assertEquals("success", salary("itemsave", "itemId", id, "itemCode", "9201", "itemType", "1", "itemName", "绩效九",
				"caculateSymbols", "2", "useStatus", "0"));
		// min_param and max_param went from 5 and 10 to 0, while money stayed 100.
		assertEquals("0/0/100", str("select concat(min_param,'/',max_param,'/',money) from hr_tbl_salaryitemlevel where item_id=?", Integer.valueOf(id)));
		// After the edit, type 1 reads 固定 and symbol 2 reads 减.
		assertEquals(id + "@@@9201@@@绩效九@@@固定@@@减", salary("itemdetail", "itemId", id));
	}

	@Test
	public void salaryLevelSaveAndEdit() throws Exception {
		assertEquals("success", salary("levelsave", "levelCode", "9211", "levelName", "薪级九", "levelDesc", ""));
		// No useStatus was sent, yet the new level is found with use_status 0.
		String id = str("select level_id from hr_tbl_salarylevel where level_code='9211' and use_status=0");
		assertEquals("编号不允许重复！", salary("levelsave", "levelCode", "9211", "levelName", "薪级九B"));
		assertEquals("编号应该输入数字！", salary("levelsave", "levelCode", "a"));

		// the edit takes a price for every category and attendance item in use
		assertEquals("success", attendance("workovertimecategorysave", "categoryId", "", "categoryName", "工资加班九", "categoryCode", "9212",
				"caculateUnit", "1", "convertRate", "1.5", "useStatus", "0"));
		// An attendance type and an item under it, both with use_status 0, make sure the
		// attendance kind contributes at least one price.
		exec("insert into hr_tbl_attendancetype (type_code, use_status) values ('9213', 0)");
		exec("insert into hr_tbl_attendancetypeitem (item_code, item_name, use_status, type_id) select '9214', '迟到九', 0, type_id from hr_tbl_attendancetype where type_code='9213'");
		// The first five pairs are the level fields; the price pairs follow them.
		List<String> prices = new ArrayList<String>(Arrays.asList("levelId", id, "levelCode", "9211", "levelName", "薪级九改", "levelDesc", "", "useStatus", "1"));
		// Each kind pairs a parameter prefix with a query listing the ids in use. A price goes out
		// as prefix plus id, for example overtime followed by the new category's id.
		String[][] kinds = { { "overtime", "select category_id from hr_tbl_workovertimecategory where use_status=0" },
				{ "leave", "select category_id from hr_tbl_leavecategory where use_status=0" },
				{ "travel", "select category_id from hr_tbl_travelcategory where use_status=0" },
				{ "attendance", "select i.item_id from hr_tbl_attendancetypeitem i join hr_tbl_attendancetype t on i.type_id=t.type_id where i.use_status=0 and t.use_status=0" } };
		for (String[] kind : kinds) {
			// The price list follows whatever in-use rows the database holds, not only the ones
			// this test added.
			for (Object itemId : sql(kind[1])) {
				prices.addAll(Arrays.asList(kind[0] + itemId, "12.5"));
			}
		}
		String[] params = prices.toArray(new String[0]);
		assertEquals("success", salary("leveledit", params));
		assertEquals("薪级九改/1", str("select concat(level_name,'/',use_status) from hr_tbl_salarylevel where level_id=?", Integer.valueOf(id)));
		String overtime = str("select category_id from hr_tbl_workovertimecategory where category_code='9212'");
		// The overtime price is stored with hrtype_id 1, and the attendance price checked next
		// uses hrtype_id 4.
		assertEquals("12.5", str("select price from hr_tbl_workprice where level_id=? and hrtype_id=1 and hrtype_item_id=?", Integer.valueOf(id), Integer.valueOf(overtime)));
		String item = str("select item_id from hr_tbl_attendancetypeitem where item_code='9214'");
		assertEquals("1", str("select count(*) from hr_tbl_workprice where level_id=? and hrtype_id=4 and hrtype_item_id=?", Integer.valueOf(id), Integer.valueOf(item)));
		// There is one workprice row per price pair, that is params.length / 2 minus the five
		// field pairs. With 3 overtime, 2 leave, no travel and 1 attendance entry, params has 22
		// entries and 22 / 2 - 5 = 6 rows.
		assertEquals(String.valueOf(params.length / 2 - 5), str("select count(*) from hr_tbl_workprice where level_id=?", Integer.valueOf(id)));

		// The attendance loop runs last and holds at least the 9214 item, so the final entry is a
		// price. Blanking it brings the amount message.
		params[params.length - 1] = "";
		assertEquals("各薪资项目及单位工价的金额必须填写数字，不允许为空或非数字！", salary("leveledit", params));
		// leveledit words its non-numeric-code message differently from levelsave.
		assertEquals("编号必须为数字！", salary("leveledit", "levelId", id, "levelCode", "x"));
	}

	@Test
	public void salaryLevelItems() throws Exception {
		// An empty minParam is stored as 0, and a new level item starts with use_status 1.
		assertEquals("success", salary("additem", "itemlevelId", "", "levelId", "9221", "itemId", "9222", "itemMoney", "800", "minParam", "", "maxParam", "3"));
		String id = str("select id from hr_tbl_salaryitemlevel where level_id=9221");
		// item/money/min/max/status reads 9222/800/0/3/1.
		assertEquals("9222/800/0/3/1", str("select concat(item_id,'/',money,'/',min_param,'/',max_param,'/',use_status) from hr_tbl_salaryitemlevel where id=?", Integer.valueOf(id)));
		// an update keeps the level
		assertEquals("success", salary("additem", "itemlevelId", id, "levelId", "1", "itemId", "9223", "itemMoney", "900", "minParam", "1", "maxParam", ""));
		// The sent levelId 1 was ignored. The item and money changed, and the empty maxParam
		// became 0.
		assertEquals("9221/9223/900/1/0", str("select concat(level_id,'/',item_id,'/',money,'/',min_param,'/',max_param) from hr_tbl_salaryitemlevel where id=?", Integer.valueOf(id)));
		// A non-numeric itemMoney ends in fail.
		assertEquals("fail", salary("additem", "itemlevelId", "", "levelId", "9221", "itemId", "9222", "itemMoney", "x"));
		assertEquals("success", salary("delitem", "itemlevelId", id));
		assertNull(str("select id from hr_tbl_salaryitemlevel where id=?", Integer.valueOf(id)));
		// Deleting the same id again answers fail because the row is gone.
		assertEquals("fail", salary("delitem", "itemlevelId", id));
	}

	@Test
	public void salaryExceptAndOtherItems() throws Exception {
		assertEquals("success", salary("exceptitemsave", "itemId", "", "itemCode", "9231", "itemName", "扣款九", "itemType", "1",
				"itemDesc", "", "caculateSymbols", "2", "useStatus", "0"));
		String id = str("select item_id from hr_tbl_salaryexceptitem where item_code='9231'");
		// A detail row with use_status 0 puts the except item in use.
		exec("insert into hr_tbl_salaryexceptitemdetail (item_id, use_status) values (?, 0)", Integer.valueOf(id));
		// Stopping an item that still has in-use details is refused.
		assertEquals("本项目正在使用，请先删除在用的数据！", salary("exceptitemsave", "itemId", id, "itemCode", "9231", "itemName", "扣款九",
				"itemType", "1", "caculateSymbols", "2", "useStatus", "1"));
		assertEquals("编号不允许重复！", salary("exceptitemsave", "itemId", "", "itemCode", "9231", "itemName", "x", "itemType", "1",
				"caculateSymbols", "2", "useStatus", "0"));

		assertEquals("success", salary("otheritemsave", "itemId", "", "itemCode", "9232", "itemName", "餐补九", "itemDesc", "", "itemType", "2", "useStatus", "0"));
		assertEquals("2/0", str("select concat(item_type,'/',use_status) from hr_tbl_othersalaryitem where item_code='9232'"));
		// 101 characters, one more than the 100 named in the message.
		char[] desc = new char[101];
		Arrays.fill(desc, '长');
		assertEquals("描述超长，最多100个字！", salary("otheritemsave", "itemId", "", "itemCode", "9233", "itemName", "交通九",
				"itemDesc", new String(desc), "itemType", "2", "useStatus", "0"));
		assertEquals("名称不允许重复！", salary("otheritemsave", "itemId", "", "itemCode", "9233", "itemName", "餐补九", "itemType", "2", "useStatus", "0"));
	}

	@Test
	public void welfareItemsAndLevels() throws Exception {
		assertEquals("success", welfare("itemsave", "itemId", "", "itemCode", "9241", "itemName", "公积金九", "itemDesc", "", "useStatus", "0"));
		String item = str("select item_id from hr_tbl_welfareitem where item_code='9241'");
		// Welfare itemdetail joins only id, code and name with @@@.
		assertEquals(item + "@@@9241@@@公积金九", welfare("itemdetail", "itemId", item));
		assertEquals("名称不允许重复！", welfare("itemsave", "itemId", "", "itemCode", "9242", "itemName", "公积金九", "useStatus", "0"));

		assertEquals("success", welfare("levelsave", "levelId", "", "levelCode", "9243", "levelName", "福利级九", "levelDesc", "", "levelBase", "3000"));
		String level = str("select level_id from hr_tbl_welfarelevel where level_code='9243' and use_status=0");
		// The edit sets the base and the status together, as the next check reads 3500/1.
		assertEquals("success", welfare("levelsave", "levelId", level, "levelCode", "9243", "levelName", "福利级九", "levelBase", "3500", "useStatus", "1"));
		assertEquals("3500/1", str("select concat(level_base,'/',use_status) from hr_tbl_welfarelevel where level_id=?", Integer.valueOf(level)));
		assertEquals("编号应该输入数字！", welfare("levelsave", "levelCode", "z"));
		// A non-numeric levelBase ends in fail rather than a message.
		assertEquals("fail", welfare("levelsave", "levelId", "", "levelCode", "9244", "levelName", "福利级九B", "levelBase", "x"));

		// The literal text null as itemlevelId still creates a new row.
		assertEquals("success", welfare("additem", "itemlevelId", "null", "levelId", level, "itemId", item, "corpMoney", "300", "personMoney", "200"));
		String id = str("select id from hr_tbl_welfareitemlevel where level_id=?", Integer.valueOf(level));
		// The update sends no levelId and changes the two amounts; use_status reads 1 afterwards.
		assertEquals("success", welfare("additem", "itemlevelId", id, "itemId", item, "corpMoney", "360", "personMoney", "240"));
		assertEquals("360/240/1", str("select concat(corp_money,'/',person_money,'/',use_status) from hr_tbl_welfareitemlevel where id=?", Integer.valueOf(id)));
		assertEquals("success", welfare("delitem", "itemlevelId", id));
		// delitem removes the row, so the level is left with no items.
		assertEquals("0", str("select count(*) from hr_tbl_welfareitemlevel where level_id=?", Integer.valueOf(level)));
	}

	@Test
	public void attendanceCategoriesAndItems() throws Exception {
		// Leave, paid-leave and travel categories take the same fields. One loop therefore checks
		// the save, the stored unit and status, and the duplicate code for each.
		String[][] kinds = { { "leavecategorysave", "hr_tbl_leavecategory", "9251" }, { "paidleavecategorysave", "hr_tbl_paidleavecategory", "9252" },
				{ "travelcategorysave", "hr_tbl_travelcategory", "9253" } };
		for (String[] k : kinds) {
			assertEquals("success", attendance(k[0], "categoryId", "", "categoryName", "类别" + k[2], "categoryCode", k[2], "categoryDesc", "",
					"caculateUnit", "2", "useStatus", "0"));
			assertEquals("2/0", str("select concat(caculate_unit,'/',use_status) from " + k[1] + " where category_code=?", k[2]));
			assertEquals("编号不允许重复！", attendance(k[0], "categoryId", "", "categoryName", "另" + k[2], "categoryCode", k[2], "caculateUnit", "2", "useStatus", "0"));
		}
		assertEquals("success", attendance("workovertimecategorysave", "categoryId", "", "categoryName", "节日加班九", "categoryCode", "9254",
				"caculateUnit", "1", "convertRate", "3", "useStatus", "0"));
		// convertRate 3 is read back as 3.0.
		assertEquals("3.0", str("select convert_rate from hr_tbl_workovertimecategory where category_code='9254'"));
		assertEquals("编号应该输入数字！", attendance("workovertimecategorysave", "categoryCode", "x"));

		// Two types are inserted: one holds the item, and the other tests the duplicate check
		// across types.
		exec("insert into hr_tbl_attendancetype (type_code, use_status) values ('9255', 0), ('9256', 0)");
		String t1 = str("select type_id from hr_tbl_attendancetype where type_code='9255'");
		String t2 = str("select type_id from hr_tbl_attendancetype where type_code='9256'");
		assertEquals("success", attendance("attendanceitemsave", "itemId", "", "itemCode", "9257", "itemName", "早退九", "itemDesc", "", "typeId", t1, "useStatus", "0"));
		assertEquals(t1, str("select type_id from hr_tbl_attendancetypeitem where item_code='9257'"));
		// codes and names are unique across all types
		assertEquals("名称不允许重复！", attendance("attendanceitemsave", "itemId", "", "itemCode", "9258", "itemName", "早退九", "typeId", t2, "useStatus", "0"));
		// A blank typeId ends in fail.
		assertEquals("fail", attendance("attendanceitemsave", "itemId", "", "itemCode", "9258", "itemName", "旷工九", "typeId", "", "useStatus", "0"));
	}

	@Test
	public void taxRatesAndBrackets() throws Exception {
		// The name holds an apostrophe. It is saved, found again as a duplicate name, and kept
		// through the edit.
		assertEquals("success", taxrate("save", "taxrateName", "O'Tax九", "taxrateCode", "9261", "baseMoney", "5000", "taxrateDesc", ""));
		// A new rate starts with use_status 0 and equal create and modify times.
		String id = str("select taxrate_id from hr_tbl_taxrate where taxrate_code='9261' and use_status=0 and create_time=modify_time");
		assertEquals("编号重复！", taxrate("save", "taxrateName", "另税率九", "taxrateCode", "9261", "baseMoney", "1"));
		assertEquals("名称重复！", taxrate("save", "taxrateName", "O'Tax九", "taxrateCode", "9262", "baseMoney", "1"));
		assertEquals("编号必须为数字！", taxrate("save", "taxrateName", "x", "taxrateCode", "x"));
		assertEquals("success", taxrate("save", "taxrateName", "劳务税九", "taxrateCode", "9263", "baseMoney", "800", "taxrateDesc", ""));
		// an edit keeps its own code and name, not another rate's
		assertEquals("success", taxrate("edit", "taxrateId", id, "taxrateName", "O'Tax九", "taxrateCode", "9261", "baseMoney", "3500", "taxrateDesc", "改", "useStatus", "1"));
		assertEquals("3500/1", str("select concat(base_money,'/',use_status) from hr_tbl_taxrate where taxrate_id=?", Integer.valueOf(id)));
		// Taking 9263, the code of the second rate, is refused on edit.
		assertEquals("编号重复！", taxrate("edit", "taxrateId", id, "taxrateName", "O'Tax九", "taxrateCode", "9263", "baseMoney", "1", "useStatus", "0"));

		assertEquals("success", taxrate("additem", "id", "", "ratePercent", "3", "quickDeduceMoney", "0", "minMoney", "0", "maxMoney", "",
				"levelNum", "1", "taxrateId", id, "lastLevelId", "0"));
		String item = str("select id from hr_tbl_taxratedetail where taxrate_id=?", Integer.valueOf(id));
		// level/min/max reads 1/0/99999999.99, so a blank maxMoney is stored as that top value.
		assertEquals("1/0/99999999.99", str("select concat(level_num,'/',min_money,'/',max_money) from hr_tbl_taxratedetail where id=?", Integer.valueOf(item)));
		// A rate over 100 is refused even with no other field sent.
		assertEquals("税率不能大于100！", taxrate("additem", "id", "", "ratePercent", "101"));
		// On an update, a minimum above the maximum is refused.
		assertEquals("应纳税所得额下限不能大于应纳税所得额上限！", taxrate("additem", "id", item, "ratePercent", "10", "quickDeduceMoney", "0", "minMoney", "5000", "maxMoney", "3000"));
		// The same new bracket with no maxMoney parameter at all ends in fail, whereas the blank
		// one above succeeded.
		assertEquals("fail", taxrate("additem", "id", "", "ratePercent", "3", "quickDeduceMoney", "0", "minMoney", "0", "levelNum", "1", "taxrateId", id, "lastLevelId", "0"));
		// an update changes the rate, the deduction and the top only
		assertEquals("success", taxrate("additem", "id", item, "ratePercent", "10", "quickDeduceMoney", "105", "minMoney", "100", "maxMoney", "3000"));
		// The row now reads rate 10, deduction 105, minimum 100 and maximum 3000.
		assertEquals("10/105/100/3000", str("select concat(rate_percent,'/',quick_deduce_money,'/',min_money,'/',max_money) from hr_tbl_taxratedetail where id=?", Integer.valueOf(item)));
		assertEquals("success", taxrate("delitem", "id", item));
		// delitem removes the bracket, leaving the rate with none.
		assertEquals("0", str("select count(*) from hr_tbl_taxratedetail where taxrate_id=?", Integer.valueOf(id)));
	}
}
