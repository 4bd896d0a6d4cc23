/*
 * Plain data holder for a role's id and name together with a corporation type id and a login name,
 * read and written only through unvalidated getters and setters.
 */
package com.torvoro.bean;

public class RoleType {
	private int eTRoleId;
	private String eTRoleName;
	private int   corpTypeId;
	private String loginName;
	
	public int getCorpTypeId() {
		return corpTypeId;
	}
	public void setCorpTypeId(int corpTypeId) {
		this.corpTypeId = corpTypeId;
	}
	public int getETRoleId() {
		return eTRoleId;
	}
	/**
	 * The setter's name and parameter differ from the field, but the value always lands in
	 * eTRoleId.
	 */
	public void setETRoleId(int roleId) {
		eTRoleId = roleId;
	}
	public String getETRoleName() {
		return eTRoleName;
	}
	public void setETRoleName(String roleName) {
		eTRoleName = roleName;
	}
	public String getLoginName() {
		return loginName;
	}
	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}
}
