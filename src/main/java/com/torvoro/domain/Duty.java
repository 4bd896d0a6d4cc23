/*
 * Serializable bean holding only a duty id. Employee refers to it by object.
 */
package com.torvoro.domain;

import java.io.Serializable;

/**
 * 协同商务(bss)岗位实体类
 */
public class Duty implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer dutyId;

	public Duty() {
	}

	public Integer getDutyId() {
		return this.dutyId;
	}

	public void setDutyId(Integer dutyId) {
		this.dutyId = dutyId;
	}

}
