/*
 * Serializable bean for one title category: its id, a parent id and a use status. Categories nest
 * only through parentId.
 */
package com.torvoro.domain;

import java.io.Serializable;

/**
 * 职务分类实体类
 */
public class TitleCategory implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer titleCategoryId;
	/**
	 * Integer parent id; a tree is built by matching it against titleCategoryId values.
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
