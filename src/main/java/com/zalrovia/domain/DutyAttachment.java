/*
 * Plain serializable bean for an attachment of a duty, holding its id, name, URL, creation time
 * and owning Duty, each with a getter and setter.
 */
package com.zalrovia.domain;

import com.drasario.domain.Duty;
import java.io.Serializable;
import java.util.Date;

/**
 * DutyAttachment
 */
public class DutyAttachment implements Serializable {

	/**
	 * Fixed at 1L so the serialized form stays compatible across recompiles.
	 */
	private static final long serialVersionUID = 1L;

	private Integer attachId;
	private String attachName;
	private String attachUrl;
	/**
	 * The creation time is a java.util.Date set by callers; the constructor fills nothing in.
	 */
	private Date attachCreateTime;
	/**
	 * The duty is held as a full Duty object, unlike the beans here that link by an Integer id.
	 */
	private Duty duty;

	public DutyAttachment() {
	}

	public Integer getAttachId() {
		return this.attachId;
	}

	public void setAttachId(Integer attachId) {
		this.attachId = attachId;
	}

	public String getAttachName() {
		return this.attachName;
	}

	public void setAttachName(String attachName) {
		this.attachName = attachName;
	}

	public String getAttachUrl() {
		return this.attachUrl;
	}

	public void setAttachUrl(String attachUrl) {
		this.attachUrl = attachUrl;
	}

	public Date getAttachCreateTime() {
		return this.attachCreateTime;
	}

	public void setAttachCreateTime(Date attachCreateTime) {
		this.attachCreateTime = attachCreateTime;
	}

	public Duty getDuty() {
		return this.duty;
	}

	public void setDuty(Duty duty) {
		this.duty = duty;
	}

}
