/*
 * Checks the upload and help-file actions. Files sent under a uuid land in the folder for their
 * upload method, and progress and the last uploaded file are read back as JSON under that uuid.
 * Files can be downloaded and removed by fileId, and help files are saved and cleared for each
 * module's action table. Folder paths come from drasario.properties keys, and dir creates them
 * when needed. Each test uses its own uuids so that lists and progress from one case do not show
 * up in another.
 */
package com.zalrovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.welvitor.ActionTestCase;
import com.welvitor.common.util.ConfigUtil;
import com.zalrovia.web.struts.action.HelpAction;
import com.zalrovia.web.struts.action.UploadAction;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.io.FileUtils;
import org.json.JSONObject;
import org.junit.Test;

public class UploadHelpTest extends ActionTestCase {

	/**
	 * Looks up the folder named by key and creates it, with any parents, if absent, so uploads
	 * into it do not fail for lack of a folder. A test that wants that failure deletes the folder
	 * after calling this.
	 */
	private static File dir(String key) {
		File dir = new File(ConfigUtil.getInstance().getPropertyValue("drasario.properties", key));
		dir.mkdirs();
		return dir;
	}

	/**
	 * Sends one file as a multipart request with actionmethod and uuid, then runs UploadAction and
	 * returns its result.
	 */
	private String upload(String method, String uuid, String fileName, String content) throws Exception {
		multipart("/upload.do", fileName, content.getBytes("UTF-8"), "actionmethod", method, "uuid", uuid);
		return execute(new UploadAction());
	}

	/**
	 * The progress and last-file calls answer with JSON text. An empty answer would make the
	 * JSONObject constructor throw, so tests that expect no answer call run directly.
	 */
	private JSONObject json(String method, String uuid) throws Exception {
		return new JSONObject(run(new UploadAction(), "/upload.do", "actionmethod", method, "uuid", uuid));
	}

	/**
	 * Compares parent folders as canonical files so that relative and absolute forms of the same
	 * path match, then reads the stored file back as UTF-8.
	 */
	private void assertLastFile(String uuid, File dir, String fileName, String content) throws Exception {
		JSONObject last = json("getlastuploadfile", uuid);
		assertEquals(fileName, last.getString("realFileName"));
		File saved = new File(last.getString("serverFile"));
		assertEquals(dir.getCanonicalFile(), saved.getParentFile().getCanonicalFile());
		assertEquals(content, FileUtils.readFileToString(saved, "UTF-8"));
	}

	@Test
	public void uploadsGoToTheirFolders() throws Exception {
		// Contract and duty uploads go into a subfolder named after the current year, the others
		// straight into their folder. The fourth column holds that subfolder, and an empty one
		// makes new File(dir, "") stand for the folder itself.
		String year = new SimpleDateFormat("yyyy").format(new Date());
		String[][] cases = { { "uploadcourse", "c.swf", "UPLOAD_COURSE_SWF_DIR", "" }, { "uploadcourse", "c.flv", "UPLOAD_COURSE_FLV_DIR", "" },
				{ "uploaddemocourse", "d.swf", "UPLOAD_DEMO_SWF_DIR", "" }, { "uploaddemocourse", "d.flv", "UPLOAD_DEMO_FLV_DIR", "" },
				{ "uploadhrcontract", "合同.doc", "UPLOAD_HRCONTRACT_DIR", year }, { "uploadduty", "职责.pdf", "UPLOAD_DUTY_DIR", year } };
		int n = 0;
		for (String[] c : cases) {
			// n goes up after the uuid is built, so the first case uses u3-0 while its content
			// ends in 1.
			String uuid = "u3-" + n++;
			File dir = new File(dir(c[2]), c[3]);
			// These upload methods return an empty string on success, unlike the logo upload,
			// which returns success.
			assertEquals("", upload(c[0], uuid, c[1], "内容" + n));
			JSONObject progress = json("getprogress", uuid);
			assertEquals(c[0], 1, progress.getInt("isfinish"));
			assertEquals(0, progress.getInt("iserror"));
			assertTrue(progress.getLong("bytesRead") > 0);
			assertLastFile(uuid, dir, c[1], "内容" + n);
			// a finished progress is answered once
			assertEquals("", run(new UploadAction(), "/upload.do", "actionmethod", "getprogress", "uuid", uuid));
		}
	}

	/**
	 * Two files under one uuid get fileId 1 and 2 in upload order. A download returns the file
	 * body and sets the download content type and a header with the original name. Removing file 2
	 * deletes it from disk and makes file 1 the last file again. Removing file 1 leaves no last
	 * file, and a uuid with no list gets fail.
	 */
	@Test
	public void uploadedFilesAreListedDownloadedAndRemoved() throws Exception {
		dir("UPLOAD_COURSE_SWF_DIR");
		upload("uploadcourse", "u3-list", "a.swf", "first");
		upload("uploadcourse", "u3-list", "b.swf", "second");
		File second = new File(json("getlastuploadfile", "u3-list").getString("serverFile"));
		assertEquals("first", run(new UploadAction(), "/upload.do", "actionmethod", "downloadfile", "uuid", "u3-list", "fileId", "1"));

		assertEquals("second", run(new UploadAction(), "/upload.do", "actionmethod", "downloadfile", "uuid", "u3-list", "fileId", "2"));
		verify(response).setContentType("application/x-msdownload");
		verify(response).addHeader("Content-Disposition", "attachment; filename=\"b.swf\"");

		assertEquals("success", run(new UploadAction(), "/upload.do", "actionmethod", "removefile", "uuid", "u3-list", "fileId", "2"));
		assertFalse(second.exists());
		assertEquals(1, json("getlastuploadfile", "u3-list").getInt("fileId"));
		assertEquals("success", run(new UploadAction(), "/upload.do", "actionmethod", "removefile", "uuid", "u3-list", "fileId", "1"));
		assertEquals("", run(new UploadAction(), "/upload.do", "actionmethod", "getlastuploadfile", "uuid", "u3-list"));
		assertEquals("fail", run(new UploadAction(), "/upload.do", "actionmethod", "removefile", "uuid", "u3-none", "fileId", "1"));

		// the progress of a failed upload tells the error (the course folder missing)
		FileUtils.deleteDirectory(dir("UPLOAD_DEMO_SWF_DIR"));
		// The upload result is not checked; the error is read from the progress afterwards.
		upload("uploaddemocourse", "u3-err", "x.swf", "x");
		JSONObject progress = json("getprogress", "u3-err");
		assertEquals(1, progress.getInt("iserror"));
		assertEquals("附件上传失败!", progress.getString("errorstring"));
	}

	/**
	 * Course uploads of other file types are refused with iserror 1 and no file recorded. The type
	 * check ignores case, since C.SWF is accepted.
	 */
	@Test
	public void uploadsKeepTheirFileTypesAndSizeLimit() throws Exception {
		// courseware is a swf or flv file, a logo a picture
		dir("UPLOAD_COURSE_SWF_DIR");
		dir("UPLOAD_DEMO_SWF_DIR");
		for (String method : new String[] { "uploadcourse", "uploaddemocourse" }) {
			upload(method, "u3-type", "c.jsp", "x");
			assertEquals(1, json("getprogress", "u3-type").getInt("iserror"));
			assertEquals("", run(new UploadAction(), "/upload.do", "actionmethod", "getlastuploadfile", "uuid", "u3-type"));
		}
		assertEquals("", upload("uploadcourse", "u3-type", "C.SWF", "x"));
		assertEquals("C.SWF", json("getlastuploadfile", "u3-type").getString("realFileName"));
		assertEquals("success", upload("uploadlogo", "u3-logo", "logo.png", "x"));
		// A refused logo returns fail and leaves no session attribute under its uuid.
		assertEquals("fail", upload("uploadlogo", "u3-logo2", "logo.jsp", "x"));
		assertEquals(null, sessionAttrs.get("u3-logo2"));

		// the size limit holds without a uuid too
		multipart("/upload.do", "big.swf", "x".getBytes("UTF-8"), "actionmethod", "uploadcourse");
		// The request length and the Content-length header both report 209715201 bytes while the
		// body holds one byte. The upload is refused on that declared size, so no last file is
		// recorded even without a uuid.
		when(request.getContentLength()).thenReturn(209715201);
		when(request.getHeader("Content-length")).thenReturn("209715201");
		// Only the absence of a recorded file is checked here, not the result of this call.
		execute(new UploadAction());
		assertEquals("", run(new UploadAction(), "/upload.do", "actionmethod", "getlastuploadfile"));
	}

	/**
	 * Sends help.swf with actionId and uploadtype, where the type chooses whether the stored name
	 * goes to the text or the course column.
	 */
	private String help(String method, String actionId, String type) throws Exception {
		multipart("/help.do", "help.swf", "帮助".getBytes("UTF-8"), "actionmethod", method, "actionId", actionId, "uploadtype", type);
		return execute(new HelpAction());
	}

	/**
	 * Each module prefix is paired with its action table. Saving text stores a name whose file is
	 * <name>.swf, and saving course a name whose file is <name>.flv, both under HELP_DIR/<prefix>,
	 * even though help always sends a file named help.swf.
	 */
	@Test
	public void helpFilesAreSavedAndCleared() throws Exception {
		String helpDir = ConfigUtil.getInstance().getPropertyValue("drasario.properties", "HELP_DIR");
		String[][] cases = { { "admin", "cc_tbl_action" }, { "hr", "hr_tbl_action" }, { "pb", "cp_tbl_action" } };
		for (String[] c : cases) {
			sql("insert into " + c[1] + " (action_id, action_code, parent_id, use_status, help_text_file_name, help_course_file_name)"
					+ " values (3301, '3301', 0, 0, '', '')");
			assertEquals("<span id=span_result>success</span>", help(c[0] + "save", "3301", "text"));
			assertEquals("<span id=span_result>success</span>", help(c[0] + "save", "3301", "course"));
			String text = (String) sqlValue("select help_text_file_name from " + c[1] + " where action_id=3301");
			String course = (String) sqlValue("select help_course_file_name from " + c[1] + " where action_id=3301");
			assertEquals("帮助", FileUtils.readFileToString(new File(helpDir + File.separator + c[0], text + ".swf"), "UTF-8"));
			assertTrue(new File(helpDir + File.separator + c[0], course + ".flv").isFile());

			// Deleting with deltype text clears only the text name and keeps the course name.
			assertEquals("success", run(new HelpAction(), "/help.do", "actionmethod", c[0] + "delete", "actionId", "3301", "deltype", "text"));
			assertEquals("", sqlValue("select help_text_file_name from " + c[1] + " where action_id=3301"));
			assertEquals(course, sqlValue("select help_course_file_name from " + c[1] + " where action_id=3301"));
			// An actionId with no row (9999) gives the upload-failed text, and a non-numeric one
			// gives fail on delete.
			assertEquals("<span id=span_result>上传失败</span>", help(c[0] + "save", "9999", "text"));
			assertEquals("fail", run(new HelpAction(), "/help.do", "actionmethod", c[0] + "delete", "actionId", "x"));
		}
		// oa is tested for saving only, on a row that leaves the help name columns at their
		// defaults.
		sql("insert into oa_tbl_action (action_id, action_code, parent_id, use_status) values (3301, '3301', 0, 0)");
		assertEquals("<span id=span_result>success</span>", help("oasave", "3301", "course"));
		String course = (String) sqlValue("select help_course_file_name from oa_tbl_action where action_id=3301");
		assertEquals("帮助", FileUtils.readFileToString(new File(helpDir + File.separator + "oa", course + ".flv"), "UTF-8"));
		assertEquals("<span id=span_result>上传失败</span>", help("oasave", "9999", "text"));
	}
}
