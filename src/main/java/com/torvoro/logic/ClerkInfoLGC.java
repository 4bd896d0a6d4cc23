/*
 * Data access for clerk accounts: it saves, enables or disables, and searches them through stored
 * procedures, and loads one clerk by id through plain SQL joins. Each method gets its own Sybase
 * connection from JDBCUtil and closes it before returning, so calls share no state and may come in
 * any order. Text sent to the database goes through EncodingUtil from ISO to GBK, and many text
 * columns read back are converted from GBK to ISO. Results come back as Maps of string values or
 * as ClerkInfoForm objects.
 */
package com.torvoro.logic;

import com.torvoro.domain.Employee;
import com.torvoro.web.struts.form.ClerkInfoForm;
import com.welvitor.common.util.EncodingUtil;
import com.welvitor.common.util.JDBCUtil;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Declares no fields, so one instance can serve any number of calls without them affecting each
 * other.
 */
public class ClerkInfoLGC {
	
	/**
	 * 存储过程:[Spi_ET10ClerkReg_Save]
	 * 增加或修改功能
	 * @param  Emp
	 * @param corpId
	 * @param OptrId
	 * @return Map
	 * 返回类型: 
	 * Map{ClerkId, Error, ErrorMessage}
	 */
	public Map clerkReg_Save(Employee Emp, int OptrId,int corpId,String corpDeptNo) {
		// Created before the connection so the catch branch can fill it; after a failure it holds
		// Error "-1" and ErrorMessage, and ClerkId is absent.
		Map map = new HashMap();
		// Obtained outside the try; a null connection makes prepareCall throw inside the try,
		// which the Exception handler turns into Error "-1".
		Connection conn =JDBCUtil.getSybaseConnection();
		// Parameters 1 to 11 are inputs, 12 is both input and output, 13 is the error code and 14
		// the error text.
		String sql = "{call  Spi_ET10ClerkReg_Save(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}";
		CallableStatement cstmt = null;
		try {
			cstmt = conn.prepareCall(sql);
			cstmt.setInt(1, corpId);
			cstmt.setInt(2, Emp.getRoleId());
			cstmt.setString(3,Emp.getEmpCode());
			// Name, login id, telephone, mobile phone and email are converted from ISO to GBK,
			// while the employee code, password and department number are passed unchanged.
			cstmt.setString(4, EncodingUtil.convertISOToGBK(Emp.getEmpName()));
			cstmt.setString(5, EncodingUtil.convertISOToGBK(Emp.getLoginId()));
			cstmt.setString(6, Emp.getPassword());
			cstmt.setString(7, EncodingUtil.convertISOToGBK(Emp.getTelephone()));
			cstmt.setString(8, EncodingUtil.convertISOToGBK(Emp.getMobilephone()));
			cstmt.setString(9, EncodingUtil.convertISOToGBK(Emp.getEmail()));
			cstmt.setString(10, corpDeptNo);
			cstmt.setInt(11, OptrId);
			cstmt.setInt(12, Emp.getEmpId());	
			// Slot 12 carries the employee id in and the resulting clerk id out, so the value read
			// back may differ from Emp.getEmpId().
			cstmt.registerOutParameter(12, java.sql.Types.INTEGER);
			cstmt.registerOutParameter(13, java.sql.Types.INTEGER);
			cstmt.registerOutParameter(14, java.sql.Types.VARCHAR);
			cstmt.execute();
			
			// All three values are stored as strings, so an error code of 0 reads back as "0"; the
			// message from parameter 14 is stored without encoding conversion.
			map.put("ClerkId", String.valueOf(cstmt.getInt(12)));	
			map.put("Error", String.valueOf(cstmt.getInt(13)));
			map.put("ErrorMessage", cstmt.getString(14))	;	
			// Closing here leaves isClosed() true, so the finally block skips a second close.
			cstmt.close();
			conn.close();		
		}catch (Exception e) {
			e.printStackTrace();	
			// Catches every exception, including a NullPointerException from a null Emp, and
			// reports it as code "-1" with the converted exception text.
			map.put("Error", "-1");
			System.out.println(EncodingUtil.convertGBKToISO(e.getMessage()));
			map.put("ErrorMessage", EncodingUtil.convertGBKToISO(e.getMessage()));
		}finally{
			try {
				// On success the connection is already closed; on failure this is where it gets
				// released.
				if(conn!=null && ! conn.isClosed())
					conn.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return map ;		
	}
		
	
	/**
	 * 存储过程:[Spu_ET10ClerkReg_Chk]
	 * 员工帐号启用、停用
	 * @param CorpId
	 * @param ClerkId
	 * @param UseStatus
	 * @param OptrId
	 * @return Map
	 * 返回值map   {Error, ExecNote}
	 */
	public Map clerkReg_Chk(int CorpId,int ClerkId,int UseStatus,int OptrId ){
		Connection conn =JDBCUtil.getSybaseConnection();
	
		Map map = new HashMap();
		// Four integer inputs, then parameter 5 returns a SMALLINT error code and parameter 6 a
		// text note.
		String sql = "{call  Spu_ET10ClerkReg_Chk(?,?,?,?,?,?)}";		
		CallableStatement cstmt = null;
		try {
			cstmt = conn.prepareCall(sql);
			cstmt.setInt(1, CorpId);
			cstmt.setInt(2, ClerkId);
			cstmt.setInt(3, UseStatus);	
			cstmt.setInt(4, OptrId);	
			cstmt.registerOutParameter(5, java.sql.Types.SMALLINT);
			cstmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			cstmt.execute();
			// The SMALLINT is read with getInt and stored as a string.
			map.put("Error", String.valueOf(cstmt.getInt(5)));	
			map.put("ExecNote", EncodingUtil.convertGBKToISO(cstmt.getString(6)));
			cstmt.close();
			conn.close();
		}catch (SQLException e) {
			// Only SQLException is caught here: Error then holds the driver's message text instead
			// of a numeric code, ExecNote is absent, and other exceptions reach the caller.
			map.put("Error", e.getMessage());
			System.out.println(EncodingUtil.convertGBKToISO(e.getMessage()));
		}finally{
			try {
				if(conn!=null && ! conn.isClosed())
					conn.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		} 
		return map;	
	}
	
	/**
	 * 存储过程:[Spq_ET10ClerkReg_ClerkQry]
	 * 帐号查询
	 * @param CorpId
	 * @param ETRoleId
	 * @param ClerkNo
	 * @param UseStatus
	 * @return List of ClerkInfoForm
	 */
	
	public List clerkReg_ClerkQry(int CorpId,int ETRoleId, String ClerkNo,int UseStatus) {
		// Returned empty when the procedure yields no rows or when an SQLException occurs, since
		// the exception is only printed.
		List ClerkReg_ClerkQrylist = new ArrayList();
		Connection conn =JDBCUtil.getSybaseConnection();
		String sql = "{call  Spq_ET10ClerkReg_ClerkQry(?,?,?,?)}";
		CallableStatement cstmt = null;
		ResultSet rs = null;
		try {
			cstmt = conn.prepareCall(sql);
			cstmt.setInt(1, CorpId);
			cstmt.setInt(2, ETRoleId);
			cstmt.setString(3, ClerkNo);
			cstmt.setInt(4, UseStatus);
			// Columns below are read by name from the procedure's result set, so a renamed column
			// fails with an SQLException.
			rs = cstmt.executeQuery();
			while (rs.next()) {
				ClerkInfoForm clerkInfoForm = new ClerkInfoForm();
				clerkInfoForm.setLoginName(rs.getString("LoginName"));
				clerkInfoForm.setLoginPassKey(rs.getString("LoginPassKey"));
				clerkInfoForm.setCorpId(rs.getInt("CorpId"));
				clerkInfoForm.setChkDate(rs.getDate("ChkDate"));
				clerkInfoForm.setChkOptrId(rs.getInt("ChkOptrId"));
				clerkInfoForm.setClerkId(rs.getInt("ClerkId"));
				// ClerkName, CorpName, ETRoleName and CorpDeptName are converted from GBK to ISO;
				// the other text columns are stored as read.
				clerkInfoForm.setClerkName(EncodingUtil.convertGBKToISO(rs.getString("ClerkName")));
				clerkInfoForm.setCorpName(EncodingUtil.convertGBKToISO(rs.getString("CorpName")));				
				clerkInfoForm.setCorpCode(rs.getString("CorpCode"));
				clerkInfoForm.setClerkNo(rs.getString("ClerkNo"));
				clerkInfoForm.setETRoleId(rs.getInt("ETRoleId"));	
				clerkInfoForm.setModOptrId(rs.getInt("ModOptrId"));
				clerkInfoForm.setETRoleName(EncodingUtil.convertGBKToISO(rs.getString("ETRoleName")));
				clerkInfoForm.setCorpDeptNo(rs.getString("CorpDeptNo"));
				clerkInfoForm.setEmail(rs.getString("Email"));
				clerkInfoForm.setModifyDate(rs.getDate("ModifyDate"));
				clerkInfoForm.setModOptrId(rs.getInt("ModOptrId"));
				clerkInfoForm.setPhoneCode(rs.getString("PhoneCode"));
				clerkInfoForm.setMphoneCode(rs.getString("MphoneCode"));
				clerkInfoForm.setRegDate(rs.getDate("RegDate"));
				clerkInfoForm.setUseStatus(rs.getInt("UseStatus"));
				clerkInfoForm.setCorpDeptName(EncodingUtil.convertGBKToISO(rs.getString("CorpDeptName")));	
				clerkInfoForm.setCorpTypeId(rs.getString("CorpTypeId"));
				// One new form per row, kept in the order the procedure returns them.
				ClerkReg_ClerkQrylist.add(clerkInfoForm);
				
			}
			cstmt.close();
			rs.close();	
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
			}finally{
				try {
					if(conn!=null && ! conn.isClosed())
						conn.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			} 
		
		return ClerkReg_ClerkQrylist;	
	}
	
	
	public ClerkInfoForm findSellClerkById(int clerkId){
		// Inner join: the department must match on both CorpId and DeptNo, so a clerk with no
		// matching Tbl_Dept row yields no result.
		String sql = "select clerk.CorpId,clerk.ClerkId,clerk.ETRoleId,clerk.ClerkNo,clerk.ClerkName,clerk.LoginName,clerk.LoginPassKey, clerk.PhoneCode,clerk.MPhoneCode, clerk.EMail,clerk.CorpDeptNo,clerk.UseStatus,clerk.RegDate, clerk.ChkDate,clerk.ModifyDate, clerk.RegOptrId,clerk.ChkOptrId, clerk.ModOptrId,d.DeptName,c.CorpCode,c.CorpName "+
		" from Tbl_ETRegClerk clerk , Tbl_Dept d ,Tbl_CorpMst c"+
		" where c.CorpId = clerk.CorpId and d.CorpId = clerk.CorpId  and d.DeptNo=clerk.CorpDeptNo and clerk.ClerkId=?" ;
		Connection conn =JDBCUtil.getSybaseConnection();
		PreparedStatement pst=null;
		ResultSet rs = null;
		// Created before the query, so the method returns a form with default field values, never
		// null, when no row matches or an SQLException occurs.
		ClerkInfoForm clerkInfoForm = new ClerkInfoForm();
		try{
			pst = conn.prepareStatement(sql);
			pst.setInt(1, clerkId);
			rs = pst.executeQuery();
			// If the join yields several rows, each one overwrites the fields and the last row's
			// values remain.
			while (rs.next()) {
				clerkInfoForm.setLoginName(rs.getString("LoginName"));
				clerkInfoForm.setLoginPassKey(rs.getString("LoginPassKey"));
				clerkInfoForm.setCorpId(rs.getInt("CorpId"));
				clerkInfoForm.setChkDate(rs.getDate("ChkDate"));
				clerkInfoForm.setChkOptrId(rs.getInt("ChkOptrId"));
				clerkInfoForm.setClerkId(rs.getInt("ClerkId"));
				clerkInfoForm.setClerkName(EncodingUtil.convertGBKToISO(rs.getString("ClerkName")));
				clerkInfoForm.setClerkNo(rs.getString("ClerkNo"));
				clerkInfoForm.setETRoleId(rs.getInt("ETRoleId"));	
				clerkInfoForm.setModOptrId(rs.getInt("ModOptrId"));
				clerkInfoForm.setCorpDeptNo(rs.getString("CorpDeptNo"));
				clerkInfoForm.setEmail(rs.getString("Email"));
				clerkInfoForm.setModifyDate(rs.getDate("ModifyDate"));
				clerkInfoForm.setModOptrId(rs.getInt("ModOptrId"));
				clerkInfoForm.setPhoneCode(rs.getString("PhoneCode"));
				clerkInfoForm.setMphoneCode(rs.getString("MphoneCode"));
				clerkInfoForm.setRegDate(rs.getDate("RegDate"));
				clerkInfoForm.setUseStatus(rs.getInt("UseStatus"));
				// The DeptName column fills the form's CorpDeptName.
				clerkInfoForm.setCorpDeptName(EncodingUtil.convertGBKToISO(rs.getString("DeptName")));
				clerkInfoForm.setCorpCode(rs.getString("CorpCode"));
				clerkInfoForm.setCorpName(EncodingUtil.convertGBKToISO(rs.getString("CorpName")));
			}
			rs.close();
			pst.close();
			conn.close();
		}catch(SQLException ex){
			ex.printStackTrace();
		}finally{
			try {
				if(conn!=null && ! conn.isClosed())
					conn.close();
			} catch (SQLException ex) {
				ex.printStackTrace();
			}
		}
		return clerkInfoForm;
	}
	
	public ClerkInfoForm findProvClerkById(int clerkId){
		// Same query as findSellClerkById but without Tbl_Dept, so no department row is required
		// and CorpDeptName is never set.
		String sql = "select clerk.CorpId,clerk.ClerkId,clerk.ETRoleId,clerk.ClerkNo,clerk.ClerkName,clerk.LoginName,clerk.LoginPassKey, clerk.PhoneCode,clerk.MPhoneCode, clerk.EMail,clerk.CorpDeptNo,clerk.UseStatus,clerk.RegDate, clerk.ChkDate,clerk.ModifyDate, clerk.RegOptrId,clerk.ChkOptrId, clerk.ModOptrId,c.CorpCode,c.CorpName "+
		" from Tbl_ETRegClerk clerk , Tbl_CorpMst c"+
		" where c.CorpId = clerk.CorpId  and clerk.ClerkId=?" ;
		Connection conn =JDBCUtil.getSybaseConnection();
		PreparedStatement pst=null;
		ResultSet rs = null;
		// As in findSellClerkById, a missing clerk or a failed query returns this form with its
		// default values.
		ClerkInfoForm clerkInfoForm = new ClerkInfoForm();
		try{
			pst = conn.prepareStatement(sql);
			pst.setInt(1, clerkId);
			rs = pst.executeQuery();
			while (rs.next()) {
				clerkInfoForm.setLoginName(rs.getString("LoginName"));
				clerkInfoForm.setLoginPassKey(rs.getString("LoginPassKey"));
				clerkInfoForm.setCorpId(rs.getInt("CorpId"));
				clerkInfoForm.setChkDate(rs.getDate("ChkDate"));
				clerkInfoForm.setChkOptrId(rs.getInt("ChkOptrId"));
				clerkInfoForm.setClerkId(rs.getInt("ClerkId"));
				clerkInfoForm.setClerkName(EncodingUtil.convertGBKToISO(rs.getString("ClerkName")));
				clerkInfoForm.setClerkNo(rs.getString("ClerkNo"));
				clerkInfoForm.setETRoleId(rs.getInt("ETRoleId"));	
				clerkInfoForm.setModOptrId(rs.getInt("ModOptrId"));
				clerkInfoForm.setCorpDeptNo(rs.getString("CorpDeptNo"));
				clerkInfoForm.setEmail(rs.getString("Email"));
				clerkInfoForm.setModifyDate(rs.getDate("ModifyDate"));
				clerkInfoForm.setModOptrId(rs.getInt("ModOptrId"));
				clerkInfoForm.setPhoneCode(rs.getString("PhoneCode"));
				clerkInfoForm.setMphoneCode(rs.getString("MphoneCode"));
				clerkInfoForm.setRegDate(rs.getDate("RegDate"));
				clerkInfoForm.setUseStatus(rs.getInt("UseStatus"));
				clerkInfoForm.setCorpCode(rs.getString("CorpCode"));
				// Only CorpName and ClerkName are converted from GBK to ISO in this method.
				clerkInfoForm.setCorpName(EncodingUtil.convertGBKToISO(rs.getString("CorpName")));
			}
			rs.close();
			pst.close();
			conn.close();
		}catch(SQLException ex){
			ex.printStackTrace();
		}finally{
			try {
				if(conn!=null && ! conn.isClosed())
					conn.close();
			} catch (SQLException ex) {
				ex.printStackTrace();
			}
		}
		return clerkInfoForm;
	}
}
