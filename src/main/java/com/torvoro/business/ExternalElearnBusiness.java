/*
 * Handles save requests from the e-learning screens: each public method reads its form fields from
 * the request, validates them, loads or creates a Hibernate entity through a DAO created for that
 * call, and writes a plain-text reply with renderText. The reply is a validation message,
 * "success", or "fail" when parsing or persistence throws. No state is shared between methods. In
 * the methods that take a record id, an empty id means create a new entity and any other value
 * means load and update the stored one.
 */
package com.torvoro.business;

import com.torvoro.dao.hibernate.CourseCategoryDAO;
import com.torvoro.dao.hibernate.CourseInitCategoryDAO;
import com.torvoro.dao.hibernate.CourseRoleDAO;
import com.torvoro.dao.hibernate.CourseWareDAO;
import com.torvoro.dao.hibernate.ElearnAdminDAO;
import com.torvoro.domain.CourseCategory;
import com.torvoro.domain.CourseInitCategory;
import com.torvoro.domain.CourseRole;
import com.torvoro.domain.CourseWare;
import com.torvoro.domain.ElearnAdmin;
import com.welvitor.business.AbstractBusiness;
import com.welvitor.common.components.upload.UploadFile;
import com.welvitor.common.components.upload.UploadSessionManager;
import com.welvitor.common.util.ValidateUtil;

import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.hibernate.HibernateException;

/**
 * 描述: 对课件中代码中的没有进行业务逻辑判断的代码在此。
 */
public class ExternalElearnBusiness extends AbstractBusiness {

	public ExternalElearnBusiness(HttpServletRequest request,
			HttpServletResponse response) {
		super(request, response);
	}

	/**
	 * 描述: 课程类别初始化树编辑尔级界面保存操作的业务逻辑
	 */
	public void coursecategorysave() {
		try {
			String categoryId = request.getParameter("categoryId");
			// parentId and useStatus are parsed before any validation, so a missing or non-numeric
			// value throws and the client gets "fail" instead of a message.
			Integer parentId = Integer.valueOf(request.getParameter("parentId"));
			String categoryCode = request.getParameter("categoryCode");
			String categoryName = request.getParameter("categoryName");
			String categoryDesc = request.getParameter("categoryDesc");
			Short useStatus = Short
					.valueOf(request.getParameter("useStatus"));

			// 判断是否为数字
			if (!ValidateUtil.isNumeric(categoryCode)) {
				this.renderText("编号应该输入数字！");
				return;
			}

			CourseInitCategory category = null;
			CourseInitCategoryDAO dao = new CourseInitCategoryDAO();

			// 在修改的时候，判断上级和下级的情况
			if (ValidateUtil.isNull(categoryId)) {
				category = new CourseInitCategory();
			} else {
				category = dao.findById(Integer.valueOf(categoryId));

				// 上级是关闭状态时，不允许启用
				// 下级就在用时，不允许关闭
				if (useStatus == 0) {
					if (parentId != 0
							&& dao.findById(parentId).getUseStatus() == 1) {
						this.renderText("上级是停用状态时，不允许启用！");
						return;
					}
				} else {
					String subhql = "select count(*) from com.torvoro.domain.CourseInitCategory where useStatus=0 and parentId="
							+ categoryId;
					if (dao.queryCountByHQL(subhql) > 0) {
						this.renderText("存在在用下级，不允许停用！");
						return;
					}
				}
			}

			// 编号 重复
			if (!dao.isPropertyUnique("categoryCode", categoryCode,
					category.getCategoryCode())) {
				this.renderText("编号不允许重复！");
				return;
			}

			// 名称 重复
			if (!dao.isPropertyUnique("categoryName", categoryName,
					category.getCategoryName())) {
				this.renderText("名称不允许重复！");
				return;
			}

			// Fields are copied onto the entity only after every check passes, so a rejected
			// request never modifies it.
			category.setCategoryCode(categoryCode);
			category.setCategoryName(categoryName);
			category.setParentId(parentId);
			category.setCategoryDesc(categoryDesc);
			category.setUseStatus(useStatus);
			dao.save(category);
			this.renderText("success");
		} catch (Exception e) {
			this.renderText("fail");
			e.printStackTrace();
		}
	}

	/**
	 * 描述: 保存E-Learning管理员
	 */
	public void askadminsave() {
		try {
			String adminEmpId = request.getParameter("adminEmpId");
			ElearnAdminDAO admindao = new ElearnAdminDAO();

			// Always updates the record with id 1 rather than creating one, and stamps a new
			// createTime on every save.
			ElearnAdmin admin = admindao.findById(Integer.valueOf(1));
			admin.setCreateTime(new Date());
			admin.setAdminEmpId(adminEmpId);

			admindao.save(admin);
			this.renderText("success");
		} catch (HibernateException e) {
			// Only HibernateException reaches this branch; other runtime exceptions, such as a
			// null record, propagate and no reply is written.
			this.renderText("fail");
			e.printStackTrace();
		}
	}

	/**
	 * Assigns one asking employee to several courseware records: coursewareId holds a
	 * comma-separated id list, so "3,7" loads records 3 and 7 and saves each with askEmpId set.
	 */
	public void askteacherex() {
		try {
			CourseWareDAO coursewaredao = new CourseWareDAO();
			CourseWare courseware = null;
			String coursewareId = request.getParameter("coursewareId");
			String askEmpId = request.getParameter("askEmpId");
			// A missing coursewareId throws on split, and a blank entry as in "3,,7" fails
			// Integer.valueOf; both end in "fail" after the records earlier in the loop were
			// already passed to save.
			String[] coursewarearray = coursewareId.split(",");
			for (int i = 0; i < coursewarearray.length; i++) {
				courseware = coursewaredao.findById(Integer
						.valueOf(coursewarearray[i]));
				courseware.setCoursewareAskEmpId(Integer.valueOf(askEmpId));
				coursewaredao.save(courseware);
			}
			this.renderText("success");
		} catch (Exception e) {
			this.renderText("fail");
			e.printStackTrace();
		}
	}

	/**
	 * 描述:E-Learning角色编辑界面的数据保存时的业务逻辑判断
	 */
	public void rolesave() {
		try {

			String courseRoleId = request.getParameter("roleId");
			String courseRoleCode = request.getParameter("courseRoleCode");
			String courseRoleName = request.getParameter("courseRoleName");
			String courseRoleDesc = request.getParameter("courseRoleDesc");
			// roleStatus is parsed before the numeric code check, so a missing status gives "fail"
			// rather than the validation message.
			Short roleStatus = Short.valueOf(request
					.getParameter("roleStatus"));

			CourseRoleDAO courseroledao = new CourseRoleDAO();
			// 判断是否为数字
			if (!ValidateUtil.isNumeric(courseRoleCode)) {
				this.renderText("编号应该输入数字！");
				return;
			}
			CourseRole courserole = null;
			if (ValidateUtil.isNull(courseRoleId)) {
				courserole = new CourseRole();
			} else {
				courserole = courseroledao.findById(Integer
						.valueOf(courseRoleId));
			}

			// 对编号做唯一性判断
			if (!courseroledao.isPropertyUnique("courseRoleCode",
					courseRoleCode, courserole.getCourseRoleCode())) {
				this.renderText("编号不允许重复！");
				return;
			}

			// 对名称做唯一性判断
			if (!courseroledao.isPropertyUnique("courseRoleName",
					courseRoleName, courserole.getCourseRoleName())) {
				this.renderText("名称不允许重复！");
				return;
			}

			// Unlike the category saves, roles have no parent or child status rules; roleStatus is
			// stored exactly as sent.
			courserole.setCourseRoleCode(courseRoleCode);
			courserole.setCourseRoleDesc(courseRoleDesc);
			courserole.setCourseRoleName(courseRoleName);
			courserole.setRoleStatus(roleStatus.shortValue());
			courseroledao.save(courserole);
			this.renderText("success");
		} catch (Exception e) {
			this.renderText("fail");
			e.printStackTrace();
		}

	}

	/**
	 * 描述:课程类别保存时的业务逻辑判断
	 */
	public void coursesave() {
		try {
			String courseCategoryId = request
					.getParameter("courseCategoryId");
			String courseCategoryCode = request
					.getParameter("courseCategoryCode");
			String courseCategoryName = request
					.getParameter("courseCategoryName");
			// Parsed before validation like useStatus below, so a missing parentId ends in "fail".
			Integer ParentId = Integer.valueOf(request
					.getParameter("parentId"));
			String coursewareList = request.getParameter("coursewareList");
			String courseCategoryDes = request.getParameter("courseCategoryDesc");
			Short useStatus = Short.valueOf(request
					.getParameter("useStatus"));
			// 判断是否为数字
			if (!ValidateUtil.isNumeric(courseCategoryCode)) {
				this.renderText("编号应该输入数字！");
				return;
			}

			// Uniqueness here goes through isUnique with the category id and the id of its role
			// passed in, not isPropertyUnique as in the other saves.
			CourseCategoryDAO categorydao = new CourseCategoryDAO();
			CourseCategory category = null;

			// 在修改的时候，判断上级和下级的情况
			if (ValidateUtil.isNull(courseCategoryId)) {
				category = new CourseCategory();
				// A new category takes its role from the roleId parameter through a CourseRole
				// holding only that id; on edit the role already linked to the stored category is
				// kept and roleId is never read.
				Integer roleId = Integer.valueOf(request.getParameter("roleId"));
				CourseRole role = new CourseRole();
				role.setCourseRoleId(roleId);
				category.setOaTblCourserole(role);

			} else {
				category = categorydao.findById(Integer
						.valueOf(courseCategoryId));

				// 上级是关闭状态时，不允许启用
				// 下级就在用时，不允许关闭
				if (useStatus == 0) {
					// Same rule as for initial categories: 0 is in use, 1 is stopped, enabling
					// needs a non-stopped parent unless ParentId is 0, and stopping needs no child
					// with status 0.
					if (ParentId != 0
							&& categorydao.findById(ParentId).getUseStatus() == 1) {
						this.renderText("上级是停用状态时，不允许启用！");
						return;
					}
				} else {
					String subhql = "select count(*) from com.torvoro.domain.CourseCategory where useStatus=0 and parentId="
							+ courseCategoryId;
					if (categorydao.queryCountByHQL(subhql) > 0) {
						this.renderText("存在在用下级，不允许停用！");
						return;
					}
				}
			}

			// 对编号做唯一性判断
			if (!categorydao.isUnique("courseCategoryCode", courseCategoryCode,
					category.getCourseCategoryId(), category
							.getOaTblCourserole().getCourseRoleId())) {
				this.renderText("编号不允许重复！");
				return;
			}

			// 对名称做唯一性判断
			if (!categorydao.isUnique("courseCategoryName", courseCategoryName,
					category.getCourseCategoryId(), category
							.getOaTblCourserole().getCourseRoleId())) {
				this.renderText("名称不允许重复！");
				return;
			}

			category.setParentId(ParentId);
			category.setCourseCategoryCode(courseCategoryCode);
			category.setCourseCategoryName(courseCategoryName);
			category.setCourseCategoryDesc(courseCategoryDes);
			category.setUseStatus(useStatus.shortValue());

			// A missing coursewareList is stored as an empty string rather than null.
			if (coursewareList == null) {
				category.setCoursewareList("");
			} else {
				category.setCoursewareList(coursewareList);
			}
			categorydao.save(category);

			this.renderText("success");
		} catch (Exception ex) {
			this.renderText("fail");
			ex.printStackTrace();
		}
	}

	/**
	 * Creates or updates a courseware record, attaches the file uploaded under the request's uuid,
	 * and converts each text field to its column type.
	 */
	public void coursewaresave() {
		try {
			String coursewareId = request.getParameter("coursewareId");
			String coursewareName = request.getParameter("coursewareName");
			String coursewareCode = request.getParameter("coursewareCode");
			String coursewareSize = request.getParameter("coursewareSize");
			String coursewareDesc = request.getParameter("coursewareDesc");
			String coursewareMakeEmpId = request
					.getParameter("coursewareMakeEmpId");
			String coursewareAskEmpId = request
					.getParameter("coursewareAskEmpId");
			String useStatus = request.getParameter("useStatus");
			String coursewareTimeLength = request
					.getParameter("coursewareTimeLength");
			String courseMakeDate = request.getParameter("courseMakeDate");
			String courseInitCategoryId = request
					.getParameter("courseInitCategoryId");
			String uuid = request.getParameter("uuid");
			// 判断是否为数字
			if (!ValidateUtil.isNumeric(coursewareCode)) {
				this.renderText("编号应该输入数字！");
				return;
			}

			CourseWareDAO coursewaredao = new CourseWareDAO();
			CourseWare courseware = null;

			if (ValidateUtil.isNull(coursewareId)) {
				courseware = new CourseWare();
				// createTime is set only on create, so edits keep the original value.
				courseware.setCreateTime(new Date());
			} else {
				courseware = coursewaredao.findById(Integer
						.valueOf(coursewareId));
			}
			// 对编号做唯一性判断
			if (!coursewaredao.isPropertyUnique("coursewareCode",
					coursewareCode, courseware.getCoursewareCode())) {
				this.renderText("编号不允许重复！");
				return;
			}

			// 对名称做唯一性判断
			if (!coursewaredao.isPropertyUnique("coursewareName",
					coursewareName, courseware.getCoursewareName())) {
				this.renderText("名称不允许重复！");
				return;
			}
			// The upload manager lives in the session under "upload_" plus the uuid; when it is
			// absent the stored URL is left unchanged.
			UploadSessionManager uploadmanager = (UploadSessionManager) request
					.getSession().getAttribute("upload_" + uuid);
			// 保存（修改）时，elearn相关信息（地址）
			if (uploadmanager != null) {
				List<UploadFile> filelist = uploadmanager.getUploadfilelist();
				if (filelist.size() > 0) {
					// Each file overwrites coursewareUrl, so with several uploads only the last
					// file's server name is kept.
					for (UploadFile uploadFile : filelist) {

						// 记录服务器端文件名
						courseware.setCoursewareUrl(uploadFile.getServerFile()
								.getName());
					}
				}
			}

			courseware.setCoursewareName(coursewareName);
			courseware.setCoursewareCode(coursewareCode);
			// Size, status, length, date and ids are parsed only after the uniqueness checks, so a
			// bad number or a missing field is caught here and reported as "fail".
			courseware.setCoursewareSize(Double.valueOf(coursewareSize));
			// Windows line breaks become <br> for HTML display; a missing description throws and
			// gives "fail".
			courseware.setCoursewareDesc(coursewareDesc.replaceAll("\r\n",
					"<br>"));
			courseware.setUseStatus(Short.parseShort(useStatus));
			courseware.setCoursewareTimeLength(Double
					.parseDouble(coursewareTimeLength));
			// java.sql.Date.valueOf expects a year-month-day string joined by dashes; any other
			// format throws and the reply is "fail".
			courseware.setCourseMakeDate(java.sql.Date
					.valueOf(courseMakeDate));
			courseware.setCoursewareMakeEmpId(Integer
					.valueOf(coursewareMakeEmpId));
			courseware.setCoursewareAskEmpId(Integer
					.valueOf(coursewareAskEmpId));
			courseware.setCourseInitCategoryId(Integer
					.valueOf(courseInitCategoryId));
			coursewaredao.save(courseware);
			this.renderText("success");
		} catch (Exception e) {
			this.renderText("fail");
			e.printStackTrace();
		}
	}

}
