/*
 * Drives the employee action and checks oa_tbl_employee rows by emp_code. employee() hands a new
 * EmployeeAction and "/employee.do" the name/value pairs to run. save fixes every field except
 * method, id, code, name, login and password, so one helper serves both saveEmployee and
 * saveVirtualUser. Stored passwords are compared with md5's form. The import test first saves duty
 * 6240 through DutyAction so imported rows can name it by code, then sends a workbook built by xls
 * through multipart before execute.
 */
package com.zalrovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.verify;

import com.drasario.domain.Employee;
import com.welvitor.ActionTestCase;
import com.welvitor.common.util.MD5;
import com.welvitor.dao.hibernate.HibernateSessionFactory;
import com.zalrovia.web.struts.action.DutyAction;
import com.zalrovia.web.struts.action.EmployeeAction;

import java.io.ByteArrayOutputStream;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.junit.Test;

public class EmployeeTest extends ActionTestCase {

	private String employee(String... params) throws Exception {
		return run(new EmployeeAction(), "/employee.do", params);
	}

	/**
	 * Every save uses department, duty, title and category 1, status 0 and a fixed email, so the
	 * read-back checks can rely on them.
	 */
	private String save(String method, String empId, String code, String name, String loginId, String password) throws Exception {
		return employee("actionmethod", method, "empId", empId, "empCode", code, "empName", name, "loginId", loginId,
				"password", password, "sex", "1", "birthday", "1990-01-02", "empStatus", "0", "useStatus", "0",
				"deptId", "1", "dutyId", "1", "titleId", "1", "empCategoryId", "1", "email", "i6@example.com");
	}

	private Object value(String column, String code) {
		return sqlValue("select " + column + " from oa_tbl_employee where emp_code=?", code);
	}

	/**
	 * The expected stored form is the literal prefix "MD5" followed by MD5.getMD5ofStr of the
	 * plain text.
	 */
	private String md5(String password) {
		return "MD5" + new MD5().getMD5ofStr(password);
	}

	/**
	 * Categories follow parent-before-child order; categoryId selects the row to edit, and
	 * omitting it inserts.
	 */
	@Test
	public void empcategorysaveChecksCodesAndStatus() throws Exception {
		assertEquals("success", employee("actionmethod", "empcategorysave", "parentId", "0", "empCategoryCode", "6201",
				"empCategoryName", "i6类别", "useStatus", "0"));
		String parent = "" + sqlValue("select emp_category_id from cc_tbl_empcategory where emp_category_code='6201'");
		assertEquals("success", employee("actionmethod", "empcategorysave", "parentId", parent, "empCategoryCode", "6202",
				"empCategoryName", "i6子类别", "useStatus", "0"));
		String child = "" + sqlValue("select emp_category_id from cc_tbl_empcategory where emp_category_code='6202'");
		assertEquals("编号应该输入数字！", employee("actionmethod", "empcategorysave", "parentId", "0", "empCategoryCode", "b",
				"empCategoryName", "i6类别b", "useStatus", "0"));
		assertEquals("编号不允许重复！", employee("actionmethod", "empcategorysave", "parentId", "0", "empCategoryCode", "6201",
				"empCategoryName", "i6类别c", "useStatus", "0"));
		assertEquals("名称不允许重复！", employee("actionmethod", "empcategorysave", "parentId", "0", "empCategoryCode", "6203",
				"empCategoryName", "i6类别", "useStatus", "0"));
		// The parent cannot stop while its child is in use; the child is stopped first, then the
		// parent, after which re-enabling the child is refused.
		assertEquals("存在在用下级，不允许停用！", employee("actionmethod", "empcategorysave", "categoryId", parent, "parentId", "0",
				"empCategoryCode", "6201", "empCategoryName", "i6类别", "useStatus", "1"));
		assertEquals("success", employee("actionmethod", "empcategorysave", "categoryId", child, "parentId", parent,
				"empCategoryCode", "6202", "empCategoryName", "i6子类别", "useStatus", "1"));
		assertEquals("success", employee("actionmethod", "empcategorysave", "categoryId", parent, "parentId", "0",
				"empCategoryCode", "6201", "empCategoryName", "i6类别", "useStatus", "1"));
		assertEquals("上级是停用状态时，不允许启用！", employee("actionmethod", "empcategorysave", "categoryId", child, "parentId", parent,
				"empCategoryCode", "6202", "empCategoryName", "i6子类别", "useStatus", "0"));
	}

	@Test
	public void saveEmployeeChecksCodeAndLoginAndKeepsAnEmptyPassword() throws Exception {
		assertEquals("success", save("saveEmployee", "", "6211", "i6员工", "i6emp1", "pw1"));
		assertEquals(md5("pw1"), value("password", "6211"));
		assertEquals("i6@example.com", value("email", "6211"));
		assertEquals(0, ((Number) value("emp_status", "6211")).intValue());
		assertEquals(1, ((Number) value("emp_category_id", "6211")).intValue());
		String empId = "" + value("emp_id", "6211");
		assertEquals("编号应该输入数字！", save("saveEmployee", "", "62a1", "i6员工a", "i6empa", "pw"));
		assertEquals("编号不允许重复！", save("saveEmployee", "", "6211", "i6员工b", "i6empb", "pw"));
		// A repeated login id is refused even when the code is new.
		assertEquals("登录名不允许重复！", save("saveEmployee", "", "6212", "i6员工c", "i6emp1", "pw"));
		// Editing with an empty password keeps the stored hash of "pw1", as the last check shows.
		assertEquals("success", save("saveEmployee", empId, "6211", "i6员工改", "i6emp1", ""));
		assertEquals("i6员工改", value("emp_name", "6211"));
		assertEquals(md5("pw1"), value("password", "6211"));
	}

	@Test
	public void updatepasswordChecksTheOldPassword() throws Exception {
		save("saveEmployee", "", "6221", "i6改密员工", "i6pwd", "old");
		int empId = ((Number) value("emp_id", "6221")).intValue();
		// The loaded employee goes under "session_employee" as the caller of updatepassword; after
		// a change, that session object holds the new hash too.
		Employee self = (Employee) HibernateSessionFactory.getSession().get(Employee.class, empId);
		HibernateSessionFactory.closeSession();
		sessionAttrs.put("session_employee", self);
		assertEquals("输入的密码错误，请重新输入！", employee("actionmethod", "updatepassword", "password", "wrong", "newPassword", "new"));
		assertEquals("success", employee("actionmethod", "updatepassword", "password", "old", "newPassword", "new"));
		assertEquals(md5("new"), value("password", "6221"));
		assertEquals(md5("new"), ((Employee) sessionAttrs.get("session_employee")).getPassword());
	}

	/**
	 * saveVirtualUser stores emp_status 1 with use_status 0; transToEmployee turns emp_status to
	 * 0.
	 */
	@Test
	public void virtualUserBecomesEmployee() throws Exception {
		assertEquals("success", save("saveVirtualUser", "", "6231", "i6顾问", "i6adviser", "pw"));
		assertEquals(1, ((Number) value("emp_status", "6231")).intValue());
		assertEquals(0, ((Number) value("use_status", "6231")).intValue());
		assertEquals("success", employee("actionmethod", "transToEmployee", "empId", "" + value("emp_id", "6231")));
		assertEquals(0, ((Number) value("emp_status", "6231")).intValue());
	}

	/**
	 * Only a non-empty body and the download content type are checked.
	 */
	@Test
	public void downemployeexlsSendsTheTemplate() throws Exception {
		String body = employee("actionmethod", "downemployeexls");
		assertTrue(body.length() > 0);
		verify(response).setContentType("application/x-msdownload");
	}

	/**
	 * Row 0 holds one header cell; each array becomes the next row with one text cell per value,
	 * so dates and codes are text too. The workbook's bytes are returned for upload.
	 */
	private byte[] xls(String[]... rows) throws Exception {
		HSSFWorkbook workbook = new HSSFWorkbook();
		org.apache.poi.ss.usermodel.Sheet sheet = workbook.createSheet();
		sheet.createRow(0).createCell(0).setCellValue("员工编号");
		for (int r = 0; r < rows.length; r++) {
			Row row = sheet.createRow(r + 1);
			for (int c = 0; c < rows[r].length; c++) {
				row.createCell(c).setCellValue(rows[r][c]);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		workbook.write(out);
		return out.toByteArray();
	}

	private String temp(String code) {
		// Yields "null" when no temp row has the code, which the deletion checks rely on.
		return "" + sqlValue("select id from cc_tbl_employeetemp where emp_code=?", code);
	}

	@Test
	public void importedRowsAreEditedAndTurnedIntoEmployees() throws Exception {
		// The duty saved here is the one the imported rows name by code 6240; employee 6242 later
		// expects its duty id and department 1.
		run(new DutyAction(), "/duty.do", "actionmethod", "dutysave", "dutyCode", "6240", "dutyName", "i6导入岗位",
				"deptId", "1", "titleId", "1", "parentId", "0", "useStatus", "0");
		// Columns are code, name, sex, a blank, birthday, login, password and duty code; the
		// second row leaves birthday and password empty. After conversion the first row's sex
		// reads 1.
		multipart("/employee.do", "员工.xls", xls(new String[] { "6241", "i6导入1", "女", "", "1990-01-02", "i6imp1", "pw", "6240" },
				new String[] { "6242", "i6导入2", "男", "", "", "i6imp2", "", "6240" }), "actionmethod", "importxls");
		assertEquals("success", execute(new EmployeeAction()));
		assertEquals("i6imp1", sqlValue("select login_id from cc_tbl_employeetemp where emp_code='6241'"));
		// The second data row has only a code, so the import is refused, naming sheet row 3 (the
		// header is row 1), and 6243 from the first row is not stored either.
		multipart("/employee.do", "员工.xls", xls(new String[] { "6243", "i6导入3" }, new String[] { "6244" }),
				"actionmethod", "importxls");
		assertEquals("第3行的员工编号或姓名为空！", execute(new EmployeeAction()));
		assertEquals("null", temp("6243"));

		String temp1 = temp("6241"), temp2 = temp("6242");
		// temp2 takes code 6241, which temp1 holds, so the batch is refused and no employee 6241
		// is created.
		assertEquals("success", employee("actionmethod", "saveEmployeeTemp", "id", temp2, "empCode", "6241",
				"empName", "i6导入2", "dutyCode", "6240", "loginId", "i6imp2"));
		assertEquals("员工i6导入2的编号不允许重复！", employee("actionmethod", "tempToRealBatch", "ids", temp1 + ";" + temp2));
		assertEquals(null, value("emp_id", "6241"));
		// Duty code 6299 has no duty, so converting temp2 is refused.
		employee("actionmethod", "saveEmployeeTemp", "id", temp2, "empCode", "6242", "empName", "i6导入2", "dutyCode", "6299");
		assertEquals("员工i6导入2的岗位编号不存在！", employee("actionmethod", "tempToReal", "id", temp2));
		employee("actionmethod", "saveEmployeeTemp", "id", temp2, "empCode", "6242", "empName", "i6导入2", "dutyCode", "6240");
		// With both rows valid, the batch creates both employees and removes their temp rows.
		assertEquals("success", employee("actionmethod", "tempToRealBatch", "ids", temp1 + ";" + temp2));
		assertEquals(1, ((Number) value("sex", "6241")).intValue());
		assertEquals(md5("pw"), value("password", "6241"));
		assertEquals(sqlValue("select duty_id from oa_tbl_duty where duty_code='6240'"), value("duty_id", "6242"));
		assertEquals(1, ((Number) value("dept_id", "6242")).intValue());
		assertEquals("null", temp("6241"));

		// Without an id, saveEmployeeTemp adds a temp row, which delEmployeeTemp then removes by
		// id.
		employee("actionmethod", "saveEmployeeTemp", "empCode", "6245", "empName", "i6导入5");
		assertEquals("success", employee("actionmethod", "delEmployeeTemp", "ids", temp("6245")));
		assertEquals("null", temp("6245"));
	}
}
