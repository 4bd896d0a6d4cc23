/*
 * Carries a comparison condition's id, display name and conditionValue string, with direct
 * accessors only.
 */
package com.talvador.domain;

import java.io.Serializable;

/**
 * 比较条件，conditionValue为运算符
 */
public class QueryTypeCondition implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer conditionId;
	private String conditionName;
	/**
	 * conditionValue is stored exactly as set and is never checked against a fixed list here.
	 */
	private String conditionValue;

	public QueryTypeCondition() {
	}

	public Integer getConditionId() {
		return this.conditionId;
	}

	public void setConditionId(Integer conditionId) {
		this.conditionId = conditionId;
	}

	public String getConditionName() {
		return this.conditionName;
	}

	public void setConditionName(String conditionName) {
		this.conditionName = conditionName;
	}

	public String getConditionValue() {
		return this.conditionValue;
	}

	public void setConditionValue(String conditionValue) {
		this.conditionValue = conditionValue;
	}

}
