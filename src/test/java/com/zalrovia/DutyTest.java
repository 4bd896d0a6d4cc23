/*
 * Drives the duty action end to end and checks the rows it writes. Each test passes name/value
 * pairs through duty(), which hands a new DutyAction and "/duty.do" to run, then reads results
 * back with SQL keyed by duty code. save fills every field of a dutysave request, so a test varies
 * only id, code, name, department, parent, use status and department-leader flag. Order inside a
 * test matters: a parent duty must exist before a child points at it, and the upload manager must
 * be in the session before the save meant to pick up its file.
 */
package com.zalrovia;

import static org.junit.Assert.assertEquals;

import com.welvitor.ActionTestCase;
import com.welvitor.common.components.upload.UploadFile;
import com.welvitor.common.components.upload.UploadSessionManager;
import com.welvitor.dao.hibernate.HibernateSessionFactory;
import com.zalrovia.web.struts.action.DutyAction;

import java.io.File;
import java.nio.file.Files;

import org.hibernate.Session;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class DutyTest extends ActionTestCase {

	/**
	 * Parameters alternate name and value; the returned string is compared with "success", "fail"
	 * or a validation message.
	 */
	private String duty(String... params) throws Exception {
		return run(new DutyAction(), "/duty.do", params);
	}

	/** 在部门deptId下保存岗位(职务1) */
	private String save(String dutyId, String code, String name, Object deptId, Object parentId, String useStatus,
			String isDeptLeader) throws Exception {
		// deptId and parentId are joined with "" so callers may pass a number or an id string;
		// titleId, isHRLeader and uuid are fixed, so every save uses the upload session key built
		// from "u6".
		return duty("actionmethod", "dutysave", "dutyId", dutyId, "dutyCode", code, "dutyName", name, "deptId", "" + deptId,
				"titleId", "1", "parentId", "" + parentId, "useStatus", useStatus, "isDeptLeader", isDeptLeader,
				"isHRLeader", "1", "dutyDesc", "描述", "uuid", "u6");
	}

	/**
	 * The leading "" turns the id into request text; when no row has the code, the lookup yields
	 * null and this returns the text "null".
	 */
	private String id(String code) {
		return "" + sqlValue("select duty_id from oa_tbl_duty where duty_code=?", code);
	}

	/**
	 * Only the column name is spliced into the query; the code is bound as a parameter.
	 */
	private Object value(String column, String code) {
		return sqlValue("select " + column + " from oa_tbl_duty where duty_code=?", code);
	}

	/**
	 * Runs one native statement in its own transaction and commits before closing the session, so
	 * the change is in place before the next action call reads it.
	 */
	private void exec(String query) {
		Session session = HibernateSessionFactory.getSession();
		session.beginTransaction();
		session.createSQLQuery(query).executeUpdate();
		session.getTransaction().commit();
		HibernateSessionFactory.closeSession();
	}

	@Test
	public void dutysaveKeepsAttachmentsAndStatusRules() throws Exception {
		// The duty save needs a real department, so one with code 6100 is inserted here and its id
		// is read back by code.
		exec("insert into oa_tbl_department (dept_code, dept_name, parent_id, use_status, company_id) values ('6100', 'i6部门', 0, 0, 9)");
		Object deptId = sqlValue("select dept_id from oa_tbl_department where dept_code='6100'");
		// The file with known content, wrapped in an UploadFile with id 1 and a display name,
		// forms the upload list that the first save turns into an attachment row.
		File file = File.createTempFile("i6duty", ".txt");
		Files.write(file.toPath(), "hello".getBytes("UTF-8"));
		UploadFile upload = new UploadFile();
		upload.setFileId(1);
		upload.setRealFileName("说明.txt");
		upload.setServerFile(file);
		UploadSessionManager manager = new UploadSessionManager();
		manager.getUploadfilelist().add(upload);
		// The key is "upload_" followed by the uuid "u6" that save sends.
		sessionAttrs.put("upload_u6", manager);

		// A top-level (parent 0), in-use department leader; the checks that follow expect
		// is_hr_leader 1 from the fixed flag and oa_user_data_auth_type 1, which no parameter
		// sets.
		assertEquals("success", save("", "6101", "i6上级岗位", deptId, 0, "0", "1"));
		assertEquals(1, ((Number) value("is_hr_leader", "6101")).intValue());
		assertEquals(1, ((Number) value("oa_user_data_auth_type", "6101")).intValue());
		assertEquals("说明.txt", sqlValue("select attach_name from oa_tbl_dutyattachment where duty_id=?", id("6101")));
		String parent = id("6101");
		// Removing the upload manager means later saves carry no files.
		sessionAttrs.clear();

		// 6101 already leads this department, so a second leader is refused; the same request with
		// isDeptLeader 0 succeeds.
		assertEquals("本部门已存在负责岗位，本岗位不能再设为部门负责岗位!", save("", "6102", "i6下级岗位", deptId, parent, "0", "1"));
		assertEquals("success", save("", "6102", "i6下级岗位", deptId, parent, "0", "0"));
		String child = id("6102");
		// Refusals in turn: a non-digit code, the code already held by 6101, then the name already
		// held by 6101.
		assertEquals("编号应该输入数字！", save("", "61a3", "i6岗位", deptId, 0, "0", "0"));
		assertEquals("编号不允许重复！", save("", "6101", "i6岗位", deptId, 0, "0", "0"));
		assertEquals("名称不允许重复！", save("", "6103", "i6上级岗位", deptId, 0, "0", "0"));

		// Stopping the parent (useStatus 1) is refused while child 6102 is still in use.
		assertEquals("存在在用下级，不允许停用！", save(parent, "6101", "i6上级岗位", deptId, 0, "1", "1"));
		// An active employee (emp_status 0) on the child blocks stopping it until its status is
		// set to 1 below.
		exec("insert into oa_tbl_employee (emp_code, emp_name, emp_status, use_status, dept_id, duty_id, title_id) values ('6190', 'i6员工', 0, 1, 1, " + child + ", 1)");
		assertEquals("本岗位下存在在职员工或虚拟用户，不允许停用！", save(child, "6102", "i6下级岗位", deptId, parent, "1", "0"));
		exec("update oa_tbl_employee set emp_status=1 where emp_code='6190'");
		// The child must be stopped before the parent can be; once both are stopped, re-enabling
		// the child is refused because its parent is stopped.
		assertEquals("success", save(child, "6102", "i6下级岗位", deptId, parent, "1", "0"));
		assertEquals("success", save(parent, "6101", "i6上级岗位", deptId, 0, "1", "1"));
		assertEquals("上级状态为停用，不允许启用！", save(child, "6102", "i6下级岗位", deptId, parent, "0", "0"));
		// 保存时按会话中的上传文件重建附件：会话中已无文件
		assertEquals(0, ((Number) sqlValue("select count(*) from oa_tbl_dutyattachment where duty_id=?", parent)).intValue());
	}

	/**
	 * Saves a duty with one uploaded file, then requests that attachment by id; the body must
	 * equal the file's text and the mocked response must get the download content type.
	 */
	@Test
	public void downloaddutyattachStreamsTheFile() throws Exception {
		File file = File.createTempFile("i6attach", ".txt");
		Files.write(file.toPath(), "附件内容".getBytes("UTF-8"));
		UploadFile upload = new UploadFile();
		upload.setRealFileName("附件.txt");
		upload.setServerFile(file);
		UploadSessionManager manager = new UploadSessionManager();
		manager.getUploadfilelist().add(upload);
		sessionAttrs.put("upload_u6", manager);
		assertEquals("success", save("", "6105", "i6附件岗位", 1, 0, "0", "0"));
		Object attachId = sqlValue("select attach_id from oa_tbl_dutyattachment where duty_id=?", id("6105"));
		assertEquals("附件内容", duty("actionmethod", "downloaddutyattach", "attachId", "" + attachId));
		org.mockito.Mockito.verify(response).setContentType("application/x-msdownload");
	}

	/**
	 * authorize writes role ids and data-auth fields onto one duty; batchset writes one named
	 * property onto every duty in a ';'-separated list.
	 */
	@Test
	public void authorizeAndBatchsetWriteTheDuties() throws Exception {
		save("", "6111", "i6授权岗位", 1, 0, "0", "0");
		save("", "6112", "i6授权岗位2", 1, 0, "0", "0");
		assertEquals("success", duty("actionmethod", "authorize", "dutyId", id("6111"), "ccRoleId", "1", "oaRoleId", "2",
				"hrEmployeeDataAuthType", "1", "hrEmployeeDataAuthId", "3", "fmAccountDataAuthString", "1,2"));
		assertEquals(1, ((Number) value("cc_role_id", "6111")).intValue());
		assertEquals(2, ((Number) value("oa_role_id", "6111")).intValue());
		assertEquals(3, ((Number) value("hr_employee_data_auth_id", "6111")).intValue());
		assertEquals("1,2", value("fm_account_data_auth_string", "6111"));

		// propertyName employeeApproverId with leaderId 1 sets employee_approver_id to 1 on both
		// duties.
		assertEquals("success", duty("actionmethod", "batchset", "dutyIds", id("6111") + ";" + id("6112"),
				"propertyName", "employeeApproverId", "leaderId", "1"));
		assertEquals(1, ((Number) value("employee_approver_id", "6111")).intValue());
		assertEquals(1, ((Number) value("employee_approver_id", "6112")).intValue());
		// A dutyIds value that is not a list of ids gives "fail".
		assertEquals("fail", duty("actionmethod", "batchset", "dutyIds", "x", "propertyName", "hrLeaderId", "leaderId", "1"));
	}

	/**
	 * Without levelId, levelsave inserts; with it, the same row is updated, so the second call
	 * changes only the description and status.
	 */
	@Test
	public void levelsaveAndSequencesaveCheckCodeAndName() throws Exception {
		assertEquals("success", duty("actionmethod", "levelsave", "levelCode", "6121", "levelName", "i6等级", "useStatus", "0"));
		Object levelId = sqlValue("select level_id from hr_tbl_dutylevel where level_code='6121'");
		assertEquals("success", duty("actionmethod", "levelsave", "levelId", "" + levelId, "levelCode", "6121",
				"levelName", "i6等级", "levelDesc", "改", "useStatus", "1"));
		assertEquals("改", sqlValue("select level_desc from hr_tbl_dutylevel where level_code='6121'"));
		assertEquals("编号不允许重复！", duty("actionmethod", "levelsave", "levelCode", "6121", "levelName", "i6等级2", "useStatus", "0"));
		assertEquals("名称不允许重复！", duty("actionmethod", "levelsave", "levelCode", "6122", "levelName", "i6等级", "useStatus", "0"));
		assertEquals("编号应该输入数字！", duty("actionmethod", "levelsave", "levelCode", "a", "levelName", "i6等级3", "useStatus", "0"));

		assertEquals("success", duty("actionmethod", "sequencesave", "sequenceCode", "6123", "sequenceName", "i6序列", "useStatus", "0"));
		assertEquals("i6序列", sqlValue("select sequence_name from hr_tbl_dutysequence where sequence_code='6123'"));
		assertEquals("编号不允许重复！", duty("actionmethod", "sequencesave", "sequenceCode", "6123", "sequenceName", "i6序列2", "useStatus", "0"));
	}

	/**
	 * loadtree returns JSON whose nodes nest under "nodes" arrays; the loop finds the node whose
	 * id is duty 6131 and expects 6132 as its first child.
	 */
	@Test
	public void loadtreeAndGetdutypathFollowTheParents() throws Exception {
		save("", "6131", "i6树上级", 1, 0, "0", "0");
		save("", "6132", "i6树下级", 1, id("6131"), "0", "0");
		JSONObject root = new JSONObject(duty("actionmethod", "loadtree"));
		JSONArray nodes = root.getJSONArray("nodes");
		JSONObject top = null;
		for (int i = 0; i < nodes.length(); i++) {
			if (nodes.getJSONObject(i).getString("id").equals(id("6131"))) {
				top = nodes.getJSONObject(i);
			}
		}
		assertEquals("i6树下级", top.getJSONArray("nodes").getJSONObject(0).getString("name"));
		// getdutypath joins names from the top duty down, separated by '/'.
		assertEquals("i6树上级/i6树下级", duty("actionmethod", "getdutypath", "dutyId", id("6132")));
	}

	/**
	 * Codes and names are split on ';' and paired by position; the message names the offending
	 * duty by name.
	 */
	@Test
	public void batchaddsaveSavesAllOrNone() throws Exception {
		assertEquals("success", duty("actionmethod", "batchaddsave", "dutyCodes", "6141;6142", "dutyNames", "i6批量1;i6批量2",
				"deptId", "1", "titleId", "1", "parentId", "0"));
		assertEquals("i6批量2", value("duty_name", "6142"));
		assertEquals(1, ((Number) value("title_id", "6142")).intValue());
		// 6141 already exists, so the batch is refused, and 6143 from the same batch must be
		// absent: nothing is saved.
		assertEquals("岗位i6批量4编码与其他岗位重复！", duty("actionmethod", "batchaddsave", "dutyCodes", "6143;6141",
				"dutyNames", "i6批量3;i6批量4", "deptId", "1", "titleId", "1", "parentId", "0"));
		assertEquals(null, value("duty_name", "6143"));
		assertEquals("岗位编号中存在不允许的字符！", duty("actionmethod", "batchaddsave", "dutyCodes", "61x4",
				"dutyNames", "i6批量5", "deptId", "1", "titleId", "1", "parentId", "0"));
		// An empty titleId is refused with a message naming the duty.
		assertEquals("岗位i6批量6的职务还未设置！", duty("actionmethod", "batchaddsave", "dutyCodes", "6146",
				"dutyNames", "i6批量6", "deptId", "1", "titleId", "", "parentId", "0"));
	}

	/**
	 * copyRealBatch copies real duties into cc_tbl_dutytemp rows with the same codes; these are
	 * edited, then tempToReal or tempToRealBatch create real duties and remove the temp rows.
	 */
	@Test
	public void dutyTempsAreCopiedEditedAndTurnedIntoDuties() throws Exception {
		save("", "6151", "i6原岗位1", 1, 0, "0", "0");
		save("", "6152", "i6原岗位2", 1, 0, "0", "0");
		assertEquals("success", duty("actionmethod", "copyRealBatch", "dutyIds", id("6151") + ";" + id("6152")));
		String temp1 = "" + sqlValue("select id from cc_tbl_dutytemp where duty_code='6151'");
		String temp2 = "" + sqlValue("select id from cc_tbl_dutytemp where duty_code='6152'");
		// temp1 takes code 6153, so temp2 can no longer take it.
		assertEquals("success", duty("actionmethod", "saveDutyTempCode", "id", temp1, "dutyCode", "6153"));
		assertEquals("编号不允许重复！", duty("actionmethod", "saveDutyTempCode", "id", temp2, "dutyCode", "6153"));
		assertEquals("编号应该输入数字！", duty("actionmethod", "saveDutyTempCode", "id", temp2, "dutyCode", "x"));
		assertEquals("success", duty("actionmethod", "saveDutyTempName", "id", temp1, "dutyName", "i6复制岗位"));
		assertEquals("success", duty("actionmethod", "dutytempsave", "dutyCode", "6155", "dutyName", "i6临时岗位",
				"deptId", "1", "titleId", "1", "parentId", "0"));
		String temp3 = "" + sqlValue("select id from cc_tbl_dutytemp where duty_code='6155'");
		// Sets the parent of temp1 and temp3 to duty 6151.
		assertEquals("success", duty("actionmethod", "batchtempset", "ids", temp1 + ";" + temp3, "propertyName", "parentId",
				"value", id("6151")));

		// temp2 still has code 6152, which real duty 6152 holds, so converting it is refused.
		assertEquals("岗位i6原岗位2编码与其他岗位重复！", duty("actionmethod", "tempToReal", "id", temp2));
		assertEquals("success", duty("actionmethod", "tempToRealBatch", "ids", temp1 + ";" + temp3));
		assertEquals("i6复制岗位", value("duty_name", "6153"));
		assertEquals(id("6151"), "" + value("parent_id", "6155"));
		// The batch conversion removed temp1 and temp3; deleting temp2 leaves none of the three.
		assertEquals("success", duty("actionmethod", "batchtempdelete", "ids", temp2));
		assertEquals(0, ((Number) sqlValue("select count(*) from cc_tbl_dutytemp where id in (?, ?, ?)", temp1, temp2, temp3)).intValue());
	}
}
