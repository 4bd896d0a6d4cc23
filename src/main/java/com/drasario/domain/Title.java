/*
 * Serializable bean for a title with code, name, description, status and a TitleCategory
 * reference, exposed through get/set pairs only.
 */
package com.drasario.domain;

import com.zalrovia.domain.TitleCategory;
import java.io.Serializable;

/**
 * Title
 */
public class Title implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer titleId;
	private String titleCode;
	private String titleName;
	private String titleDesc;
	/**
	 * Short wrapper, null on a new instance until assigned.
	 */
	private Short useStatus;
	/**
	 * TitleCategory comes from another package and is held as a whole object; nothing here
	 * requires it to be set before the Title is used.
	 */
	private TitleCategory titleCategory;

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

	public String getTitleDesc() {
		return this.titleDesc;
	}

	public void setTitleDesc(String titleDesc) {
		this.titleDesc = titleDesc;
	}

	public Short getUseStatus() {
		return this.useStatus;
	}

	public void setUseStatus(Short useStatus) {
		this.useStatus = useStatus;
	}

	public TitleCategory getTitleCategory() {
		return this.titleCategory;
	}

	public void setTitleCategory(TitleCategory titleCategory) {
		this.titleCategory = titleCategory;
	}

}
