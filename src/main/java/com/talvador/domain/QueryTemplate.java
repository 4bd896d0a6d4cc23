/*
 * Describes a saved query template: id, code, name, description, templateType, pageId, useStatus,
 * the creator's employee id, and creation and modification times. It only stores values; no setter
 * stamps a time or checks that modifyTime follows createTime.
 */
package com.talvador.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * 查询模板
 */
public class QueryTemplate implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer templateId;
	private String templateCode;
	private String templateName;
	private String templateDesc;
	/**
	 * templateType and useStatus are nullable Shorts that this class does not interpret.
	 */
	private Short templateType;
	/**
	 * pageId is a bare Integer, not an object reference, so nothing here resolves it.
	 */
	private Integer pageId;
	private Short useStatus;
	private Integer createEmpId;
	/**
	 * Callers must set createTime and modifyTime themselves. The getters return the stored Date
	 * objects, so changing a returned Date changes this template.
	 */
	private Date createTime;
	private Date modifyTime;

	public QueryTemplate() {
	}

	public Integer getTemplateId() {
		return this.templateId;
	}

	public void setTemplateId(Integer templateId) {
		this.templateId = templateId;
	}

	public String getTemplateCode() {
		return this.templateCode;
	}

	public void setTemplateCode(String templateCode) {
		this.templateCode = templateCode;
	}

	public String getTemplateName() {
		return this.templateName;
	}

	public void setTemplateName(String templateName) {
		this.templateName = templateName;
	}

	public String getTemplateDesc() {
		return this.templateDesc;
	}

	public void setTemplateDesc(String templateDesc) {
		this.templateDesc = templateDesc;
	}

	public Short getTemplateType() {
		return this.templateType;
	}

	public void setTemplateType(Short templateType) {
		this.templateType = templateType;
	}

	public Integer getPageId() {
		return this.pageId;
	}

	public void setPageId(Integer pageId) {
		this.pageId = pageId;
	}

	public Short getUseStatus() {
		return this.useStatus;
	}

	public void setUseStatus(Short useStatus) {
		this.useStatus = useStatus;
	}

	public Integer getCreateEmpId() {
		return this.createEmpId;
	}

	public void setCreateEmpId(Integer createEmpId) {
		this.createEmpId = createEmpId;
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

}
