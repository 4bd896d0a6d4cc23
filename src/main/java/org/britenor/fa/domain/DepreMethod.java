/*
 * Holds a depreciation method's Integer id, code, name and Short use status. Unlike most of the
 * other lookup beans here, it has an Integer id and no description field.
 */
package org.britenor.fa.domain;

import java.io.Serializable;

/**
 * 折旧方法
 */
public class DepreMethod implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * This is an Integer rather than a Long, so ids above Integer.MAX_VALUE cannot be held.
	 */
	private Integer id;
	private String code;
	private String name;
	private Short useStatus;

	public DepreMethod() {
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

	public Short getUseStatus() {
		return this.useStatus;
	}

	public void setUseStatus(Short useStatus) {
		this.useStatus = useStatus;
	}

}
