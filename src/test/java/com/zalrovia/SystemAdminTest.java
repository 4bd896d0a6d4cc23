/*
 * Drives the system administration actions through the ActionTestCase harness: saving and starting
 * a system record, the HR start check, saving parameters with type and range checks, pausing and
 * resuming updates, applying an uploaded update package and reloading web contexts. Each test
 * seeds rows with sql, calls an action with name/value request parameters and then checks the
 * database, files or mocks for the effect. Some tests change shared state, such as system 4, duty
 * approvers or the static InitServlet.wrapper, and put it back in finally blocks so later tests
 * see it as before.
 */
package com.zalrovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.welvitor.ActionTestCase;
import com.welvitor.common.util.ConfigUtil;
import com.welvitor.web.init.InitServlet;
import com.zalrovia.web.struts.action.SysconfAction;
import com.zalrovia.web.struts.action.SystemAction;
import com.zalrovia.web.struts.action.UpdateAction;
import com.zalrovia.web.struts.action.UploadAction;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.servlet.ServletContext;

import org.apache.catalina.Container;
import org.apache.catalina.Context;
import org.apache.catalina.Host;
import org.apache.catalina.Wrapper;
import org.junit.Test;

public class SystemAdminTest extends ActionTestCase {

	/**
	 * Puts the actionmethod pair in front of the caller's pairs, so system("start", "systemId",
	 * "3101") runs SystemAction on /system.do with actionmethod=start and systemId=3101.
	 */
	private String system(String action, String... params) throws Exception {
		return run(new SystemAction(), "/system.do", concat(new String[] { "actionmethod", action }, params));
	}

	/**
	 * Joins two arrays into a new one with a's elements first; with a of length 2 and b of length
	 * 4 the result has 6 elements and b starts at index 2.
	 */
	private static String[] concat(String[] a, String[] b) {
		String[] r = new String[a.length + b.length];
		System.arraycopy(a, 0, r, 0, a.length);
		System.arraycopy(b, 0, r, a.length, b.length);
		return r;
	}

	/**
	 * The logo is uploaded under uuid u1 first so that save, given uuid=u1, can store its file
	 * name in image_url. The later checks find that the name keeps the .png ending and that the
	 * file exists in UPLOAD_LOGO_DIR.
	 */
	@Test
	public void systemSaveAndStart() throws Exception {
		loginAsAdmin();
		sql("insert into cc_tbl_system (system_id, system_title, use_status, lock_status) values (3101, 't', 0, 0)");
		multipart("/upload.do", "标志.png", "png".getBytes("UTF-8"), "actionmethod", "uploadlogo", "uuid", "u1");
		assertEquals("success", execute(new UploadAction()));
		assertEquals("success", system("save", "systemId", "3101", "systemUrl", "http://h/x", "systemTitle", "新标题",
				"authorizeType", "1", "securityStatus", "1", "language", "en", "uuid", "u1"));
		assertEquals(1, sql("select 1 from cc_tbl_system where system_id=3101 and system_url='http://h/x' and system_title='新标题'"
				+ " and authorize_type=1 and security_status=1 and language='en'").size());
		String logo = (String) sqlValue("select image_url from cc_tbl_system where system_id=3101");
		assertTrue(logo.endsWith(".png"));
		assertTrue(new File(ConfigUtil.getInstance().getPropertyValue("drasario.properties", "UPLOAD_LOGO_DIR"), logo).isFile());
		// A non-numeric authorizeType makes save return fail rather than a message text.
		assertEquals("fail", system("save", "systemId", "3101", "authorizeType", "x", "securityStatus", "1"));

		// Starting needs the admin password; a wrong one returns the password message and does not
		// start the system, so the next call can still succeed.
		assertEquals("输入的密码错误，请重新输入！", system("start", "systemId", "3101", "password", "bad"));
		assertEquals("success", system("start", "systemId", "3101", "password", "admin"));
		// A successful start sets use_status to 1 and records start_emp_id 1 and a start date.
		assertEquals(1, sql("select 1 from cc_tbl_system where system_id=3101 and use_status=1 and start_emp_id=1 and start_date is not null").size());
		// A second start of the same system is refused with the already-started message.
		assertEquals("系统已经启用，不允许重复启用！", system("start", "systemId", "3101", "password", "admin"));
	}

	/**
	 * The check lists duties that have no approver (employee_approver_id 0 here) as (code)name.
	 * Inserted duty 3101 has none, so both the check and hrstart return that list and system 4
	 * stays at use_status 0.
	 */
	@Test
	public void hrStartNeedsApproverOnEveryDuty() throws Exception {
		loginAsAdmin();
		sql("insert into oa_tbl_duty (duty_id, duty_code, duty_name, employee_approver_id) values (3101, 'D3101', '待审岗', 0)");
		assertTrue(system("hrstartcheck").startsWith("请先设置以下岗位的信息审核岗位：\r\n"));
		assertTrue(system("hrstartcheck").contains("(D3101)待审岗；"));
		// The password is checked before the duties: a bad password gets the password message even
		// though a duty lacks an approver, while the right one gets the duty list.
		assertEquals("输入的密码错误，请重新输入！", system("hrstart", "password", "bad"));
		assertTrue(system("hrstart", "password", "admin").contains("(D3101)待审岗；"));
		assertEquals(0, ((Number) sqlValue("select use_status from cc_tbl_system where system_id=4")).intValue());

		// every duty given an approver (other tests' duties put back afterwards): HR starts once
		sql("update oa_tbl_duty set employee_approver_id=-3101 where employee_approver_id=0");
		// The approver -3101 marks only the rows this test changed, so the finally block can set
		// exactly those back to 0 and also undo the start of system 4.
		try {
			assertEquals("success", system("hrstartcheck"));
			assertEquals("success", system("hrstart", "password", "admin"));
			assertEquals(1, sql("select 1 from cc_tbl_system where system_id=4 and use_status=1 and start_emp_id=1").size());
			// Repeating hrstart after it succeeded is refused like a repeated system start.
			assertEquals("系统已经启用，不允许重复启用！", system("hrstart", "password", "admin"));
		} finally {
			sql("update oa_tbl_duty set employee_approver_id=0 where employee_approver_id=-3101");
			sql("update cc_tbl_system set use_status=0, start_emp_id=null where system_id=4");
		}
	}

	/**
	 * Three parameters cover the conf_type values used here: type 1 is checked as an integer in
	 * [1,10], type 2 as a decimal in [0.5,5] with scale 2, and type 3 as free text. An unknown
	 * confId gives fail.
	 */
	@Test
	public void sysconfSaveChecksTypeAndRange() throws Exception {
		sql("insert into cc_tbl_sysconf (conf_id, conf_type, conf_value, conf_min_value, conf_max_value, scale) values"
				+ " (3101, 1, '3', '1', '10', 0), (3102, 2, '1', '0.5', '5', 2), (3103, 3, 'a', null, null, 0)");
		// Each case holds confId, submitted value and expected result; a blank value is refused
		// before any type check. Only the success rows change the stored value, and those are what
		// the final asserts read.
		String[][] cases = { { "3101", " ", "参数值不允许为空！" }, { "3101", "a", "参数值必须为整数！" },
				{ "3101", "0", "参数值必须大于等于1！" }, { "3101", "11", "参数值必须小于等于10！" }, { "3101", "7", "success" },
				{ "3102", "x", "参数值必须为浮点数！" }, { "3102", "0.4", "参数值必须大于等于0.5！" },
				{ "3102", "6", "参数值必须小于等于5！" }, { "3102", "1.005", "success" }, { "3103", "任意文本", "success" },
				{ "9999", "1", "fail" } };
		for (String[] c : cases) {
			// The submitted value is also the assertion message, so a failing case names its
			// input.
			assertEquals(c[1], c[2], run(new SysconfAction(), "/sysconf.do", "actionmethod", "save", "confId", c[0], "confValue", c[1]));
		}
		assertEquals("7", sqlValue("select conf_value from cc_tbl_sysconf where conf_id=3101"));
		// 1.005 is stored as 1.01, rounded to the scale of 2 set on row 3102.
		assertEquals("1.01", sqlValue("select conf_value from cc_tbl_sysconf where conf_id=3102"));
		assertEquals("任意文本", sqlValue("select conf_value from cc_tbl_sysconf where conf_id=3103"));
	}

	/**
	 * Pause sets lock_status 1 on systems 1 to 4 and update_status 1 on product 1. Start then
	 * leaves no system locked and sets update_status back to 0.
	 */
	@Test
	public void updatePauseAndStartLockTheSystems() throws Exception {
		assertEquals("success", run(new UpdateAction(), "/update.do", "actionmethod", "pause"));
		assertEquals(4, sql("select 1 from cc_tbl_system where system_id in (1,2,3,4) and lock_status=1").size());
		assertEquals(1, ((Number) sqlValue("select update_status from cc_tbl_product where product_id=1")).intValue());
		assertEquals("success", run(new UpdateAction(), "/update.do", "actionmethod", "start"));
		assertEquals(0, sql("select 1 from cc_tbl_system where lock_status=1").size());
		assertEquals(0, ((Number) sqlValue("select update_status from cc_tbl_product where product_id=1")).intValue());
	}

	/**
	 * Builds an in-memory zip from name/content pairs, writing each content as UTF-8. zip("a",
	 * "x", "b") writes only entry a, because the loop needs both halves of a pair.
	 */
	private static byte[] zip(String... entries) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ZipOutputStream zip = new ZipOutputStream(out);
		for (int i = 0; i + 1 < entries.length; i += 2) {
			zip.putNextEntry(new ZipEntry(entries[i]));
			zip.write(entries[i + 1].getBytes("UTF-8"));
		}
		// Closing writes the zip's central directory; without it the bytes would not form a
		// readable archive.
		zip.close();
		return out.toByteArray();
	}

	/**
	 * Sends the package as update.zip, then stubs the servlet context so its real path is
	 * tomcat/webapps/cc. The test then expects files from the package's webapps folder to appear
	 * under tomcat/webapps, beside that path.
	 */
	private String update(byte[] zip, File tomcat) throws Exception {
		multipart("/update.do", "update.zip", zip, "actionmethod", "update");
		ServletContext context = mock(ServletContext.class);
		when(context.getRealPath("")).thenReturn(new File(tomcat, "webapps/cc").getPath());
		when(session.getServletContext()).thenReturn(context);
		return execute(new UpdateAction());
	}

	/**
	 * The first package's lastversion list, F11;F12.1;, is refused with the version message, and
	 * UPDATE_DIR is left empty afterwards.
	 */
	@Test
	public void updateRunsSqlAndCopiesWebappsOrRefusesOtherVersions() throws Exception {
		sql("insert into cc_tbl_sysconf (conf_id, conf_type, conf_value) values (3104, 3, 'old')");
		File tomcat = new File("target/test-run/tomcat");
		String dir = ConfigUtil.getInstance().getPropertyValue("drasario.properties", "UPDATE_DIR");
		assertEquals("<span id=span_result>升级包版本错误，请下载正确的升级包后再做升级！</span>",
				update(zip("update.properties", "lastversion=F11;F12.1;", "webapps/tc/a.txt", "x"), tomcat));
		assertEquals(0, new File(dir).list().length);

		// a statement over several lines and a comment line, as update.sql files are written
		String sqlText = "-- 参数说明\nupdate cc_tbl_sysconf\nset conf_value='new'\nwhere conf_id=3104;\n\n";
		// With lastversion F12.2;F12.2_sp1; the package is accepted: its sql runs,
		// webapps/tc/a.txt is copied under tomcat, and the unpacked update.sql and webapps are
		// removed from UPDATE_DIR.
		assertEquals("<span id=span_result>success</span>", update(zip("update.properties", "lastversion=F12.2;F12.2_sp1;",
				"update.sql", sqlText, "webapps/tc/a.txt", "新文件"), tomcat));
		assertEquals("new", sqlValue("select conf_value from cc_tbl_sysconf where conf_id=3104"));
		assertTrue(new File(tomcat, "webapps/tc/a.txt").isFile());
		assertFalse(new File(dir, "update.sql").exists());
		assertFalse(new File(dir, "webapps").exists());

		// a package whose program files cannot be copied (no webapps folder) leaves the database as it was
		assertEquals("<span id=span_result>升级失败！</span>", update(zip("update.properties", "lastversion=F12.2_sp1;",
				"update.sql", "update cc_tbl_sysconf set conf_value='half' where conf_id=3104;"), tomcat));
		assertEquals("new", sqlValue("select conf_value from cc_tbl_sysconf where conf_id=3104"));
	}

	/**
	 * Stubs a chain from InitServlet.wrapper to its context /cc and a host holding /oa and /cc.
	 * The reload call must reload both contexts and clear lock_status; once the wrapper is null
	 * again, the same call returns fail.
	 */
	@Test
	public void reloadRestartsOtherContextsThenItself() throws Exception {
		Wrapper wrapper = mock(Wrapper.class);
		Context cc = mock(Context.class), oa = mock(Context.class);
		Host host = mock(Host.class);
		when(wrapper.getParent()).thenReturn(cc);
		when(cc.getParent()).thenReturn(host);
		when(cc.getPath()).thenReturn("/cc");
		when(oa.getPath()).thenReturn("/oa");
		when(host.findChildren()).thenReturn(new Container[] { oa, cc });
		sql("update cc_tbl_system set lock_status=1 where system_id=2");
		// The static field is shared state, so the finally block resets it and other tests do not
		// reach these mocks.
		InitServlet.wrapper = wrapper;
		try {
			assertEquals("success", run(new UpdateAction(), "/update.do", "actionmethod", "reload"));
		} finally {
			InitServlet.wrapper = null;
		}
		verify(oa).reload();
		verify(cc).reload();
		// System 2 was locked before the call and reads 0 after it, so reload also unlocks
		// systems.
		assertEquals(0, ((Number) sqlValue("select lock_status from cc_tbl_system where system_id=2")).intValue());
		assertEquals("fail", run(new UpdateAction(), "/update.do", "actionmethod", "reload"));
	}
}
