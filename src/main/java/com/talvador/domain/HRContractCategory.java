/*
 * Models a contract category with a Long id, code, name, description, parentId, useStatus and its
 * set of ContractCategoryAttachment entries. It holds data only, and the attachment link runs both
 * ways, since each attachment also holds a category reference.
 */
package com.talvador.domain;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**
 * 合同种别表
 */
public class HRContractCategory implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	private String code;
	private String name;
	private String description;
	/**
	 * parentId is a Long, matching the type of id, and may be null; no parent object is loaded
	 * here.
	 */
	private Long parentId;
	private Short useStatus;
	/**
	 * Starts as an empty HashSet and is returned live, so additions go straight into this
	 * category. Adding here does not set the attachment's category field.
	 */
	private Set<ContractCategoryAttachment> contractCategoryAttachments = new HashSet<ContractCategoryAttachment>();

	public HRContractCategory() {
	}

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getCode() {
		return this.code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Long getParentId() {
		return this.parentId;
	}

	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}

	public Short getUseStatus() {
		return this.useStatus;
	}

	public void setUseStatus(Short useStatus) {
		this.useStatus = useStatus;
	}

	public Set<ContractCategoryAttachment> getContractCategoryAttachments() {
		return this.contractCategoryAttachments;
	}

	public void setContractCategoryAttachments(Set<ContractCategoryAttachment> contractCategoryAttachments) {
		this.contractCategoryAttachments = contractCategoryAttachments;
	}

}
