/*
 * Describes one menu or flow entry: id, code, name, URL, description, parentId, useStatus and two
 * help file names. Entries link to one another only through parentId, with no child collection, so
 * walking from an entry to its children needs a lookup by id. Accessors read and write fields
 * directly.
 */
package com.talvador.domain;

import java.io.Serializable;

/**
 * 人力资源系统菜单(流程)
 */
public class HRAction implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer actionId;
	private String actionCode;
	private String actionName;
	/**
	 * actionUrl is stored as given, with no format check.
	 */
	private String actionUrl;
	private String actionDesc;
	/**
	 * parentId is a bare Integer that may be null; nothing in this class resolves it to another
	 * HRAction.
	 */
	private Integer parentId;
	private Short useStatus;
	/**
	 * Both help fields hold only file names; this class never reads a file.
	 */
	private String helpTextFileName;
	private String helpCourseFileName;

	public HRAction() {
	}

	public Integer getActionId() {
		return this.actionId;
	}

	public void setActionId(Integer actionId) {
		this.actionId = actionId;
	}

	public String getActionCode() {
		return this.actionCode;
	}

	public void setActionCode(String actionCode) {
		this.actionCode = actionCode;
	}

	public String getActionName() {
		return this.actionName;
	}

	public void setActionName(String actionName) {
		this.actionName = actionName;
	}

	public String getActionUrl() {
		return this.actionUrl;
	}

	public void setActionUrl(String actionUrl) {
		this.actionUrl = actionUrl;
	}

	public String getActionDesc() {
		return this.actionDesc;
	}

	public void setActionDesc(String actionDesc) {
		this.actionDesc = actionDesc;
	}

	public Integer getParentId() {
		return this.parentId;
	}

	public void setParentId(Integer parentId) {
		this.parentId = parentId;
	}

	public Short getUseStatus() {
		return this.useStatus;
	}

	public void setUseStatus(Short useStatus) {
		this.useStatus = useStatus;
	}

	public String getHelpTextFileName() {
		return this.helpTextFileName;
	}

	public void setHelpTextFileName(String helpTextFileName) {
		this.helpTextFileName = helpTextFileName;
	}

	public String getHelpCourseFileName() {
		return this.helpCourseFileName;
	}

	public void setHelpCourseFileName(String helpCourseFileName) {
		this.helpCourseFileName = helpCourseFileName;
	}

}
