/*
 * Holds the details of one duty node as a serializable bean: its identity, department, parent and
 * template links, and a set of byte flags with matching ids for the HR, salary, welfare and entry
 * approval roles. Every field is a primitive or a String, so a freshly built instance reads 0 for
 * each number and flag and null for each String. No method checks or derives anything; each
 * accessor reads or writes exactly one field, and one field has two accessor pairs.
 */
package com.talvador.domain;

import java.io.Serializable;

/**
 * 岗位结点 详细信息
 * 
 */
public class OrgDutyDetail implements Serializable {

	/**
	 * Fixing the serial version keeps serialized instances readable after compatible edits to the
	 * class; changing this number makes instances written before the change fail to deserialize.
	 */
	private static final long serialVersionUID = 6027449467796882903L;
	/**
	 * Primitive int ids cannot hold null, so a duty with no id set reads 0, and callers cannot
	 * tell that apart from an id explicitly set to 0.
	 */
	private int dutyId;
	private String dutyName;
	private String dutyCode;
	/**
	 * The spelling dutySquenceId is part of the accessor names getDutySquenceId and
	 * setDutySquenceId, so renaming the field alone leaves those names unchanged.
	 */
	private int dutySquenceId;
	private int dutyLevelId;
	private int deptId;
	private int parentId;
	private int templateId; 
	/**
	 * The flags ending in Template form one group and the flags without that suffix form a
	 * parallel group; for each role both a Template flag and a plain flag are kept. All are bytes
	 * that default to 0, and the class never constrains them to 0 or 1.
	 */
	private byte isParentTemplate;
	private byte isHrleaderTemplate;
	/**
	 * The spelling isSalartyLeaderTemplate is carried into getIsSalartyLeaderTemplate and
	 * setIsSalartyLeaderTemplate.
	 */
	private byte isSalartyLeaderTemplate;
	private byte isWelfareLeaderTemplate;
	private byte isHrApproverTemplate;
	private byte isSalaryApproverTemplate;
	private byte isWelfareApproverTemplate;
	private byte isHrleader;
	private byte isSalaryLeader;
	private byte isWelfareLeader;
	private byte isHrApprover;
	private byte isSalaryApprover;
	private byte isWelfareApprover;
	private byte isDeptLeader;
	private byte isRandom;
	/**
	 * Each of these ids sits beside the role flag of the same name, such as hrleaderId with
	 * isHrleader, but nothing here keeps the two in step: setting a flag does not set or clear its
	 * id.
	 */
	private int hrleaderId;
	private int salaryLeaderId;
	private int welfareLeaderId;
	private int hrApproverId;
	private int salaryApproverId;
	private int welfareApproverId;
	private String dutyDesc;
	private int titleId;
	/** 入职审批流程 **/
	private int employeeApproverId;//入职人事专员
	private byte isEmployeeApprover;//是否入职人事专员
	private byte isEmployeeApproverTemplate;//是否入职人事专员模版
	
	
	/**
	 * Reads the same field as getIsWelfareApproverTemplate, so both getters always return the same
	 * value.
	 */
	public byte isWelfareApproverTemplate() {
		return isWelfareApproverTemplate;
	}
	/**
	 * Writes the same field as setIsWelfareApproverTemplate, so a value set through either setter
	 * is visible through both getters.
	 */
	public void setWelfareApproverTemplate(byte isWelfareApproverTemplate) {
		this.isWelfareApproverTemplate = isWelfareApproverTemplate;
	}
	public int getDutyId() {
		return dutyId;
	}
	public void setDutyId(int dutyId) {
		this.dutyId = dutyId;
	}
	public String getDutyName() {
		return dutyName;
	}
	public void setDutyName(String dutyName) {
		this.dutyName = dutyName;
	}
	public String getDutyCode() {
		return dutyCode;
	}
	public void setDutyCode(String dutyCode) {
		this.dutyCode = dutyCode;
	}
	public int getDutySquenceId() {
		return dutySquenceId;
	}
	public void setDutySquenceId(int dutySquenceId) {
		this.dutySquenceId = dutySquenceId;
	}
	public int getDutyLevelId() {
		return dutyLevelId;
	}
	public void setDutyLevelId(int dutyLevelId) {
		this.dutyLevelId = dutyLevelId;
	}
	public int getDeptId() {
		return deptId;
	}
	public void setDeptId(int deptId) {
		this.deptId = deptId;
	}
	public int getParentId() {
		return parentId;
	}
	public void setParentId(int parentId) {
		this.parentId = parentId;
	}
	public int getTemplateId() {
		return templateId;
	}
	public void setTemplateId(int templateId) {
		this.templateId = templateId;
	}
	public byte getIsParentTemplate() {
		return isParentTemplate;
	}
	public void setIsParentTemplate(byte isParentTemplate) {
		this.isParentTemplate = isParentTemplate;
	}
	public byte getIsHrleaderTemplate() {
		return isHrleaderTemplate;
	}
	public void setIsHrleaderTemplate(byte isHrleaderTemplate) {
		this.isHrleaderTemplate = isHrleaderTemplate;
	}
	public byte getIsSalartyLeaderTemplate() {
		return isSalartyLeaderTemplate;
	}
	public void setIsSalartyLeaderTemplate(byte isSalartyLeaderTemplate) {
		this.isSalartyLeaderTemplate = isSalartyLeaderTemplate;
	}
	public byte getIsWelfareLeaderTemplate() {
		return isWelfareLeaderTemplate;
	}
	public void setIsWelfareLeaderTemplate(byte isWelfareLeaderTemplate) {
		this.isWelfareLeaderTemplate = isWelfareLeaderTemplate;
	}
	public byte getIsHrApproverTemplate() {
		return isHrApproverTemplate;
	}
	public void setIsHrApproverTemplate(byte isHrApproverTemplate) {
		this.isHrApproverTemplate = isHrApproverTemplate;
	}
	public byte getIsSalaryApproverTemplate() {
		return isSalaryApproverTemplate;
	}
	public void setIsSalaryApproverTemplate(byte isSalaryApproverTemplate) {
		this.isSalaryApproverTemplate = isSalaryApproverTemplate;
	}
	/**
	 * This pair and isWelfareApproverTemplate/setWelfareApproverTemplate both act on the single
	 * isWelfareApproverTemplate field.
	 */
	public byte getIsWelfareApproverTemplate() {
		return isWelfareApproverTemplate;
	}
	public void setIsWelfareApproverTemplate(byte isWelfareApproverTemplate) {
		this.isWelfareApproverTemplate = isWelfareApproverTemplate;
	}
	public byte getIsHrleader() {
		return isHrleader;
	}
	public void setIsHrleader(byte isHrleader) {
		this.isHrleader = isHrleader;
	}
	public byte getIsSalaryLeader() {
		return isSalaryLeader;
	}
	public void setIsSalaryLeader(byte isSalaryLeader) {
		this.isSalaryLeader = isSalaryLeader;
	}
	public byte getIsWelfareLeader() {
		return isWelfareLeader;
	}
	public void setIsWelfareLeader(byte isWelfareLeader) {
		this.isWelfareLeader = isWelfareLeader;
	}
	public byte getIsHrApprover() {
		return isHrApprover;
	}
	public void setIsHrApprover(byte isHrApprover) {
		this.isHrApprover = isHrApprover;
	}
	public byte getIsSalaryApprover() {
		return isSalaryApprover;
	}
	public void setIsSalaryApprover(byte isSalaryApprover) {
		this.isSalaryApprover = isSalaryApprover;
	}
	public byte getIsWelfareApprover() {
		return isWelfareApprover;
	}
	public void setIsWelfareApprover(byte isWelfareApprover) {
		this.isWelfareApprover = isWelfareApprover;
	}
	public byte getIsDeptLeader() {
		return isDeptLeader;
	}
	public void setIsDeptLeader(byte isDeptLeader) {
		this.isDeptLeader = isDeptLeader;
	}
	public byte getIsRandom() {
		return isRandom;
	}
	public void setIsRandom(byte isRandom) {
		this.isRandom = isRandom;
	}
	public int getHrleaderId() {
		return hrleaderId;
	}
	public void setHrleaderId(int hrleaderId) {
		this.hrleaderId = hrleaderId;
	}
	public int getSalaryLeaderId() {
		return salaryLeaderId;
	}
	public void setSalaryLeaderId(int salaryLeaderId) {
		this.salaryLeaderId = salaryLeaderId;
	}
	public int getWelfareLeaderId() {
		return welfareLeaderId;
	}
	public void setWelfareLeaderId(int welfareLeaderId) {
		this.welfareLeaderId = welfareLeaderId;
	}
	public int getHrApproverId() {
		return hrApproverId;
	}
	public void setHrApproverId(int hrApproverId) {
		this.hrApproverId = hrApproverId;
	}
	public int getSalaryApproverId() {
		return salaryApproverId;
	}
	public void setSalaryApproverId(int salaryApproverId) {
		this.salaryApproverId = salaryApproverId;
	}
	public int getWelfareApproverId() {
		return welfareApproverId;
	}
	public void setWelfareApproverId(int welfareApproverId) {
		this.welfareApproverId = welfareApproverId;
	}
	public String getDutyDesc() {
		return dutyDesc;
	}
	public void setDutyDesc(String dutyDesc) {
		this.dutyDesc = dutyDesc;
	}
	public int getTitleId() {
		return titleId;
	}
	public void setTitleId(int titleId) {
		this.titleId = titleId;
	}
	public int getEmployeeApproverId() {
		return employeeApproverId;
	}
	public void setEmployeeApproverId(int employeeApproverId) {
		this.employeeApproverId = employeeApproverId;
	}
	public byte getIsEmployeeApprover() {
		return isEmployeeApprover;
	}
	public void setIsEmployeeApprover(byte isEmployeeApprover) {
		this.isEmployeeApprover = isEmployeeApprover;
	}
	public byte getIsEmployeeApproverTemplate() {
		return isEmployeeApproverTemplate;
	}
	public void setIsEmployeeApproverTemplate(byte isEmployeeApproverTemplate) {
		this.isEmployeeApproverTemplate = isEmployeeApproverTemplate;
	}
}
