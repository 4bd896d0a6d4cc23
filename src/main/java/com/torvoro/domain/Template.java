/*
 * Serializable template record for a document. It holds the owning unit, name and type, title and
 * content, creation and last-change times, tracking text, urgency and secret levels, creator ID,
 * track type, status, related people and unit type. Every field is set and read through an
 * unchecked getter and setter, and the no-argument constructor leaves all of them null.
 */
package com.torvoro.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * 通用模板类
 */
public class Template implements Serializable {
    /**
     * 模板ID
     */
    private Integer templateId;
    
    /**
     * 所属分公司ID
     */
    private Integer corpId;
    
    /**
     * 模板名称
     */
    private String templateName;
    
    /**
     * 模板类型
     */
    private Short templateType;
    
    /**
     * 公文标题
     */
    private String docTitle;
    
    /**
     * 公文内容
     */
    private String docContent;
    
    /**
     * 创建时间
     */
    private Date docCreatTime;
    
    /**
     * 最后修改时间
     */
    private Date docLastModifyTime;
    
    /**
     * 文件签收人及签收日期
     */
    private String docTrack;
    
    /**
     * 公文缓急级别
     */
    private Short docUrgentLevel;
    
    /**
     * 公文密级
     */
    private Short docSecretLevel;
    
    /**
     * 创建人 Id
     */
    private Integer empId;
    
    /**
     * 纸质文档或电子文档标识
     */
    private Short docTrackType;
    
    /**
     * 使用状态
     */
    private Short useStatus;

     
    /**
     * 制作文档关联人员
     */
		private String relaEmps;
    
    
    /**
     * Reads corpType, which is declared below. Java fields are visible across the whole class, so
     * the order does not matter.
     */
    public Short getCorpType() {
		return corpType;
	}

	public void setCorpType(Short corpType) {
		this.corpType = corpType;
	}

    /**
     * 所属分公司Id类型
     */
    private Short corpType;
    
	
		/**
		 * Fields start null; nothing is defaulted here.
		 */
		public Template() {}
    
    /////////////////////////////////
    // Getters and Setters         //
    /////////////////////////////////

    public Integer getCorpId() {
        return corpId;
    }

    public void setCorpId(Integer corpId) {
        this.corpId = corpId;
    }

    /**
     * No constructor sets the ID, so setTemplateId is its only source.
     */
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

    public Short getTemplateType() {
        return templateType;
    }

    public void setTemplateType(Short templateType) {
        this.templateType = templateType;
    }

    public String getDocTitle() {
        return docTitle;
    }

    public void setDocTitle(String docTitle) {
        this.docTitle = docTitle;
    }

    public String getDocContent() {
        return docContent;
    }

    /**
     * Content of any length, empty or null, is stored unchanged.
     */
    public void setDocContent(String docContent) {
        this.docContent = docContent;
    }

    /**
     * Returns the stored Date object itself, so a caller that changes it changes this record.
     */
    public Date getDocCreatTime() {
        return docCreatTime;
    }

    /**
     * Keeps the caller's Date rather than a copy; the same holds for docLastModifyTime.
     */
    public void setDocCreatTime(Date docCreatTime) {
        this.docCreatTime = docCreatTime;
    }

    public Date getDocLastModifyTime() {
        return docLastModifyTime;
    }

    public void setDocLastModifyTime(Date docLastModifyTime) {
        this.docLastModifyTime = docLastModifyTime;
    }

    /**
     * The tracking data lives in one String; this class does not parse or format it.
     */
    public String getDocTrack() {
        return docTrack;
    }

    public void setDocTrack(String docTrack) {
        this.docTrack = docTrack;
    }

    /**
     * A boxed Short, so an unset level reads as null; no level range is enforced.
     */
    public Short getDocUrgentLevel() {
        return docUrgentLevel;
    }

    public void setDocUrgentLevel(Short docUrgentLevel) {
        this.docUrgentLevel = docUrgentLevel;
    }

    public Short getDocSecretLevel() {
        return docSecretLevel;
    }

    public void setDocSecretLevel(Short docSecretLevel) {
        this.docSecretLevel = docSecretLevel;
    }

    public Integer getEmpId() {
        return empId;
    }

    public void setEmpId(Integer empId) {
        this.empId = empId;
    }

    /**
     * Returns whatever Short was stored, null included.
     */
    public Short getDocTrackType() {
        return docTrackType;
    }

    public void setDocTrackType(Short docTrackType) {
        this.docTrackType = docTrackType;
    }

    public Short getUseStatus() {
        return useStatus;
    }

    public void setUseStatus(Short useStatus) {
        this.useStatus = useStatus;
    }
    

    /**
     * The related people are one String, kept and returned as given.
     */
    public String getRelaEmps() {
        return relaEmps;
    }

    public void setRelaEmps(String relaEmps) {
        this.relaEmps = relaEmps;
    }
    
}
