/*
 * Represents one year with its id, year number, begin and end dates, and the EvaluePeriod entries
 * under it. Accessors are direct, and nothing checks that beginDate comes before endDate.
 */
package com.talvador.domain;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * 考勤年度
 */
public class EvalueYear implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private Integer year;
	private Date beginDate;
	private Date endDate;
	/**
	 * Starts as an empty HashSet, and getPeriods returns this live set, so callers can add periods
	 * to it directly.
	 */
	private Set<EvaluePeriod> periods = new HashSet<EvaluePeriod>();

	public EvalueYear() {
	}

	public Integer getId() {
		return this.id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getYear() {
		return this.year;
	}

	public void setYear(Integer year) {
		this.year = year;
	}

	public Date getBeginDate() {
		return this.beginDate;
	}

	public void setBeginDate(Date beginDate) {
		this.beginDate = beginDate;
	}

	public Date getEndDate() {
		return this.endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public Set<EvaluePeriod> getPeriods() {
		return this.periods;
	}

	public void setPeriods(Set<EvaluePeriod> periods) {
		this.periods = periods;
	}

}
