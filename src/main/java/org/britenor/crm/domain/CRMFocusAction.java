/*
 * Serializable data holder with only an Integer id, a code and a name; unlike CRMAction it has no
 * parent id, so entries form a flat list.
 */
package org.britenor.crm.domain;

import java.io.Serializable;

/**
 * 客户关系管理系统的专注流程
 */
public class CRMFocusAction implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Integer key, null until assigned.
	 */
	private Integer actionId;
	/**
	 * Plain String with no format or uniqueness check here.
	 */
	private String actionCode;
	private String actionName;

	public CRMFocusAction() {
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

}
