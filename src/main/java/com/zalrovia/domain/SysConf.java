/*
 * Plain serializable bean for one configuration entry, holding its id, name, type, value, minimum,
 * maximum, scale and description, each with a getter and setter.
 */
package com.zalrovia.domain;

import java.io.Serializable;

/**
 * SysConf
 */
public class SysConf implements Serializable {

	/**
	 * Fixed at 1L so the serialized form stays compatible across recompiles.
	 */
	private static final long serialVersionUID = 1L;

	private Integer confId;
	private String confName;
	private Short confType;
	/**
	 * The value, minimum and maximum are all Strings, so any numeric comparison between them needs
	 * parsing by the caller.
	 */
	private String confValue;
	private String confMinValue;
	private String confMaxValue;
	/**
	 * scale is a Short object and may be null; this class attaches no meaning to it.
	 */
	private Short scale;
	private String confDesc;

	public SysConf() {
	}

	public Integer getConfId() {
		return this.confId;
	}

	public void setConfId(Integer confId) {
		this.confId = confId;
	}

	public String getConfName() {
		return this.confName;
	}

	public void setConfName(String confName) {
		this.confName = confName;
	}

	public Short getConfType() {
		return this.confType;
	}

	public void setConfType(Short confType) {
		this.confType = confType;
	}

	public String getConfValue() {
		return this.confValue;
	}

	public void setConfValue(String confValue) {
		this.confValue = confValue;
	}

	public String getConfMinValue() {
		return this.confMinValue;
	}

	public void setConfMinValue(String confMinValue) {
		this.confMinValue = confMinValue;
	}

	public String getConfMaxValue() {
		return this.confMaxValue;
	}

	public void setConfMaxValue(String confMaxValue) {
		this.confMaxValue = confMaxValue;
	}

	public Short getScale() {
		return this.scale;
	}

	public void setScale(Short scale) {
		this.scale = scale;
	}

	public String getConfDesc() {
		return this.confDesc;
	}

	public void setConfDesc(String confDesc) {
		this.confDesc = confDesc;
	}

}
