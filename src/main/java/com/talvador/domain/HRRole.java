package com.talvador.domain;

import java.io.Serializable;

/**
 * @ClassName: HRRole
 * @Description: 角色
 */
public class HRRole implements Serializable {

	/**
	 * No serialVersionUID is declared, so the serialized form is tied to this exact field list.
	 */
	private Integer		roleId;			//角色ID
	private String		roleName;		//角色名
	private String		roleDesc;		//角色描述
	private String		roleCode;		//角色编码
	/**
	 * Kept as one String of codes rather than a collection. Its separator and code format are
	 * defined outside this class, and the setter stores whatever is passed.
	 */
	private String		roleActions;	//角色权限code串
	private String		roleLinks;		//角色链接
	/**
	 * Short status code with no default, so it stays null until set.
	 */
	private Short		useStatus;		//状态
	/**
	 * Same single-String form as roleActions, but stored and set separately from it.
	 */
	private String		focusActions;	//人事专员专注流程code串

	/**
	 * 角色ID
	 * @return
	 */
	public Integer getRoleId() {
		return roleId;
	}

	/**
	 * 角色ID
	 * @param roleId
	 */
	public void setRoleId(Integer roleId) {
		this.roleId = roleId;
	}
	/**
	 * 角色名
	 * @return
	 */
	public String getRoleName() {
		return roleName;
	}
	/**
	 * 角色名
	 * @param roleName
	 */
	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}
	/**
	 * 角色描述
	 * @return
	 */
	public String getRoleDesc() {
		return roleDesc;
	}
	/**
	 * 角色描述
	 * @param roleDesc
	 */
	public void setRoleDesc(String roleDesc) {
		this.roleDesc = roleDesc;
	}
	/**
	 * 角色权限
	 * @return
	 */
	public String getRoleActions() {
		return roleActions;
	}
	/**
	 * 角色权限
	 * @param roleActions
	 */
	public void setRoleActions(String roleActions) {
		this.roleActions = roleActions;
	}
	/**
	 * 角色链接
	 * @return
	 */
	public String getRoleLinks() {
		return roleLinks;
	}
	/**
	 * 角色链接
	 * @param roleLinks
	 */
	public void setRoleLinks(String roleLinks) {
		this.roleLinks = roleLinks;
	}
	/**
	 * 角色编码
	 * @return
	 */
	public String getRoleCode() {
		return roleCode;
	}
	/**
	 * 角色编码
	 * @param roleCode
	 */
	public void setRoleCode(String roleCode) {
		this.roleCode = roleCode;
	}
	/**
	 * 人事专员专注流程code串
	 * @return
	 */
	public String getFocusActions() {
		return focusActions;
	}
	/**
	 * 人事专员专注流程code串
	 * @param focusActions
	 */
	public void setFocusActions(String focusActions) {
		this.focusActions = focusActions;
	}
	/**
	 * 角色状态
	 * @return
	 */
	public Short getUseStatus() {
		return useStatus;
	}
	/**
	 * 角色状态
	 * @param useStatus
	 */
	public void setUseStatus(Short useStatus) {
		this.useStatus = useStatus;
	}
	
}
