/*
 * Serializable team record with IDs, name, description, code, member list, type, status and unit
 * type, all set and read through plain getters and setters. No constructor is declared, so Java's
 * default one leaves every field null until its setter runs.
 */
package com.torvoro.domain;

import java.io.Serializable;

/**
 * 团队实体类
 */
public class Team  implements Serializable {

	 /**
     * 团队ID
     */
    private Integer teamId;

	/**
     * 团队分公司ID
     */
	private Integer corpId;
	
    /**
     * 团队名称
     */
    private String teamName;

    /**
     * 团队描述
     */
    private String teamDesc;


	/**
     * 团队成员IDs
     */
    private String teamList;

    /**
     * 团队类型
     */
    private Short teamType;

    /**
     * 团队主管
     */
    private Integer empId;

    /**
     * 团队编号
     */
    private String teamCode;

    /**
     * 使用状态
     */
    private Short useStatus;

	/**
	 * Boxed Short, null until setCorpType runs.
	 */
	private Short corpType;

	public Short getCorpType() {
		return corpType;
	}

	public void setCorpType(Short corpType) {
		this.corpType = corpType;
	}
	
	
	public Integer getTeamId() {
        return this.teamId;
    }

    /**
     * No constructor assigns the ID, so this setter is its only source.
     */
    public void setTeamId(Integer teamId) {
        this.teamId = teamId;
    }
    
    public Integer getCorpId() {
		return corpId;
	}

	public void setCorpId(Integer corpId) {
		this.corpId = corpId;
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

    /**
     * Returns the member IDs as the one String that was stored; no splitting or parsing happens
     * here.
     */
    public String getTeamList() {
        return this.teamList;
    }

    public void setTeamList(String teamList) {
        this.teamList = teamList;
    }

    /**
     * Returns the boxed type value, or null if it was never set; no codes are checked.
     */
    public Short getTeamType() {
        return this.teamType;
    }

    public void setTeamType(Short teamType) {
        this.teamType = teamType;
    }

    public Integer getEmpId() {
        return this.empId;
    }

    public void setEmpId(Integer empId) {
        this.empId = empId;
    }

    public String getTeamCode() {
        return this.teamCode;
    }

    public void setTeamCode(String teamCode) {
        this.teamCode = teamCode;
    }

    public Short getUseStatus() {
        return this.useStatus;
    }

    public void setUseStatus(Short useStatus) {
        this.useStatus = useStatus;
    }
    
}
