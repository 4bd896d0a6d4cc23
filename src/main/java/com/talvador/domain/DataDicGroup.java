/*
 * Holds a data-dictionary group as a serializable bean: id, code, name, sysCode and the
 * DataDicItem entries in it. Accessors are direct field reads and writes with no validation.
 */
package com.talvador.domain;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**
 * 数据字典分组
 */
public class DataDicGroup implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer groupId;
	private String groupCode;
	private String groupName;
	private String sysCode;
	/**
	 * Starts as an empty HashSet, so the getter returns null only after the setter is given null.
	 * The getter hands out the live set, so adding to it changes this group, and
	 * DataDicItem.setHrTblDatadicgroups never touches this set.
	 */
	private Set<DataDicItem> hrTblDatadicitemses = new HashSet<DataDicItem>();

	public DataDicGroup() {
	}

	public Integer getGroupId() {
		return this.groupId;
	}

	public void setGroupId(Integer groupId) {
		this.groupId = groupId;
	}

	public String getGroupCode() {
		return this.groupCode;
	}

	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
	}

	public String getGroupName() {
		return this.groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getSysCode() {
		return this.sysCode;
	}

	public void setSysCode(String sysCode) {
		this.sysCode = sysCode;
	}

	public Set<DataDicItem> getHrTblDatadicitemses() {
		return this.hrTblDatadicitemses;
	}

	public void setHrTblDatadicitemses(Set<DataDicItem> hrTblDatadicitemses) {
		this.hrTblDatadicitemses = hrTblDatadicitemses;
	}

}
