/*
 * Reads role types from Tbl_ETRole and maps each row onto a RoleType bean, taking the id, name and
 * corp-type id by column position. Each method opens its own connection from JDBCUtil, runs one
 * query and closes the connection on both the normal and the error path. After a SQLException the
 * methods still return, holding whatever rows were read before the failure.
 */
package com.torvoro.logic;

import com.torvoro.bean.RoleType;
import com.welvitor.common.util.EncodingUtil;
import com.welvitor.common.util.JDBCUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class RoleFunctionLGC {

    /**
     * All three queries select the same three columns in the same order, which the getInt(1),
     * getString(2) and getInt(3) calls rely on.
     */
    public static final String SQL_FINDALLROLETYPES="select ETRoleId,ETRoleName,CorpTypeId from Tbl_ETRole";
    
    public static final String SQL_FINDROLETYPESBYCORPTYPE="select ETRoleId,ETRoleName,CorpTypeId from Tbl_ETRole where CorpTypeId=?";
    
    public static final String SQL_FINDROLETYPEBYID="select ETRoleId,ETRoleName,CorpTypeId from Tbl_ETRole where ETRoleId=?";
    
    /**
     * Builds one RoleType per table row, in whatever order the database yields, since this query
     * has no order by.
     */
    public List findAllRoleTypes(){
        List roles=new ArrayList();
        Connection conn = JDBCUtil.getSybaseConnection();
        try {
            PreparedStatement pst = conn.prepareStatement(SQL_FINDALLROLETYPES);
            ResultSet rs = pst.executeQuery();
            while (rs.next()) {
                RoleType roletype=new RoleType();
                roletype.setETRoleId(rs.getInt(1));
                // Only the name goes through convertGBKToISO; the two ids are read as ints.
                roletype.setETRoleName(EncodingUtil.convertGBKToISO(rs.getString(2)));
                roletype.setCorpTypeId(rs.getInt(3));
                roles.add(roletype);
            }
            rs.close();
            pst.close();
            conn.close();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            try {
                if (conn != null&&!conn.isClosed()) {
                    conn.close();
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return roles;
    }
    
    /**
     * Same mapping as findAllRoleTypes, limited to one corp type; an unknown corpTypeId gives an
     * empty list, not null.
     */
    public List findRoleTypesByCorpType(int corpTypeId){
        List roles=new ArrayList();
        Connection conn = JDBCUtil.getSybaseConnection();
        try {
            PreparedStatement pst = conn.prepareStatement(SQL_FINDROLETYPESBYCORPTYPE);
            pst.setInt(1, corpTypeId);
            ResultSet rs = pst.executeQuery();
            while (rs.next()) {
                RoleType roletype=new RoleType();
                roletype.setETRoleId(rs.getInt(1));
                roletype.setETRoleName(EncodingUtil.convertGBKToISO(rs.getString(2)));
                roletype.setCorpTypeId(rs.getInt(3));
                roles.add(roletype);
            }
            rs.close();
            pst.close();
            conn.close();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            try {
                if (conn != null&&!conn.isClosed()) {
                    conn.close();
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return roles;
    }
    
    /**
     * The RoleType is created before the query, so whenever the method returns the caller gets a
     * non-null object. If no row has this ETRoleId none of its setters run; if several rows
     * matched, the last one would win.
     */
    public RoleType findRoleTypeById(int roleId){
        RoleType roletype= new RoleType();
        Connection conn = JDBCUtil.getSybaseConnection();
        try {
            PreparedStatement pst = conn.prepareStatement(SQL_FINDROLETYPEBYID);
            pst.setInt(1, roleId);
            ResultSet rs = pst.executeQuery();
            while (rs.next()) {
                roletype.setETRoleId(rs.getInt(1));
                roletype.setETRoleName(EncodingUtil.convertGBKToISO(rs.getString(2)));
                roletype.setCorpTypeId(rs.getInt(3));
            }
            rs.close();
            pst.close();
            // Closing here, and again in finally only if still open, releases the connection once
            // on success and still releases it when the query throws.
            conn.close();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            try {
                if (conn != null&&!conn.isClosed()) {
                    conn.close();
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return roletype;
    }
}
