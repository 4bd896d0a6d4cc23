/*
 * Serializable bean for a document. It holds the author as an Employee, the title and content,
 * creation, modify and reply times, type, urgency and secrecy levels, status and tag flags, a
 * click count and an opinion. It also keeps sets of document instances and attachments. Every
 * accessor is a plain field read or write except addOaTblAttachments, which adds to the stored
 * attachment set in place.
 */
package com.drasario.domain;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class Document implements Serializable {

	// Fields

	private Integer docId;

	/**
	 * Held as a full Employee reference rather than a bare id.
	 */
	private Employee oaTblEmployee;

	private String docTitle;

	private String docContent;

	private Date docCreatTime;

	private Date docLastModifyTime;

	private String docDesc;

	private String docTrack;

	/**
	 * docType and the other short fields here are primitives. They default to 0 on a new object
	 * and can never hold null, unlike the Integer level fields.
	 */
	private short docType;

	private Integer docUrgentLevel;

	private Integer docSecretLevel;
	
	private short docStatus;
	
	private short hasAttach;

	/**
	 * Both sets start empty rather than null, so a new Document can be added to before any setter
	 * runs. The raw Set type does not check element types.
	 */
	private Set oaTblDocumentinstances = new HashSet(0);
	
	private Set oaTblAttachments = new HashSet(0);
	
	private short instanceType;
	
	private short tagFlag;
	
    /**
     * An Integer, so a count that was never set is null. Unboxing it for arithmetic would throw a
     * NullPointerException.
     */
    private Integer docClickCount;
    
    private String opinion;
    
    private Date docLastReplyTime;

	// Property accessors

	public Integer getDocId() {
		return this.docId;
	}

	public void setDocId(Integer docId) {
		this.docId = docId;
	}

	public Employee getOaTblEmployee() {
		return oaTblEmployee;
	}

	public void setOaTblEmployee(Employee oaTblEmployee) {
		this.oaTblEmployee = oaTblEmployee;
	}

	public String getDocTitle() {
		return this.docTitle;
	}

	public void setDocTitle(String docTitle) {
		this.docTitle = docTitle;
	}

	public String getDocContent() {
		return this.docContent;
	}

	public void setDocContent(String docContent) {
		this.docContent = docContent;
	}

	public Date getDocCreatTime() {
		return this.docCreatTime;
	}

	public void setDocCreatTime(Date docCreatTime) {
		this.docCreatTime = docCreatTime;
	}

	public Date getDocLastModifyTime() {
		return this.docLastModifyTime;
	}

	public void setDocLastModifyTime(Date docLastModifyTime) {
		this.docLastModifyTime = docLastModifyTime;
	}

	public String getDocDesc() {
		return this.docDesc;
	}

	public void setDocDesc(String docDesc) {
		this.docDesc = docDesc;
	}

	public short getDocType() {
		return this.docType;
	}

	public void setDocType(short docType) {
		this.docType = docType;
	}

	public Integer getDocUrgentLevel() {
		return this.docUrgentLevel;
	}

	public void setDocUrgentLevel(Integer docUrgentLevel) {
		this.docUrgentLevel = docUrgentLevel;
	}

	public Integer getDocSecretLevel() {
		return this.docSecretLevel;
	}

	public void setDocSecretLevel(Integer docSecretLevel) {
		this.docSecretLevel = docSecretLevel;
	}

	public Set getOaTblDocumentinstances() {
		return oaTblDocumentinstances;
	}

	/**
	 * Stores the caller's set reference itself, so later changes made through that reference show
	 * up here.
	 */
	public void setOaTblDocumentinstances(Set oaTblDocumentinstances) {
		this.oaTblDocumentinstances = oaTblDocumentinstances;
	}

	public String getDocTrack() {
		return docTrack;
	}

	public void setDocTrack(String docTrack) {
		this.docTrack = docTrack;
	}

	public Set getOaTblAttachments() {
		return oaTblAttachments;
	}

	/**
	 * Replaces the stored reference. Passing null here would make a later addOaTblAttachments call
	 * throw a NullPointerException.
	 */
	public void setOaTblAttachments(Set attachments) {
		oaTblAttachments = attachments;
	}

	/**
	 * Adds to whichever set is currently stored. Because it is a Set, an attachment equal to one
	 * already present is not added twice.
	 */
	public void addOaTblAttachments(Attachment attachment){
		this.oaTblAttachments.add(attachment);
	}

	public short getDocStatus() {
		return docStatus;
	}
	
	public void setDocStatus(short docStatus) {
		this.docStatus = docStatus;
	}

	public short getHasAttach() {
		return hasAttach;
	}

	public void setHasAttach(short hasAttach) {
		this.hasAttach = hasAttach;
	}

	public short getInstanceType() {
		return instanceType;
	}

	public void setInstanceType(short instanceType) {
		this.instanceType = instanceType;
	}

	public short getTagFlag() {
		return tagFlag;
	}

	public void setTagFlag(short tagFlag) {
		this.tagFlag = tagFlag;
	}

	public Integer getDocClickCount() {
		return docClickCount;
	}

	public void setDocClickCount(Integer docClickCount) {
		this.docClickCount = docClickCount;
	}

	public String getOpinion() {
		return opinion;
	}

	public void setOpinion(String opinion) {
		this.opinion = opinion;
	}

	public Date getDocLastReplyTime() {
		return docLastReplyTime;
	}

	public void setDocLastReplyTime(Date docLastReplyTime) {
		this.docLastReplyTime = docLastReplyTime;
	}

	
}
