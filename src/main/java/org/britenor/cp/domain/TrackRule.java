/*
 * Serializable data holder for one tracking rule: code, name and description, related object text,
 * status and constraint type, creation and modification times, the operator's id, and the ids of
 * two templates. Every field is only stored and returned; no time is set automatically and no
 * template is loaded here.
 */
package org.britenor.cp.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * 跟踪规则，业务特征与用户特征各对应一个查询模板
 */
public class TrackRule implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer ruleId;
	private String ruleCode;
	private String ruleName;
	private String ruleDesc;
	/**
	 * Free text; its format is not checked here.
	 */
	private String relaObject;
	private Short useStatus;
	/**
	 * Nullable Short with no range check; its values carry no meaning in this class.
	 */
	private Short constraintType;
	/**
	 * Mutable java.util.Date; the getter hands back this same object and the setter keeps the
	 * caller's, so outside changes show through. The same holds for modifyTime.
	 */
	private Date createTime;
	/**
	 * Not updated by any setter in this class, so it changes only when setModifyTime is called.
	 */
	private Date modifyTime;
	/**
	 * Integer id only; the operator record is not held here.
	 */
	private Integer operatorId;
	/**
	 * Integer id of the template used for the business side; null is allowed.
	 */
	private Integer bizTemplateId;
	/**
	 * Integer id of the template used for the user side; separate from bizTemplateId.
	 */
	private Integer userTemplateId;

	public TrackRule() {
	}

	public Integer getRuleId() {
		return this.ruleId;
	}

	public void setRuleId(Integer ruleId) {
		this.ruleId = ruleId;
	}

	public String getRuleCode() {
		return this.ruleCode;
	}

	public void setRuleCode(String ruleCode) {
		this.ruleCode = ruleCode;
	}

	public String getRuleName() {
		return this.ruleName;
	}

	public void setRuleName(String ruleName) {
		this.ruleName = ruleName;
	}

	public String getRuleDesc() {
		return this.ruleDesc;
	}

	public void setRuleDesc(String ruleDesc) {
		this.ruleDesc = ruleDesc;
	}

	public String getRelaObject() {
		return this.relaObject;
	}

	public void setRelaObject(String relaObject) {
		this.relaObject = relaObject;
	}

	public Short getUseStatus() {
		return this.useStatus;
	}

	public void setUseStatus(Short useStatus) {
		this.useStatus = useStatus;
	}

	public Short getConstraintType() {
		return this.constraintType;
	}

	public void setConstraintType(Short constraintType) {
		this.constraintType = constraintType;
	}

	public Date getCreateTime() {
		return this.createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public Date getModifyTime() {
		return this.modifyTime;
	}

	public void setModifyTime(Date modifyTime) {
		this.modifyTime = modifyTime;
	}

	public Integer getOperatorId() {
		return this.operatorId;
	}

	public void setOperatorId(Integer operatorId) {
		this.operatorId = operatorId;
	}

	public Integer getBizTemplateId() {
		return this.bizTemplateId;
	}

	public void setBizTemplateId(Integer bizTemplateId) {
		this.bizTemplateId = bizTemplateId;
	}

	public Integer getUserTemplateId() {
		return this.userTemplateId;
	}

	public void setUserTemplateId(Integer userTemplateId) {
		this.userTemplateId = userTemplateId;
	}

}
