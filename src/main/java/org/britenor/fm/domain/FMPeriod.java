/*
 * Represents one numbered period between a begin date and an end date, holding a direct reference
 * to its owning FMYear.
 */
package org.britenor.fm.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * 会计期间
 */
public class FMPeriod implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	private Integer periodNo;
	private Date begDate;
	private Date endDate;
	/**
	 * Setting the year does not add this period to that year's periods set. Callers must update
	 * both sides, or the two will disagree.
	 */
	private FMYear year;

	public FMPeriod() {
	}

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Integer getPeriodNo() {
		return this.periodNo;
	}

	public void setPeriodNo(Integer periodNo) {
		this.periodNo = periodNo;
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

	public FMYear getYear() {
		return this.year;
	}

	public void setYear(FMYear year) {
		this.year = year;
	}

}
