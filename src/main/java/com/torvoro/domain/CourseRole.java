/*
 * Serializable course role record of ID, name, code, description and status, filled through
 * setters after the no-argument constructor.
 */
package com.torvoro.domain;

import java.io.Serializable;

public class CourseRole  implements Serializable {

    /**
     * Only setCourseRoleId assigns it; the constructor leaves it null.
     */
    private Integer courseRoleId;

	private String courseRoleName;

	private String courseRoleCode;

	private String courseRoleDesc;

	/**
	 * A boxed Short, so it reads null until setRoleStatus runs.
	 */
	private Short roleStatus;

    public CourseRole() {
    }

    public Integer getCourseRoleId() {
        return this.courseRoleId;
    }

    public void setCourseRoleId(Integer courseRoleId) {
        this.courseRoleId = courseRoleId;
    }

    public String getCourseRoleName() {
        return this.courseRoleName;
    }

    /**
     * Stores the reference as given; an empty or null name is accepted.
     */
    public void setCourseRoleName(String courseRoleName) {
        this.courseRoleName = courseRoleName;
    }

    public String getCourseRoleCode() {
        return this.courseRoleCode;
    }

    public void setCourseRoleCode(String courseRoleCode) {
        this.courseRoleCode = courseRoleCode;
    }

    public String getCourseRoleDesc() {
        return this.courseRoleDesc;
    }

    public void setCourseRoleDesc(String courseRoleDesc) {
        this.courseRoleDesc = courseRoleDesc;
    }

    public Short getRoleStatus() {
        return this.roleStatus;
    }

    /**
     * Takes any Short, null included, without range checks.
     */
    public void setRoleStatus(Short roleStatus) {
        this.roleStatus = roleStatus;
    }


}
