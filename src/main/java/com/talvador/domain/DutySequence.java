/*
 * Keeps a duty sequence's id, code, name, description and useStatus, with no behaviour beyond
 * plain accessors. Each field is an object type that starts null, so code that compares useStatus
 * must handle null before unboxing it to a short.
 */
package com.talvador.domain;

import java.io.Serializable;

/**
 * DutySequence
 */
public class DutySequence implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer sequenceId;
	private String sequenceCode;
	private String sequenceName;
	private String sequenceDesc;
	private Short useStatus;

	public DutySequence() {
	}

	public Integer getSequenceId() {
		return this.sequenceId;
	}

	public void setSequenceId(Integer sequenceId) {
		this.sequenceId = sequenceId;
	}

	public String getSequenceCode() {
		return this.sequenceCode;
	}

	public void setSequenceCode(String sequenceCode) {
		this.sequenceCode = sequenceCode;
	}

	public String getSequenceName() {
		return this.sequenceName;
	}

	public void setSequenceName(String sequenceName) {
		this.sequenceName = sequenceName;
	}

	public String getSequenceDesc() {
		return this.sequenceDesc;
	}

	public void setSequenceDesc(String sequenceDesc) {
		this.sequenceDesc = sequenceDesc;
	}

	public Short getUseStatus() {
		return this.useStatus;
	}

	public void setUseStatus(Short useStatus) {
		this.useStatus = useStatus;
	}

}
