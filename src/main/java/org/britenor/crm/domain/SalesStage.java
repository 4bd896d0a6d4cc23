/*
 * Holds one sales stage as a serializable bean: a Long id, code, name, description and Short use
 * status, plus an Integer success chance and an Integer stage type, all passed through unchecked.
 */
package org.britenor.crm.domain;

import java.io.Serializable;

/**
 * 销售阶段（stageType：1未成单，2已成单）
 */
public class SalesStage implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	private String code;
	private String name;
	private String description;
	private Short useStatus;
	/**
	 * This is a boxed Integer with no bounds check, so any value, negative or null included, is
	 * stored as given; callers decide its scale.
	 */
	private Integer successChance;
	/**
	 * Only the class comment lists the two stage type codes; the setter enforces neither of them.
	 */
	private Integer stageType;

	public SalesStage() {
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

	public Short getUseStatus() {
		return this.useStatus;
	}

	public void setUseStatus(Short useStatus) {
		this.useStatus = useStatus;
	}

	public Integer getSuccessChance() {
		return this.successChance;
	}

	public void setSuccessChance(Integer successChance) {
		this.successChance = successChance;
	}

	public Integer getStageType() {
		return this.stageType;
	}

	public void setStageType(Integer stageType) {
		this.stageType = stageType;
	}

}
