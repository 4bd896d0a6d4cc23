/*
 * Holds an organisation template's id, code, name, description and useStatus behind direct
 * accessors. It keeps no list of department nodes. OrgDeptDetail carries an int templateId
 * instead, while templateId here is an Integer that may be null.
 */
package com.talvador.domain;

import java.io.Serializable;

/**
 * 组织机构模板
 */
public class OrgTemplate implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer templateId;
	private String templateCode;
	private String templateName;
	private String templateDesc;
	private Short useStatus;

	public OrgTemplate() {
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

	public Short getUseStatus() {
		return this.useStatus;
	}

	public void setUseStatus(Short useStatus) {
		this.useStatus = useStatus;
	}

}
