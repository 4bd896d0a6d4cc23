/*
 * Serializable bean for a team: code, name, description, list string, type, status and an Employee
 * reference, each with a get/set pair.
 */
package com.drasario.domain;

import java.io.Serializable;

/**
 * Team
 */
public class Team implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer teamId;
	private String teamCode;
	private String teamName;
	private String teamDesc;
	/**
	 * teamList is a single String rather than a collection, so any splitting or joining of its
	 * entries happens outside this class.
	 */
	private String teamList;
	/**
	 * teamType and useStatus are Short wrappers, null until set, with no allowed values defined
	 * here.
	 */
	private Short teamType;
	private Short useStatus;
	/**
	 * A single Employee reference, so each team links to at most one employee through this field.
	 */
	private Employee oaTblEmployee;

	public Team() {
	}

	public Integer getTeamId() {
		return this.teamId;
	}

	public void setTeamId(Integer teamId) {
		this.teamId = teamId;
	}

	public String getTeamCode() {
		return this.teamCode;
	}

	public void setTeamCode(String teamCode) {
		this.teamCode = teamCode;
	}

	public String getTeamName() {
		return this.teamName;
	}

	public void setTeamName(String teamName) {
		this.teamName = teamName;
	}

	public String getTeamDesc() {
		return this.teamDesc;
	}

	public void setTeamDesc(String teamDesc) {
		this.teamDesc = teamDesc;
	}

	public String getTeamList() {
		return this.teamList;
	}

	public void setTeamList(String teamList) {
		this.teamList = teamList;
	}

	public Short getTeamType() {
		return this.teamType;
	}

	public void setTeamType(Short teamType) {
		this.teamType = teamType;
	}

	public Short getUseStatus() {
		return this.useStatus;
	}

	public void setUseStatus(Short useStatus) {
		this.useStatus = useStatus;
	}

	public Employee getOaTblEmployee() {
		return this.oaTblEmployee;
	}

	public void setOaTblEmployee(Employee oaTblEmployee) {
		this.oaTblEmployee = oaTblEmployee;
	}

}
