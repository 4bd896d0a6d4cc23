/*
 * Serializable pair of a role ID and a single String of actions, set and read through plain
 * accessors that leave the string unparsed.
 */
package com.torvoro.domain;

import java.io.Serializable;

/**
 * 员工与权限关系类
 */
public class Role implements Serializable {

    /**
     * 员工ID
     */
    private Integer roleId;
  
    /**
     * 所有权限组合
     */
    private String roleActions;

	public Integer getRoleId() {
        return roleId;
    }

    public void setRoleId(Integer roleId) {
        this.roleId = roleId;
    }

    public String getRoleActions() {
        return roleActions;
    }

    public void setRoleActions(String roleActions) {
        this.roleActions = roleActions;
    }
}
