/*
 * Serializable bean for one courseware item or Q&A topic. It holds a name, code and URL, two
 * dates, maker and asker employee ids, size, duration, category id, file code and type. It mixes
 * primitive and wrapper fields, which decides what a fresh instance holds and whether null can be
 * passed in. There is no logic beyond the get/set pairs.
 */
package com.drasario.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * 课件或答疑专题（type 1 为课件文件，其他为答疑专题）
 */
public class CourseWare implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer coursewareId;
	private String coursewareName;
	private String coursewareCode;
	private String coursewareUrl;
	private Date createTime;
	private String coursewareDesc;
	/**
	 * Employees are referenced by Integer id, not by Employee objects, unlike the beans that hold
	 * an Employee reference.
	 */
	private Integer coursewareMakeEmpId;
	private Integer coursewareAskEmpId;
	/**
	 * Primitive short, so a new instance starts at 0 and can never be null; passing a null Short
	 * to the setter throws NullPointerException on unboxing.
	 */
	private short useStatus;
	/**
	 * Size and time length are primitive doubles starting at 0.0, so an unset value cannot be told
	 * apart from a real zero.
	 */
	private double coursewareSize;
	private double coursewareTimeLength;
	private Date courseMakeDate;
	/**
	 * The category is linked by id only; the value is not checked against any CourseInitCategory
	 * here.
	 */
	private Integer courseInitCategoryId;
	private String fileCode;
	/**
	 * Wrapper Short, unlike useStatus, so it is null until set and callers must check for null
	 * before comparing it with 1.
	 */
	private Short type;

	public CourseWare() {
	}

	public Integer getCoursewareId() {
		return this.coursewareId;
	}

	public void setCoursewareId(Integer coursewareId) {
		this.coursewareId = coursewareId;
	}

	public String getCoursewareName() {
		return this.coursewareName;
	}

	public void setCoursewareName(String coursewareName) {
		this.coursewareName = coursewareName;
	}

	public String getCoursewareCode() {
		return this.coursewareCode;
	}

	public void setCoursewareCode(String coursewareCode) {
		this.coursewareCode = coursewareCode;
	}

	public String getCoursewareUrl() {
		return this.coursewareUrl;
	}

	public void setCoursewareUrl(String coursewareUrl) {
		this.coursewareUrl = coursewareUrl;
	}

	public Date getCreateTime() {
		return this.createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public String getCoursewareDesc() {
		return this.coursewareDesc;
	}

	public void setCoursewareDesc(String coursewareDesc) {
		this.coursewareDesc = coursewareDesc;
	}

	public Integer getCoursewareMakeEmpId() {
		return this.coursewareMakeEmpId;
	}

	public void setCoursewareMakeEmpId(Integer coursewareMakeEmpId) {
		this.coursewareMakeEmpId = coursewareMakeEmpId;
	}

	public Integer getCoursewareAskEmpId() {
		return this.coursewareAskEmpId;
	}

	public void setCoursewareAskEmpId(Integer coursewareAskEmpId) {
		this.coursewareAskEmpId = coursewareAskEmpId;
	}

	public short getUseStatus() {
		return this.useStatus;
	}

	public void setUseStatus(short useStatus) {
		this.useStatus = useStatus;
	}

	public double getCoursewareSize() {
		return this.coursewareSize;
	}

	public void setCoursewareSize(double coursewareSize) {
		this.coursewareSize = coursewareSize;
	}

	public double getCoursewareTimeLength() {
		return this.coursewareTimeLength;
	}

	public void setCoursewareTimeLength(double coursewareTimeLength) {
		this.coursewareTimeLength = coursewareTimeLength;
	}

	public Date getCourseMakeDate() {
		return this.courseMakeDate;
	}

	public void setCourseMakeDate(Date courseMakeDate) {
		this.courseMakeDate = courseMakeDate;
	}

	public Integer getCourseInitCategoryId() {
		return this.courseInitCategoryId;
	}

	public void setCourseInitCategoryId(Integer courseInitCategoryId) {
		this.courseInitCategoryId = courseInitCategoryId;
	}

	public String getFileCode() {
		return this.fileCode;
	}

	public void setFileCode(String fileCode) {
		this.fileCode = fileCode;
	}

	public Short getType() {
		return this.type;
	}

	public void setType(Short type) {
		this.type = type;
	}

}
