package com.drasario.domain;

import com.talvador.domain.DutyLevel;
import com.talvador.domain.DutySequence;
import com.zalrovia.domain.DutyAttachment;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Serializable position record. All int and short fields start at 0 and object fields at null, so
 * an unset role, permission or approver id reads as 0.
 */
public class Duty implements Serializable{
	
	/**
	 * Keep this value fixed. Changing it makes previously serialized Duty instances fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 4609257170681400093L;
	private int dutyId;				//岗位主键
	private String dutyName;		//岗位名称
	private String dutyDesc;		//岗位描述
	
	/**岗位编码*/
	private String dutyCode;
	/**岗位级别*/
	private DutyLevel dutyLevel;
	/**岗位序列*/
	private DutySequence dutySequence;
	/**部门*/
	private Department dept;
	/**职位*/
	private Title title;
	/**岗位系列表节点id*/	
	private int parentId;
	/**是否部门主管 */
	private short isDeptLeader; 			
	/**
	 * A freshly constructed Duty has 0 here, so by this code it starts as disabled until set to 1.
	 */
	private short useStatus;			//状态  (0停用  1启用)
	
	/**
	 * Not derived from any collection here. It holds whatever the caller sets and is not kept in
	 * step with other fields.
	 */
	private int empNum;
	/**职责描述 */
	private String dutyContent;
	/**
	 * The getter returns this same Date object, so changing it through the getter also changes
	 * this record.
	 */
	private Date  createDate;
	
	/**
	 * The role ids for each subsystem are independent ints. Setting one never touches another, and
	 * 0 is indistinguishable from "not set".
	 */
	private int oaRoleId;
	/** OA拓展：非公开信息权限*/
	private short oaUserDataAuthType;
	/**
	 * Each data permission is a separate type/id pair. Setting the type leaves the id unchanged,
	 * so callers must update both.
	 */
	private int oaUserDataAuthId;
	
	private int hrRoleId;
	/** 人力资源管理系统员工数据权限*/
	private int hrEmployeeDataAuthId;
	private short hrEmployeeDataAuthType;
	
	private int ccRoleId;   		//拥有员工异动权限
	
	
	private int pbRoleId;
	/** 采购管理系统合同数据权限*/
	private short pbContractDataAuthType;
	private int pbContractDataAuthId;
		
	/** 采购管理系统费用申请单数据权限*/
	private short pbExpenseDataAuthType;
	private int pbExpenseDataAuthId;
	
	private int crmRoleId;
	
	private short crmContractDataAuthType;
	private int crmContractDataAuthId;
	
	private short crmCustomerDataAuthType;
	private int crmCustomerDataAuthId;
	
	private int fmRoleId;
	/** 财务管理系统账户数据权限*/
	private short fmAccountDataAuthType;
	/**
	 * Unlike the other data permissions, the account permission is kept as text. It is null when
	 * unset, not 0.
	 */
	private String fmAccountDataAuthString;
	
	private int tcRoleId;
	
	/** 人力资源部主管*/
	private short isHRLeader;
	/** 薪酬部主管*/
	private short isSalaryLeader;
	/** 福利部主管*/
	private short isWelfareLeader;
	
	/** examined by middle manager(doesn't need to be examined)*/
	private short isRandom;
	
	/** 人力资源部审批 */
	private short isHRApprover;
	/** 薪酬部审批 */
	private short isSalaryApprover;
	/** 福利部审批 */
	private short isWelfareApprover;
	
	/** 人力资源部审批人员id*/
	private int hrApproverId;
	/** 薪酬部审批人员id*/
	private int salaryApproverId;
	/** 福利部审批人员id*/
	private int welfareApproverId;
	
	/** 人力资源部主管id*/
	private int hrLeaderId;
	/** 薪酬部主管id*/
	private int salaryLeaderId;
	/** 福利部主管id*/
	private int welfareLeaderId;
	
	/** 员工信息审核权限 */
	private short isEmployeeApprover;
	/**
	 * Like the other approver and leader ids, this is an int with no flag tying it to its matching
	 * is-flag. A flag of 0 does not clear the id.
	 */
	private int employeeApproverId;
	
	/** 岗位附件设置 */
	private Set<DutyAttachment> dutyAttachments = new HashSet<DutyAttachment>();
	
	/**
	 * All primitives are left at 0, references at null, and dutyAttachments at an empty set.
	 */
	public Duty() {
		super();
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
	public String getDutyDesc() {
		return dutyDesc;
	}
	public void setDutyDesc(String dutyDesc) {
		this.dutyDesc = dutyDesc;
	}
	public short getUseStatus() {
		return useStatus;
	}
	public void setUseStatus(short useStatus) {
		this.useStatus = useStatus;
	}
	public int getEmpNum() {
		return empNum;
	}
	public void setEmpNum(int empNum) {
		this.empNum = empNum;
	}
	public Date getCreateDate() {
		return createDate;
	}
	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}
	
	public int getOaRoleId() {
		return oaRoleId;
	}
	public void setOaRoleId(int oaRoleId) {
		this.oaRoleId = oaRoleId;
	}
	/**
	 * @return the hrRoleId
	 */
	public int getHrRoleId() {
		return hrRoleId;
	}
	/**
	 * @param hrRoleId the hrRoleId to set
	 */
	public void setHrRoleId(int hrRoleId) {
		this.hrRoleId = hrRoleId;
	}
	
	/**
	 * @return the hrEmployeeDataAuthId
	 */
	public int getHrEmployeeDataAuthId() {
		return hrEmployeeDataAuthId;
	}
	/**
	 * @param hrEmployeeDataAuthId the hrEmployeeDataAuthId to set
	 */
	public void setHrEmployeeDataAuthId(int hrEmployeeDataAuthId) {
		this.hrEmployeeDataAuthId = hrEmployeeDataAuthId;
	}
	/**
	 * @return the hrEmployeeDataAuthType
	 */
	public short getHrEmployeeDataAuthType() {
		return hrEmployeeDataAuthType;
	}
	/**
	 * @param hrEmployeeDataAuthType the hrEmployeeDataAuthType to set
	 */
	public void setHrEmployeeDataAuthType(short hrEmployeeDataAuthType) {
		this.hrEmployeeDataAuthType = hrEmployeeDataAuthType;
	}
	/**
	 * @return the ccRoleId
	 */
	public int getCcRoleId() {
		return ccRoleId;
	}
	/**
	 * @param ccRoleId the ccRoleId to set
	 */
	public void setCcRoleId(int ccRoleId) {
		this.ccRoleId = ccRoleId;
	}
	
	/**
	 * @return the pbRoleId
	 */
	public int getPbRoleId() {
		return pbRoleId;
	}
	/**
	 * @param pbRoleId the pbRoleId to set
	 */
	public void setPbRoleId(int pbRoleId) {
		this.pbRoleId = pbRoleId;
	}
	/**
	 * @return the pbContractDataAuthType
	 */
	public short getPbContractDataAuthType() {
		return pbContractDataAuthType;
	}
	/**
	 * @param pbContractDataAuthType the pbContractDataAuthType to set
	 */
	public void setPbContractDataAuthType(short pbContractDataAuthType) {
		this.pbContractDataAuthType = pbContractDataAuthType;
	}
	/**
	 * @return the pbContractDataAuthId
	 */
	public int getPbContractDataAuthId() {
		return pbContractDataAuthId;
	}
	/**
	 * @param pbContractDataAuthId the pbContractDataAuthId to set
	 */
	public void setPbContractDataAuthId(int pbContractDataAuthId) {
		this.pbContractDataAuthId = pbContractDataAuthId;
	}
	/**
	 * @return the pbExpenseDataAuthType
	 */
	public short getPbExpenseDataAuthType() {
		return pbExpenseDataAuthType;
	}
	/**
	 * @param pbExpenseDataAuthType the pbExpenseDataAuthType to set
	 */
	public void setPbExpenseDataAuthType(short pbExpenseDataAuthType) {
		this.pbExpenseDataAuthType = pbExpenseDataAuthType;
	}
	/**
	 * @return the pbExpenseDataAuthId
	 */
	public int getPbExpenseDataAuthId() {
		return pbExpenseDataAuthId;
	}
	/**
	 * @param pbExpenseDataAuthId the pbExpenseDataAuthId to set
	 */
	public void setPbExpenseDataAuthId(int pbExpenseDataAuthId) {
		this.pbExpenseDataAuthId = pbExpenseDataAuthId;
	}
	/**
	 * @return the fmRoleId
	 */
	public int getFmRoleId() {
		return fmRoleId;
	}
	/**
	 * @param fmRoleId the fmRoleId to set
	 */
	public void setFmRoleId(int fmRoleId) {
		this.fmRoleId = fmRoleId;
	}
	
	/**
	 * @return the fmAccountDataAuthType
	 */
	public short getFmAccountDataAuthType() {
		return fmAccountDataAuthType;
	}
	/**
	 * @param fmAccountDataAuthType the fmAccountDataAuthType to set
	 */
	public void setFmAccountDataAuthType(short fmAccountDataAuthType) {
		this.fmAccountDataAuthType = fmAccountDataAuthType;
	}
	/**
	 * @return the fmAccountDataAuthString
	 */
	public String getFmAccountDataAuthString() {
		return fmAccountDataAuthString;
	}
	/**
	 * @param fmAccountDataAuthString the fmAccountDataAuthString to set
	 */
	public void setFmAccountDataAuthString(String fmAccountDataAuthString) {
		this.fmAccountDataAuthString = fmAccountDataAuthString;
	}
	/**
	 * @return the tcRoleId
	 */
	public int getTcRoleId() {
		return tcRoleId;
	}
	/**
	 * @param tcRoleId the tcRoleId to set
	 */
	public void setTcRoleId(int tcRoleId) {
		this.tcRoleId = tcRoleId;
	}
	/**
	 * @return the isHRLeader
	 */
	public short getIsHRLeader() {
		return isHRLeader;
	}
	/**
	 * @param isHRLeader the isHRLeader to set
	 */
	public void setIsHRLeader(short isHRLeader) {
		this.isHRLeader = isHRLeader;
	}
	/**
	 * @return the isSalaryLeader
	 */
	public short getIsSalaryLeader() {
		return isSalaryLeader;
	}
	/**
	 * @param isSalaryLeader the isSalaryLeader to set
	 */
	public void setIsSalaryLeader(short isSalaryLeader) {
		this.isSalaryLeader = isSalaryLeader;
	}
	/**
	 * @return the isWelfareLeader
	 */
	public short getIsWelfareLeader() {
		return isWelfareLeader;
	}
	/**
	 * @param isWelfareLeader the isWelfareLeader to set
	 */
	public void setIsWelfareLeader(short isWelfareLeader) {
		this.isWelfareLeader = isWelfareLeader;
	}
	/**
	 * @return the isHRApprover
	 */
	public short getIsHRApprover() {
		return isHRApprover;
	}
	
	public short getIsRandom() {
		return isRandom;
	}
	public void setIsRandom(short isRandom) {
		this.isRandom = isRandom;
	}
	/**
	 * @param isHRApprover the isHRApprover to set
	 */
	public void setIsHRApprover(short isHRApprover) {
		this.isHRApprover = isHRApprover;
	}
	/**
	 * @return the isSalaryApprover
	 */
	public short getIsSalaryApprover() {
		return isSalaryApprover;
	}
	/**
	 * @param isSalaryApprover the isSalaryApprover to set
	 */
	public void setIsSalaryApprover(short isSalaryApprover) {
		this.isSalaryApprover = isSalaryApprover;
	}
	/**
	 * @return the isWelfareApprover
	 */
	public short getIsWelfareApprover() {
		return isWelfareApprover;
	}
	/**
	 * @param isWelfareApprover the isWelfareApprover to set
	 */
	public void setIsWelfareApprover(short isWelfareApprover) {
		this.isWelfareApprover = isWelfareApprover;
	}
	/**
	 * @return the hrApproverId
	 */
	public int getHrApproverId() {
		return hrApproverId;
	}
	/**
	 * @param hrApproverId the hrApproverId to set
	 */
	public void setHrApproverId(int hrApproverId) {
		this.hrApproverId = hrApproverId;
	}
	/**
	 * @return the salaryApproverId
	 */
	public int getSalaryApproverId() {
		return salaryApproverId;
	}
	/**
	 * @param salaryApproverId the salaryApproverId to set
	 */
	public void setSalaryApproverId(int salaryApproverId) {
		this.salaryApproverId = salaryApproverId;
	}
	/**
	 * @return the welfareApproverId
	 */
	public int getWelfareApproverId() {
		return welfareApproverId;
	}
	/**
	 * @param welfareApproverId the welfareApproverId to set
	 */
	public void setWelfareApproverId(int welfareApproverId) {
		this.welfareApproverId = welfareApproverId;
	}
	/**
	 * @return the hrLeaderId
	 */
	public int getHrLeaderId() {
		return hrLeaderId;
	}
	/**
	 * @param hrLeaderId the hrLeaderId to set
	 */
	public void setHrLeaderId(int hrLeaderId) {
		this.hrLeaderId = hrLeaderId;
	}
	/**
	 * @return the salaryLeaderId
	 */
	public int getSalaryLeaderId() {
		return salaryLeaderId;
	}
	/**
	 * @param salaryLeaderId the salaryLeaderId to set
	 */
	public void setSalaryLeaderId(int salaryLeaderId) {
		this.salaryLeaderId = salaryLeaderId;
	}
	/**
	 * @return the welfareLeaderId
	 */
	public int getWelfareLeaderId() {
		return welfareLeaderId;
	}
	/**
	 * @param welfareLeaderId the welfareLeaderId to set
	 */
	public void setWelfareLeaderId(int welfareLeaderId) {
		this.welfareLeaderId = welfareLeaderId;
	}
	/**
	 * @return the isEmployeeApprover
	 */
	public short getIsEmployeeApprover() {
		return isEmployeeApprover;
	}
	/**
	 * @param isEmployeeApprover the isEmployeeApprover to set
	 */
	public void setIsEmployeeApprover(short isEmployeeApprover) {
		this.isEmployeeApprover = isEmployeeApprover;
	}
	/**
	 * @return the employeeApproverId
	 */
	public int getEmployeeApproverId() {
		return employeeApproverId;
	}
	/**
	 * @param employeeApproverId the employeeApproverId to set
	 */
	public void setEmployeeApproverId(int employeeApproverId) {
		this.employeeApproverId = employeeApproverId;
	}
	/**
	 * @return the dutyAttachments
	 */
	public Set<DutyAttachment> getDutyAttachments() {
		// Returns the live set, so adding or removing here changes this Duty's attachments. It is
		// never null unless a null was passed to the setter.
		return dutyAttachments;
	}
	/**
	 * @param dutyAttachments the dutyAttachments to set
	 */
	public void setDutyAttachments(Set<DutyAttachment> dutyAttachments) {
		// Stores the caller's set itself, not a copy. Later changes by the caller show up here,
		// and passing null makes the getter return null.
		this.dutyAttachments = dutyAttachments;
	}
	
	/**
	 * OA拓展：非公开信息权限
	 */
	public short getOaUserDataAuthType() {
		return oaUserDataAuthType;
	}
	public void setOaUserDataAuthType(short oaUserDataAuthType) {
		this.oaUserDataAuthType = oaUserDataAuthType;
	}
	/**
	 * OA拓展：非公开信息权限
	 */
	public int getOaUserDataAuthId() {
		return oaUserDataAuthId;
	}
	public void setOaUserDataAuthId(int oaUserDataAuthId) {
		this.oaUserDataAuthId = oaUserDataAuthId;
	}
	public int getCrmRoleId() {
		return crmRoleId;
	}
	public void setCrmRoleId(int crmRoleId) {
		this.crmRoleId = crmRoleId;
	}
	public short getCrmContractDataAuthType() {
		return crmContractDataAuthType;
	}
	public void setCrmContractDataAuthType(short crmContractDataAuthType) {
		this.crmContractDataAuthType = crmContractDataAuthType;
	}
	public int getCrmContractDataAuthId() {
		return crmContractDataAuthId;
	}
	public void setCrmContractDataAuthId(int crmContractDataAuthId) {
		this.crmContractDataAuthId = crmContractDataAuthId;
	}
	public short getCrmCustomerDataAuthType() {
		return crmCustomerDataAuthType;
	}
	public void setCrmCustomerDataAuthType(short crmCustomerDataAuthType) {
		this.crmCustomerDataAuthType = crmCustomerDataAuthType;
	}
	public int getCrmCustomerDataAuthId() {
		return crmCustomerDataAuthId;
	}
	public void setCrmCustomerDataAuthId(int crmCustomerDataAuthId) {
		this.crmCustomerDataAuthId = crmCustomerDataAuthId;
	}
	
	public String getDutyCode() {
		return dutyCode;
	}
	public void setDutyCode(String dutyCode) {
		this.dutyCode = dutyCode;
	}
	public DutyLevel getDutyLevel() {
		return dutyLevel;
	}
	public void setDutyLevel(DutyLevel dutyLevel) {
		this.dutyLevel = dutyLevel;
	}
	public DutySequence getDutySequence() {
		return dutySequence;
	}
	public void setDutySequence(DutySequence dutySequence) {
		this.dutySequence = dutySequence;
	}
	public Department getDept() {
		return dept;
	}
	public void setDept(Department dept) {
		this.dept = dept;
	}
	public Title getTitle() {
		return title;
	}
	public void setTitle(Title title) {
		this.title = title;
	}

	public int getParentId() {
		return parentId;
	}
	public void setParentId(int parentId) {
		this.parentId = parentId;
	}
	public short getIsDeptLeader() {
		return isDeptLeader;
	}
	public void setIsDeptLeader(short isDeptLeader) {
		this.isDeptLeader = isDeptLeader;
	}
	public String getDutyContent() {
		return dutyContent;
	}
	public void setDutyContent(String dutyContent) {
		this.dutyContent = dutyContent;
	}
	
}
