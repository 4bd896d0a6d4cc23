/*
 * Serializable data holder for one title category: six fields, each read and written only through
 * its own getter and setter, with no validation, defaults or derived values. The no-argument
 * constructor leaves every field null, so a caller must fill it through the setters.
 */
package com.zalrovia.domain;

import java.io.Serializable;

/**
 * TitleCategory
 */
public class TitleCategory implements Serializable {

	/**
	 * Explicit serial version; changing it makes instances serialized under the old value
	 * unreadable.
	 */
	private static final long serialVersionUID = 1L;

	private Integer titleCategoryId;
	private String titleCategoryCode;
	private String titleCategoryName;
	private String titleCategoryDesc;
	/**
	 * Held as a plain Integer key rather than an object reference; nothing here checks that it
	 * points at an existing row or that the chain is free of cycles.
	 */
	private Integer parentId;
	private Short useStatus;

	public TitleCategory() {
	}

	public Integer getTitleCategoryId() {
		return this.titleCategoryId;
	}

	public void setTitleCategoryId(Integer titleCategoryId) {
		this.titleCategoryId = titleCategoryId;
	}

	public String getTitleCategoryCode() {
		return this.titleCategoryCode;
	}

	public void setTitleCategoryCode(String titleCategoryCode) {
		this.titleCategoryCode = titleCategoryCode;
	}

	public String getTitleCategoryName() {
		return this.titleCategoryName;
	}

	public void setTitleCategoryName(String titleCategoryName) {
		this.titleCategoryName = titleCategoryName;
	}

	public String getTitleCategoryDesc() {
		return this.titleCategoryDesc;
	}

	public void setTitleCategoryDesc(String titleCategoryDesc) {
		this.titleCategoryDesc = titleCategoryDesc;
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
