/*
 * Serializable bean with an attachment id, display name and URL, accessed through get/set pairs.
 */
package com.drasario.domain;

import java.io.Serializable;

/**
 * 公告附件
 */
public class NoticeAttachment implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * No reference back to a Notice is held here, so the owning notice is not reachable from this
	 * object.
	 */
	private Integer attachId;
	private String attachName;
	private String attachUrl;

	public NoticeAttachment() {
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

}
