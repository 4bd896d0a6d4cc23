/*
 * Drives OaconfAction through the shared test harness, logged in as admin before each test. Each
 * test checks both the returned result string and the rows written to the database. The tests
 * cover saving config employee lists, creating, editing and status-deleting teams and form
 * templates, and validating system links. The result is either success, fail or a validation
 * message.
 */
package com.drasario;

import static org.junit.Assert.assertEquals;

import com.welvitor.ActionTestCase;
import com.zalrovia.web.struts.action.OaconfAction;

import org.junit.Before;
import org.junit.Test;

public class OaConfTest extends ActionTestCase {

	@Before
	public void login() {
		// This runs before every test, and the later checks expect emp_id=1 on rows created under
		// this login.
		loginAsAdmin();
	}

	private String oaconf(String... params) throws Exception {
		// Each call builds a fresh OaconfAction, so no action state carries over between requests;
		// params alternate name and value.
		return run(new OaconfAction(), "/oaconf.do", params);
	}

	private Object value(String query, Object... params) {
		Object v = sqlValue(query, params);
		// Numbers are converted to int so that assertEquals matches int literals. Drivers can
		// return Long or BigDecimal for ids or counts, and those would not equal an Integer.
		return v instanceof Number ? ((Number) v).intValue() : v;
	}

	@Test
	public void docadminsaveWritesSysConf28() throws Exception {
		assertEquals("success", oaconf("actionmethod", "docadminsave", "empList", "P1,P5,"));
		// The employee list is stored verbatim, trailing comma included, in config row 28.
		assertEquals("P1,P5,", value("select conf_value from cc_tbl_sysconf where conf_id=28"));
	}

	@Test
	public void outaccesssaveWritesSysConf22() throws Exception {
		assertEquals("success", oaconf("actionmethod", "outaccesssave", "empList", "P1,P7,"));
		// This is the same pattern as above, but it writes config row 22.
		assertEquals("P1,P7,", value("select conf_value from cc_tbl_sysconf where conf_id=22"));
	}

	@Test
	public void custteamsaveChecksNamesAndCodesAmongActiveTeams() throws Exception {
		// a blank teamId is a new team
		assertEquals("success", oaconf("actionmethod", "custteamsave", "teamId", "", "teamName", "组甲", "teamCode", "701", "teamList", "P1,"));
		Object id = value("select team_id from oa_tbl_team where team_name='组甲'");
		// A new team gets team_type 1, use_status 1 and the creator's emp_id, with team_list kept
		// exactly as posted.
		assertEquals(1, value("select count(*) from oa_tbl_team where team_id=? and team_code='701' and team_type=1 and use_status=1 and emp_id=1 and team_list='P1,'", id));
		// A teamId of 0 still meets the active team created above and gets the duplicate-name
		// message.
		assertEquals("名称不允许重复！", oaconf("actionmethod", "custteamsave", "teamId", "0", "teamName", "组甲", "teamCode", "702"));
		// With no teamId and a fresh name, the reused code is what gets rejected.
		assertEquals("编号不允许重复！", oaconf("actionmethod", "custteamsave", "teamName", "组乙", "teamCode", "701"));
		// A code with a letter is refused as non-numeric.
		assertEquals("编号必须为数字类型！", oaconf("actionmethod", "custteamsave", "teamName", "组乙", "teamCode", "7a"));
		// A non-numeric teamId returns fail rather than a validation message.
		assertEquals("fail", oaconf("actionmethod", "custteamsave", "teamId", "x", "teamName", "组乙", "teamCode", "702"));
		// editing keeps its own name and code
		assertEquals("success", oaconf("actionmethod", "custteamsave", "teamId", id.toString(), "teamName", "组甲", "teamCode", "701", "teamList", "P1,P2,"));
		// The edit kept its name and code and replaced only the member list.
		assertEquals("P1,P2,", value("select team_list from oa_tbl_team where team_id=?", id));

		assertEquals("success", oaconf("actionmethod", "custteamdel", "teamId", id.toString()));
		// Delete sets use_status to 3 and keeps the row. The unnumbered save that follows succeeds
		// with the same name and code, so a status-3 team no longer blocks them.
		assertEquals(3, value("select use_status from oa_tbl_team where team_id=?", id));
		// a deleted team no longer holds its name
		assertEquals("success", oaconf("actionmethod", "custteamsave", "teamName", "组甲", "teamCode", "701"));
		// Deleting an id that matches no team returns fail.
		assertEquals("fail", oaconf("actionmethod", "custteamdel", "teamId", "999999"));
	}

	@Test
	public void custformsaveAndDel() throws Exception {
		assertEquals("success", oaconf("actionmethod", "custformsave", "templateName", "请假单", "docContent", "<table/>"));
		Object id = value("select template_id from oa_tbl_template where template_name='请假单'");
		// A new template gets template_type 11, use_status 1, the admin emp_id, an empty rela_emps
		// and doc_track_type 0.
		assertEquals(1, value("select count(*) from oa_tbl_template where template_id=? and template_type=11 and use_status=1 and emp_id=1 and doc_content='<table/>' and rela_emps='' and doc_track_type=0", id));
		// Posting an existing templateId updates that row's name and content instead of inserting
		// a new one.
		assertEquals("success", oaconf("actionmethod", "custformsave", "templateId", id.toString(), "templateName", "请假单2", "docContent", "<p/>"));
		assertEquals("<p/>", value("select doc_content from oa_tbl_template where template_id=? and template_name='请假单2'", id));
		assertEquals("success", oaconf("actionmethod", "custformdel", "templateId", id.toString()));
		// Template delete sets use_status to 0, not the 3 used for teams, and keeps the row.
		assertEquals(0, value("select use_status from oa_tbl_template where template_id=?", id));
		assertEquals("fail", oaconf("actionmethod", "custformdel", "templateId", "999999"));
	}

	@Test
	public void savesystemlinkChecksCodeNameAndDescription() throws Exception {
		assertEquals("success", oaconf("actionmethod", "savesystemlink", "id", "", "code", "L01", "name", "门户", "url", "http://p", "description", "d", "useStatus", "0"));
		Object id = sqlValue("select link_id from oa_tbl_systemlink where code='L01'");
		// With no id and only the code repeated, the save is rejected with the duplicate-code
		// message.
		assertEquals("编号不允许重复！", oaconf("actionmethod", "savesystemlink", "code", "L01", "name", "门户2", "useStatus", "0"));
		assertEquals("名称不允许重复！", oaconf("actionmethod", "savesystemlink", "code", "L02", "name", "门户", "useStatus", "0"));
		// The 101-character description is built by filling a char array with NUL and replacing
		// each with one character. The edit below shows that exactly 100 passes.
		assertEquals("描述超长，最多100个字！", oaconf("actionmethod", "savesystemlink", "code", "L02", "name", "门户2",
				"description", new String(new char[101]).replace('\0', '字'), "useStatus", "0"));
		// Omitting useStatus gives fail even when the code and name are fresh.
		assertEquals("fail", oaconf("actionmethod", "savesystemlink", "code", "L02", "name", "门户2"));
		// An edit reusing its own code and name passes the uniqueness checks and can switch
		// useStatus to 1.
		assertEquals("success", oaconf("actionmethod", "savesystemlink", "id", id.toString(), "code", "L01", "name", "门户",
				"url", "http://q", "description", new String(new char[100]).replace('\0', '字'), "useStatus", "1"));
		assertEquals("http://q", value("select url from oa_tbl_systemlink where link_id=? and use_status=1", id));
	}
}
