/*
 * Links an id and its own useStatus to one SalaryExceptItem.
 */
package com.talvador.domain;

import java.io.Serializable;

/**
 * 工资排除项明细
 */
public class SalaryExceptItemDetail implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	/**
	 * The link runs one way only, since SalaryExceptItem holds no collection of its details.
	 */
	private SalaryExceptItem item;
	private Short useStatus;

	public SalaryExceptItemDetail() {
	}

	public Integer getId() {
		return this.id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public SalaryExceptItem getItem() {
		return this.item;
	}

	public void setItem(SalaryExceptItem item) {
		this.item = item;
	}

	public Short getUseStatus() {
		return this.useStatus;
	}

	public void setUseStatus(Short useStatus) {
		this.useStatus = useStatus;
	}

}
