/*
 * Holds one attachment entry as a serializable bean, with an id, URL, display name, creation time
 * and a reference to its owning HRContractCategory. Each accessor reads or writes its field
 * directly with no checks, so every field stays null until set.
 */
package com.talvador.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * 合同种别附件表
 */
public class ContractCategoryAttachment implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long attachId;
	private String attachUrl;
	private String attachName;
	private Date attachCreateTime;
	/**
	 * setCategory does not add this attachment to the category's contractCategoryAttachments set,
	 * so callers must update both sides to keep them consistent.
	 */
	private HRContractCategory category;

	public ContractCategoryAttachment() {
	}

	public Long getAttachId() {
		return this.attachId;
	}

	public void setAttachId(Long attachId) {
		this.attachId = attachId;
	}

	public String getAttachUrl() {
		return this.attachUrl;
	}

	public void setAttachUrl(String attachUrl) {
		this.attachUrl = attachUrl;
	}

	public String getAttachName() {
		return this.attachName;
	}

	public void setAttachName(String attachName) {
		this.attachName = attachName;
	}

	public Date getAttachCreateTime() {
		return this.attachCreateTime;
	}

	public void setAttachCreateTime(Date attachCreateTime) {
		this.attachCreateTime = attachCreateTime;
	}

	public HRContractCategory getCategory() {
		return this.category;
	}

	public void setCategory(HRContractCategory category) {
		this.category = category;
	}

}
