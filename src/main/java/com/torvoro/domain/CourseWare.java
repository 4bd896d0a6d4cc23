/*
 * Serializable courseware record holding name, code, URL, dates, people IDs, size, duration,
 * status and an initial category ID, each set and read through a plain getter and setter. Only the
 * no-argument constructor exists, so every value arrives through setters.
 */
package com.torvoro.domain;

import java.io.Serializable;
import java.util.Date;

public class CourseWare  implements Serializable {

    /**
     * A primitive double, so it starts at 0.0, and an unset size reads the same as a real zero.
     */
    private double coursewareSize;

	// Fields    

     private Integer coursewareId;
     private String coursewareName;
     private String coursewareCode;
     private String coursewareUrl;
     /**
      * The setter keeps the caller's Date object itself, so changing that object later changes
      * this value too. The same holds for courseMakeDate.
      */
     private Date createTime;
     private String coursewareDesc;
     private Integer coursewareMakeEmpId; // 课件制作人
	private Integer coursewareAskEmpId; // 课件提出人
	/**
	 * Primitive short, starting at 0. It cannot hold null, unlike the Short statuses in the other
	 * records.
	 */
	private short useStatus;
	/**
	 * Also primitive, so it reads 0.0 until setCoursewareTimeLength runs.
	 */
	private double coursewareTimeLength;
	private Date courseMakeDate;

	/**
	 * An Integer ID, so it stays null until its setter runs.
	 */
	private Integer courseInitCategoryId;

	public Integer getCourseInitCategoryId() {
		return courseInitCategoryId;
	}

	public void setCourseInitCategoryId(Integer courseInitCategoryId) {
		this.courseInitCategoryId = courseInitCategoryId;
	}

	public double getCoursewareSize() {
		return coursewareSize;
	}

	/**
	 * Accepts any double, negative or NaN included, with no unit conversion.
	 */
	public void setCoursewareSize(double coursewareSize) {
		this.coursewareSize = coursewareSize;
	}

	public Date getCourseMakeDate() {
		return courseMakeDate;
	}

	public void setCourseMakeDate(Date courseMakeDate) {
		this.courseMakeDate = courseMakeDate;
	}

	// Constructors
 	/** default constructor */
    public CourseWare() {
    }
    

    public Integer getCoursewareId() {
        return this.coursewareId;
    }

    /**
     * No constructor sets the ID, so this setter is its only source.
     */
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
		return coursewareUrl;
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
		return coursewareMakeEmpId;
	}

	public void setCoursewareMakeEmpId(Integer coursewareMakeEmpId) {
		this.coursewareMakeEmpId = coursewareMakeEmpId;
	}

	public short getUseStatus() {
		return useStatus;
	}

	public void setUseStatus(short useStatus) {
		this.useStatus = useStatus;
	}

	public double getCoursewareTimeLength() {
		return coursewareTimeLength;
	}

	public void setCoursewareTimeLength(double coursewareTimeLength) {
		this.coursewareTimeLength = coursewareTimeLength;
	}

	public Integer getCoursewareAskEmpId() {
		return coursewareAskEmpId;
	}

	public void setCoursewareAskEmpId(Integer coursewareAskEmpId) {
		this.coursewareAskEmpId = coursewareAskEmpId;
	}

}
