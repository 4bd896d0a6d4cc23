/*
 * Holds just a group id and group name, with direct accessors. It keeps no collection of
 * attributes, and both fields start null.
 */
package com.talvador.domain;

import java.io.Serializable;

/**
 * 查询属性分组
 */
public class QueryGroup implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer groupId;
	private String groupName;

	public QueryGroup() {
	}

	public Integer getGroupId() {
		return this.groupId;
	}

	public void setGroupId(Integer groupId) {
		this.groupId = groupId;
	}

	public String getGroupName() {
		return this.groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

}
