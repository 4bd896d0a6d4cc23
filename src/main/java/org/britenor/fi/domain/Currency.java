/*
 * Holds a currency as a serializable bean: a Long id, code, name, a separate currencyNo string, a
 * description and a Short use status, each passed through its getter and setter unchanged.
 */
package org.britenor.fi.domain;

import java.io.Serializable;

/**
 * 币种
 */
public class Currency implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	private String code;
	private String name;
	/**
	 * currencyNo is a second String identifier kept apart from code. This class neither compares
	 * the two nor requires either to be set.
	 */
	private String currencyNo;
	private String description;
	private Short useStatus;

	public Currency() {
	}

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getCode() {
		return this.code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCurrencyNo() {
		return this.currencyNo;
	}

	public void setCurrencyNo(String currencyNo) {
		this.currencyNo = currencyNo;
	}

	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Short getUseStatus() {
		return this.useStatus;
	}

	public void setUseStatus(Short useStatus) {
		this.useStatus = useStatus;
	}

}
