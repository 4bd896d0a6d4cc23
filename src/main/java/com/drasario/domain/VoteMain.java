/*
 * Serializable bean holding a Long vote id and a Short status, with get/set pairs and no logic.
 */
package com.drasario.domain;

import java.io.Serializable;

/**
 * 投票
 */
public class VoteMain implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long voteId;
	/**
	 * Null until set; no status values are defined here.
	 */
	private Short voteStatus;

	public VoteMain() {
	}

	public Long getVoteId() {
		return this.voteId;
	}

	public void setVoteId(Long voteId) {
		this.voteId = voteId;
	}

	public Short getVoteStatus() {
		return this.voteStatus;
	}

	public void setVoteStatus(Short voteStatus) {
		this.voteStatus = voteStatus;
	}

}
