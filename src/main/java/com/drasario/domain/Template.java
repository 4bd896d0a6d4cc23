/*
 * Holds a document template as a mutable bean: its name and type, the owning employee, the
 * document title and body, creation and last-modified times, tracking text and tracking type,
 * urgency and secrecy levels, a status flag, and a text field of related employees. It does no
 * validation and keeps no rule between its fields, such as the order of the two dates.
 */
package com.drasario.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * Silences the compiler warning for a Serializable class that declares no serialVersionUID.
 */
@SuppressWarnings("serial")
public class Template implements Serializable{
	/**
	 * templateId is an Integer and stays null until it is assigned, while the short fields below
	 * start at 0 when never set.
	 */
	private Integer templateId; 		//主键
	private String templateName;		//模板名称 
	private short templateType;			//模板类型
	private Employee oaTblEmployee;		//员工
	private String docTitle;			//文件标题
	private String docContent;			//文件内容
	private Date docCreatTime; 			//文档创建（编辑）时间
	private Date docLastModifyTime;		//文档最后修改时间
	private String docTrack; 			//文档跟踪记录
	private short docUrgentLevel; 		//文档紧急程度
	private short docSecretLevel; 		//文档保密程度
	private short docTrackType; 		//文档跟踪类型
	private short useStatus;  			//0停用，1有效
	/**
	 * The related employees are held as one String; this class neither splits it nor checks it.
	 */
	private String relaEmps;   			//关联员工
	
	public Integer getTemplateId() {
		return templateId;
	}
	public void setTemplateId(Integer templateId) {
		this.templateId = templateId;
	}
	public String getTemplateName() {
		return templateName;
	}
	public void setTemplateName(String templateName) {
		this.templateName = templateName;
	}
	public short getTemplateType() {
		return templateType;
	}
	public void setTemplateType(short templateType) {
		this.templateType = templateType;
	}
	
	public String getDocContent() {
		return docContent;
	}
	public void setDocContent(String docContent) {
		this.docContent = docContent;
	}
	/**
	 * Returns the stored Date itself rather than a copy, so changing the returned object also
	 * changes this template's time; getDocLastModifyTime behaves the same way.
	 */
	public Date getDocCreatTime() {
		return docCreatTime;
	}
	public void setDocCreatTime(Date docCreatTime) {
		this.docCreatTime = docCreatTime;
	}
	public Date getDocLastModifyTime() {
		return docLastModifyTime;
	}
	public void setDocLastModifyTime(Date docLastModifyTime) {
		this.docLastModifyTime = docLastModifyTime;
	}
	public short getDocSecretLevel() {
		return docSecretLevel;
	}
	public void setDocSecretLevel(short docSecretLevel) {
		this.docSecretLevel = docSecretLevel;
	}
	public String getDocTitle() {
		return docTitle;
	}
	public void setDocTitle(String docTitle) {
		this.docTitle = docTitle;
	}
	public String getDocTrack() {
		return docTrack;
	}
	public void setDocTrack(String docTrack) {
		this.docTrack = docTrack;
	}
	public short getDocUrgentLevel() {
		return docUrgentLevel;
	}
	public void setDocUrgentLevel(short docUrgentLevel) {
		this.docUrgentLevel = docUrgentLevel;
	}
	public Employee getOaTblEmployee() {
		return oaTblEmployee;
	}
	public void setOaTblEmployee(Employee oaTblEmployee) {
		this.oaTblEmployee = oaTblEmployee;
	}
	public short getDocTrackType() {
		return docTrackType;
	}
	public void setDocTrackType(short docTrackType) {
		this.docTrackType = docTrackType;
	}
	public short getUseStatus() {
		return useStatus;
	}
	public void setUseStatus(short useStatus) {
		this.useStatus = useStatus;
	}
	public String getRelaEmps() {
		return relaEmps;
	}
	public void setRelaEmps(String relaEmps) {
		this.relaEmps = relaEmps;
	}
	
}
