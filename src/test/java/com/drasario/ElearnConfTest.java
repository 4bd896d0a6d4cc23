package com.drasario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.drasario.common.selectcourse.SelectBuilder;
import com.welvitor.ActionTestCase;
import com.welvitor.common.components.upload.UploadFile;
import com.welvitor.common.components.upload.UploadSessionManager;
import com.welvitor.dao.hibernate.HibernateSessionFactory;
import com.zalrovia.web.struts.action.ElearnconfAction;

import java.io.File;

import org.junit.Test;

public class ElearnConfTest extends ActionTestCase {

	private String post(String... params) throws Exception {
		return run(new ElearnconfAction(), "/elearnconf.do", params);
	}

	private int id(String sql, Object... params) {
		return ((Number) sqlValue(sql, params)).intValue();
	}

	private String initCategory(String id, String parentId, String code, String name, String useStatus) throws Exception {
		return post("actionmethod", "coursecategorysave", "categoryId", id, "parentId", parentId, "categoryCode", code,
				"categoryName", name, "categoryDesc", "d", "useStatus", useStatus);
	}

	private String plan(String id, String roleId, String parentId, String code, String name, String useStatus) throws Exception {
		return post("actionmethod", "coursesave", "courseCategoryId", id, "roleId", roleId, "parentId", parentId,
				"courseCategoryCode", code, "courseCategoryName", name, "courseCategoryDesc", "d", "coursewareList", ",1,2,",
				"useStatus", useStatus);
	}

	private String courseware(String code, String name, String uuid, String type) throws Exception {
		return post("actionmethod", "coursewaresave", "coursewareId", "", "coursewareName", name, "coursewareCode", code,
				"fileCode", "F" + code, "coursewareSize", "1.5", "coursewareDesc", "a\r\nb", "coursewareMakeEmpId", "1",
				"coursewareAskEmpId", "1", "useStatus", "0", "coursewareTimeLength", "30", "courseMakeDate", "2024-03-01",
				"courseInitCategoryId", "0", "uuid", uuid, "type", type);
	}

	@Test
	public void courseInitCategoryStatusAndUniqueness() throws Exception {
		assertEquals("success", initCategory("", "0", "8101", "专题甲8", "0"));
		String a = "" + id("select category_id from oa_tbl_courseinitcategory where category_code='8101'");
		assertEquals("success", initCategory("", a, "8102", "专题乙8", "0"));
		String b = "" + id("select category_id from oa_tbl_courseinitcategory where category_code='8102'");
		assertEquals("编号应该输入数字！", initCategory("", "0", "x1", "专题丙8", "0"));
		assertEquals("编号不允许重复！", initCategory("", "0", "8101", "专题丙8", "0"));
		assertEquals("名称不允许重复！", initCategory("", "0", "8103", "专题甲8", "0"));
		assertEquals("存在在用下级，不允许停用！", initCategory(a, "0", "8101", "专题甲8", "1"));
		assertEquals("success", initCategory(b, a, "8102", "专题乙8", "1"));
		assertEquals("success", initCategory(a, "0", "8101", "专题甲8改", "1"));
		assertEquals("上级是停用状态时，不允许启用！", initCategory(b, a, "8102", "专题乙8", "0"));
		assertEquals("专题甲8改", sqlValue("select category_name from oa_tbl_courseinitcategory where category_id=?", a));
		assertEquals(1, id("select use_status from oa_tbl_courseinitcategory where category_id=?", b));
	}

	@Test
	public void askAdminSave() throws Exception {
		assertEquals("success", post("actionmethod", "askadminsave", "adminEmpId", "P1"));
		assertEquals("P1", sqlValue("select admin_emp_id from oa_tbl_elearnadmin where id=1"));
	}

	@Test
	public void rolesPlansCopyAndDelete() throws Exception {
		assertEquals("success", post("actionmethod", "rolesave", "roleId", "", "courseRoleCode", "8201",
				"courseRoleName", "角色甲8", "courseRoleDesc", "d", "roleStatus", "0"));
		assertEquals("编号不允许重复！", post("actionmethod", "rolesave", "roleId", "", "courseRoleCode", "8201",
				"courseRoleName", "角色乙8", "courseRoleDesc", "d", "roleStatus", "0"));
		String role = "" + id("select course_role_id from oa_tbl_courserole where course_role_code='8201'");

		assertEquals("success", plan("", role, "0", "1", "计划一", "0"));
		String root = "" + id("select course_category_id from oa_tbl_coursecategory where course_role_id=? and course_category_code='1'", role);
		assertEquals("success", plan("", role, root, "2", "计划二", "0"));
		// a new plan category is checked against the others of its role
		assertEquals("编号不允许重复！", plan("", role, "0", "2", "计划三", "0"));
		assertEquals("名称不允许重复！", plan("", role, "0", "3", "计划二", "0"));
		assertEquals("存在在用下级，不允许停用！", plan(root, role, "0", "1", "计划一", "1"));

		assertEquals("要复制的角色不存在，请重新选择！", post("actionmethod", "copyrole", "roleId", "", "roleCode", "8202",
				"roleName", "角色丙8", "roleDesc", "d", "copyType", "1"));
		assertEquals("success", post("actionmethod", "copyrole", "roleId", role, "roleCode", "8202",
				"roleName", "角色丙8", "roleDesc", "d", "copyType", "1"));
		String copy = "" + id("select course_role_id from oa_tbl_courserole where course_role_code='8202'");
		int copyRoot = id("select course_category_id from oa_tbl_coursecategory where course_role_id=? and parent_id=0", copy);
		assertEquals("计划二", sqlValue("select course_category_name from oa_tbl_coursecategory where course_role_id=? and parent_id=?", copy, copyRoot));
		assertEquals("", sqlValue("select courseware_list from oa_tbl_coursecategory where course_category_id=?", copyRoot));

		assertEquals("success", post("actionmethod", "delcoursecategory", "categoryId", root));
		assertEquals(0, id("select count(*) from oa_tbl_coursecategory where course_role_id=?", role));
		assertEquals(2, id("select count(*) from oa_tbl_coursecategory where course_role_id=?", copy));
		// the copy's code and name do not block the source role
		assertEquals("success", plan("", role, "0", "2", "计划二", "0"));
	}

	@Test
	public void coursewareAskTeacherAndPicker() throws Exception {
		UploadSessionManager manager = new UploadSessionManager();
		UploadFile file = new UploadFile();
		file.setServerFile(new File("/tmp/20240301120000.swf"));
		manager.getUploadfilelist().add(file);
		sessionAttrs.put("upload_u8", manager);
		assertEquals("success", courseware("8401", "课件甲8", "u8", "1"));
		assertEquals("success", courseware("8402", "答疑乙8", "none", "2"));
		assertEquals("课件或答疑专题的编号不能重复（课件与答疑专题之间也不能重复）", courseware("8401", "课件丙8", "", "2"));
		assertEquals("名称不允许重复！", courseware("8403", "课件甲8", "", "2"));
		assertEquals("20240301120000.swf", sqlValue("select courseware_url from oa_tbl_courseware where courseware_code='8401'"));
		assertEquals("a<br>b", sqlValue("select courseware_desc from oa_tbl_courseware where courseware_code='8401'"));
		assertEquals("", sqlValue("select courseware_url from oa_tbl_courseware where courseware_code='8402'"));

		int a = id("select courseware_id from oa_tbl_courseware where courseware_code='8401'");
		int b = id("select courseware_id from oa_tbl_courseware where courseware_code='8402'");
		assertEquals("success", post("actionmethod", "askteacherex", "coursewareId", a + "," + b, "askEmpId", "7"));
		assertEquals(2, id("select count(*) from oa_tbl_courseware where courseware_ask_emp_id=7 and courseware_id in (?,?)", a, b));

		// names with a quote stay inside the picker's string literals
		assertEquals("success", courseware("8404", "课件'丁8", "none", "2"));
		assertEquals("success", initCategory("", "0", "8104", "专题'丁8", "0"));
		int d = id("select courseware_id from oa_tbl_courseware where courseware_code='8404'");
		int c = id("select category_id from oa_tbl_courseinitcategory where category_code='8104'");
		String js;
		try {
			js = new SelectBuilder().buildSelect("课'件");
		} finally {
			HibernateSessionFactory.closeSession();
		}
		assertTrue(js, js.startsWith("var comName = '课\\u0027件';var thisCategoryId = 'D0';"));
		assertTrue(js, js.contains("insertObject(myCourse,new Course('" + a + "','课件甲8','0'));"));
		assertTrue(js, js.contains("new Course('" + d + "','课件\\u0027丁8','0')"));
		assertTrue(js, js.contains("new Category('" + c + "','专题\\u0027丁8','0')"));
	}
}
