/*
 * Describes one department node of an organisation template: a department code and name plus
 * category, parent and template ids. Accessors are direct field reads and writes.
 */
package com.talvador.domain;

import java.io.Serializable;

/**
 * 组织机构模板的部门结点：编号中的$H$、名称中的$M$在按模板创建时替换
 */
public class OrgDeptDetail implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Every id field here is a primitive int, so an unset one reads as 0 rather than null. For
	 * example, a parentId that was never set cannot be told apart from one set to 0.
	 */
	private int deptId;
	private String deptCode;
	private String deptName;
	private int categoryId;
	private int parentId;
	private int templateId;

	public OrgDeptDetail() {
	}

	public int getDeptId() {
		return this.deptId;
	}

	public void setDeptId(int deptId) {
		this.deptId = deptId;
	}

	public String getDeptCode() {
		return this.deptCode;
	}

	public void setDeptCode(String deptCode) {
		this.deptCode = deptCode;
	}

	public String getDeptName() {
		return this.deptName;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	public int getCategoryId() {
		return this.categoryId;
	}

	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	public int getParentId() {
		return this.parentId;
	}

	public void setParentId(int parentId) {
		this.parentId = parentId;
	}

	public int getTemplateId() {
		return this.templateId;
	}

	public void setTemplateId(int templateId) {
		this.templateId = templateId;
	}

}
