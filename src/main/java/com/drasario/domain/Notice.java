/*
 * Serializable bean holding only a notice id and a Short status, with get/set pairs.
 */
package com.drasario.domain;

import java.io.Serializable;

/**
 * 公告
 */
public class Notice implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer noticeId;
	/**
	 * Null on a new instance until set; no status values are defined here.
	 */
	private Short noticeStatus;

	public Notice() {
	}

	public Integer getNoticeId() {
		return this.noticeId;
	}

	public void setNoticeId(Integer noticeId) {
		this.noticeId = noticeId;
	}

	public Short getNoticeStatus() {
		return this.noticeStatus;
	}

	public void setNoticeStatus(Short noticeStatus) {
		this.noticeStatus = noticeStatus;
	}

}
