package com.zalrovia.domain;

import java.io.Serializable;

import org.britenor.cc.domain.Provider;

/**
 * Serializable link between a provider corporation and a matching corporation id with its use
 * status; all fields are boxed types, so each one is null until set.
 */
public class SybaseProv implements Serializable{

	private Integer id;
	/**
	 * Holds a reference to the Provider object itself, not an id, so serializing this object also
	 * requires that Provider be serializable.
	 */
	private Provider provCorp;
	private Integer sybaseCorpId;
	/**
	 * Kept as a boxed Short, so null (never set) stays distinct from 0.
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
	 * @return Returns the provCorp.
	 */
	public Provider getProvCorp() {
		return provCorp;
	}
	/**
	 * @param provCorp The provCorp to set.
	 */
	public void setProvCorp(Provider provCorp) {
		this.provCorp = provCorp;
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
