/*
 * Serializable bean holding a course role's id, name, code, description and status. It has one
 * plain getter and setter per field and does no validation. CourseCategoryDAO filters categories
 * through this entity's courseRoleId.
 */
package com.drasario.domain;

import java.io.Serializable;

public class CourseRole  implements Serializable {


    // Fields    

     private Integer courseRoleId;
     private String courseRoleName;
     private String courseRoleCode;
     private String courseRoleDesc;
     /**
      * A wrapper Short, so a status that was never set stays null rather than defaulting to 0.
      */
     private Short roleStatus;

   
    // Property accessors

    public Integer getCourseRoleId() {
        return this.courseRoleId;
    }
    
    public void setCourseRoleId(Integer courseRoleId) {
        this.courseRoleId = courseRoleId;
    }

    public String getCourseRoleName() {
        return this.courseRoleName;
    }
    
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
    
    public void setRoleStatus(Short roleStatus) {
        this.roleStatus = roleStatus;
    }
 
}
