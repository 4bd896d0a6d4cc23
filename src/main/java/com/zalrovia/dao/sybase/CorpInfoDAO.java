/*
 * Reads and writes company, business-setting, provider-contact and settlement-company records in a
 * Sybase database, mostly through stored procedures called with the JDBC call escape syntax. Each
 * method opens its own connection from JDBCUtil.getSybaseConnection and binds its arguments by
 * position. It then either maps result rows into CorpInfoForm objects or Maps, or reads output
 * parameters into a result Map or boolean. Most text columns pass through
 * EncodingUtil.convertGBKToISO before being stored, so callers receive converted strings. No state
 * is kept between calls, and SQL failures are printed or turned into an error entry instead of
 * being thrown.
 */
package com.zalrovia.dao.sybase;

import com.welvitor.common.util.EncodingUtil;
import com.welvitor.common.util.JDBCUtil;
import com.zalrovia.domain.CorpInfoForm;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The class has no fields, so calls share nothing except what JDBCUtil hands out; each method
 * opens and closes its own connection.
 */
public class CorpInfoDAO{
	/**
	 * Runs Spq_ET10CorpBussSet_CQry for one seller/provider pair and copies each row into a
	 * CorpInfoForm holding the full company profile. Name, address, contact, legal-person, bank
	 * and type-name columns are converted from GBK, while codes, numbers, phones and the URL are
	 * copied as read. On SQLException the stack trace is printed and the rows gathered so far are
	 * returned, so a failed query looks like a short or empty result to the caller.
	 */
	public List CorpBussSet_CQry(int SellCorpId ,int ProvCorpId){
		List CorpBussSet_CQrylist = new ArrayList();
		Connection conn = JDBCUtil.getSybaseConnection();
		String sql = "{call  Spq_ET10CorpBussSet_CQry(?,?)}";
		try {
			CallableStatement cstmt = conn.prepareCall(sql);
			cstmt.setInt(1, SellCorpId);
			cstmt.setInt(2, ProvCorpId);
			ResultSet rs = cstmt.executeQuery();
			while (rs.next()) {
				CorpInfoForm query = new CorpInfoForm();
				query.setSellCorpId(rs.getInt("SellCorpId"));
				query.setProvCorpId(rs.getInt("ProvCorpId"));
				query.setAccount(rs.getString("Account"));
				// Under JDBC, getDate returns null for a SQL NULL, while getInt and getFloat
				// return 0, so a missing ChkOptrId or CorpRegFund arrives as 0.
				query.setChkDate(rs.getDate("ChkDate"));
				query.setChkOptrId(rs.getInt("ChkOptrId"));
				query.setContactor(EncodingUtil.convertGBKToISO(rs.getString("Contactor")));
				query.setCorpAddr(EncodingUtil.convertGBKToISO(rs.getString("CorpAddr")));
				query.setCorpCode(rs.getString("CorpCode"));
				query.setCorpGovNo(rs.getString("CorpGovNo"));
				query.setCorpName(EncodingUtil.convertGBKToISO(rs.getString("CorpName")));
				query.setCorpRegFund(rs.getFloat("CorpRegFund"));
				query.setCorpTypeId(rs.getInt("CorpTypeId"));
				query.setCorpTypeName(EncodingUtil.convertGBKToISO(rs.getString("CorpTypeName")));
				query.setCorpURL(rs.getString("CorpURL"));
				query.setEmail(rs.getString("Email"));
				query.setFaxCode(rs.getString("FaxCode"));
				query.setJuriPerson(EncodingUtil.convertGBKToISO(rs.getString("JuriPerson")));
				query.setModifyDate(rs.getDate("ModifyDate"));
				query.setModOptrId(rs.getInt("ModOptrId"));
				query.setMphoneCode(rs.getString("MphoneCode"));
				query.setOpenBank(EncodingUtil.convertGBKToISO(rs.getString("OpenBank")));
				query.setPhoneCode(rs.getString("PhoneCode"));
				query.setRegDate(rs.getDate("RegDate"));
				query.setRegOptrId(rs.getInt("RegOptrId"));
				query.setTaxNo(rs.getString("TaxNo"));
				query.setUseStatus(rs.getInt("UseStatus"));
				query.setBussStatus(rs.getInt("BussStatus"));
				CorpBussSet_CQrylist.add(query);
			}
			// These closes cover the normal path; the finally block then finds the connection
			// closed and skips it.
			rs.close();
			cstmt.close();
			conn.close();
		}
		catch (SQLException e) {
			e.printStackTrace();
		}finally{
			// Runs on both paths. The isClosed check avoids a second close after success, and on
			// the exception path this is the only close the connection gets.
			try {
				if(conn != null && !conn.isClosed())
					conn.close();
			} catch (SQLException e2) {
				e2.printStackTrace();
			}
		}
		return CorpBussSet_CQrylist;
	}
	/**
	 * Follows the same pattern as CorpBussSet_CQry but calls Spq_ET10CorpBussSet_BQry. It returns
	 * one form per event setting, holding seller and provider ids and names, event id and name,
	 * status flags and dates.
	 */
	public List CorpBussSet_BQry(int SellCorpId ,int ProvCorpId){
		List CorpBussSet_BQrylist = new ArrayList();
		Connection conn = JDBCUtil.getSybaseConnection();
		String sql = "{call  Spq_ET10CorpBussSet_BQry(?,?)}";
		try {
			CallableStatement cstmt = conn.prepareCall(sql);
			// setLong widens the int ids without changing them; for example, SellCorpId 12 is sent
			// as the long 12.
			cstmt.setLong(1, SellCorpId);
			cstmt.setLong(2, ProvCorpId);
			ResultSet rs = cstmt.executeQuery();
			while (rs.next()) {
				CorpInfoForm query = new CorpInfoForm();
				query.setSellCorpId(rs.getInt("SellCorpId"));
				query.setSellCorpName(EncodingUtil.convertGBKToISO(rs.getString("SellCorpName")));
				query.setProvCorpId(rs.getInt("ProvCorpId"));
				query.setProvCorpName(EncodingUtil.convertGBKToISO(rs.getString("ProvCorpName")));
				query.setETEventId(rs.getInt("ETEventId"));
				query.setETEventName(EncodingUtil.convertGBKToISO(rs.getString("ETEventName")));
				query.setUseStatus(rs.getInt("UseStatus"));
				query.setWakeMark(rs.getInt("WakeMark"));
				query.setFirOpenDate(rs.getDate("FirOpenDate"));
				query.setModifyDate(rs.getDate("ModifyDate"));
				query.setModOptrId(rs.getInt("ModOptrId"));
				CorpBussSet_BQrylist.add(query);
			}
			rs.close();
			cstmt.close();
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}finally{
			try {
				if(conn != null && !conn.isClosed())
					conn.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return CorpBussSet_BQrylist;
	}
	/**
	 * Saves one business setting through Spu_ET10CorpBussSet_Save and reports the outcome in a
	 * Map. On success, Error holds output 7 as a string (0 becomes "0") and ExecNote holds output
	 * 8 unconverted. On SQLException, Error holds the exception message text instead of a number
	 * and no ExecNote entry is added, so callers that parse Error as an integer meet non-numeric
	 * text in that case.
	 */
	public Map CorpBussSet_Save(int SellCorpId, int ProvCorpId, int ETEventId, int UseStatus, int WakeMark, int OptrId){
		Connection conn = JDBCUtil.getSybaseConnection();
		Map map = new HashMap();
		String sql = "{call  Spu_ET10CorpBussSet_Save(?,?,?,?,?,?,?,?)}";
		try {
			CallableStatement cstmt = conn.prepareCall(sql);
			cstmt.setInt(1, SellCorpId);
			cstmt.setInt(2, ProvCorpId);
			cstmt.setInt(3, ETEventId);
			cstmt.setInt(4, UseStatus);
			cstmt.setLong(5, WakeMark);
			cstmt.setLong(6, OptrId);
			// Outputs are registered before execute. The procedure takes six inputs followed by a
			// result code and a note.
			cstmt.registerOutParameter(7, java.sql.Types.INTEGER);
			cstmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			cstmt.execute();
			System.out.println(cstmt.getInt(7));
			System.out.println(cstmt.getString(8));
			map.put("Error", String.valueOf(cstmt.getInt(7)));
			map.put("ExecNote", cstmt.getString(8));
			cstmt.close();
			conn.close();
		}
		catch (SQLException e) {
			// The message is converted only for the console copy; the map receives the raw
			// message.
			System.out.println(EncodingUtil.convertGBKToISO(e.getMessage()));
			map.put("Error", e.getMessage());
		}finally{
			if(conn != null)
				try {
					if(!conn.isClosed()){
						conn.close();
					}
				} catch (SQLException e) {
					e.printStackTrace();
				}
		}
		return map;
	}
	/**
	 * Inserts or updates a company registration through Spi_ET10CorpReg_Save, which takes 21
	 * positional parameters in a different order from the argument list: CorpTypeId is first and
	 * CorpId is 18th. It returns Error and ErrorMessage. On success these come from outputs 19 and
	 * 20; on SQLException, Error is "-1" and ErrorMessage is the converted exception text.
	 */
	public Map CorpReg_Save(int CorpId,int CorpTypeId, String CorpGovNo, String CorpCode, String CorpName, String CorpAddr, float CorpRegFund, 
	                    String JuriPerson, String TaxNo, String OpenBank, String Account, String Contactor, String PhoneCode, 
	                    String FaxCode, String Email, String CorpURL, String MphoneCode, int OptrId,String PostCode){
		Map map =new HashMap();
		Connection conn = JDBCUtil.getSybaseConnection();
		String sql = "{call  Spi_ET10CorpReg_Save(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}";
		try{
			CallableStatement cstmt = conn.prepareCall(sql);
			cstmt.setInt(1, CorpTypeId);
			cstmt.setString(2, CorpGovNo);
			cstmt.setString(3, CorpCode);
			cstmt.setString(4, CorpName);
			cstmt.setString(5, CorpAddr);
			cstmt.setFloat(6, CorpRegFund);
			cstmt.setString(7, JuriPerson);
			cstmt.setString(8, TaxNo);
			cstmt.setString(9, OpenBank);
			cstmt.setString(10, Account);
			cstmt.setString(11, Contactor);
			cstmt.setString(12, PhoneCode);
			cstmt.setString(13, FaxCode);
			cstmt.setString(14, Email);
			cstmt.setString(15, CorpURL);
			cstmt.setString(16, MphoneCode);
			cstmt.setInt(17, OptrId);
			// Position 18 is both an input carrying CorpId and, once registered below, an INTEGER
			// output.
			cstmt.setInt(18, CorpId);
			// Positions 19 and 20 get placeholder inputs and are then registered as outputs. All
			// registration happens after the setters and before execute.
			cstmt.setInt(19, 0);
			cstmt.setString(20, "");
			cstmt.setString(21,PostCode);
			cstmt.registerOutParameter(20, java.sql.Types.VARCHAR);
			cstmt.registerOutParameter(18, java.sql.Types.INTEGER);
			cstmt.registerOutParameter(19, java.sql.Types.SMALLINT);
			cstmt.execute();
			// Output 19 is registered as SMALLINT but read with getInt; a returned 0 is stored as
			// "0".
			map.put("Error", String.valueOf(cstmt.getInt(19)));
			map.put("ErrorMessage", EncodingUtil.convertGBKToISO(cstmt.getString(20)));
			cstmt.close();
			conn.close();		
		}catch (SQLException e) {
			map.put("Error", String.valueOf(-1));
			map.put("ErrorMessage",EncodingUtil.convertGBKToISO(e.getMessage()));
		}finally{
			if(conn != null)
				try {
					if(!conn.isClosed())
						conn.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
		}
		return map;
	}
	/**
	 * Looks up registered companies through Spq_ET10CorpReg_Qry, filtered by type, code,
	 * government number and use status, and returns one CorpInfoForm per row. Unlike
	 * CorpBussSet_CQry, it fills CorpId and PostCode instead of seller and provider ids, and it
	 * also converts CorpGovNo and TaxNo from GBK. Errors are printed, and the rows read so far are
	 * returned.
	 */
	public List CorpReg_Qry(int CorpTypeId, String CorpCode,String CorpGovNo, int UseStatus){
		List CorpReg_Qrylist = new ArrayList();
		Connection conn = JDBCUtil.getSybaseConnection();
		String sql = "{call  Spq_ET10CorpReg_Qry(?,?,?,?)}";
		try {
			CallableStatement cstmt = conn.prepareCall(sql);
			// The two int filters are bound as longs; the string filters are passed as given.
			cstmt.setLong(1, CorpTypeId);
			cstmt.setString(2, CorpCode);
			cstmt.setString(3, CorpGovNo);
			cstmt.setLong(4, UseStatus);
			ResultSet rs = cstmt.executeQuery();
			while (rs.next()) {
				CorpInfoForm query = new CorpInfoForm();
				query.setCorpId(rs.getInt("CorpId"));
				query.setAccount(rs.getString("Account"));
				query.setChkDate(rs.getDate("ChkDate"));
				query.setChkOptrId(rs.getInt("ChkOptrId"));
				query.setContactor(EncodingUtil.convertGBKToISO(rs.getString("Contactor")));
				query.setCorpAddr(EncodingUtil.convertGBKToISO(rs.getString("CorpAddr")));
				query.setCorpCode(rs.getString("CorpCode"));
				query.setCorpGovNo(EncodingUtil.convertGBKToISO(rs.getString("CorpGovNo")));
				query.setCorpName(EncodingUtil.convertGBKToISO(rs.getString("CorpName")));
				query.setCorpRegFund(rs.getFloat("CorpRegFund"));
				query.setCorpTypeId(rs.getInt("CorpTypeId"));
				query.setCorpTypeName(EncodingUtil.convertGBKToISO(rs.getString("CorpTypeName")));
				query.setCorpURL(rs.getString("CorpURL"));
				query.setEmail(rs.getString("Email"));
				query.setFaxCode(rs.getString("FaxCode"));
				query.setJuriPerson(EncodingUtil.convertGBKToISO(rs.getString("JuriPerson")));
				query.setModifyDate(rs.getDate("ModifyDate"));
				query.setModOptrId(rs.getInt("ModOptrId"));
				query.setMphoneCode(rs.getString("MphoneCode"));
				query.setOpenBank(EncodingUtil.convertGBKToISO(rs.getString("OpenBank")));
				query.setPhoneCode(rs.getString("PhoneCode"));
				query.setRegDate(rs.getDate("RegDate"));
				query.setTaxNo(EncodingUtil.convertGBKToISO(rs.getString("TaxNo")));
				query.setUseStatus(rs.getInt("UseStatus"));
				query.setPostCode(rs.getString("PostCode"));
				CorpReg_Qrylist.add(query);
			}
			// Under JDBC, closing a statement also closes its current ResultSet, and closing an
			// already closed ResultSet has no effect.
			cstmt.close();
			rs.close();
			conn.close();
			
		}
		catch (SQLException e) {
			e.printStackTrace();
		}finally{
			try {
				if(conn != null && !conn.isClosed()){
					conn.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return CorpReg_Qrylist;
	}
	/**
	 * Records a check decision for one company through Spu_ET10CorpReg_Chk, passing the new use
	 * status and the operator id. It returns Error from output 4 as a string and ExecNote from
	 * output 5 unconverted. On SQLException, Error is "-1" and ExecNote is the GBK-converted
	 * exception message, which is also printed.
	 */
	public Map CorpReg_Chk(int CorpId, int UseStatus, int OptrId){
		Connection conn = JDBCUtil.getSybaseConnection();
		Map map = new HashMap();
		String sql = "{call  Spu_ET10CorpReg_Chk(?,?,?,?,?)}";
		try {
			CallableStatement cstmt = conn.prepareCall(sql);
			cstmt.setInt(1, CorpId);
			cstmt.setInt(2, UseStatus);
			cstmt.setInt(3, OptrId);
			// Output 4 is registered as SMALLINT and read through getInt below; output 5 carries
			// the text note.
			cstmt.registerOutParameter(4, java.sql.Types.SMALLINT);
			cstmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			cstmt.execute();
			map.put("Error", String.valueOf(cstmt.getInt(4)));
			map.put("ExecNote", cstmt.getString(5));
			cstmt.close();
			conn.close();
		}
		catch (SQLException e) {
			System.out.println(EncodingUtil.convertGBKToISO(e.getMessage()));
			map.put("Error", "-1");
			map.put("ExecNote",EncodingUtil.convertGBKToISO(e.getMessage()));
		}finally{
			try {
				if(conn != null && !conn.isClosed())
					conn.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return map;
	}
	/**
	 * Reads every row of Tbh_ETEvent with a plain statement and returns one Map per event, with
	 * keys ETEventId and ETEventName as strings. For example, an id of 7 becomes "7", and the name
	 * is converted from GBK. On failure the list holds whatever was read before the error.
	 */
	public List getAllBussType(){
		Connection conn = JDBCUtil.getSybaseConnection();
		String sql = "select ETEventId,ETEventName from Tbh_ETEvent";
		List list = new ArrayList();
		try {
			// The query has no parameters, so a plain Statement is used instead of a prepared
			// call.
			Statement statement = conn.createStatement();
			ResultSet rs = statement.executeQuery(sql);
			while(rs.next()){
				String ETEventId = String.valueOf(rs.getInt("ETEventId"));
				String ETEventName =rs.getString("ETEventName");
				Map map = new HashMap();
				map.put("ETEventId", ETEventId);
				map.put("ETEventName", EncodingUtil.convertGBKToISO(ETEventName));
				list.add(map);
			}
			rs.close();
			statement.close();
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}finally{
			try {
				if(conn != null && !conn.isClosed())
					conn.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return list;
	}
	/**
	 * Queries department-level provider contact settings through Spq_ET10CorpProvCtacSet_DQry,
	 * filtered by seller, provider, ProvId, settlement type and department. Each row becomes a
	 * CorpInfoForm with department, provider, settlement, event and contact columns. Names are
	 * converted from GBK, while codes, phones and email are copied as read.
	 */
	public List corpProvCtacSet_DQry(int SellCorpId, int ProvCorpId, int ProvId, int SettType, int CorpDeptId){
		List CorpProvCtacSet_DQrylist = new ArrayList();
		Connection conn = JDBCUtil.getSybaseConnection();
		String sql = "{call  Spq_ET10CorpProvCtacSet_DQry(?,?,?,?,?)}";
		try {
			CallableStatement cstmt = conn.prepareCall(sql);
			cstmt.setInt(1, SellCorpId);
			cstmt.setInt(2, ProvCorpId);
			cstmt.setInt(3, ProvId);
			// Parameters are bound by index, so setting 5 before 4 does not affect the call: index
			// 4 receives SettType and index 5 receives CorpDeptId.
			cstmt.setInt(5, CorpDeptId);
			cstmt.setInt(4, SettType);
			ResultSet rs = cstmt.executeQuery();
			while (rs.next()) {
				CorpInfoForm query = new CorpInfoForm();
				query.setSellCorpId(rs.getInt("SellCorpId"));
				query.setCorpDeptId(rs.getInt("CorpDeptId"));
				query.setCorpDeptNo(rs.getString("CorpDeptNo"));
				query.setCorpDeptName(EncodingUtil.convertGBKToISO(rs.getString("CorpDeptName")));
				query.setDeptTypeName(EncodingUtil.convertGBKToISO(rs.getString("DeptTypeName")));
				query.setProvCorpId(rs.getInt("ProvCorpId"));
				query.setProvId(rs.getInt("ProvId"));
				query.setProvCode(rs.getString("ProvCode"));
				query.setProvName(EncodingUtil.convertGBKToISO(rs.getString("ProvName")));
				query.setSettType(rs.getInt("SettType"));
				query.setSettTypeName(EncodingUtil.convertGBKToISO(rs.getString("SettTypeName")));
				query.setETEventId(rs.getInt("ETEventId"));
				query.setETEventName(EncodingUtil.convertGBKToISO(rs.getString("ETEventName")));
				query.setContactor(EncodingUtil.convertGBKToISO(rs.getString("Contactor")));
				// The labels EMail and MPhoneCode differ in case from the setters; JDBC
				// column-name lookup in getters is case-insensitive.
				query.setEmail(rs.getString("EMail"));
				query.setFaxCode(rs.getString("FaxCode"));
				query.setPhoneCode(rs.getString("PhoneCode"));
				query.setModifyDate(rs.getDate("ModifyDate"));
				query.setModOptrId(rs.getInt("ModOptrId"));
				query.setMphoneCode(rs.getString("MPhoneCode"));
				CorpProvCtacSet_DQrylist.add(query);
			}
			cstmt.close();
			rs.close();
			conn.close();
		}
		catch (SQLException e) {
			e.printStackTrace();
		}finally{
			try {
				if(conn != null && !conn.isClosed())
					conn.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return CorpProvCtacSet_DQrylist;
	}
	/**
	 * Returns provider contact rows from Spq_ET10CorpProvCtacSet_PQry for one seller, provider and
	 * ProvId. It reads fewer columns than the department query, with no dates, operators or event
	 * fields.
	 */
	public List corpProvCtacSet_PQry(int SellCorpId, int ProvCorpId, int ProvId){
		List CorpProvCtacSet_PQrylist = new ArrayList();
		Connection conn = JDBCUtil.getSybaseConnection();
		String sql = "{call  Spq_ET10CorpProvCtacSet_PQry(?,?,?)}";
		try {
			CallableStatement cstmt = conn.prepareCall(sql);
			cstmt.setInt(1, SellCorpId);
			cstmt.setLong(2, ProvCorpId);	
			cstmt.setLong(3, ProvId);
			ResultSet rs = cstmt.executeQuery();
			while (rs.next()) {
				CorpInfoForm query = new CorpInfoForm();
				query.setSellCorpId(rs.getInt("SellCorpId"));
				query.setProvCorpId(rs.getInt("ProvCorpId"));
				
				// The local provcorpname holds the ProvName column and feeds setProvName below.
				// The ProvCorpName column is stored directly from its own column, without
				// conversion.
				String provcorpname = rs.getString("ProvName");
				// A null ProvName or Contactor is replaced by an empty string, so the converter
				// always receives a non-null string for these two columns; other string columns
				// may still be null.
				if(provcorpname == null) provcorpname="";
				String Contactor = rs.getString("Contactor");
				if(Contactor == null) Contactor="";
				query.setProvCorpName(rs.getString("ProvCorpName"));
				query.setProvCode(rs.getString("ProvCode"));
				query.setProvId(rs.getInt("ProvId"));
				query.setProvName(EncodingUtil.convertGBKToISO(provcorpname));
				query.setSettType(rs.getInt("SettType"));
				query.setSettTypeName(EncodingUtil.convertGBKToISO(rs.getString("SettTypeName")));
				query.setContactor(EncodingUtil.convertGBKToISO(Contactor));
				query.setEmail(rs.getString("EMail"));
				query.setFaxCode(rs.getString("FaxCode"));
				query.setPhoneCode(rs.getString("PhoneCode"));
				CorpProvCtacSet_PQrylist.add(query);
			}
			cstmt.close();
			rs.close();
			conn.close();
		}
		catch (SQLException e) {
			e.printStackTrace();
		}finally{
			try {
				if(conn != null && !conn.isClosed())
					conn.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return CorpProvCtacSet_PQrylist;
	}
	/**
	 * Saves one provider contact setting through Spi_ET10CorpProvCtacSet_Save and reduces the
	 * outcome to a boolean. It returns false when output 12 equals -1, after printing the note
	 * from output 13, or when a SQLException occurs. Any other result code yields true.
	 */
	public boolean corpProvCtacSet_Save(int SellCorpId, int CorpDeptId, int ProvCorpId, int ProvId, int ETEventId,
	        String Contactor, String MphoneCode, String EMail, String PhoneCode, String FaxCode, int OptrId){
		Connection conn = JDBCUtil.getSybaseConnection();
		String sql = "{call  Spi_ET10CorpProvCtacSet_Save(?,?,?,?,?,?,?,?,?,?,?,?,?)}";
		try {
			CallableStatement cstmt = conn.prepareCall(sql);
			cstmt.setInt(1, SellCorpId);
			cstmt.setInt(2, CorpDeptId);
			cstmt.setInt(3, ProvCorpId);
			cstmt.setInt(4, ProvId);
			cstmt.setInt(5, ETEventId);
			cstmt.setString(6, Contactor);
			cstmt.setString(7, MphoneCode);
			cstmt.setString(8, EMail);
			cstmt.setString(9, PhoneCode);
			cstmt.setString(10, FaxCode);
			cstmt.setInt(11, OptrId);
			cstmt.registerOutParameter(12, java.sql.Types.SMALLINT);
			cstmt.registerOutParameter(13, java.sql.Types.VARCHAR);
			cstmt.execute();
			// Output 12 is a SMALLINT read as an int. Only the exact value -1 counts as failure,
			// so a code of -2 still returns true.
			int flag = cstmt.getInt(12);
			if(flag==-1){
				System.out.println(EncodingUtil.convertGBKToISO(cstmt.getString(13)));
				cstmt.close();
				conn.close();
				return false;
			}else{
				cstmt.close();
				conn.close();
			}
		}
		catch (SQLException e) {
			System.out.println(EncodingUtil.convertGBKToISO(e.getMessage()));
			// Returning from inside catch still runs the finally block first, which closes the
			// connection if it is open.
			return false;
		}finally{
			try {
				if(conn != null && !conn.isClosed()){
					conn.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
			
		}
		return true;
	}
	/**
	 * Lists settlement companies with their linked provider through Spq_ET10ProvComp_Qry, filtered
	 * by seller, provider, SettleManId and UnCompMark. Each row becomes a CorpInfoForm with the
	 * settlement company's code, name, address, contact, bank and tax data, plus the provider's
	 * code and name.
	 */
	public List provComp_Qry(int SellCorpId, int ProvCorpId, int SettleManId, int UnCompMark){
		List ProvComp_Qrylist = new ArrayList();
		Connection conn = JDBCUtil.getSybaseConnection();
		String sql = "{call  Spq_ET10ProvComp_Qry(?,?,?,?)}";
		try {
			CallableStatement cstmt = conn.prepareCall(sql);
			cstmt.setInt(1, SellCorpId);
			cstmt.setInt(2, ProvCorpId);
			cstmt.setInt(3, SettleManId);
			cstmt.setInt(4, UnCompMark);
			ResultSet rs = cstmt.executeQuery();
			while (rs.next()) {
				CorpInfoForm query = new CorpInfoForm();
				query.setSellCorpId(rs.getInt("SellCorpId"));
				query.setSettleManId(rs.getInt("SettleManId"));
				query.setSettleManCode(rs.getString("SettleManCode"));
				query.setSettleManName(EncodingUtil.convertGBKToISO(rs.getString("SettleManName")));
				query.setProvCorpId(rs.getInt("ProvCorpId"));
				// A null or empty ProvCorpCode is replaced by a fixed placeholder string. The
				// value is stored in the ProvCode field without any encoding conversion.
				String provcorpcode = rs.getString("ProvCorpCode");
				if(provcorpcode==null||"".equals(provcorpcode)){
					provcorpcode = "无";
				}
				query.setProvCode(provcorpcode);
				// For the name, the same placeholder first goes through convertISOToGBK. Like
				// database values, it then goes through convertGBKToISO before being stored.
				String provcorpname = rs.getString("ProvCorpName");
				if(provcorpname == null||"".equals(provcorpname)){
					provcorpname = EncodingUtil.convertISOToGBK("无");
				}
				query.setProvCorpName(EncodingUtil.convertGBKToISO(provcorpname));
				query.setSettleManAddr(EncodingUtil.convertGBKToISO(rs.getString("SettleManAddr")));
				query.setContactor(EncodingUtil.convertGBKToISO(rs.getString("Contactor")));
				query.setAccount(rs.getString("Account"));
				query.setOpenBank(EncodingUtil.convertGBKToISO(rs.getString("OpenBank")));
				query.setPhoneCode(rs.getString("PhoneCode"));
				query.setTaxNo(rs.getString("TaxNo"));
				// ETModifyDate and ETModOptrId go to their own ET-prefixed fields, separate from
				// the ModifyDate and ModOptrId filled by the other queries.
				query.setETModifyDate(rs.getDate("ETModifyDate"));
				query.setETModOptrId(rs.getInt("ETModOptrId"));
				ProvComp_Qrylist.add(query);
			}
			cstmt.close();
			rs.close();
			conn.close();
		}
		catch (SQLException e) {
			e.printStackTrace();
		}finally{
			try {
				if(conn != null && !conn.isClosed())
					conn.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
			
		}
		return ProvComp_Qrylist;
	}
	/**
	 * Saves the SettleManId/ProvCorpId pair for a seller through Spu_ET10ProvComp_Save. On
	 * success, Error is output 5 as a string and ErrorMessage is output 6 unconverted. On
	 * SQLException, Error is "-1" and ErrorMessage goes through convertDBToPage, while the console
	 * copy goes through convertGBKToISO.
	 */
	public Map provComp_Save(int SellCorpId, int SettleManId, int ProvCorpId, int OptrId){
		String sql = "{call  Spu_ET10ProvComp_Save(?,?,?,?,?,?)}";
		Map map = new HashMap();
		Connection conn = JDBCUtil.getSybaseConnection();
		try {
			CallableStatement cstmt = conn.prepareCall(sql);
			cstmt.setInt(1, SellCorpId);
			cstmt.setInt(2, SettleManId);
			cstmt.setInt(3, ProvCorpId);
			cstmt.setInt(4, OptrId);
			cstmt.registerOutParameter(5, java.sql.Types.SMALLINT);
			cstmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			cstmt.execute();
			map.put("Error", String.valueOf(cstmt.getInt(5)));
			map.put("ErrorMessage", cstmt.getString(6));
			cstmt.close();
			conn.close();
		}
		catch (SQLException e) {
			map.put("Error","-1");
			System.out.println(EncodingUtil.convertGBKToISO(e.getMessage()));
			map.put("ErrorMessage", EncodingUtil.convertDBToPage(e.getMessage()));
		}finally{
			try {
				if(conn != null && !conn.isClosed())
					conn.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}				
		}
		return map;
	}
	
	/**
	 * Returns every company in Tbl_CorpMst whose CorpTypeId is 10, as Maps with keys CorpId and
	 * CorpName. The id becomes text by concatenation (42 becomes "42"), and the name is converted
	 * from GBK.
	 */
	public List getAllSellCorpInfo(){
		ArrayList selllist = new ArrayList();
        String sql = "select CorpId,CorpName from Tbl_CorpMst where CorpTypeId =10";
		Connection conn = JDBCUtil.getSybaseConnection();
        try {
            Statement statement = conn.createStatement();
            ResultSet rs = statement.executeQuery(sql);
            while (rs.next()) {
                String corpid = rs.getInt("CorpId")+"";
                String corpname = EncodingUtil.convertGBKToISO(rs.getString("CorpName"));
                Map map = new HashMap();
				map.put("CorpId", corpid);
				map.put("CorpName", corpname);
				selllist.add(map);	
            }
        	// Only the result set and statement are closed here; the connection stays open on this
        	// path and is closed by the finally block.
        	rs.close();
        	statement.close();
		}
        catch (SQLException ex) {
			ex.printStackTrace();
		}finally{
			try {
				if(conn != null && !conn.isClosed())
					conn.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
        return selllist;
	}
	/**
	 * Uses the same column mapping as corpProvCtacSet_DQry but calls Spq_ET10CoopCorp_BussContQry,
	 * filtered only by seller and provider. On failure the rows read so far are returned.
	 */
	public List CoopCorp_BussContQry(int SellCorpId,int ProvCorpId){
		List CoopCorp_BussContQrylist = new ArrayList();
		Connection conn = JDBCUtil.getSybaseConnection();
        String sql = "{call  Spq_ET10CoopCorp_BussContQry(?,?)}"; 
        try {
            CallableStatement cstmt = conn.prepareCall(sql);
            cstmt.setInt(1, SellCorpId);
            cstmt.setInt(2, ProvCorpId);
            ResultSet rs = cstmt.executeQuery();
            while (rs.next()) {
                CorpInfoForm query = new CorpInfoForm();
                query.setSellCorpId(rs.getInt("SellCorpId"));
                query.setCorpDeptId(rs.getInt("CorpDeptId"));
                query.setCorpDeptNo(rs.getString("CorpDeptNo"));
                query.setCorpDeptName(EncodingUtil.convertGBKToISO(rs.getString("CorpDeptName")));
                query.setDeptTypeName(EncodingUtil.convertGBKToISO(rs.getString("DeptTypeName")));
                query.setProvCorpId(rs.getInt("ProvCorpId"));
                query.setProvId(rs.getInt("ProvId"));
                query.setProvCode(rs.getString("ProvCode"));
                query.setProvName(EncodingUtil.convertGBKToISO(rs.getString("ProvName")));
                query.setSettType(rs.getInt("SettType"));
                query.setSettTypeName(EncodingUtil.convertGBKToISO(rs.getString("SettTypeName")));
                query.setETEventId(rs.getInt("ETEventId"));
                query.setETEventName(EncodingUtil.convertGBKToISO(rs.getString("ETEventName")));
                query.setContactor(EncodingUtil.convertGBKToISO(rs.getString("Contactor")));
                query.setEmail(rs.getString("EMail"));
                query.setFaxCode(rs.getString("FaxCode"));
                query.setPhoneCode(rs.getString("PhoneCode"));
                query.setModifyDate(rs.getDate("ModifyDate"));
                query.setModOptrId(rs.getInt("ModOptrId"));
                query.setMphoneCode(rs.getString("MPhoneCode"));
                CoopCorp_BussContQrylist.add(query);
            }
            cstmt.close();
            rs.close();
            conn.close();
        }
        catch (SQLException e) {
            e.printStackTrace();
        }finally{
		// Closes the connection on every path. After success it was already closed above, so the
		// isClosed check skips it.
		try {
			if(conn != null && !conn.isClosed())
				conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
		return CoopCorp_BussContQrylist;
	}
}
