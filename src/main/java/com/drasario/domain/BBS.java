/*
 * Serializable bean for a discussion topic: id, title, status and an Employee reference, each with
 * a plain get/set pair.
 */
package com.drasario.domain;

import java.io.Serializable;

/**
 * 讨论会议
 */
public class BBS implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer bbsId;
	private String bbsTitle;
	private Short bbsStatus;
	/**
	 * Held as a full Employee object, not an id, so setting it requires a loaded or constructed
	 * Employee.
	 */
	private Employee oaTblEmployee;

	public BBS() {
	}

	public Integer getBbsId() {
		return this.bbsId;
	}

	public void setBbsId(Integer bbsId) {
		this.bbsId = bbsId;
	}

	public String getBbsTitle() {
		return this.bbsTitle;
	}

	public void setBbsTitle(String bbsTitle) {
		this.bbsTitle = bbsTitle;
	}

	public Short getBbsStatus() {
		return this.bbsStatus;
	}

	public void setBbsStatus(Short bbsStatus) {
		this.bbsStatus = bbsStatus;
	}

	public Employee getOaTblEmployee() {
		return this.oaTblEmployee;
	}

	public void setOaTblEmployee(Employee oaTblEmployee) {
		this.oaTblEmployee = oaTblEmployee;
	}

}
