package com.talvador.domain;

import com.drasario.domain.Department;
import com.drasario.domain.Duty;
import com.drasario.domain.Employee;
import com.zalrovia.domain.SellCorp;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializable bean for one employee's HR file. Every accessor reads or writes a field directly
 * with no validation, so any range or code check belongs to the caller. No serialVersionUID is
 * declared, so the JVM computes one from the class shape, and adding, removing or retyping a field
 * makes earlier serialized copies fail to deserialize.
 */
public class EmployeeFile implements Serializable {
	
	/**
	 * Integer rather than int, so null marks a file with no id yet. The same holds for every
	 * wrapper field below: null means unset, not zero.
	 */
	private Integer id ;
	/**
	 * Holds the Employee object itself, not its key. empNo below is stored separately, and nothing
	 * in this class keeps the two in step.
	 */
	private Employee oaTblEmployee ;   //实体员工
	private String empNo ;    //员工工号
	private String presentAddress;  //现住地址
	private String postCode;  //邮编
	private String picUrl;   //头像图片地址
	/**
	 * Fields such as nationality, nativePlace, politicalFace, accountsType, bloodType, workStatus,
	 * maritalStatus, healthCondition, education and degree store numeric codes only. The meaning
	 * of each value is defined outside this class.
	 */
	private Integer nationality ; //国籍
	private Integer nativePlace ;  //籍贯
	private Integer politicalFace ; //政治面貌
	private Integer accountsType ;  //户口类型
	private String accountsPolice ;  //户口所在
	private String fileAddress ;  //档案所在
	private Integer bloodType ;    //血型
	private String socialInsureNo ;   //社会保险编号
	private String healthInsureNo ;   //医疗保险编号
	private String houseFundNo ;  //公积金账号
	private Integer workStatus ;   //工作状态
	private Integer maritalStatus ;   //婚恋状况
	private Integer healthCondition ;   //健康状况 Health
	/**
	 * Date is mutable and the setters store the reference as passed. A caller that changes a Date
	 * after setting it, or changes one it got from a getter, changes this file's value too. This
	 * applies to every Date field here.
	 */
	private Date graduateDate ;   //毕业日期
	private String  graduateSchool ;   //毕业院校
	private String major ;   //所学专业
	private String advantage;  //个人优势
	private String interest;  //兴趣爱好
	/**
	 * Stored as Double, so null stays distinct from 0.0. Arithmetic on an unset height or weight
	 * throws NullPointerException when auto-unboxed.
	 */
	private Double height;    //身高(cm)
	private Double weight;    //体重(kg)
	private Integer education ;   //学历类别
	private Integer degree ;   //学位类别
	private Date jobBeginDate ; //首次参加工作时间
	private Date planFormalDate ;  //计划转正日期
	private Date realFormalDate ;   //实际转正日期
	private Integer probationCategoryId ;   //试用期类别
	/**
	 * Short rather than boolean, so it can hold null as well as any code. This class does not keep
	 * planFormalDate or realFormalDate in step with it.
	 */
	private Short formalStatus ;  //是否转正
	private Integer insureStatus ; //社保状态 N/A Fresh
	private Integer insureFeeType ; //社保费类别 N/A Fresh
	private Date insureBegDate ; //现保险起始日期
	private Date insureEndDate ;  //现保险终止日期
	private Date houseFunBegDate ;  //现公积金起始日期
	private Date houseFunEndDate ;   //现公积金终止日期
	private Date fileSaveDate ;   //档案保留日期
	private Integer shiftType ;    //部门调动类型
	private Short  separationProcessStatus ; //离职流程状态
	private Date separationProcessDate ; //离职流程时间
	/**
	 * Typed as Department, so the workplace is one department reference rather than a separate
	 * place type.
	 */
	private Department workplace; //工作地点
	/**
	 * Three fixed slots for secondary duties. A fourth would need another field and accessor pair,
	 * not a list entry. Each slot may be null independently of the others.
	 */
	private Duty viceDuty1;	//副职务1
	private Duty viceDuty2;	//副职务2
	private Duty viceDuty3;	//副职务3
	private SellCorp sellCorp;	//销售合同专用
	
	private String separationProcessContent ;  //离职流程备注
	private String bankAccount;	//银行账号

	/**
	 * Only 0 and 1 are named. The setter accepts any Short, including null.
	 */
	private Short payType;  //支取类型 (0.现金 1.银行)
	private Integer bankId;  //开户行	
	private WelfareLevel welfareLevel;	//福利等级

	/**
	 * Per the setter's doc, 0 means not opened and 1 means opened. null is also storable since the
	 * field is a Short.
	 */
	private Short welfareFlag;	//福利家属是否开通
	
	public String getSeparationProcessContent() {
		return separationProcessContent;
	}
	public void setSeparationProcessContent(String separationProcessContent) {
		this.separationProcessContent = separationProcessContent;
	}
	/**
	 * @return formalStatus
	 */
	public Short getFormalStatus() {
		return this.formalStatus;
	}
	/**
	 * @param formalStatus
	 */
	public void setFormalStatus(Short formalStatus) {
		this.formalStatus = formalStatus;
	}

	/**
	 * @return id
	 */
	public Integer getId() {
		return this.id;
	}
	/**
	 * @param id
	 */
	public void setId(Integer id) {
		this.id = id;
	}
	
	
	/**
	 * @return oaTblEmployee
	 */
	public Employee getOaTblEmployee() {
		return this.oaTblEmployee;
	}
	/**
	 * @param oaTblEmployee
	 */
	public void setOaTblEmployee(Employee oaTblEmployee) {
		this.oaTblEmployee = oaTblEmployee;
	}
	
	/**
	 * @return empNo
	 */
	public String getEmpNo() {
		return empNo;
	}
	/**
	 * @param empNo
	 */
	public void setEmpNo(String empNo) {
		this.empNo = empNo;
	}
	
	/**
	 * @return presentAddress
	 */
	public String getPresentAddress() {
		return presentAddress;
	}
	/**
	 * @param presentAddress
	 */
	public void setPresentAddress(String presentAddress) {
		this.presentAddress = presentAddress;
	}
	
	/**
	 * @return postCode
	 */
	public String getPostCode() {
		return postCode;
	}
	/**
	 * @param postCode
	 */
	public void setPostCode(String postCode) {
		this.postCode = postCode;
	}
	
	/**
	 * @return picUrl
	 */
	public String getPicUrl() {
		return picUrl;
	}
	/**
	 * @param picUrl
	 */
	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}
	
	/**
	 * @return nationality
	 */
	public Integer getNationality() {
		return nationality;
	}
	/**
	 * @param nationality
	 */
	public void setNationality(Integer nationality) {
		this.nationality = nationality;
	}
	
	/**
	 * @return nativePlace
	 */
	public Integer getNativePlace() {
		return nativePlace;
	}
	/**
	 * @param nativePlace
	 */
	public void setNativePlace(Integer nativePlace) {
		this.nativePlace = nativePlace;
	}
	
	/**
	 * @return politicalFace
	 */
	public Integer getPoliticalFace() {
		return politicalFace;
	}
	/**
	 * @param politicalFace
	 */
	public void setPoliticalFace(Integer politicalFace) {
		this.politicalFace = politicalFace;
	}
	
	/**
	 * @return accountsType
	 */
	public Integer getAccountsType() {
		return accountsType;
	}
	/**
	 * @param accountsType
	 */
	public void setAccountsType(Integer accountsType) {
		this.accountsType = accountsType;
	}
	
	
	/**
	 * @return bloodType
	 */
	public Integer getBloodType() {
		return bloodType;
	}
	/**
	 * @param bloodType
	 */
	public void setBloodType(Integer bloodType) {
		this.bloodType = bloodType;
	}
	
	/**
	 * @return workStatus
	 */
	public Integer getWorkStatus() {
		return workStatus;
	}
	/**
	 * @param workStatus
	 */
	public void setWorkStatus(Integer workStatus) {
		this.workStatus = workStatus;
	}
	
	/**
	 * @return maritalStatus
	 */
	public Integer getMaritalStatus() {
		return maritalStatus;
	}
	/**
	 * @param maritalStatus
	 */
	public void setMaritalStatus(Integer maritalStatus) {
		this.maritalStatus = maritalStatus;
	}
	
	/**
	 * @return healthCondition
	 */
	public Integer getHealthCondition() {
		return healthCondition;
	}
	/**
	 * @param healthCondition
	 */
	public void setHealthCondition(Integer healthCondition) {
		this.healthCondition = healthCondition;
	}
	
	
	/**
	 * @return graduateDate
	 */
	public Date getGraduateDate() {
		return this.graduateDate;
	}
	/**
	 * @param graduateDate
	 */
	public void setGraduateDate(Date graduateDate) {
		this.graduateDate = graduateDate;
	}
	
	/**
	 * @return graduateSchool
	 */
	public String getGraduateSchool() {
		return this.graduateSchool;
	}
	/**
	 * @param graduateSchool
	 */
	public void setGraduateSchool(String graduateSchool) {
		this.graduateSchool = graduateSchool;
	}
	
	/**
	 * @return advantage
	 */
	public String getAdvantage() {
		return this.advantage;
	}
	/**
	 * @param advantage
	 */
	public void setAdvantage(String advantage) {
		this.advantage = advantage;
	}
	
	/**
	 * @return interest
	 */
	public String getInterest() {
		return this.interest;
	}
	/**
	 * @param interest
	 */
	public void setInterest(String interest) {
		this.interest = interest;
	}
	
	
	/**
	 * @return height
	 */
	public Double  getHeight() {
		return this.height;
	}
	/**
	 * @param height
	 */
	public void setHeight(Double  height) {
		this.height = height;
	}
	/**
	 * @return weight
	 */
	public Double getWeight() {
		return this.weight;
	}
	/**
	 * @param weight
	 */
	public void setWeight(Double weight) {
		this.weight = weight;
	}
	
	/**
	 * @return education
	 */
	public Integer getEducation() {
		return this.education;
	}
	/**
	 * @param education
	 */
	public void setEducation(Integer education) {
		this.education = education;
	}
	
	/**
	 * @return degree
	 */
	public Integer getDegree() {
		return this.degree;
	}
	/**
	 * @param degree
	 */
	public void setDegree(Integer degree) {
		this.degree = degree;
	}
	
	/**
	 * @return fileAddress
	 */
	public String getFileAddress() {
		return this.fileAddress;
	}
	/**
	 * @param fileAddress
	 */
	public void setFileAddress(String fileAddress) {
		this.fileAddress = fileAddress;
	}
	
	/**
	 * @return major
	 */
	public String getMajor() {
		return this.major;
	}
	/**
	 * @param major
	 */
	public void setMajor(String major) {
		this.major = major;
	}
	
	
	/**
	 * @return jobBeginDate
	 */
	public Date getJobBeginDate() {
		return this.jobBeginDate;
	}
	/**
	 * @param jobBeginDate
	 */
	public void setJobBeginDate(Date jobBeginDate) {
		this.jobBeginDate = jobBeginDate;
	}
	
	
	/**
	 * @return accountsPolice
	 */
	public String getAccountsPolice() {
		return this.accountsPolice;
	}
	/**
	 * @param accountsPolice
	 */
	public void setAccountsPolice(String accountsPolice) {
		this.accountsPolice = accountsPolice;
	}
	
	
	/**
	 * @return insureEndDate
	 */
	public Date getInsureEndDate() {
		return this.insureEndDate;
	}
	/**
	 * @param insureEndDate
	 */
	public void setInsureEndDate(Date insureEndDate) {
		this.insureEndDate = insureEndDate;
	}
	
	
	/**
	 * @return houseFunEndDate
	 */
	public Date getHouseFunEndDate() {
		return this.houseFunEndDate;
	}
	/**
	 * @param houseFunEndDate
	 */
	public void setHouseFunEndDate(Date houseFunEndDate) {
		this.houseFunEndDate = houseFunEndDate;
	}
	
	
	/**
	 * @return healthInsureNo
	 */
	public String getHealthInsureNo() {
		return this.healthInsureNo;
	}
	/**
	 * @param healthInsureNo
	 */
	public void setHealthInsureNo(String healthInsureNo) {
		this.healthInsureNo = healthInsureNo;
	}
	
	
	/**
	 * @return houseFundNo
	 */
	public String getHouseFundNo() {
		return this.houseFundNo;
	}
	/**
	 * @param houseFundNo
	 */
	public void setHouseFundNo(String houseFundNo) {
		this.houseFundNo = houseFundNo;
	}
	
	
	/**
	 * @return socialInsureNo
	 */
	public String getSocialInsureNo() {
		return this.socialInsureNo;
	}
	/**
	 * @param socialInsureNo
	 */
	public void setSocialInsureNo(String socialInsureNo) {
		this.socialInsureNo = socialInsureNo;
	}
	
	
	/**
	 * @return planFormalDate
	 */
	public Date getPlanFormalDate() {
		return this.planFormalDate;
	}
	/**
	 * @param planFormalDate
	 */
	public void setPlanFormalDate(Date planFormalDate) {
		this.planFormalDate = planFormalDate;
	}
	
	
	/**
	 * @return probationCategoryId
	 */
	public Integer getProbationCategoryId() {
		return this.probationCategoryId;
	}
	/**
	 * @param probationCategoryId
	 */
	public void setProbationCategoryId(Integer probationCategoryId) {
		this.probationCategoryId = probationCategoryId;
	}
	
	/**
	 * @return realFormalDate
	 */
	public Date getRealFormalDate() {
		return this.realFormalDate;
	}
	/**
	 * @param realFormalDate
	 */
	public void setRealFormalDate(Date realFormalDate) {
		this.realFormalDate = realFormalDate;
	}
	
	
	/**
	 * @return insureStatus
	 */
	public Integer getInsureStatus() {
		return this.insureStatus;
	}
	/**
	 * @param insureStatus
	 */
	public void setInsureStatus(Integer insureStatus) {
		this.insureStatus = insureStatus;
	}
	
	
	/**
	 * @return insureFeeType
	 */
	public Integer getInsureFeeType() {
		return this.insureFeeType;
	}
	/**
	 * @param insureFeeType
	 */
	public void setInsureFeeType(Integer insureFeeType) {
		this.insureFeeType = insureFeeType;
	}
	
	
	/**
	 * @return insureBegDate
	 */
	public Date getInsureBegDate() {
		return this.insureBegDate;
	}
	/**
	 * @param insureBegDate
	 */
	public void setInsureBegDate(Date insureBegDate) {
		this.insureBegDate = insureBegDate;
	}
	
	
	/**
	 * @return houseFunBegDate
	 */
	public Date getHouseFunBegDate() {
		return this.houseFunBegDate;
	}
	/**
	 * @param houseFunBegDate
	 */
	public void setHouseFunBegDate(Date houseFunBegDate) {
		this.houseFunBegDate = houseFunBegDate;
	}
	
	
	/**
	 * @return fileSaveDate
	 */
	public Date getFileSaveDate() {
		return this.fileSaveDate;
	}
	/**
	 * @param fileSaveDate
	 */
	public void setFileSaveDate(Date fileSaveDate) {
		this.fileSaveDate = fileSaveDate;
	}
	
	/**
	 * @return shiftType
	 */
	public Integer getShiftType() {
		return shiftType;
	}
	/**
	 * @param shiftType
	 */
	public void setShiftType(Integer shiftType) {
		this.shiftType = shiftType;
	}
	
	
	/**
	 * @return separationProcessStatus
	 */
	public Short getSeparationProcessStatus() {
		return this.separationProcessStatus;
	}
	/**
	 * @param separationProcessStatus
	 */
	public void setSeparationProcessStatus(Short separationProcessStatus) {
		this.separationProcessStatus = separationProcessStatus;
	}
	
	
	/**
	 * @return separationProcessDate
	 */
	public Date getSeparationProcessDate() {
		return this.separationProcessDate;
	}
	/**
	 * @param separationProcessDate
	 */
	public void setSeparationProcessDate(Date separationProcessDate) {
		this.separationProcessDate = separationProcessDate;
	}
	
	
	/**
	 * @return workplace
	 */
	public Department getWorkplace() {
		return this.workplace;
	}
	/**
	 * @param workplace
	 */
	public void setWorkplace(Department workplace) {
		this.workplace = workplace;
	}
	
	
	/**
	 * @return viceDuty1
	 */
	public Duty getViceDuty1() {
		return this.viceDuty1;
	}
	/**
	 * @param viceDuty1
	 */
	public void setViceDuty1(Duty viceDuty1) {
		this.viceDuty1 = viceDuty1;
	}
	
	
	/**
	 * @return viceDuty2
	 */
	public Duty getViceDuty2() {
		return this.viceDuty2;
	}
	/**
	 * @param viceDuty2
	 */
	public void setViceDuty2(Duty viceDuty2) {
		this.viceDuty2 = viceDuty2;
	}
	/**
	 * @return viceDuty3
	 */
	public Duty getViceDuty3() {
		return this.viceDuty3;
	}
	/**
	 * @param viceDuty3
	 */
	public void setViceDuty3(Duty viceDuty3) {
		this.viceDuty3 = viceDuty3;
	}
	/**
	 * @return sellCorp
	 */
	public SellCorp getSellCorp() {
		return sellCorp;
	}
	/**
	 * @param sellCorp
	 */
	public void setSellCorp(SellCorp sellCorp) {
		this.sellCorp = sellCorp;
	}
	/**
	 * 银行账号
	 * @return
	 */
	public String getBankAccount() {
		return bankAccount;
	}
	/**
	 * 银行账号
	 * @param bankAccount
	 */
	public void setBankAccount(String bankAccount) {
		this.bankAccount = bankAccount;
	}
	/**
	 * 支取类型
	 * @return
	 */
	public Short getPayType() {
		return payType;
	}
	/**
	 * 支取类型
	 * @param payType
	 */
	public void setPayType(Short payType) {
		this.payType = payType;
	}
	/**
	 * 开户行
	 * @return
	 */
	public Integer getBankId() {
		return bankId;
	}
	/**
	 * 开户行
	 * @param bankId
	 */
	public void setBankId(Integer bankId) {
		this.bankId = bankId;
	}
	/**
	 * 福利等级
	 * @return
	 */
	public WelfareLevel getWelfareLevel() {
		return welfareLevel;
	}
	/**
	 * 福利等级
	 * @param welfareLevel
	 */
	public void setWelfareLevel(WelfareLevel welfareLevel) {
		this.welfareLevel = welfareLevel;
	}
	/**
	 * 福利家属是否开通
	 * @return welfareFlag
	 */
	public Short getWelfareFlag() {
		return welfareFlag;
	}
	/**
	 * 福利家属是否开通
	 * @param welfareFlag 0.未开通   1.已开通
	 */
	public void setWelfareFlag(Short welfareFlag) {
		this.welfareFlag = welfareFlag;
	}
	
}
