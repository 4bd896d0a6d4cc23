package com.zalrovia.domain;

import java.io.Serializable;

/**
 * Serializable link between a selling corporation and a matching corporation id with its use
 * status, laid out the same way as SybaseProv; every field starts as null.
 */
public class SybaseSell implements Serializable{

	private Integer id;
	/**
	 * Holds the SellCorp object itself, so serializing this link also serializes the SellCorp it
	 * points to.
	 */
	private SellCorp sellCorp;
	private Integer sybaseCorpId;
	/**
	 * A boxed Short, so an unset status reads as null rather than 0.
	 */
	private Short sybaseUseStatus;

	/**
	 * @return Returns the id.
	 */
	public Integer getId() {
		return id;
	}
	/**
	 * @param id The id to set.
	 */
	public void setId(Integer id) {
		this.id = id;
	}
	/**
	 * @return Returns the sellCorp.
	 */
	public SellCorp getSellCorp() {
		return sellCorp;
	}
	/**
	 * @param sellCorp The sellCorp to set.
	 */
	public void setSellCorp(SellCorp sellCorp) {
		this.sellCorp = sellCorp;
	}

	/**
	 * @return Returns the sybaseCorpId.
	 */
	public Integer getSybaseCorpId() {
		return sybaseCorpId;
	}
	/**
	 * @param sybaseCorpId The sybaseCorpId to set.
	 */
	public void setSybaseCorpId(Integer sybaseCorpId) {
		this.sybaseCorpId = sybaseCorpId;
	}
	/**
	 * @return Returns the sybaseUseStatus.
	 */
	public Short getSybaseUseStatus() {
		return sybaseUseStatus;
	}
	/**
	 * @param sybaseUseStatus The sybaseUseStatus to set.
	 */
	public void setSybaseUseStatus(Short sybaseUseStatus) {
		this.sybaseUseStatus = sybaseUseStatus;
	}

}
