/*
 * Pairs an attribute id and display name with a script string. The class only stores the script;
 * it never parses or runs it.
 */
package com.talvador.domain;

import java.io.Serializable;

/**
 * 查询属性，attributeScript为条件中的HQL表达式
 */
public class QueryAttribute implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer attributeId;
	private String attributeName;
	/**
	 * attributeScript is kept exactly as set, null included, with no trimming or validation.
	 */
	private String attributeScript;

	public QueryAttribute() {
	}

	public Integer getAttributeId() {
		return this.attributeId;
	}

	public void setAttributeId(Integer attributeId) {
		this.attributeId = attributeId;
	}

	public String getAttributeName() {
		return this.attributeName;
	}

	public void setAttributeName(String attributeName) {
		this.attributeName = attributeName;
	}

	public String getAttributeScript() {
		return this.attributeScript;
	}

	public void setAttributeScript(String attributeScript) {
		this.attributeScript = attributeScript;
	}

}
