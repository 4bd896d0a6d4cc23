package com.torvoro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torvoro.common.selectcourse.SelectBuilder;
import com.welvitor.ActionTestCase;
import com.welvitor.common.components.upload.UploadFile;
import com.welvitor.common.components.upload.UploadSessionManager;
import com.welvitor.dao.hibernate.HibernateSessionFactory;
import com.zalrovia.web.struts.action.ExternalelearnconfAction;

import java.io.File;

import org.junit.Test;

public class ExternalElearnTest extends ActionTestCase {

	private String post(String... params) throws Exception {
		return run(new ExternalelearnconfAction(), "/externalelearnconf.do", params);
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
				"courseCategoryCode", code, "courseCategoryName", name, "courseCategoryDesc", "d", "useStatus", useStatus);
	}

	private String courseware(String id, String code, String name) throws Exception {
		return post("actionmethod", "coursewaresave", "coursewareId", id, "coursewareName", name, "coursewareCode", code,
				"coursewareSize", "2", "coursewareDesc", "x", "coursewareMakeEmpId", "1", "coursewareAskEmpId", "1",
				"useStatus", "0", "coursewareTimeLength", "10", "courseMakeDate", "2024-03-02", "courseInitCategoryId", "0",
				"uuid", "e8");
	}

	@Test
	public void courseInitCategoryAndAdmin() throws Exception {
		assertEquals("success", initCategory("", "0", "8501", "外部专题甲8", "0"));
		String parentId = "" + id("select category_id from bss_tbl_courseinitcategory where category_code='8501'");
		assertEquals("success", initCategory("", parentId, "8502", "外部专题乙8", "0"));
		assertEquals("编号不允许重复！", initCategory("", "0", "8502", "外部专题丙8", "0"));
		assertEquals("存在在用下级，不允许停用！", initCategory(parentId, "0", "8501", "外部专题甲8", "1"));
		assertEquals(0, id("select count(*) from oa_tbl_courseinitcategory where category_code='8501'"));

		assertEquals("success", post("actionmethod", "askadminsave", "adminEmpId", "P9"));
		assertEquals("P9", sqlValue("select admin_emp_id from bss_tbl_elearnadmin where id=1"));
	}

	@Test
	public void rolesAndPlans() throws Exception {
		assertEquals("success", post("actionmethod", "rolesave", "roleId", "", "courseRoleCode", "8601",
				"courseRoleName", "外部角色8", "courseRoleDesc", "d", "roleStatus", "0"));
		assertEquals("名称不允许重复！", post("actionmethod", "rolesave", "roleId", "", "courseRoleCode", "8602",
				"courseRoleName", "外部角色8", "courseRoleDesc", "d", "roleStatus", "0"));
		String role = "" + id("select course_role_id from bss_tbl_courserole where course_role_code='8601'");
		assertEquals("success", plan("", role, "0", "1", "外部计划一", "0"));
		assertEquals("编号不允许重复！", plan("", role, "0", "1", "外部计划二", "0"));
		String root = "" + id("select course_category_id from bss_tbl_coursecategory where course_role_id=?", role);
		assertEquals("success", plan(root, role, "0", "1", "外部计划一改", "1"));
		assertEquals("", sqlValue("select courseware_list from bss_tbl_coursecategory where course_category_id=?", root));
	}

	@Test
	public void coursewareAskTeacherAndPicker() throws Exception {
		assertEquals("success", courseware("", "8701", "外部课件甲8"));
		UploadSessionManager manager = new UploadSessionManager();
		UploadFile file = new UploadFile();
		file.setServerFile(new File("/tmp/20240302120000.flv"));
		manager.getUploadfilelist().add(file);
		sessionAttrs.put("upload_e8", manager);
		assertEquals("success", courseware("", "8702", "外部课件乙8"));
		assertEquals("编号不允许重复！", courseware("", "8701", "外部课件丙8"));
		assertEquals(null, sqlValue("select courseware_url from bss_tbl_courseware where courseware_code='8701'"));
		assertEquals("20240302120000.flv", sqlValue("select courseware_url from bss_tbl_courseware where courseware_code='8702'"));

		int coursewareId = id("select courseware_id from bss_tbl_courseware where courseware_code='8701'");
		assertEquals("success", post("actionmethod", "askteacherex", "coursewareId", "" + coursewareId, "askEmpId", "5"));
		assertEquals(5, id("select courseware_ask_emp_id from bss_tbl_courseware where courseware_id=?", coursewareId));
		assertEquals("fail", post("actionmethod", "askteacherex", "coursewareId", "x", "askEmpId", "5"));

		// names with a quote stay inside the picker's string literals
		assertEquals("success", courseware("", "8703", "外部课件'丁8"));
		assertEquals("success", initCategory("", "0", "8504", "外部专题'丁8", "0"));
		int quotedCoursewareId = id("select courseware_id from bss_tbl_courseware where courseware_code='8703'");
		int quotedCategoryId = id("select category_id from bss_tbl_courseinitcategory where category_code='8504'");
		String js;
		try {
			js = new SelectBuilder().buildSelect("外'部");
		} finally {
			HibernateSessionFactory.closeSession();
		}
		assertTrue(js, js.contains("insertObject(myCourse,new Course('" + coursewareId + "','外部课件甲8','0'));"));
		assertTrue(js, js.startsWith("var comName = '外\\u0027部';") && js.contains("new Course('" + quotedCoursewareId + "','外部课件\\u0027丁8','0')")
				&& js.contains("new Category('" + quotedCategoryId + "','外部专题\\u0027丁8','0')"));
	}
}
