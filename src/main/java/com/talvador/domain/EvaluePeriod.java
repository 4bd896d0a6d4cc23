package com.talvador.domain;

import com.welvitor.common.util.FormatUtil;

import java.io.Serializable;
import java.util.Date;

/**
 * No serialVersionUID is declared, so changing the fields changes the computed one, and earlier
 * serialized copies can no longer be read.
 */
public class EvaluePeriod implements Serializable{//考核期
	
	private Integer id;	//主键
	private Date beginDate;	//开始时间
	private Date endDate;	//结束时间
	private Integer periodNo;	//期号
	private EvalueYear year;	//学年
	/**
	 * The three review flags are Short, so null, 0 and other codes are all storable. No value is
	 * checked here.
	 */
	private Short attendanceStatus;	//考勤是否审核
	private Short salaryStatus;	//薪资是否审核
	private Short welfareStatus;//福利是否审核
	
	/**
	 * 主键
	 * @return
	 */
	public Integer getId() {
		return id;
	}
	/**
	 * 主键
	 * @param id
	 */
	public void setId(Integer id) {
		this.id = id;
	}
	/**
	 * 开始时间
	 * @return
	 */
	public Date getBeginDate() {
		return beginDate;
	}
	/**
	 * 开始时间
	 * @param beginDate
	 */
	public void setBeginDate(Date beginDate) {
		this.beginDate = beginDate;
	}
	/**
	 * 结束时间
	 * @return
	 */
	public Date getEndDate() {
		return endDate;
	}
	/**
	 * 结束时间
	 * @param endDate
	 */
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
	/**
	 * 期号
	 * @return
	 */
	public Integer getPeriodNo() {
		return periodNo;
	}
	/**
	 * 期号
	 * @param periodNo
	 */
	public void setPeriodNo(Integer periodNo) {
		this.periodNo = periodNo;
	}
	/**
	 * 学年
	 * @return
	 */
	public EvalueYear getYear() {
		return year;
	}
	/**
	 * 学年
	 * @param year
	 */
	public void setYear(EvalueYear year) {
		this.year = year;
	}
	/**
	 * 考勤是否审核
	 * @return
	 */
	public Short getAttendanceStatus() {
		return attendanceStatus;
	}
	/**
	 * 考勤是否审核
	 * @param attendanceStatus
	 */
	public void setAttendanceStatus(Short attendanceStatus) {
		this.attendanceStatus = attendanceStatus;
	}
	/**
	 * 薪资是否审核
	 * @return
	 */
	public Short getSalaryStatus() {
		return salaryStatus;
	}
	/**
	 * 薪资是否审核
	 * @param salaryStatus
	 */
	public void setSalaryStatus(Short salaryStatus) {
		this.salaryStatus = salaryStatus;
	}
	/**
	 * 福利是否审核
	 * @return
	 */
	public Short getWelfareStatus() {
		return welfareStatus;
	}
	/**
	 * 福利是否审核
	 * @param welfareStatus
	 */
	public void setWelfareStatus(Short welfareStatus) {
		this.welfareStatus = welfareStatus;
	}
	@Override
	public String toString() {
		// Builds "periodNo@@@begin@@@end" with both dates in yyyy-MM-dd; for period 3 the result
		// is "3@@@" followed by the two formatted dates. A null periodNo prints as "null".
		// Changing the separator or the field order changes every string this method produces.
		return this.periodNo + "@@@" + FormatUtil.formatDate("yyyy-MM-dd", this.beginDate) + "@@@" + FormatUtil.formatDate("yyyy-MM-dd", this.endDate);
	}
	
}
