/*
 * Reads and writes corporation records, business-service settings, contact settings and
 * collecting-agency assignments. Each method opens its own connection through
 * JDBCUtil.getSybaseConnection and calls one stored procedure or runs one fixed SELECT. It then
 * closes that connection before returning. Query methods copy each result row into a new
 * CorpInfoForm, or into a small HashMap for the lookup lists, and return them in an ArrayList,
 * with many text columns passed through EncodingUtil.convertGBKToISO. Save and check methods
 * return a HashMap with a status under "Error" and a message under "ExecNote" or "ErrorMessage",
 * depending on the method. No state is shared and no call order is needed: every method catches
 * SQLException itself, so callers get a list or map back rather than an exception.
 */
package com.torvoro.logic;

import com.welvitor.common.util.EncodingUtil;
import com.welvitor.common.util.JDBCUtil;
import com.zalrovia.domain.CorpInfoForm;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The class has no fields, so an instance carries no state and each method works only with the
 * connection it opens for that call.
 */
public class CorpInfoLGC {
	// 根据出售方和合作方查询合作过的企业业务服务信息表
	public List CorpBussSet_CQry(int SellCorpId, int ProvCorpId) {
		// Returned to the caller; it stays empty when the procedure yields no rows, and holds only
		// the rows already read if a SQLException interrupts the loop.
		List CorpBussSet_CQrylist = new ArrayList();
		CorpInfoForm query = null;

		// Each call takes its own connection; the finally block below releases it whether the
		// procedure succeeds or throws.
		Connection conn = JDBCUtil.getSybaseConnection();

		String sql = "{call  Spq_ET10CorpBussSet_CQry(?,?)}";
		try {
			// Placeholders are positional: 1 is the seller corporation id and 2 is the partner
			// corporation id.
			CallableStatement cstmt = conn.prepareCall(sql);
			cstmt.setInt(1, SellCorpId);
			cstmt.setInt(2, ProvCorpId);

			ResultSet rs = cstmt.executeQuery();
			while (rs.next()) {
				// A fresh form per row keeps list entries independent; reusing one object would
				// leave every entry showing the last row.
				query = new CorpInfoForm();
				query.setSellCorpId(rs.getInt("SellCorpId"));
				query.setProvCorpId(rs.getInt("ProvCorpId"));

				query.setAccount(rs.getString("Account"));
				query.setChkDate(rs.getDate("ChkDate"));
				query.setChkOptrId(rs.getInt("ChkOptrId"));
				// Only free-text columns such as names, addresses, contacts and bank names go
				// through convertGBKToISO; codes, numbers, email and URL are stored exactly as
				// read.
				query.setContactor(EncodingUtil.convertGBKToISO(rs
						.getString("Contactor")));
				query.setCorpAddr(EncodingUtil.convertGBKToISO(rs
						.getString("CorpAddr")));
				query.setCorpCode(rs.getString("CorpCode"));
				query.setCorpGovNo(rs.getString("CorpGovNo"));
				query.setCorpName(EncodingUtil.convertGBKToISO(rs
						.getString("CorpName")));
				query.setCorpRegFund(rs.getFloat("CorpRegFund"));
				query.setCorpTypeId(rs.getInt("CorpTypeId"));
				query.setCorpTypeName(EncodingUtil.convertGBKToISO(rs
						.getString("CorpTypeName")));
				query.setCorpURL(rs.getString("CorpURL"));
				query.setEmail(rs.getString("Email"));
				query.setFaxCode(rs.getString("FaxCode"));
				query.setJuriPerson(EncodingUtil.convertGBKToISO(rs
						.getString("JuriPerson")));
				query.setModifyDate(rs.getDate("ModifyDate"));
				query.setModOptrId(rs.getInt("ModOptrId"));
				query.setMphoneCode(rs.getString("MphoneCode"));
				query.setOpenBank(EncodingUtil.convertGBKToISO(rs
						.getString("OpenBank")));
				query.setPhoneCode(rs.getString("PhoneCode"));
				query.setRegDate(rs.getDate("RegDate"));
				query.setRegOptrId(rs.getInt("RegOptrId"));
				query.setTaxNo(rs.getString("TaxNo"));
				query.setUseStatus(rs.getInt("UseStatus"));
				query.setBussStatus(rs.getInt("BussStatus"));
				CorpBussSet_CQrylist.add(query);
			}
			rs.close();
			cstmt.close();
			// The finally block checks isClosed before closing, so this normal-path close is not
			// repeated; after an exception, the finally block is what releases the connection.
			conn.close();
		} catch (SQLException e) {
			// The failure is only printed, so the caller cannot tell an error from an empty or
			// short result.
			e.printStackTrace();
		} finally {
			try {
				if(conn != null && !conn.isClosed()){
					conn.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}

		return CorpBussSet_CQrylist;
	}

	// 根据出售方和合作方查询客户的业务使用状况
	public List CorpBussSet_BQry(int SellCorpId, int ProvCorpId) {
		List CorpBussSet_BQrylist = new ArrayList();
		CorpInfoForm query = null;

		Connection conn = JDBCUtil.getSybaseConnection();

		String sql = "{call  Spq_ET10CorpBussSet_BQry(?,?)}";
		try {
			CallableStatement cstmt = conn.prepareCall(sql);
			// setLong widens the int ids without changing them, e.g. 25 binds as 25L.
			cstmt.setLong(1, SellCorpId);
			cstmt.setLong(2, ProvCorpId);

			ResultSet rs = cstmt.executeQuery();

			// Each row describes one business event for the seller/partner pair, with both
			// corporation names, its UseStatus, WakeMark and first-open date.
			while (rs.next()) {
				query = new CorpInfoForm();
				query.setSellCorpId(rs.getInt("SellCorpId"));
				query.setSellCorpName(EncodingUtil.convertGBKToISO(rs
						.getString("SellCorpName")));
				query.setProvCorpId(rs.getInt("ProvCorpId"));
				query.setProvCorpName(EncodingUtil.convertGBKToISO(rs
						.getString("ProvCorpName")));
				query.setETEventId(rs.getInt("ETEventId"));
				query.setETEventName(EncodingUtil.convertGBKToISO(rs
						.getString("ETEventName")));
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
		} finally {
			try {
				if(conn != null && !conn.isClosed()){
					conn.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}

		return CorpBussSet_BQrylist;
	}

	// 对客户使用状况做修改
	public Map CorpBussSet_Save(int SellCorpId, int ProvCorpId, int ETEventId,
			int UseStatus, int WakeMark, int OptrId) {
		Connection conn = JDBCUtil.getSybaseConnection();
		Map map = new HashMap();
		CallableStatement cstmt = null;
		// Eight placeholders: six inputs followed by two outputs, an integer status at 7 and a
		// text message at 8.
		String sql = "{call  Spu_ET10CorpBussSet_Save(?,?,?,?,?,?,?,?)}";
		try {
			cstmt = conn.prepareCall(sql);
			cstmt.setInt(1, SellCorpId);
			cstmt.setInt(2, ProvCorpId);
			cstmt.setInt(3, ETEventId);
			cstmt.setInt(4, UseStatus);
			cstmt.setLong(5, WakeMark);
			cstmt.setLong(6, OptrId);
			// Outputs must be registered before execute, or getInt(7) and getString(8) cannot read
			// them afterwards.
			cstmt.registerOutParameter(7, Types.INTEGER);
			cstmt.registerOutParameter(8, Types.VARCHAR);
			cstmt.execute();
			// The status is stored as text, e.g. an output of 0 becomes "0".
			map.put("Error", String.valueOf(cstmt.getInt(7)));
			map.put("ExecNote", EncodingUtil.convertGBKToISO(cstmt.getString(8)));
			cstmt.close();
			conn.close();
		} catch (SQLException e) {
			// On failure "Error" holds the exception message instead of a numeric code and no
			// "ExecNote" key is added.
			System.out.println(EncodingUtil.convertGBKToISO(e.getMessage()));
			map.put("Error", e.getMessage());
		} finally {
			try {
				if(conn != null && !conn.isClosed()){
					conn.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return map;
	}

	// 对客户资料添加修改
	public Map CorpReg_Save(int CorpId, int CorpTypeId, String CorpGovNo,
			String CorpCode, String CorpName, String CorpAddr,
			float CorpRegFund, String JuriPerson, String TaxNo, String OpenBank,
			String Account,String Contactor,String PhoneCode,String FaxCode, String Email,
			String CorpURL,String MphoneCode,int OptrId,String PostCode) {
		Map map = new HashMap();
		Connection conn = JDBCUtil.getSybaseConnection();
		CallableStatement cstmt = null;

		// Twenty-one placeholders, bound in the procedure's parameter order rather than in this
		// method's argument order.
		String sql = "{call  Spi_ET10CorpReg_Save(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}";
		try {
			cstmt = conn.prepareCall(sql);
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
			// CorpId goes in slot 18, which is also registered below as an INTEGER output, making
			// it an in/out parameter; its returned value is not read here.
			cstmt.setInt(18, CorpId);
			// Slots 19 and 20 get initial input values and are then registered as outputs carrying
			// the status and message read after execute.
			cstmt.setInt(19, 0);
			cstmt.setString(20, "");
			// PostCode, the last Java argument, is the last procedure parameter.
			cstmt.setString(21, PostCode);
			cstmt.registerOutParameter(20, Types.VARCHAR);
			cstmt.registerOutParameter(18,Types.INTEGER);
			cstmt.registerOutParameter(19,Types.SMALLINT);

			cstmt.execute();

			// The SMALLINT status at 19 is read with getInt and stored as text under "Error"; the
			// message from 20 goes under "ErrorMessage", not "ExecNote".
			map.put("Error", String.valueOf(cstmt.getInt(19)));
			map.put("ErrorMessage", EncodingUtil.convertGBKToISO(cstmt.getString(20)));

			cstmt.close();
			conn.close();
		} catch (SQLException e) {
			// A driver or procedure failure is reported as status "-1" with the exception text,
			// using the same two keys as the success path.
			map.put("Error", String.valueOf(-1));
			map.put("ErrorMessage", EncodingUtil.convertGBKToISO(e.getMessage()));
		} finally {
			try {
				if(conn != null && !conn.isClosed()){
					conn.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return map;

	}

	// 根据CorpTypeId、CorpCode、CorpGovNo，状态查询企业资料信息
	public List CorpReg_Qry(int CorpTypeId, String CorpCode, String CorpGovNo,
			int UseStatus) {
		List CorpReg_Qrylist = new ArrayList();
		CorpInfoForm query = null;

		Connection conn = JDBCUtil.getSybaseConnection();
		String sql = "{call  Spq_ET10CorpReg_Qry(?,?,?,?)}";
		try {
			CallableStatement cstmt = conn.prepareCall(sql);
			// The numeric filters are bound with setLong and the code and government number as
			// strings.
			cstmt.setLong(1,CorpTypeId);
			cstmt.setString(2,CorpCode);
			cstmt.setString(3,CorpGovNo);
			cstmt.setLong(4,UseStatus);

			ResultSet rs = cstmt.executeQuery();

			while (rs.next()) {
				query = new CorpInfoForm();
				// Unlike CorpBussSet_CQry, this mapping fills CorpId and PostCode, and also
				// converts CorpGovNo and TaxNo with convertGBKToISO.
				query.setCorpId(rs.getInt("CorpId"));
				query.setAccount(rs.getString("Account"));
				query.setChkDate(rs.getDate("ChkDate"));
				query.setChkOptrId(rs.getInt("ChkOptrId"));
				query.setContactor(EncodingUtil.convertGBKToISO(rs
						.getString("Contactor")));
				query.setCorpAddr(EncodingUtil.convertGBKToISO(rs
						.getString("CorpAddr")));
				query.setCorpCode(rs.getString("CorpCode"));
				query.setCorpGovNo(EncodingUtil.convertGBKToISO(rs
						.getString("CorpGovNo")));
				query.setCorpName(EncodingUtil.convertGBKToISO(rs
						.getString("CorpName")));
				// CorpRegFund is read as float, matching the float passed to CorpReg_Save.
				query.setCorpRegFund(rs.getFloat("CorpRegFund"));
				query.setCorpTypeId(rs.getInt("CorpTypeId"));
				query.setCorpTypeName(EncodingUtil.convertGBKToISO(rs
						.getString("CorpTypeName")));
				query.setCorpURL(rs.getString("CorpURL"));
				query.setEmail(rs.getString("Email"));
				query.setFaxCode(rs.getString("FaxCode"));
				query.setJuriPerson(EncodingUtil.convertGBKToISO(rs
						.getString("JuriPerson")));
				query.setModifyDate(rs.getDate("ModifyDate"));
				query.setModOptrId(rs.getInt("ModOptrId"));
				query.setMphoneCode(rs.getString("MphoneCode"));
				query.setOpenBank(EncodingUtil.convertGBKToISO(rs
						.getString("OpenBank")));
				query.setPhoneCode(rs.getString("PhoneCode"));
				query.setRegDate(rs.getDate("RegDate"));
				query.setTaxNo(EncodingUtil.convertGBKToISO(rs
						.getString("TaxNo")));
				query.setUseStatus(rs.getInt("UseStatus"));
				query.setPostCode(rs.getString("PostCode"));
				CorpReg_Qrylist.add(query);
			}
			cstmt.close();
			rs.close();
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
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

	// 对客户使用状况进行审核
	public Map CorpReg_Chk(int CorpId, int UseStatus, int OptrId) {
		
		Connection conn = JDBCUtil.getSybaseConnection();
		Map map = new HashMap();
		CallableStatement cstmt = null;
		// Three inputs (corporation id, usage status, operator id) and two outputs: a SMALLINT
		// status at 4 and a message at 5.
		String sql = "{call  Spu_ET10CorpReg_Chk(?,?,?,?,?)}";
		try {
			cstmt = conn.prepareCall(sql);
			cstmt.setInt(1, CorpId); 			//客户Id
			cstmt.setInt(2, UseStatus); 		//使用状态
			cstmt.setInt(3, OptrId);			//操作员Id

			cstmt.registerOutParameter(4, Types.SMALLINT);
			cstmt.registerOutParameter(5, Types.VARCHAR);
			cstmt.execute();
			map.put("Error", String.valueOf(cstmt.getInt(4)));
			// The message is stored as the driver returns it, without the convertGBKToISO step the
			// other save methods apply.
			map.put("ExecNote", cstmt.getString(5));
			cstmt.close();
			conn.close();
		} catch (SQLException e) {
			// On failure "Error" holds the exception text and no "ExecNote" key is added.
			map.put("Error", e.getMessage());
		} finally {
			try {
				if(conn != null && !conn.isClosed()){
					conn.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return map;
	}

	// 取得所有业务类型
	public List getAllBussType() {
		Connection conn = JDBCUtil.getSybaseConnection();
		// A fixed query with no parameters, so a plain Statement is used instead of a
		// CallableStatement.
		String sql = "select ETEventId,ETEventName from Tbh_ETEvent";
		List list = new ArrayList();
		try {
			Statement statement = conn.createStatement();
			ResultSet rs = statement.executeQuery(sql);
			while (rs.next()) {
				// The id is turned into a String so every value in the row map is a String.
				String ETEventId = String.valueOf(rs.getInt("ETEventId"));
				String ETEventName = rs.getString("ETEventName");
				// Each event becomes a map keyed "ETEventId" and "ETEventName", in the order the
				// query returns rows.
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
		} finally {
			try {
				if(conn != null && !conn.isClosed()){
					conn.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return list;
	}

	// 根据出售方、合作方、省、结算类型、部门查询合作方联络信息
	public List corpProvCtacSet_DQry(int SellCorpId, int ProvCorpId, int ProvId,
			int SettType, int CorpDeptId) {
		List CorpProvCtacSet_DQrylist = new ArrayList();
		CorpInfoForm query = null;

		Connection conn = JDBCUtil.getSybaseConnection();
		String sql = "{call  Spq_ET10CorpProvCtacSet_DQry(?,?,?,?,?)}";
		try {
			CallableStatement cstmt = conn.prepareCall(sql);
			cstmt.setInt(1, SellCorpId);
			cstmt.setInt(2, ProvCorpId);
			cstmt.setInt(3, ProvId);
			// JDBC binds by index, so setting slot 5 before slot 4 makes no difference: 4 is the
			// settlement type and 5 the department id.
			cstmt.setInt(5, CorpDeptId);
			cstmt.setInt(4, SettType);

			ResultSet rs = cstmt.executeQuery();
			while (rs.next()) {
				query = new CorpInfoForm();
				query.setSellCorpId(rs.getInt("SellCorpId"));
				query.setCorpDeptId(rs.getInt("CorpDeptId"));
				query.setCorpDeptNo(rs.getString("CorpDeptNo"));
				query.setCorpDeptName(EncodingUtil.convertGBKToISO(rs
						.getString("CorpDeptName")));
				query.setDeptTypeName(EncodingUtil.convertGBKToISO(rs
						.getString("DeptTypeName")));
				query.setProvCorpId(rs.getInt("ProvCorpId"));
				query.setProvId(rs.getInt("ProvId"));
				query.setProvCode(rs.getString("ProvCode"));
				query.setProvName(EncodingUtil.convertGBKToISO(rs
						.getString("ProvName")));
				query.setSettType(rs.getInt("SettType"));
				query.setSettTypeName(EncodingUtil.convertGBKToISO(rs
						.getString("SettTypeName")));
				query.setETEventId(rs.getInt("ETEventId"));
				query.setETEventName(EncodingUtil.convertGBKToISO(rs
						.getString("ETEventName")));
				query.setContactor(EncodingUtil.convertGBKToISO(rs
						.getString("Contactor")));
				// The labels "EMail" and "MPhoneCode" differ in case from "Email" and "MphoneCode"
				// in the corporation queries; JDBC matches column labels without regard to case.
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
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			try {
				if(conn != null && !conn.isClosed()){
					conn.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}

		return CorpProvCtacSet_DQrylist;
	}

	// 根据出售方、合作方、省查询合作方省份联络信息
	public List corpProvCtacSet_PQry(int SellCorpId, int ProvCorpId, int ProvId) {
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
				// The form is declared inside the loop, so each row gets its own object.
				CorpInfoForm query = new CorpInfoForm();
				query.setSellCorpId(rs.getInt("SellCorpId"));
				query.setProvCorpId(rs.getInt("ProvCorpId"));
				
				// 省名和联系人为空时按空串处理
				String provname = rs.getString("ProvName");
				// A null ProvName or Contactor is replaced with an empty string before conversion,
				// so those two fields are set from a converted empty string rather than null.
				if(provname == null){
					provname = "";
				}
				String Contactor = rs.getString("Contactor");
				if(Contactor == null){
					Contactor = "";
				}
				query.setProvCorpName(EncodingUtil.convertGBKToISO(rs
						.getString("ProvCorpName")));
				query.setProvCode(rs.getString("ProvCode"));
				query.setProvId(rs.getInt("ProvId"));
				query.setProvName(EncodingUtil.convertGBKToISO(provname));
				query.setSettType(rs.getInt("SettType"));
				query.setSettTypeName(EncodingUtil.convertGBKToISO(rs
						.getString("SettTypeName")));
				query.setContactor(EncodingUtil.convertGBKToISO(Contactor));
				query.setEmail(rs.getString("EMail"));
				query.setFaxCode(rs.getString("FaxCode"));
				query.setPhoneCode(rs.getString("PhoneCode"));
				CorpProvCtacSet_PQrylist.add(query);
			}
			cstmt.close();
			rs.close();
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			try {
				if(conn != null && !conn.isClosed()){
					conn.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}

		return CorpProvCtacSet_PQrylist;
	}

	// 对销售方合作方的联系信息修改
	public Map corpProvCtacSet_Save(int SellCorpId, int CorpDeptId,
			int ProvCorpId, int ProvId, int ETEventId, String Contactor,
			String MphoneCode, String EMail, String PhoneCode, String FaxCode,
			int SellBussClerkId, int OptrId) {
		Map result = new HashMap();

		Connection conn = JDBCUtil.getSybaseConnection();
		// Twelve inputs followed by two outputs: a SMALLINT status at 13 and a message at 14.
		String sql = "{call  Spi_ET10CorpProvCtacSet_Save(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}";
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
			cstmt.setInt(11, SellBussClerkId);
			cstmt.setInt(12, OptrId);
			cstmt.registerOutParameter(13, Types.SMALLINT);
			cstmt.registerOutParameter(14, Types.VARCHAR);
			cstmt.execute();
			
			// E.g. a status of 0 is stored as "0", and the message is converted like the query
			// columns.
			result.put("Error", String.valueOf(cstmt.getInt(13)));
			result.put("ExecNote", EncodingUtil.convertGBKToISO(cstmt.getString(14)));
			cstmt.close();
			conn.close();
		} catch (SQLException e) {
			System.out.println(EncodingUtil.convertGBKToISO(e.getMessage()));
			// On failure the map uses the same keys as on success, "-1" under "Error" and the
			// converted exception text under "ExecNote", so callers read both keys either way.
			result.put("Error", "-1");
			result.put("ExecNote", EncodingUtil.convertGBKToISO(e.getMessage()));
		} finally {
			try {
				if(conn != null && !conn.isClosed()){
					conn.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}

		return result;
	}

	// 查询代征机构信息表
	public List provComp_Qry(int SellCorpId, int ProvCorpId, int SettleManId,
			int UnCompMark) {
		List ProvComp_Qrylist = new ArrayList();
		CorpInfoForm query = null;
		
		Connection conn = JDBCUtil.getSybaseConnection();
		// The four filters are seller id, partner id, settlement party id and UnCompMark, bound in
		// that order.
		String sql = "{call  Spq_ET10ProvComp_Qry(?,?,?,?)}";
		try {
			CallableStatement cstmt = conn.prepareCall(sql);
			cstmt.setInt(1, SellCorpId);
			cstmt.setInt(2, ProvCorpId);
			cstmt.setInt(3, SettleManId);
			cstmt.setInt(4, UnCompMark);
			ResultSet rs = cstmt.executeQuery();
			while (rs.next()) {
				query = new CorpInfoForm();
				query.setSellCorpId(rs.getInt("SellCorpId"));
				query.setSettleManId(rs.getInt("SettleManId"));
				query.setSettleManCode(rs.getString("SettleManCode"));
				query.setSettleManName(EncodingUtil.convertGBKToISO(rs
						.getString("SettleManName")));
				query.setProvCorpId(rs.getInt("ProvCorpId"));
				
				// 无代征机构时显示"无"
				String provcorpcode = rs.getString("ProvCorpCode");
				// "".endsWith(x) is true only when x is itself empty, so a null or empty code
				// becomes "无" and any other code, e.g. "A1", is kept.
				if(provcorpcode == null || "".endsWith(provcorpcode)){
					provcorpcode = "无";
				}
				query.setProvCode(provcorpcode);
				String provcorpname = rs.getString("ProvCorpName");
				if(provcorpname == null || "".endsWith(provcorpname)){
					// The fallback name is passed through convertISOToGBK here and then, like
					// names read from the database, through convertGBKToISO below.
					provcorpname = EncodingUtil.convertISOToGBK("无");
				}
				query.setProvCorpName(EncodingUtil.convertGBKToISO(provcorpname));
				query.setSettleManAddr(EncodingUtil.convertGBKToISO(rs
						.getString("SettleManAddr")));
				query.setContactor(EncodingUtil.convertGBKToISO(rs
						.getString("Contactor")));
				query.setAccount(rs.getString("Account"));
				query.setOpenBank(EncodingUtil.convertGBKToISO(rs
						.getString("OpenBank")));
				query.setPhoneCode(rs.getString("PhoneCode"));
				query.setTaxNo(rs.getString("TaxNo"));
				// ETModifyDate and ETModOptrId are read from their own columns, separate from the
				// ModifyDate and ModOptrId used by the other queries.
				query.setETModifyDate(rs.getDate("ETModifyDate"));
				query.setETModOptrId(rs.getInt("ETModOptrId"));
				ProvComp_Qrylist.add(query);
			}
			cstmt.close();
			rs.close();
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			try {
				if(conn != null && !conn.isClosed()){
					conn.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return ProvComp_Qrylist;
	}

	// 保存代征机构信息
	public Map provComp_Save(int SellCorpId, int SettleManId, int ProvCorpId,
			int OptrId) {
		// Four inputs followed by two outputs: a SMALLINT status at 5 and a message at 6.
		String sql = "{call  Spu_ET10ProvComp_Save(?,?,?,?,?,?)}";
		Map map = new HashMap();
		
		Connection conn = JDBCUtil.getSybaseConnection();
		try {
			CallableStatement cstmt = conn.prepareCall(sql);
			cstmt.setInt(1, SellCorpId);
			cstmt.setInt(2, SettleManId);
			cstmt.setInt(3, ProvCorpId);
			cstmt.setInt(4, OptrId);
			cstmt.registerOutParameter(5, Types.SMALLINT);
			cstmt.registerOutParameter(6, Types.VARCHAR);
			cstmt.execute();
			map.put("Error", String.valueOf(cstmt.getInt(5)));

			// On success the message is stored as the driver returns it; the failure path below
			// converts it with convertDBToPage instead.
			map.put("ErrorMessage", cstmt.getString(6));
			cstmt.close();
			conn.close();
		} catch (SQLException e) {
			// A failure is reported as status "-1", matching CorpReg_Save and
			// corpProvCtacSet_Save.
			map.put("Error", "-1");
			System.out.println(EncodingUtil.convertGBKToISO(e.getMessage()));
			map.put("ErrorMessage", EncodingUtil.convertDBToPage(e.getMessage()));
		} finally {
			try {
				if(conn != null && !conn.isClosed()){
					conn.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return map;
	}

	// 查询业务出售方企业信息表
	public List getAllSellCorpInfo() {
		// Declared as ArrayList but returned through the List return type.
		ArrayList selllist = new ArrayList();
		
		// Only rows with CorpTypeId 10 and UseStatus 0 are returned; the filter is fixed in the
		// SQL text.
		String sql = "select CorpId,CorpName from Tbl_CorpMst where CorpTypeId =10 and UseStatus=0";
		
		Connection conn = JDBCUtil.getSybaseConnection();
		try {
			Statement statement = conn.createStatement();
			ResultSet rs = statement.executeQuery(sql);
			while (rs.next()) {
				// String concatenation turns the id into text, e.g. 1001 becomes "1001".
				String corpid = rs.getInt("CorpId") + "";
				String corpname = EncodingUtil.convertGBKToISO(rs.getString("CorpName"));
				Map map = new HashMap();
				map.put("CorpId", corpid);
				map.put("CorpName", corpname);
				selllist.add(map);
			}
			rs.close();
			// The connection is not closed on this path; the finally block closes it for both
			// success and failure.
			statement.close();
		} catch (SQLException ex) {
			ex.printStackTrace();
		} finally {
			try {
				if(conn != null && !conn.isClosed()){
					conn.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}

		return selllist;
	}
	
	// 根据销售方和合作方查询两方之间业务合作情况
	public List CoopCorp_BussContQry(int SellCorpId, int ProvCorpId)
	{
		List CoopCorp_BussContQrylist = new ArrayList();
		CorpInfoForm query = null;
		
		Connection conn = JDBCUtil.getSybaseConnection();
		// Takes only the seller and partner ids, but maps the same columns as
		// corpProvCtacSet_DQry, so both produce forms with the same fields filled.
		String sql = "{call  Spq_ET10CoopCorp_BussContQry(?,?)}";
		try {
			CallableStatement cstmt = conn.prepareCall(sql);
			cstmt.setInt(1, SellCorpId);
			cstmt.setInt(2, ProvCorpId);
			
			ResultSet rs = cstmt.executeQuery();
			while(rs.next())
			{
				query = new CorpInfoForm();
				query.setSellCorpId(rs.getInt("SellCorpId"));
				query.setCorpDeptId(rs.getInt("CorpDeptId"));
				query.setCorpDeptNo(rs.getString("CorpDeptNo"));
				// Department, province, settlement type, event name and contact are converted with
				// convertGBKToISO; the codes, phone numbers and email are kept as read.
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
		}catch(SQLException e){
			e.printStackTrace();
		} finally {
			try {
				if(conn != null && !conn.isClosed()){
					conn.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return CoopCorp_BussContQrylist;
	}
}
