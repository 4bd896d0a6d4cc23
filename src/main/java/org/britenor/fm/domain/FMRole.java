/*
 * Holds a finance role as a serializable bean with an Integer id, code, name, description, a
 * single actions String and a Short use status, all stored unchecked.
 */
package org.britenor.fm.domain;

import java.io.Serializable;

/**
 * FMRole
 */
public class FMRole implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private String code;
	private String name;
	private String description;
	/**
	 * The granted actions are kept as one raw String. This class does not split it into entries or
	 * match it against any action.
	 */
	private String actions;
	private Short useStatus;

	public FMRole() {
	}

	public Integer getId() {
		return this.id;
	}

	public void setId(Integer id) {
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

	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getActions() {
		return this.actions;
	}

	public void setActions(String actions) {
		this.actions = actions;
	}

	public Short getUseStatus() {
		return this.useStatus;
	}

	public void setUseStatus(Short useStatus) {
		this.useStatus = useStatus;
	}

}
