/*
 * Drives the HR configuration methods of HrconfAction through call. Each test checks the answer
 * text and then the saved rows with str, and uses exec to set up or undo rows directly. The tests
 * cover probation categories, banks, ID-number categories, evaluation years with their monthly
 * periods, starting the attendance and salary module, and contract categories with uploaded
 * attachments. Test rows use codes in the 91xx range and years from 2090 on. The module-start test
 * changes shared system, submodule and duty rows and puts them back in its finally block.
 */
package com.talvador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.mockito.Mockito.verify;

import com.welvitor.common.components.upload.UploadFile;
import com.welvitor.common.components.upload.UploadSessionManager;
import com.zalrovia.web.struts.action.HrconfAction;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class HRConfTest extends HRTestCase {

	@Before
	public void login() {
		loginAsAdmin();
	}

	private String hrconf(String method, String... params) throws Exception {
		return call(new HrconfAction(), "/hrconf.do", method, params);
	}

	/** The page's period dates of months from..12: the 26th of the month before to the 25th. */
	private static String[] periods(int year, int from, String... params) {
		// The caller's pairs are copied first so they lead the list, with the period dates
		// appended after them.
		List<String> p = new ArrayList<String>(Arrays.asList(params));
		for (int m = from; m <= 12; m++) {
			LocalDate end = LocalDate.of(year, m, 25);
			// Every month has a 25th, so minusMonths never clamps. For year 2090, month 1 gives
			// begDate1 2089-12-26 and endDate1 2090-01-25, and month 12 gives 2090-11-26 and
			// 2090-12-25. Starting at from leaves the earlier months out, as for a year that
			// begins mid-way.
			p.addAll(Arrays.asList("begDate" + m, end.minusMonths(1).plusDays(1).toString(), "endDate" + m, end.toString()));
		}
		return p.toArray(new String[0]);
	}

	private String yearId(int year) {
		// Answers null when no year row exists; the tests rely on this to show that a refused save
		// created nothing.
		return str("select Id from hr_tbl_evalueyear where Year=?", year);
	}

	private String period(int year, int no) {
		// Formats a period as begin/end in ISO dates, for example 2089-12-26/2090-01-25, found by
		// year and period number.
		return str("select concat(date_format(p.BeginDate,'%Y-%m-%d'),'/',date_format(p.EndDate,'%Y-%m-%d')) from hr_tbl_evalueperiod p"
				+ " join hr_tbl_evalueyear y on p.yearId=y.Id where y.Year=? and p.PeriodNo=?", year, no);
	}

	@Test
	public void probationCategorySave() throws Exception {
		// A blank categoryId makes this a new category.
		assertEquals("success", hrconf("probationcategorysave", "categoryId", "", "categoryName", "试用期九", "categoryCode", "9101",
				"categoryDesc", "三个月", "caculateUnit", "1", "number", "3", "useStatus", "0"));
		String id = str("select category_id from hr_tbl_probationcategory where category_code='9101'");
		assertEquals("编号不允许重复！", hrconf("probationcategorysave", "categoryId", "", "categoryName", "试用期九B", "categoryCode", "9101",
				"caculateUnit", "1", "number", "3", "useStatus", "0"));
		assertEquals("名称不允许重复！", hrconf("probationcategorysave", "categoryId", "", "categoryName", "试用期九", "categoryCode", "9102",
				"caculateUnit", "1", "number", "3", "useStatus", "0"));
		// Only the code is sent, so the code check answers before any other field is needed.
		assertEquals("编号应该输入数字！", hrconf("probationcategorysave", "categoryCode", "91a"));
		// A numeric code with a non-numeric number ends in fail rather than a message.
		assertEquals("fail", hrconf("probationcategorysave", "categoryCode", "9103", "caculateUnit", "1", "number", "x", "useStatus", "0"));
		// an edit keeps its own code and name
		assertEquals("success", hrconf("probationcategorysave", "categoryId", id, "categoryName", "试用期九", "categoryCode", "9101",
				"caculateUnit", "2", "number", "6", "useStatus", "1"));
		// The concat reads number/unit/status, so 6/2/1 shows that all three edited values were
		// stored.
		assertEquals("6/2/1", str("select concat(number,'/',caculate_unit,'/',use_status) from hr_tbl_probationcategory where category_id=?", Integer.valueOf(id)));
	}

	@Test
	public void bankSave() throws Exception {
		assertEquals("success", hrconf("banksave", "bankId", "", "bankCode", "9111", "bankName", "九号银行", "bankDesc", "",
				"minLength", "16", "maxLength", "19", "useStatus", "0"));
		String id = str("select bank_id from hr_tbl_bankinfo where bank_code='9111'");
		// concat turns creat_time into text so it can be compared after the edit.
		String created = str("select concat(creat_time) from hr_tbl_bankinfo where bank_id=?", Integer.valueOf(id));
		assertNotNull(created);
		assertEquals("success", hrconf("banksave", "bankId", id, "bankCode", "9111", "bankName", "九号银行", "bankDesc", "改",
				"minLength", "12", "maxLength", "19", "useStatus", "1"));
		// The edit changes the minimum length and the description but keeps the stored creation
		// time.
		assertEquals(created + "/12/改", str("select concat(creat_time,'/',min_length,'/',bank_desc) from hr_tbl_bankinfo where bank_id=?", Integer.valueOf(id)));
		assertEquals("编号不允许重复！", hrconf("banksave", "bankId", "", "bankCode", "9111", "bankName", "另一银行", "minLength", "1", "maxLength", "2", "useStatus", "0"));
		assertEquals("名称不允许重复！", hrconf("banksave", "bankId", "", "bankCode", "9112", "bankName", "九号银行", "minLength", "1", "maxLength", "2", "useStatus", "0"));
		// With valid lengths a non-numeric code gets the code message. The next call differs only
		// by a blank minLength and ends in fail instead.
		assertEquals("编号必须输入数字！", hrconf("banksave", "bankCode", "x", "minLength", "1", "maxLength", "2", "useStatus", "0"));
		// the lengths are read before the code is checked
		assertEquals("fail", hrconf("banksave", "bankCode", "x", "minLength", "", "maxLength", "2", "useStatus", "0"));
	}

	@Test
	public void idNoCategorySave() throws Exception {
		// Record 1 is preset, so the edit is refused, and the next check shows its use_status
		// stayed 0.
		assertEquals("“身份证”为系统预置，不允许修改！", hrconf("idnocategorysave", "id", "1", "code", "01", "name", "身份证", "useStatus", "1"));
		assertEquals("0", str("select use_status from hr_tbl_idnocategory where id=1"));
		assertEquals("success", hrconf("idnocategorysave", "id", "", "code", "9121", "name", "护照九", "description", "", "useStatus", "0"));
		assertEquals("护照九", str("select name from hr_tbl_idnocategory where code='9121'"));
		// The preset's name still counts in the duplicate-name check for a new record.
		assertEquals("名称不允许重复！", hrconf("idnocategorysave", "id", "", "code", "9122", "name", "身份证", "useStatus", "0"));
		assertEquals("编号应该输入数字！", hrconf("idnocategorysave", "id", "", "code", "九", "name", "x", "useStatus", "0"));
	}

	@Test
	public void evaluePeriodSaveChainsTheNextYears() throws Exception {
		// nextYearNum 0 and 100 are each refused with their own bound message.
		assertEquals("要建立的考勤年度个数不允许小于2", hrconf("evalueperiodsave", periods(2090, 1, "nextYearNum", "0", "year", "2090")));
		assertEquals("要建立的考勤年度个数不允许大于99", hrconf("evalueperiodsave", periods(2090, 1, "nextYearNum", "100", "year", "2090")));
		// a bad date saves nothing
		String[] bad = periods(2092, 1, "nextYearNum", "1", "year", "2092");
		// The last element is the endDate12 value, replaced by a slash-separated date that the
		// action rejects.
		bad[bad.length - 1] = "2092/12/25";
		assertEquals("fail", hrconf("evalueperiodsave", bad));
		// No 2092 year row exists afterwards, so the failed save left no partial year behind.
		assertEquals(null, yearId(2092));

		// The year 2090 is built from the sent dates, and the following year 2091 is generated as
		// well.
		assertEquals("success", hrconf("evalueperiodsave", periods(2090, 1, "nextYearNum", "2", "year", "2090")));
		assertEquals("2089-12-26/2090-01-25", period(2090, 1));
		// The year row runs from the first period's begin to the twelfth period's end.
		assertEquals("2089-12-26/2090-12-25", str("select concat(date_format(BeginDate,'%Y-%m-%d'),'/',date_format(EndDate,'%Y-%m-%d')) from hr_tbl_evalueyear where Year=2090"));
		// the next year starts the day after and its periods end on the 25th of each month
		assertEquals("12", str("select count(*) from hr_tbl_evalueperiod where yearId=?", Integer.valueOf(yearId(2091))));
		// Period 1 of 2091 begins on 2090-12-26, the day after year 2090 ends.
		assertEquals("2090-12-26/2091-01-25", period(2091, 1));
		assertEquals("2091-01-26/2091-02-25", period(2091, 2));
		assertEquals("2091-11-26/2091-12-25", period(2091, 12));
		assertEquals("2090-12-26/2091-12-25", str("select concat(date_format(BeginDate,'%Y-%m-%d'),'/',date_format(EndDate,'%Y-%m-%d')) from hr_tbl_evalueyear where Year=2091"));
		// A sum of 0 means the generated periods start with no attendance, salary or welfare flag
		// set.
		assertEquals("0", str("select sum(AttendanceStatus+SalaryStatus+WelfareStatus) from hr_tbl_evalueperiod where yearId=?", Integer.valueOf(yearId(2091))));
	}

	@Test
	public void firstPeriodSaveStartsTheModuleOnce() throws Exception {
		// Keeps the HR system's use_status as text so the finally block can put it back.
		String hr = str("select use_status from cc_tbl_system where system_id=4");
		String[] ids = { "hr_leader_id", "hr_approver_id", "salary_leader_id", "salary_approver_id", "welfare_leader_id", "welfare_approver_id" };
		try {
			exec("update cc_tbl_system set use_status=0 where system_id=4");
			// Called with no parameters at all, it answers the HR-system message, so that check
			// comes first.
			assertEquals("先启用HR系统才运行启用考勤薪酬模块！", hrconf("firstperiodsave"));
			exec("update cc_tbl_system set use_status=1 where system_id=4");
			// the duties without a leader or approver get one for the test (their id negated)
			for (String c : ids) {
				// Each duty with 0 in this column gets its own id negated there, giving every
				// existing duty a non-zero leader and approver. The negative values mark the cells
				// that the finally block sets back to 0.
				exec("update oa_tbl_duty set " + c + "=-duty_id where " + c + "=0");
			}
			// The new duty fills every column except welfare_approver_id. The refusal therefore
			// lists it after a CRLF as its code in brackets followed by its name.
			exec("insert into oa_tbl_duty (duty_code, duty_name, hr_leader_id, hr_approver_id, salary_leader_id, salary_approver_id, welfare_leader_id)"
					+ " values ('9131', '考勤测试岗', 1, 1, 1, 1, 1)");
			assertEquals("请先设置以下岗位的福利审核岗位：\r\n(9131)考勤测试岗；", hrconf("firstperiodsave"));
			exec("delete from oa_tbl_duty where duty_code='9131'");

			// With the duties complete, nextYearNum 0 now gets this action's own minimum-year
			// message, worded differently from evalueperiodsave's.
			assertEquals("考勤年度至少建立1个！", hrconf("firstperiodsave", periods(2097, 7, "year", "2097", "month", "7", "nextYearNum", "0")));
			// Starting at month 7 sends only periods 7 to 12 for 2097, so that year holds those
			// periods and begins 2097-06-26. The year 2098 is generated through to period 12,
			// ending 2098-12-25.
			assertEquals("success", hrconf("firstperiodsave", periods(2097, 7, "year", "2097", "month", "7", "nextYearNum", "2")));
			assertEquals("7-12", str("select concat(min(PeriodNo),'-',max(PeriodNo)) from hr_tbl_evalueperiod where yearId=?", Integer.valueOf(yearId(2097))));
			assertEquals("2097-06-26", str("select date_format(BeginDate,'%Y-%m-%d') from hr_tbl_evalueyear where Year=2097"));
			assertEquals("2098-11-26/2098-12-25", period(2098, 12));
			// The submodule row now records use_status 1, starting employee 1 and a start time.
			assertEquals("1/1", str("select concat(use_status,'/',start_emp_id) from cc_tbl_submodule where module_id=1 and start_time is not null"));

			// A second start is refused and creates no 2099 year.
			assertEquals("考勤薪酬已启用！", hrconf("firstperiodsave", periods(2099, 1, "year", "2099", "month", "1", "nextYearNum", "1")));
			assertEquals(null, yearId(2099));
		} finally {
			// Restores the saved status, clears the submodule start, removes the test duty and
			// turns the negated ids back into 0, even when an assertion failed.
			exec("update cc_tbl_system set use_status=? where system_id=4", Short.valueOf(hr));
			exec("update cc_tbl_submodule set use_status=0, start_emp_id=null, start_time=null where module_id=1");
			exec("delete from oa_tbl_duty where duty_code='9131'");
			for (String c : ids) {
				exec("update oa_tbl_duty set " + c + "=0 where " + c + "<0");
			}
		}
	}

	@Test
	public void evaluePeriodEditMovesTheFlaggedPeriods() throws Exception {
		// nextYearNum 1 answers success here and sets up 2093 with the standard 26th-to-25th
		// periods.
		assertEquals("success", hrconf("evalueperiodsave", periods(2093, 1, "nextYearNum", "1", "year", "2093")));
		String id = yearId(2093);
		// usestatus1 true marks period 1 for change. begDate2 and endDate2 are sent, but period 2
		// has no such flag. The year takes begDate1 as its start and endDate12 as its end.
		assertEquals("success", hrconf("evalueperiodedit", "id", id, "num", "1", "endDate12", "2093-12-31",
				"usestatus1", "true", "begDate1", "2093-01-01", "endDate1", "2093-01-31", "begDate2", "2093-02-01", "endDate2", "2093-02-28"));
		assertEquals("2093-01-01/2093-12-31", str("select concat(date_format(BeginDate,'%Y-%m-%d'),'/',date_format(EndDate,'%Y-%m-%d')) from hr_tbl_evalueyear where Id=?", Integer.valueOf(id)));
		assertEquals("2093-01-01/2093-01-31", period(2093, 1));
		// period 2 was not flagged
		assertEquals("2093-01-26/2093-02-25", period(2093, 2));
		// An unparseable begDate1 ends in fail.
		assertEquals("fail", hrconf("evalueperiodedit", "id", id, "num", "1", "begDate1", "bad", "endDate12", "2093-12-31"));
	}

	@Test
	public void evaluePeriodDeleteRefusesUsedAndLastYears() throws Exception {
		// nextYearNum 3 gives the years 2094, 2095 and 2096, used below as a flagged year, a year
		// with linked rows and a free year.
		assertEquals("success", hrconf("evalueperiodsave", periods(2094, 1, "nextYearNum", "3", "year", "2094")));
		Integer y94 = Integer.valueOf(yearId(2094)), y95 = Integer.valueOf(yearId(2095)), y96 = Integer.valueOf(yearId(2096));
		// A single period with AttendanceStatus set is enough to block deleting its year.
		exec("update hr_tbl_evalueperiod set AttendanceStatus=1 where yearId=? and PeriodNo=3", y94);
		assertEquals("该年度已存在使用过的期间，不允许删除！", hrconf("evalueperioddelete", "id", y94.toString()));
		// A leave row that points at a period is another kind of use. It is removed before the
		// paid-leave row is tried, so each refusal has a single cause.
		exec("insert into hr_tbl_leave (EvaluePeriodId) select Id from hr_tbl_evalueperiod where yearId=? and PeriodNo=5", y95);
		assertEquals("该年度已存在使用过的期间，不允许删除！", hrconf("evalueperioddelete", "id", y95.toString()));
		exec("delete from hr_tbl_leave where EvaluePeriodId in (select Id from hr_tbl_evalueperiod where yearId=?)", y95);
		exec("insert into hr_tbl_paidleavedel (EvaluePeriodId) select Id from hr_tbl_evalueperiod where yearId=? and PeriodNo=1", y95);
		assertEquals("该年度已存在使用过的期间，不允许删除！", hrconf("evalueperioddelete", "id", y95.toString()));

		// 2096 has no used period, so it is deleted along with all of its periods.
		assertEquals("success", hrconf("evalueperioddelete", "id", y96.toString()));
		assertEquals("0", str("select count(*) from hr_tbl_evalueperiod where yearId=?", y96));
		assertEquals(null, yearId(2096));

		// the only year left is never deleted
		exec("delete from hr_tbl_evalueperiod where yearId<>?", y94);
		// Periods go first, then years, leaving 2094 as the only year.
		exec("delete from hr_tbl_evalueyear where Id<>?", y94);
		// The sole year gets its own message rather than the used-period one, although its period
		// 3 is still flagged, so the last-year check runs first.
		assertEquals("薪资考勤启用年度不允许删除！", hrconf("evalueperioddelete", "id", y94.toString()));
	}

	@Test
	public void contractCategorySaveKeepsStatusRulesAndAttachments() throws Exception {
		File file = File.createTempFile("hrcontract", ".doc");
		file.deleteOnExit();
		Files.write(file.toPath(), "劳动合同范本".getBytes("UTF-8"));
		UploadFile upload = new UploadFile();
		upload.setServerFile(file);
		// The real name carries a Windows path, yet the download header below shows only the file
		// name, so the directory part is dropped.
		upload.setRealFileName("C:\\合同\\劳动合同.doc");
		UploadSessionManager manager = new UploadSessionManager();
		manager.getUploadfilelist().add(upload);
		// The upload is staged under upload_ plus the uuid, as a manager holding one file, and the
		// save with uuid u9141 picks it up from there.
		sessionAttrs.put("upload_u9141", manager);
		assertEquals("success", hrconf("contractcategorysave", "categoryId", "", "parentId", "0", "categoryCode", "9141",
				"categoryName", "劳动合同九", "categoryDesc", "", "useStatus", "0", "uuid", "u9141"));
		sessionAttrs.remove("upload_u9141");
		String root = str("select id from hr_tbl_contractcategory where code='9141'");
		String attach = str("select attach_id from hr_tbl_contractcategoryattachment where category_id=?", Long.valueOf(root));
		// attach_url holds the temp file's absolute path, so the attachment points at the uploaded
		// server file itself.
		assertEquals(file.getAbsolutePath(), str("select attach_url from hr_tbl_contractcategoryattachment where attach_id=?", Long.valueOf(attach)));

		// The attachment id is passed as plain text here, unlike the encrypted ids used by
		// publicdoc.do.
		assertEquals("劳动合同范本", hrconf("downloacontractcateogryattach", "attachId", attach));
		verify(response).addHeader("Content-Disposition", "attachment; filename=\"" + new String("劳动合同.doc".getBytes("GBK"), "ISO-8859-1") + "\"");

		assertEquals("success", hrconf("contractcategorysave", "categoryId", "", "parentId", root, "categoryCode", "9142",
				"categoryName", "劳务合同九", "useStatus", "0"));
		String child = str("select id from hr_tbl_contractcategory where code='9142'");
		// A parentId other than 0 is stored as parent_id, making 9142 a child of 9141.
		assertEquals(root, str("select parent_id from hr_tbl_contractcategory where id=?", Long.valueOf(child)));
		assertEquals("编号不允许重复！", hrconf("contractcategorysave", "categoryId", "", "parentId", "0", "categoryCode", "9141", "categoryName", "x", "useStatus", "0"));
		assertEquals("编号应该输入数字！", hrconf("contractcategorysave", "categoryId", "", "parentId", "0", "categoryCode", "a", "useStatus", "0"));
		// The root cannot be stopped while its child is still in use.
		assertEquals("存在在用下级，不允许停用！", hrconf("contractcategorysave", "categoryId", root, "parentId", "0", "categoryCode", "9141",
				"categoryName", "劳动合同九", "useStatus", "1"));
		assertEquals("success", hrconf("contractcategorysave", "categoryId", child, "parentId", root, "categoryCode", "9142",
				"categoryName", "劳务合同九", "useStatus", "1"));
		// stopping the root now passes; an edit without upload drops the attachments
		assertEquals("success", hrconf("contractcategorysave", "categoryId", root, "parentId", "0", "categoryCode", "9141",
				"categoryName", "劳动合同九", "useStatus", "1"));
		// After stopping, the root reads use_status 1 and has no attachment rows left.
		assertEquals("1/0", str("select concat(use_status,'/',(select count(*) from hr_tbl_contractcategoryattachment where category_id=c.id)) from hr_tbl_contractcategory c where id=?", Long.valueOf(root)));
		// A child cannot be switched back on under a stopped parent.
		assertEquals("上级为停用状态，不允许启用！", hrconf("contractcategorysave", "categoryId", child, "parentId", root, "categoryCode", "9142",
				"categoryName", "劳务合同九", "useStatus", "0"));
	}
}
