/*
 * Serializable bean for an attendance type with a code and status, owning a set of
 * AttendanceTypeItem children.
 */
package com.talvador.domain;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**
 * 考勤类型表
 */
public class AttendanceType implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer typeId;
	private String typeCode;
	private Short useStatus;
	/**
	 * Starts as an empty HashSet, so the getter returns null only if the setter was given null.
	 * AttendanceTypeItem does not override equals or hashCode, so object identity decides
	 * duplicates in this set.
	 */
	private Set<AttendanceTypeItem> hrTblAttendancetypeitems = new HashSet<AttendanceTypeItem>();

	public AttendanceType() {
	}

	public Integer getTypeId() {
		return this.typeId;
	}

	public void setTypeId(Integer typeId) {
		this.typeId = typeId;
	}

	public String getTypeCode() {
		return this.typeCode;
	}

	public void setTypeCode(String typeCode) {
		this.typeCode = typeCode;
	}

	public Short getUseStatus() {
		return this.useStatus;
	}

	public void setUseStatus(Short useStatus) {
		this.useStatus = useStatus;
	}

	public Set<AttendanceTypeItem> getHrTblAttendancetypeitems() {
		return this.hrTblAttendancetypeitems;
	}

	public void setHrTblAttendancetypeitems(Set<AttendanceTypeItem> hrTblAttendancetypeitems) {
		this.hrTblAttendancetypeitems = hrTblAttendancetypeitems;
	}

}
