/*
 * Tests two finance configuration actions. The period endpoint starts the finance system and
 * creates, edits and deletes accounting years with their periods. The others save currencies,
 * accounting sets, amount units and fixed asset alter types, use statuses and categories. Every
 * test logs in first, and afterwards system 9 is reset to not started. exec writes ledger,
 * voucher, asset and config rows directly so the actions have something to refuse on. start
 * empties the period tables before each start. form expands a year into the twelve month begin/end
 * pairs the period form posts.
 */
package org.britenor.fm;

import static org.junit.Assert.assertEquals;

import com.welvitor.ActionTestCase;
import com.welvitor.dao.hibernate.HibernateSessionFactory;
import com.zalrovia.web.struts.action.FiconfAction;
import com.zalrovia.web.struts.action.FmconfAction;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.hibernate.SQLQuery;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * ficonf.do and fmconf.do: currencies, accounting sets, accounting years and periods, amount
 * units and the fixed asset settings.
 */
public class FinanceConfTest extends ActionTestCase {

	@Before
	public void login() {
		loginAsAdmin();
	}

	@After
	public void stopFinance() {
		// Puts system 9 back to not started, with its start employee and date cleared, so the next
		// test's start is not refused.
		exec("update cc_tbl_system set use_status=0, start_emp_id=null, start_date=null where system_id=9");
	}

	private String fm(String... params) throws Exception {
		// No dispatch pair is added here, so every caller passes "actionmethod" itself.
		return run(new FmconfAction(), "/fmconf.do", params);
	}

	/** Runs a native insert, update or delete in its own transaction. */
	private void exec(String query, Object... params) {
		try {
			// Parameters are bound by position from 0, in the order given.
			SQLQuery q = HibernateSessionFactory.getSession().createSQLQuery(query);
			for (int i = 0; i < params.length; i++) {
				q.setParameter(i, params[i]);
			}
			HibernateSessionFactory.getSession().beginTransaction();
			q.executeUpdate();
			HibernateSessionFactory.getSession().getTransaction().commit();
		} finally {
			// The session is closed whether the update commits or throws.
			HibernateSessionFactory.closeSession();
		}
	}

	private long id(String query, Object... params) {
		// Going through Number accepts whatever numeric type the driver returns for the column.
		return ((Number) sqlValue(query, params)).longValue();
	}

	/** The twelve months of year as the period form sends them, then params (which win). */
	private String[] form(int year, String... params) {
		List<String> p = new ArrayList<String>();
		for (int i = 1; i <= 12; i++) {
			YearMonth m = YearMonth.of(year, i);
			// For year 2024, month 2 becomes begDate2=2024-02-01 and endDate2=2024-02-29, because
			// YearMonth handles leap years.
			Collections.addAll(p, "begDate" + i, m.atDay(1).toString(), "endDate" + i, m.atEndOfMonth().toString());
		}
		// The caller's pairs come after all twenty-four generated ones.
		p.addAll(Arrays.asList(params));
		return p.toArray(new String[0]);
	}

	/** Empties the finance tables, marks the finance system not started and starts it. */
	private String start(int year, int month, int yearNum) throws Exception {
		// Deletes years, periods, the account config, ledger periods, vouchers and asset periods,
		// so no earlier test's data limits this start.
		for (String t : new String[] { "fm_tbl_period", "fm_tbl_year", "fm_tbl_accountconfig", "fm_tbl_gl_period",
				"fm_tbl_gl_accdoc", "fm_tbl_fa_period" }) {
			exec("delete from " + t);
		}
		// Marks the system not started; otherwise the start request would be refused as a repeat.
		exec("update cc_tbl_system set use_status=0, start_emp_id=null where system_id=9");
		// year and month give the first period. nextYearNum is the total number of years to build,
		// counting the first one.
		return fm(form(year, "actionmethod", "start", "year", "" + year, "month", "" + month, "nextYearNum", "" + yearNum));
	}

	private long yearId(int year) {
		return id("select id from fm_tbl_year where year=?", year);
	}

	private long periodId(int year, int no) {
		// Finds one period by its year and periodNo through the join with the year table.
		return id("select p.id from fm_tbl_period p join fm_tbl_year y on p.yearId=y.id where y.year=? and p.periodNo=?", year, no);
	}

	private List<?> years() {
		// One string per year: the year, its begin and end dates, and its period count, ordered by
		// year.
		return sql("select concat(year,' ',begDate,' ',endDate,' ',(select count(*) from fm_tbl_period p where p.yearId=y.id)) from fm_tbl_year y order by year");
	}

	@Test
	public void startBuildsTheFirstAndTheGeneratedYearsOnce() throws Exception {
		// A count of 0 is refused with the at-least-2 message, and 100 with the at-most-99
		// message.
		assertEquals("会计年度个数不允许小于2！", start(2020, 7, 0));
		assertEquals("会计年度个数不允许大于99！", start(2020, 7, 100));
		assertEquals("success", start(2020, 7, 3));
		// Starting at July 2020 with 3 years gives 2020 with only its six periods from July to
		// December, then 2021 and 2022 with twelve each.
		assertEquals("[2020 2020-07-01 2020-12-31 6, 2021 2021-01-01 2021-12-31 12, 2022 2022-01-01 2022-12-31 12]", years().toString());
		// generated period j ends j months after the previous year's end
		assertEquals("[1 2021-01-01 2021-01-31, 2 2021-02-01 2021-02-28, 12 2021-12-01 2021-12-31]",
				sql("select concat(periodNo,' ',begDate,' ',endDate) from fm_tbl_period where yearId=? and periodNo in (1,2,12) order by periodNo", yearId(2021)).toString());
		// System 9 is now in use, and the start employee is recorded as 1.
		assertEquals("[1 1]", sql("select concat(use_status,' ',start_emp_id) from cc_tbl_system where system_id=9").toString());

		// A second start is refused, and the year count stays at three, so nothing was added.
		assertEquals("财务系统已启用，不允许重复启用！", fm(form(2030, "actionmethod", "start", "year", "2030", "month", "1", "nextYearNum", "2")));
		assertEquals(3, years().size());
	}

	@Test
	public void savePeriodAppendsFollowingYears() throws Exception {
		// Builds 2020 and 2021.
		start(2020, 1, 2);
		// The count of years to add must be from 1 to 99.
		assertEquals("要建立的会计年度个数必须大于0", fm(form(2022, "actionmethod", "savePeriod", "year", "2022", "nextYearNum", "0")));
		assertEquals("要建立的会计年度个数不允许大于99", fm(form(2022, "actionmethod", "savePeriod", "year", "2022", "nextYearNum", "100")));
		// 2023 would skip 2022, so it is refused and the message names 2021 as the largest year.
		assertEquals("新建的会计年度与最大会计年度不连续！最大的会计年度为2021。",
				fm(form(2023, "actionmethod", "savePeriod", "year", "2023", "nextYearNum", "1")));

		// 2022 from the form, 2023 and 2024 generated
		assertEquals("success", fm(form(2022, "actionmethod", "savePeriod", "year", "2022", "nextYearNum", "3", "endDate1", "2022-01-25", "begDate2", "2022-01-26")));
		// nextYearNum 3 counts the form's own year: 2022 comes from the form and 2023 and 2024 are
		// generated, five years in all.
		assertEquals("[2020 2020-01-01 2020-12-31 12, 2021 2021-01-01 2021-12-31 12, 2022 2022-01-01 2022-12-31 12, "
				+ "2023 2023-01-01 2023-12-31 12, 2024 2024-01-01 2024-12-31 12]", years().toString());
		// The overridden end date of 2022 period 1 was stored.
		assertEquals("2022-01-25", sqlValue("select concat(endDate) from fm_tbl_period where id=?", periodId(2022, 1)));
		// A generated period in the leap year 2024 ends February on the 29th.
		assertEquals("2024-02-29", sqlValue("select concat(endDate) from fm_tbl_period where id=?", periodId(2024, 2)));
	}

	@Test
	public void editPeriodOnlyAfterTheYearInUse() throws Exception {
		// Builds 2020 to 2023.
		start(2020, 1, 4);
		String y2021 = "" + yearId(2021), y2022 = "" + yearId(2022);
		// only the periods marked usestatus take the new dates
		assertEquals("success", fm(form(2022, "actionmethod", "editPeriod", "id", y2022, "num", "1", "usestatus1", "true",
				"usestatus2", "true", "begDate1", "2022-01-02", "endDate1", "2022-01-25", "begDate2", "2022-01-26", "begDate3", "2022-03-02")));
		// Periods 1 and 2 took the new dates. Period 3 kept 2022-03-01 even though begDate3 was
		// sent, because usestatus3 was not.
		assertEquals("[1 2022-01-02 2022-01-25, 2 2022-01-26 2022-02-28, 3 2022-03-01 2022-03-31]",
				sql("select concat(periodNo,' ',begDate,' ',endDate) from fm_tbl_period where yearId=? and periodNo<=3 order by periodNo", yearId(2022)).toString());
		// The year's begin date follows its new first period.
		assertEquals("2022-01-02", sqlValue("select concat(begDate) from fm_tbl_year where year=2022"));

		// a closed ledger period in 2021: 2021 is kept, 2022 may still change
		exec("insert into fm_tbl_gl_period (id, periodId) values (1, ?)", periodId(2021, 12));
		assertEquals("当前允许修改的最大年度为2022年，最大年度之前的年度不允许修改！", fm(form(2021, "actionmethod", "editPeriod", "id", y2021, "num", "1")));
		assertEquals("success", fm(form(2022, "actionmethod", "editPeriod", "id", y2022, "num", "1")));
		// a voucher made in 2022
		exec("insert into fm_tbl_gl_accdoc (id, makeDate) values (1, '2022-03-01')");
		// A voucher dated in 2022 moves that limit on to 2023.
		assertEquals("当前允许修改的最大年度为2023年，最大年度之前的年度不允许修改！", fm(form(2022, "actionmethod", "editPeriod", "id", y2022, "num", "1")));
		// a voucher outside every year
		exec("insert into fm_tbl_gl_accdoc (id, makeDate) values (2, '2099-01-01')");
		// A voucher dated 2099 falls in no year, so the edit is refused with the data-error
		// message.
		assertEquals("当前最大的会计年度被删除，数据有可能发生了错误，不允许修改！", fm(form(2023, "actionmethod", "editPeriod", "id", "" + yearId(2023), "num", "1")));
		// Id 1 is expected to name no year row and is refused as already deleted.
		assertEquals("该会计年度已删除，不允许修改！", fm(form(2023, "actionmethod", "editPeriod", "id", "1", "num", "1")));
	}

	@Test
	public void delPeriodKeepsTheYearInUseTheNextOneAndTwoYears() throws Exception {
		start(2020, 1, 4);
		// The delete of a year id that names no row is refused.
		assertEquals("该会计年度已删除，不允许重复删除！", fm("actionmethod", "delPeriod", "id", "1"));
		// the ledger started in 2020: 2020 and 2021 are kept
		exec("insert into fm_tbl_accountconfig (id, glbegperiodId, fabegperiodId) values (1, ?, 0)", periodId(2020, 6));
		// With the ledger starting in a 2020 period, 2021 must stay.
		assertEquals("系统要求至少存在二个可使用的会计年度，本年度不能删除！", fm("actionmethod", "delPeriod", "id", "" + yearId(2021)));
		// A voucher outside every year blocks deleting; it is then removed so the next delete can
		// go through.
		exec("insert into fm_tbl_gl_accdoc (id, makeDate) values (1, '2099-01-01')");
		assertEquals("当前最大的会计年度被删除，数据有可能发生了错误，不允许删除！", fm("actionmethod", "delPeriod", "id", "" + yearId(2023)));
		exec("delete from fm_tbl_gl_accdoc");

		long y2023 = yearId(2023);
		// Deleting 2023 also removes all of its periods.
		assertEquals("success", fm("actionmethod", "delPeriod", "id", "" + y2023));
		assertEquals(0L, ((Number) sqlValue("select count(*) from fm_tbl_period where yearId=?", y2023)).longValue());
		// an asset period closed in 2021 keeps 2022
		exec("insert into fm_tbl_fa_period (id, periodId) values (1, ?)", periodId(2021, 3));
		// An asset period closed in 2021 keeps 2022 as well.
		assertEquals("系统要求至少存在二个可使用的会计年度，本年度不能删除！", fm("actionmethod", "delPeriod", "id", "" + yearId(2022)));
		exec("delete from fm_tbl_fa_period");
		// With the asset period gone, 2022 can be deleted.
		assertEquals("success", fm("actionmethod", "delPeriod", "id", "" + yearId(2022)));
		// two years left
		assertEquals("系统要求至少存在二个可使用的会计年度，本年度不能删除！", fm("actionmethod", "delPeriod", "id", "" + yearId(2021)));
		// Only 2020 and 2021 remain.
		assertEquals("[2020 2020-01-01 2020-12-31 12, 2021 2021-01-01 2021-12-31 12]", years().toString());
	}

	@Test
	public void currencySave() throws Exception {
		// The baseline currency. Each variant below overrides just the pairs that matter for its
		// check.
		String[] p = { "actionmethod", "currencysave", "id", "", "code", "9101", "name", "测试币甲", "currencyNo", "TSA", "description", "", "useStatus", "0" };
		assertEquals("success", run(new FiconfAction(), "/ficonf.do", p));
		assertEquals("success", run(new FiconfAction(), "/ficonf.do", with(p, "code", "9102", "name", "测试币乙", "currencyNo", "TSB")));
		// The symbol is refused when it is lowercase and when it has four letters.
		assertEquals("货币符号不超过3位，而且是大写英文字母！", run(new FiconfAction(), "/ficonf.do", with(p, "code", "9103", "currencyNo", "tsc")));
		assertEquals("货币符号不超过3位，而且是大写英文字母！", run(new FiconfAction(), "/ficonf.do", with(p, "code", "9103", "currencyNo", "TSCD")));
		assertEquals("编号应该输入数字！", run(new FiconfAction(), "/ficonf.do", with(p, "code", "91A")));
		// This variant reuses code 9101, the next one reuses the name of 9101, and the one after
		// reuses the symbol TSB.
		assertEquals("编号不允许重复！", run(new FiconfAction(), "/ficonf.do", with(p, "name", "测试币丙", "currencyNo", "TSC")));
		assertEquals("名称不允许重复！", run(new FiconfAction(), "/ficonf.do", with(p, "code", "9103", "currencyNo", "TSC")));
		assertEquals("货币符号不允许重复！", run(new FiconfAction(), "/ficonf.do", with(p, "code", "9103", "name", "测试币丙", "currencyNo", "TSB")));
		String idA = "" + id("select id from fm_tbl_currency where code='9101'");
		// The edit renames and disables 9101; its code and symbol stay as they were.
		assertEquals("success", run(new FiconfAction(), "/ficonf.do", with(p, "id", idA, "name", "测试币丁", "useStatus", "1")));
		assertEquals("[9101 测试币丁 TSA 1, 9102 测试币乙 TSB 0]",
				sql("select concat(code,' ',name,' ',currency_no,' ',use_status) from fm_tbl_currency where code like '910_' order by code").toString());
	}

	/** params with some values replaced (later pairs win). */
	private static String[] with(String[] params, String... more) {
		// A new list is built, so the shared baseline array is never changed by a variant.
		List<String> p = new ArrayList<String>(Arrays.asList(params));
		p.addAll(Arrays.asList(more));
		return p.toArray(new String[0]);
	}

	@Test
	public void saveAccountKeepsItsCreateTime() throws Exception {
		String[] p = { "actionmethod", "saveAccount", "id", "", "code", "9201", "name", "测试账套甲", "shortName", "甲", "email", "a@b.c",
				"legalPerson", "张三", "telephone", "1", "fax", "2", "address", "x", "postCode", "100000", "taxNo", "T1", "useStatus", "0", "description", "" };
		assertEquals("success", fm(p));
		assertEquals("success", fm(with(p, "code", "9202", "name", "测试账套乙", "shortName", "乙")));
		// The short name 甲 is already taken by 9201.
		assertEquals("简称不允许重复！", fm(with(p, "code", "9203", "name", "测试账套丙")));
		// An empty code is refused with the not-numeric message.
		assertEquals("编号应该输入数字！", fm(with(p, "code", "")));
		// Backdates create_time and copies it to modify_time, so the edit's effect on each can be
		// seen.
		exec("update fm_tbl_account set create_time='2001-02-03 04:05:06', modify_time=create_time where code='9201'");
		String idA = "" + id("select id from fm_tbl_account where code='9201'");
		assertEquals("success", fm(with(p, "id", idA, "name", "测试账套丁", "taxNo", "T9")));
		// create_time keeps the backdated value, while the comparison on modify_time yields 1,
		// showing the edit refreshed it.
		assertEquals("测试账套丁 T9 2001-02-03 04:05:06 1", sqlValue("select concat(name,' ',tax_no,' ',create_time,' ',modify_time>'2002-01-01') from fm_tbl_account where id=?", Long.valueOf(idA)));
	}

	@Test
	public void saveAmountUnit() throws Exception {
		String[] p = { "actionmethod", "saveAmountUnit", "id", "", "code", "9301", "name", "测试单位甲", "amountScale", "2", "priceScale", "4",
				"description", "", "useStatus", "0" };
		assertEquals("success", fm(p));
		assertEquals("success", fm(with(p, "code", "9302", "name", "测试单位乙")));
		// A non-numeric amount scale and an empty price scale are each refused.
		assertEquals("单位小数位应该输入数字！", fm(with(p, "code", "9303", "amountScale", "x")));
		assertEquals("单价小数位应该输入数字！", fm(with(p, "code", "9303", "priceScale", "")));
		// Code 9303 is new, but the baseline name is taken.
		assertEquals("名称不允许重复！", fm(with(p, "code", "9303")));
		assertEquals("[9301 测试单位甲 2 4, 9302 测试单位乙 2 4]",
				sql("select concat(code,' ',name,' ',amount_scale,' ',price_scale) from cc_tbl_amountunit where code like '930_' order by code").toString());
	}

	@Test
	public void alterTypesSaveAndDelete() throws Exception {
		String[] p = { "actionmethod", "saveFAAlterType", "id", "", "code", "9401", "name", "测试增加", "description", "", "useStatus", "0", "alterType", "1" };
		assertEquals("success", fm(p));
		assertEquals("success", fm(with(p, "code", "9402", "name", "测试减少", "alterType", "2")));
		assertEquals("名称不允许重复！", fm(with(p, "code", "9403")));
		// The preset with id 11 cannot be edited.
		assertEquals("盘盈、盘亏、毁损不允许修改！", fm(with(p, "id", "11", "code", "9403", "name", "测试盘盈")));
		// alterType is kept on edit
		String idA = "" + id("select id from fm_tbl_fa_altertype where code='9401'"), idB = "" + id("select id from fm_tbl_fa_altertype where code='9402'");
		// alterType 2 is sent, but the listing below still shows 1 for 9401.
		assertEquals("success", fm(with(p, "id", idA, "name", "测试增加二", "alterType", "2")));
		assertEquals("[9401 测试增加二 1, 9402 测试减少 2]",
				sql("select concat(code,' ',name,' ',alter_type) from fm_tbl_fa_altertype where code like '940_' order by code").toString());

		// An asset row that points at 9401 puts it in use.
		exec("insert into fm_tbl_fa_asset (id, alterTypeId) values (9401, ?)", Long.valueOf(idA));
		assertEquals("此增减方式已使用，不允许删除！", fm("actionmethod", "delFAAlterType", "id", idA));
		assertEquals("success", fm("actionmethod", "delFAAlterType", "id", idB));
		assertEquals("此增减方式已删除，不允许重复删除！", fm("actionmethod", "delFAAlterType", "id", idB));
		// The presets 11 to 13, with codes 01 to 03, and the used 9401 remain, while 9402 is gone.
		assertEquals("[01, 02, 03, 9401]", sql("select code from fm_tbl_fa_altertype where code like '940_' or id in (11,12,13) order by code").toString());
	}

	@Test
	public void useStatusesSaveAndDelete() throws Exception {
		String[] p = { "actionmethod", "saveFAUseStatus", "id", "", "code", "9501", "name", "测试状况甲", "description", "", "isDeprecicate", "true",
				"useStatus", "0", "useStatusType", "2" };
		assertEquals("success", fm(p));
		// An empty isDeprecicate is stored as 0; "true" is stored as 1.
		assertEquals("success", fm(with(p, "code", "9502", "name", "测试状况乙", "isDeprecicate", "")));
		assertEquals("success", fm(with(p, "code", "9503", "name", "测试状况丙")));
		// This variant keeps the baseline code 9501.
		assertEquals("编号不允许重复！", fm(with(p, "name", "测试状况丁")));
		// The preset with id 21 cannot be edited.
		assertEquals("预置值在用、季节性停用、经营性出租、大修理停用、未使用、无需用不允许修改！", fm(with(p, "id", "21", "code", "9504", "name", "测试未使用")));
		assertEquals("[9501 测试状况甲 1 2, 9502 测试状况乙 0 2, 9503 测试状况丙 1 2]",
				sql("select concat(code,' ',name,' ',is_deprecicate+0,' ',use_status_type) from fm_tbl_fa_usestatus where code like '950_' order by code").toString());

		long a = id("select id from fm_tbl_fa_usestatus where code='9501'"), b = id("select id from fm_tbl_fa_usestatus where code='9502'"),
				c = id("select id from fm_tbl_fa_usestatus where code='9503'");
		// One use comes from a stock detail row, and the other from an alteration form whose
		// CurrentValue holds the id as text.
		exec("insert into fm_tbl_fa_stockdetail (id, useStatusId) values (9501, ?)", a);
		exec("insert into fm_tbl_fa_alterform (id, InitValue, CurrentValue) values (9502, '', ?)", "" + b);
		assertEquals("此使用状况已使用，不允许删除！", fm("actionmethod", "delFAUseStatus", "id", "" + a));
		assertEquals("此使用状况已使用，不允许删除！", fm("actionmethod", "delFAUseStatus", "id", "" + b));
		// The unused 9503 is deleted, and a second delete is refused.
		assertEquals("success", fm("actionmethod", "delFAUseStatus", "id", "" + c));
		assertEquals("此使用状况已删除，不允许重复删除！", fm("actionmethod", "delFAUseStatus", "id", "" + c));
		assertEquals("[9501, 9502]", sql("select code from fm_tbl_fa_usestatus where code like '950_' order by code").toString());
	}

	@Test
	public void categoriesFollowTheTreeAndUseRules() throws Exception {
		// A root category with 60 periods, a 5 salvage rate and depreciation method 1.
		String[] p = { "actionmethod", "saveFACategory", "id", "", "parentId", "0", "code", "9601", "name", "测试类别甲", "description", "",
				"usefulPeriods", "60", "salvageRate", "5", "depreMethodId", "1", "useStatus", "0" };
		assertEquals("success", fm(p));
		String a = "" + id("select id from fm_tbl_fa_category where code='9601'");
		// The child's empty periods and rate are stored as -1. The parent's is_final becomes 0 and
		// the child's is 1.
		assertEquals("success", fm(with(p, "parentId", a, "code", "9602", "name", "测试类别乙", "usefulPeriods", "", "salvageRate", "")));
		String b = "" + id("select id from fm_tbl_fa_category where code='9602'");
		assertEquals("[9601 0 60 5 1, 9602 1 -1 -1 1]", sql("select concat(code,' ',is_final+0,' ',useful_periods,' ',salvage_rate,' ',depre_method_id) "
				+ "from fm_tbl_fa_category where code like '960_' order by code").toString());

		// Useful periods of 0 is refused, as is a non-numeric rate and a rate of 101.
		assertEquals("可使用期间数只允许是正整数！", fm(with(p, "code", "9603", "name", "测试类别丙", "usefulPeriods", "0")));
		assertEquals("净残值率只允许是数字！", fm(with(p, "code", "9603", "name", "测试类别丙", "salvageRate", "x")));
		assertEquals("净残值率只允许在[0-100]之间！", fm(with(p, "code", "9603", "name", "测试类别丙", "salvageRate", "101")));
		// The parent cannot be disabled while an enabled child exists, nor deleted while it has
		// any child.
		assertEquals("存在在用下级，不允许停用！", fm(with(p, "id", a, "useStatus", "1")));
		assertEquals("存在下级类别，不允许删除！", fm("actionmethod", "delFACategory", "id", a));

		// an asset card uses the leaf: no child under it, no delete
		exec("insert into fm_tbl_fa_asset (id, categoryId) values (9602, ?)", Long.valueOf(b));
		// An asset card using the leaf blocks both adding a child under it and deleting it.
		assertEquals("上级类别已使用，不允许增加下级！", fm(with(p, "parentId", b, "code", "9603", "name", "测试类别丙")));
		assertEquals("此类别已使用，不允许删除！", fm("actionmethod", "delFACategory", "id", b));
		exec("delete from fm_tbl_fa_asset where id=9602");
		// After the asset row is removed, the delete succeeds, and a second delete is refused.
		assertEquals("success", fm("actionmethod", "delFACategory", "id", b));
		assertEquals("此类别已删除，不允许重复删除！", fm("actionmethod", "delFACategory", "id", b));
		// the parent is a leaf again; an alteration form naming it keeps it
		assertEquals("1", sqlValue("select concat(is_final+0) from fm_tbl_fa_category where id=?", Long.valueOf(a)));
		// An alteration form whose InitValue holds the parent's id as text blocks deleting it.
		exec("insert into fm_tbl_fa_alterform (id, InitValue, CurrentValue) values (9601, ?, '')", a);
		assertEquals("此类别已使用，不允许删除！", fm("actionmethod", "delFACategory", "id", a));
	}
}
