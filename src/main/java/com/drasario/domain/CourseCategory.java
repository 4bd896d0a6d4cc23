/*
 * Serializable bean for one plan category linked to a CourseRole. It carries a name, code,
 * description, a courseware list string, a parent id and a status, with accessors only.
 */
package com.drasario.domain;

import java.io.Serializable;

/**
 * 学习计划分类（按课程角色），parentId=0 为顶级；useStatus 0 在用、1 停用
 */
public class CourseCategory implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer courseCategoryId;
	/**
	 * The role is an object reference while the parent is an Integer id, so walking up the tree
	 * needs a lookup by courseCategoryId.
	 */
	private CourseRole oaTblCourserole;
	private String courseCategoryName;
	private String courseCategoryCode;
	private String courseCategoryDesc;
	/**
	 * Courseware is kept as one String rather than a collection of CourseWare objects; any
	 * splitting or joining happens outside this class.
	 */
	private String coursewareList;
	private Integer parentId;
	/**
	 * Short wrapper: a new instance holds null, which is neither of the documented states, until a
	 * value is set.
	 */
	private Short useStatus;

	public CourseCategory() {
	}

	public Integer getCourseCategoryId() {
		return this.courseCategoryId;
	}

	public void setCourseCategoryId(Integer courseCategoryId) {
		this.courseCategoryId = courseCategoryId;
	}

	public CourseRole getOaTblCourserole() {
		return this.oaTblCourserole;
	}

	public void setOaTblCourserole(CourseRole oaTblCourserole) {
		this.oaTblCourserole = oaTblCourserole;
	}

	public String getCourseCategoryName() {
		return this.courseCategoryName;
	}

	public void setCourseCategoryName(String courseCategoryName) {
		this.courseCategoryName = courseCategoryName;
	}

	public String getCourseCategoryCode() {
		return this.courseCategoryCode;
	}

	public void setCourseCategoryCode(String courseCategoryCode) {
		this.courseCategoryCode = courseCategoryCode;
	}

	public String getCourseCategoryDesc() {
		return this.courseCategoryDesc;
	}

	public void setCourseCategoryDesc(String courseCategoryDesc) {
		this.courseCategoryDesc = courseCategoryDesc;
	}

	public String getCoursewareList() {
		return this.coursewareList;
	}

	public void setCoursewareList(String coursewareList) {
		this.coursewareList = coursewareList;
	}

	public Integer getParentId() {
		return this.parentId;
	}

	public void setParentId(Integer parentId) {
		this.parentId = parentId;
	}

	public Short getUseStatus() {
		return this.useStatus;
	}

	public void setUseStatus(Short useStatus) {
		this.useStatus = useStatus;
	}

}
