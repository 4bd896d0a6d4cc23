/*
 * Serializable holder for one staged duty row: code, name and description plus five Integer ids
 * linking it to a department, title, level, sequence and parent. Fields are only stored and
 * returned; nothing links or checks them here.
 */
package org.britenor.cc.domain;

import java.io.Serializable;

/**
 * 岗位临时数据：批量新增、复制岗位时先存于此，确认后转为正式岗位(Duty)
 */
public class DutyTemp implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * This row's own Integer id, separate from the id the duty gets later.
	 */
	private Integer id;
	private String dutyCode;
	private String dutyName;
	private String dutyDesc;
	/**
	 * Integer keys rather than objects, as are titleId, levelId and sequenceId; each may be null
	 * and none is checked against existing rows.
	 */
	private Integer deptId;
	private Integer titleId;
	private Integer levelId;
	private Integer sequenceId;
	/**
	 * Integer key of another duty row; null is allowed and nothing here checks which table it
	 * refers to.
	 */
	private Integer parentId;

	public DutyTemp() {
	}

	public Integer getId() {
		return this.id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getDutyCode() {
		return this.dutyCode;
	}

	public void setDutyCode(String dutyCode) {
		this.dutyCode = dutyCode;
	}

	public String getDutyName() {
		return this.dutyName;
	}

	public void setDutyName(String dutyName) {
		this.dutyName = dutyName;
	}

	public String getDutyDesc() {
		return this.dutyDesc;
	}

	public void setDutyDesc(String dutyDesc) {
		this.dutyDesc = dutyDesc;
	}

	public Integer getDeptId() {
		return this.deptId;
	}

	public void setDeptId(Integer deptId) {
		this.deptId = deptId;
	}

	public Integer getTitleId() {
		return this.titleId;
	}

	public void setTitleId(Integer titleId) {
		this.titleId = titleId;
	}

	public Integer getLevelId() {
		return this.levelId;
	}

	public void setLevelId(Integer levelId) {
		this.levelId = levelId;
	}

	public Integer getSequenceId() {
		return this.sequenceId;
	}

	public void setSequenceId(Integer sequenceId) {
		this.sequenceId = sequenceId;
	}

	public Integer getParentId() {
		return this.parentId;
	}

	public void setParentId(Integer parentId) {
		this.parentId = parentId;
	}

}
