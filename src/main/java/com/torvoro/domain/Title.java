/*
 * Serializable bean for one title: integer id, code and name. Employee holds it by object
 * reference.
 */
package com.torvoro.domain;

import java.io.Serializable;

/**
 * 协同商务(bss)职务实体类
 */
public class Title implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer titleId;
	private String titleCode;
	private String titleName;

	public Title() {
	}

	public Integer getTitleId() {
		return this.titleId;
	}

	public void setTitleId(Integer titleId) {
		this.titleId = titleId;
	}

	public String getTitleCode() {
		return this.titleCode;
	}

	public void setTitleCode(String titleCode) {
		this.titleCode = titleCode;
	}

	public String getTitleName() {
		return this.titleName;
	}

	public void setTitleName(String titleName) {
		this.titleName = titleName;
	}

}
