/*
 * Serializable bean with an id, an admin employee id and a creation time, accessed through get/set
 * pairs.
 */
package com.drasario.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * 在线学习答疑管理员，只用第1条记录
 */
public class ElearnAdmin implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	/**
	 * Held as a String, not the Integer used for Employee.empId, so matching it to an employee
	 * needs a conversion.
	 */
	private String adminEmpId;
	private Date createTime;

	public ElearnAdmin() {
	}

	public Integer getId() {
		return this.id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getAdminEmpId() {
		return this.adminEmpId;
	}

	public void setAdminEmpId(String adminEmpId) {
		this.adminEmpId = adminEmpId;
	}

	public Date getCreateTime() {
		return this.createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

}
