/*
 * Serializable bean tying one Employee to one BBS with a status, reply time and reply text; it has
 * no logic beyond accessors.
 */
package com.drasario.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * 讨论会议实例（参与人及其回复）
 */
public class BBSInstance implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer bbsInstanceId;
	private Short status;
	/**
	 * java.util.Date is mutable and the getter returns the stored reference, so changing the
	 * returned Date changes this object too.
	 */
	private Date replyTime;
	private String replyContent;
	/**
	 * The BBS and Employee links are object references set separately; nothing here checks that
	 * they are non-null or consistent with each other.
	 */
	private BBS oaTblBbs;
	private Employee oaTblEmployee;

	public BBSInstance() {
	}

	public Integer getBbsInstanceId() {
		return this.bbsInstanceId;
	}

	public void setBbsInstanceId(Integer bbsInstanceId) {
		this.bbsInstanceId = bbsInstanceId;
	}

	public Short getStatus() {
		return this.status;
	}

	public void setStatus(Short status) {
		this.status = status;
	}

	public Date getReplyTime() {
		return this.replyTime;
	}

	public void setReplyTime(Date replyTime) {
		this.replyTime = replyTime;
	}

	public String getReplyContent() {
		return this.replyContent;
	}

	public void setReplyContent(String replyContent) {
		this.replyContent = replyContent;
	}

	public BBS getOaTblBbs() {
		return this.oaTblBbs;
	}

	public void setOaTblBbs(BBS oaTblBbs) {
		this.oaTblBbs = oaTblBbs;
	}

	public Employee getOaTblEmployee() {
		return this.oaTblEmployee;
	}

	public void setOaTblEmployee(Employee oaTblEmployee) {
		this.oaTblEmployee = oaTblEmployee;
	}

}
