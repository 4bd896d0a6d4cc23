/*
 * Serializable course category record holding a name, code and description, its CourseRole object,
 * a parent ID and a use status, with getters and setters that store values unchecked. The
 * constructors fill the role, name, code, description and parent. The ID, courseware list and
 * status stay null until their setters run.
 */
package com.torvoro.domain;

import java.io.Serializable;
import java.util.Set;

public class CourseCategory  implements Serializable {

    /**
     * No constructor sets this; only setCourseCategoryId assigns it.
     */
    private Integer courseCategoryId;

    /**
     * Holds the whole CourseRole object, not just its ID.
     */
    private CourseRole oaTblCourserole;

	private String courseCategoryName;

	private String courseCategoryCode;

	private String courseCategoryDesc;
	
	/**
	 * Kept as one String; nothing in this class splits or parses it.
	 */
	private String coursewareList;

	/**
	 * An Integer ID rather than a CourseCategory object, so it may be null.
	 */
	private Integer parentId;

	/**
	 * Boxed Short, so it is null until set, unlike a primitive short.
	 */
	private Short useStatus;

	public Short getUseStatus() {
		return useStatus;
	}

	public void setUseStatus(Short useStatus) {
		this.useStatus = useStatus;
	}

	/**
	 * Leaves every field null.
	 */
	public CourseCategory() {
    }

	/**
	 * Copies the five arguments as given; none is checked for null.
	 */
	public CourseCategory(CourseRole oaTblCourserole, String courseCategoryName, String courseCategoryCode, String courseCategoryDesc, Integer parentId) {
        this.oaTblCourserole = oaTblCourserole;
        this.courseCategoryName = courseCategoryName;
        this.courseCategoryCode = courseCategoryCode;
        this.courseCategoryDesc = courseCategoryDesc;
		this.parentId = parentId;
    }

    public CourseCategory(CourseRole oaTblCourserole, String courseCategoryName, String courseCategoryCode, String courseCategoryDesc, Integer parentId, Set oaTblCoursewares) {
        this.oaTblCourserole = oaTblCourserole;
        this.courseCategoryName = courseCategoryName;
        this.courseCategoryCode = courseCategoryCode;
        this.courseCategoryDesc = courseCategoryDesc;
        this.parentId = parentId;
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

	public Integer getParentId() {
		return parentId;
	}

	public void setParentId(Integer parentId) {
		this.parentId = parentId;
	}

	public String getCoursewareList() {
		return coursewareList;
	}

	public void setCoursewareList(String coursewareList) {
		this.coursewareList = coursewareList;
	}

}
