/*
 * Describes a fiscal year by its number, begin date and end date, and owns a set of FMPeriod
 * objects that callers fill in.
 */
package org.britenor.fm.domain;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * 会计年度
 */
public class FMYear implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	private Integer year;
	private Date begDate;
	private Date endDate;
	/**
	 * The set starts as an empty HashSet, so a new instance never returns null here. setPeriods
	 * can replace it with null or a shared set, and the getter then returns that as is. FMPeriod
	 * overrides neither equals nor hashCode, so membership is by object identity.
	 */
	private Set<FMPeriod> periods = new HashSet<FMPeriod>();

	public FMYear() {
	}

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Integer getYear() {
		return this.year;
	}

	public void setYear(Integer year) {
		this.year = year;
	}

	public Date getBegDate() {
		return this.begDate;
	}

	public void setBegDate(Date begDate) {
		this.begDate = begDate;
	}

	public Date getEndDate() {
		return this.endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public Set<FMPeriod> getPeriods() {
		return this.periods;
	}

	public void setPeriods(Set<FMPeriod> periods) {
		this.periods = periods;
	}

}
