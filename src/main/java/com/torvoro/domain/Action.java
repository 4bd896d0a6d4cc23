/*
 * Serializable bean for one permission entry: an integer id, a name, and a parent id. It stores
 * the parent only as a number.
 */
package com.torvoro.domain;

import java.io.Serializable;

/**
 * 协同商务(bss)权限实体类
 */
public class Action implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer actionId;
	private String actionName;
	/**
	 * Bare Integer rather than an Action reference, so building a hierarchy means matching it
	 * against other actions' actionId values.
	 */
	private Integer parentId;

	public Action() {
	}

	public Integer getActionId() {
		return this.actionId;
	}

	public void setActionId(Integer actionId) {
		this.actionId = actionId;
	}

	public String getActionName() {
		return this.actionName;
	}

	public void setActionName(String actionName) {
		this.actionName = actionName;
	}

	public Integer getParentId() {
		return this.parentId;
	}

	public void setParentId(Integer parentId) {
		this.parentId = parentId;
	}

}
