/*
 * Holds one FACategory record as a serializable bean whose private fields each have a plain getter
 * and setter, with no validation or other logic.
 */
package org.britenor.fa.domain;

import java.io.Serializable;

/**
 * FACategory entity.
 */

public class FACategory implements Serializable {

	// Fields

	private static final long serialVersionUID = -6997637282597398191L;
	/**
	 * Boxed Long, so it is null until set, unlike the primitive useStatus and isFinal fields.
	 */
	private Long id;
	private String code;
	private String name;
	private Long parentId;
	private Integer usefulPeriods;
	/**
	 * Stored exactly as given; no range is enforced on the rate.
	 */
	private Double salvageRate;
	private Integer depreMethodId;
	private String description;
	/**
	 * Primitive short, so it is never null and holds 0 until set.
	 */
	private short useStatus;
	/**
	 * Primitive boolean, false until set.
	 */
	private boolean isFinal;
		
	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Long getParentId() {
		return parentId;
	}

	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}

	public Integer getUsefulPeriods() {
		return usefulPeriods;
	}

	public void setUsefulPeriods(Integer usefulPeriods) {
		this.usefulPeriods = usefulPeriods;
	}

	public Double getSalvageRate() {
		return salvageRate;
	}

	public void setSalvageRate(Double salvageRate) {
		this.salvageRate = salvageRate;
	}

	public Integer getDepreMethodId() {
		return depreMethodId;
	}

	public void setDepreMethodId(Integer depreMethodId) {
		this.depreMethodId = depreMethodId;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public short getUseStatus() {
		return useStatus;
	}

	public void setUseStatus(short useStatus) {
		this.useStatus = useStatus;
	}

	/**
	 * Named getIsFinal, so bean introspection reports the property as isFinal.
	 */
	public boolean getIsFinal() {
		return isFinal;
	}

	public void setIsFinal(boolean isFinal) {
		this.isFinal = isFinal;
	}

}
