/*
 * Holds one role record as a mutable JavaBean: the role's id, name, description and code, the text
 * of its actions, role links and system links, a status, and three permission flags. Every field
 * is a wrapper type, so a field that was never set reads as null rather than 0 or false. The class
 * checks nothing and simply stores and returns what it is given.
 */
package com.drasario.domain;

import java.io.Serializable;

public class OARole implements Serializable {   
    private Integer roleId;					//角色id
	private String roleName;				//角色名称
	private String roleDesc;				//角色描述
	private String roleCode;				//角色编码
	/**
	 * Stored and returned exactly as given; this class neither parses it nor checks its format.
	 */
	private String roleActions;
	private String roleLinks;				//角色权限内容		
	private Short useStatus;				//状态（0停用  1启用）
	private String systemLinks; 			//系统权限内容
	private Boolean webmailSendable; 		//是否可以发送外部邮件，是为‘true’，否为‘false’
    private Boolean isAllowCollaborateAttach;    // “协同办公”附件权限
    private Boolean isAllowNoticeAttach;         // “发布公告”附件权限
    
    public Integer getRoleId() {
		return roleId;
	}
	public void setRoleId(Integer roleId) {
		this.roleId = roleId;
	}
	public String getRoleName() {
		return roleName;
	}
	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}
	public String getRoleDesc() {
		return roleDesc;
	}
	public void setRoleDesc(String roleDesc) {
		this.roleDesc = roleDesc;
	}
	public String getRoleActions() {
		return roleActions;
	}
	public void setRoleActions(String roleActions) {
		this.roleActions = roleActions;
	}
	public String getRoleCode() {
		return roleCode;
	}
	public void setRoleCode(String roleCode) {
		this.roleCode = roleCode;
	}
	public String getRoleLinks() {
		return roleLinks;
	}
	public void setRoleLinks(String roleLinks) {
		this.roleLinks = roleLinks;
	}
	public Short getUseStatus() {
		return useStatus;
	}
	public void setUseStatus(Short useStatus) {
		this.useStatus = useStatus;
	}
	public String getSystemLinks() {
		return systemLinks;
	}
	public void setSystemLinks(String systemLinks) {
		this.systemLinks = systemLinks;
	}
	/**
	 * Returns the stored Boolean as it is, so a role that was never given a value yields null, and
	 * unboxing that straight into a boolean throws NullPointerException.
	 */
	public Boolean getWebmailSendable() {
		return webmailSendable;
	}
	public void setWebmailSendable(Boolean webmailSendable) {
		this.webmailSendable = webmailSendable;
	}
	
    // “协同办公”附件权限
    public Boolean getIsAllowCollaborateAttach() {
        return isAllowCollaborateAttach;
    }
    /**
     * The same null rule as the webmail flag applies: null here means the flag was never set.
     */
    public void setIsAllowCollaborateAttach(Boolean isAllowCollaborateAttach) {
        this.isAllowCollaborateAttach = isAllowCollaborateAttach;
    }
    
   // “发布公告”附件权限
    public Boolean getIsAllowNoticeAttach() {
        return isAllowNoticeAttach;
    }
    public void setIsAllowNoticeAttach(Boolean isAllowNoticeAttach) {
        this.isAllowNoticeAttach = isAllowNoticeAttach;
    }
}
