/*
 * Answers small lookups against the Sybase tables through JDBCUtil, opening a new connection for
 * each call and closing it before returning. Single-record lookups bind a code and return the
 * selected columns joined with commas in select order. The province and settlement lookups also
 * bind a selling-corp id. Department and role lookups return either ready-made HTML select markup
 * or lists of maps keyed by column name. Apart from the static query strings no state is kept
 * between calls, so the methods can be called in any order.
 */
package com.torvoro.logic;

import com.welvitor.common.util.EncodingUtil;
import com.welvitor.common.util.JDBCUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringEscapeUtils;

public class QueryTipLGC {

	/**
	 * Each query's ? placeholders are bound by position in the method that runs it, so reordering
	 * a where clause also means reordering the matching setString/setInt calls.
	 */
	private static final String SQL_GETARTINAMEBYARTICODE = "select ArtiName,ArtiId from Tbb_Article where ArtiCode =?";

	private static final String SQL_GETCORPNAMEBYCORPCODE = "select CorpName,CorpId,CorpTypeId, UseStatus from Tbl_CorpMst where CorpCode =?";

	private static final String SQL_GETPROVNAMEBYPROVCODE = "select ProvName,ProvId from Tbl_ProvInfo where ProvCode =? and SellCorpId=?";

	private static final String SQL_GETPROVNAMEBYSETTLEMANCODE = "select SettleManName,SettleManId from Tbl_SettleMan where SettleManCode =? and SellCorpId=?";

	/**
	 * Shared by getSubDepart, getSellDepart and getSubDepart2; its order by DeptTypeId,DeptNo
	 * decides the order of the options and list entries they produce.
	 */
	private static final String SQL_GETSUBDEPART = "select DeptId,DeptNo,DeptName  from Tbl_Dept where CorpId =? order by DeptTypeId,DeptNo";

	private static final String SQL_GETALLROLES = "select RoleId,RoleName from Tbl_Role where CorpId = ? order by RoleId";

	/**
	 * Joins each clerk to its ETRole row to fetch the role name; UseStatus is qualified with the
	 * clerk alias, so the status comes from Tbl_ETRegClerk.
	 */
	private static final String SQL_GETCLERCKBYCLERCKNO = "select  ClerkId, ClerkName ,ETRoleName ,clerk.UseStatus from Tbl_ETRegClerk clerk,Tbl_ETRole etrole where  clerk.ETRoleId =etrole.ETRoleId and ClerkNo  =?";

	/**
	 * Returns "ArtiName,ArtiId" for the code. With no match the result is just ","; with several
	 * matching rows the loop keeps overwriting, so the last row wins. A SQL NULL column comes back
	 * from getString as null and is concatenated as the text "null".
	 */
	public String getArtiNameByArtiCode(String articode) {

		Connection conn = JDBCUtil.getSybaseConnection();
		String artiname = "";
		String artiid = "";
		try {
			PreparedStatement pst = conn
					.prepareStatement(SQL_GETARTINAMEBYARTICODE);
			pst.setString(1, articode);
			ResultSet rs = pst.executeQuery();
			while (rs.next()) {
				artiname = rs.getString(1);
				artiid = rs.getString(2);
			}
			rs.close();
			pst.close();
			// Closing here releases the connection on the normal path; the finally block checks
			// isClosed, so it closes again only when an exception skipped this line.
			conn.close();

		} catch (SQLException e) {
			// errors are ignored; empty values are returned

		} finally {
			try {
				if (conn != null && !conn.isClosed()) {
					conn.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return artiname + "," + artiid;
	}

	/**
	 * Binds the province code first and the selling-corp id second, matching the placeholder order
	 * in the query, so the same code under another sellCorpId is not found. The result is
	 * "ProvName,ProvId", or "," when nothing matches.
	 */
	public String getProvNameByProvCode(String provcode, int sellCorpId) {

		Connection conn = JDBCUtil.getSybaseConnection();
		String provname = "";
		String provid = "";

		try {
			PreparedStatement pst = conn
					.prepareStatement(SQL_GETPROVNAMEBYPROVCODE);
			pst.setString(1, provcode);
			pst.setInt(2, sellCorpId);
			ResultSet rs = pst.executeQuery();
			while (rs.next()) {
				provname = rs.getString(1);
				provid = rs.getString(2);
			}
			rs.close();
			pst.close();
			conn.close();

		} catch (SQLException e) {
			// errors are ignored; empty values are returned

		} finally {
			try {
				if (conn != null && !conn.isClosed()) {
					conn.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return provname + "," + provid;
	}

	/**
	 * Same lookup shape as getProvNameByProvCode, but against Tbl_SettleMan.
	 */
	public String getProvNameBySettleManCode(String settleManCode, int sellCorpId) {

		Connection conn = JDBCUtil.getSybaseConnection();
		String provname = "";
		String provid = "";

		try {
			PreparedStatement pst = conn
					.prepareStatement(SQL_GETPROVNAMEBYSETTLEMANCODE);
			pst.setString(1, settleManCode);
			pst.setInt(2, sellCorpId);
			ResultSet rs = pst.executeQuery();
			while (rs.next()) {
				provname = rs.getString(1);
				provid = rs.getString(2);
			}
			rs.close();
			pst.close();
			conn.close();

		} catch (SQLException e) {
			// errors are ignored; empty values are returned

		} finally {
			try {
				if (conn != null && !conn.isClosed()) {
					conn.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		// The prov-named locals hold the settlement columns here, so callers receive
		// "SettleManName,SettleManId" in that order.
		return provname + "," + provid;
	}

	/**
	 * Returns four fields in select order, "CorpName,CorpId,CorpTypeId,UseStatus". A match with
	 * name A, id 12, type 3 and status 1 yields "A,12,3,1"; no match yields ",,,".
	 */
	public String getCorpNameByCorpCode(String corpcode) {

		Connection conn = JDBCUtil.getSybaseConnection();
		String corpname = "";
		String corpid = "";
		String corptypeid = "";
		String usestatus = "";
		try {
			PreparedStatement pst = conn
					.prepareStatement(SQL_GETCORPNAMEBYCORPCODE);
			pst.setString(1, corpcode);
			ResultSet rs = pst.executeQuery();
			while (rs.next()) {
				corpname = rs.getString(1);
				corpid = rs.getString(2);
				corptypeid = rs.getString(3);
				usestatus = rs.getString(4);
			}
			rs.close();
			pst.close();
			conn.close();

		} catch (SQLException e) {
			// errors are ignored; empty values are returned

		} finally {
			try {
				if (conn != null && !conn.isClosed()) {
					conn.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return corpname + "," + corpid + "," + corptypeid + ","
				+ usestatus;
	}

	/**
	 * Builds an HTML select named corpDeptId. Its first option has value 0, an empty label and the
	 * selected mark, and one option per department of the corp follows, valued by DeptId.
	 */
	public String getSubDepart(int corpId) {

		Connection conn = JDBCUtil.getSybaseConnection();
		StringBuffer subdepartStr = new StringBuffer();
		subdepartStr
				.append("<select id ='corpDeptId' name='corpDeptId' style='width:200;color:blue;'><option selected value='0'></option>");

		try {
			PreparedStatement pst = conn.prepareStatement(SQL_GETSUBDEPART);
			pst.setInt(1, corpId);
			ResultSet rs = pst.executeQuery();
			while (rs.next()) {
				String DeptId=rs.getString("DeptId");
				// selected is only ever the empty string, so just the leading blank option is
				// preselected, and each department option tag has two spaces before value.
				String selected = "";
				String DeptName = EncodingUtil.convertGBKToISO(rs
						.getString("DeptName"));
				// Only the label goes through escapeHtml; DeptId is written into the single-quoted
				// attribute as read. If the converted name of department 7 is R&D, the option
				// becomes <option  value='7'>R&amp;D</option>.
				subdepartStr.append("<option ").append(selected).append(
						" value='").append(DeptId).append("'>").append(
						StringEscapeUtils.escapeHtml(DeptName)).append("</option>");
			}
			rs.close();
			pst.close();
			conn.close();

		} catch (SQLException e) {
			// On a query failure the options already appended are kept and the closing tag is
			// still added below, so the caller gets complete markup with fewer rows.
			e.printStackTrace();

		} finally {
			try {
				if (conn != null && !conn.isClosed()) {
					conn.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		subdepartStr.append("</select>");
		return subdepartStr.toString();
	}

	/**
	 * Runs the department query but returns one HashMap per row with string values under DeptId,
	 * DeptNo and DeptName. The list is empty when the corp has no departments or the query fails.
	 */
	public List getSellDepart(int corpId) {

		Connection conn = JDBCUtil.getSybaseConnection();
		List list = new ArrayList();
		try {
			PreparedStatement pst = conn.prepareStatement(SQL_GETSUBDEPART);
			pst.setInt(1, corpId);
			ResultSet rs = pst.executeQuery();
			while (rs.next()) {
				Map map = new HashMap();
				String DeptId = rs.getString("DeptId");
				String DeptName = EncodingUtil.convertGBKToISO(rs
						.getString("DeptName"));
				String DeptNo = rs.getString("DeptNo");

				map.put("DeptId", DeptId);
				map.put("DeptName", DeptName);
				map.put("DeptNo", DeptNo);
				list.add(map);
			}
			rs.close();
			pst.close();
			conn.close();

		} catch (SQLException e) {
			e.printStackTrace();

		} finally {
			try {
				if (conn != null && !conn.isClosed()) {
					conn.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return list;

	}

	/**
	 * Returns the corp's roles, ordered by RoleId, as maps with keys RoleId and RoleName. An empty
	 * list means no roles or a failed query; the two cases cannot be told apart.
	 */
	public List getCorpRoles(int corpId) {

		Connection conn = JDBCUtil.getSybaseConnection();
		List list = new ArrayList();
		try {
			PreparedStatement pst = conn.prepareStatement(SQL_GETALLROLES);
			pst.setInt(1, corpId);
			ResultSet rs = pst.executeQuery();
			while (rs.next()) {
				Map map = new HashMap();
				String roleId = rs.getString("RoleId");
				String roleName = EncodingUtil.convertGBKToISO(rs
						.getString("RoleName"));

				map.put("RoleId", roleId);
				map.put("RoleName", roleName);
				list.add(map);
			}
			rs.close();
			pst.close();
			conn.close();

		} catch (SQLException e) {
			e.printStackTrace();

		} finally {
			try {
				if (conn != null && !conn.isClosed()) {
					conn.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return list;

	}

	/**
	 * Returns "ClerkId,ClerkName,RoleName,UseStatus" for the clerk number. Name and role name go
	 * through convertDBToPage instead of the convertGBKToISO used by the department and role
	 * lookups. A clerk whose ETRoleId has no Tbl_ETRole row is dropped by the join, giving ",,,".
	 */
	public String getClerkByClerckNo(String clerckNo) {

		Connection conn = JDBCUtil.getSybaseConnection();
		String clerkid = "";
		String clerkname = "";
		String rolename = "";
		String usestatus = "";
		try {
			PreparedStatement pst = conn
					.prepareStatement(SQL_GETCLERCKBYCLERCKNO);
			pst.setString(1, clerckNo);
			ResultSet rs = pst.executeQuery();
			while (rs.next()) {
				clerkid = rs.getString(1);
				clerkname = EncodingUtil.convertDBToPage(rs.getString(2));
				rolename = EncodingUtil.convertDBToPage(rs.getString(3));
				usestatus = rs.getString(4);
			}
			rs.close();
			pst.close();
			conn.close();

		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			try {
				if (conn != null && !conn.isClosed()) {
					conn.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return clerkid + "," + clerkname + "," + rolename + ","
				+ usestatus;
	}

	/**
	 * Differs from getSubDepart only in the select's id and name (corpDeptNo) and in valuing each
	 * option by DeptNo instead of DeptId, so the submitted value is the department number.
	 */
	public String getSubDepart2(int corpId) {

		Connection conn = JDBCUtil.getSybaseConnection();
		StringBuffer subdepartStr = new StringBuffer();
		subdepartStr
				.append("<select id ='corpDeptNo' name='corpDeptNo' style='width:200;color:blue;'><option selected value='0'></option>");

		try {
			PreparedStatement pst = conn.prepareStatement(SQL_GETSUBDEPART);
			pst.setInt(1, corpId);
			ResultSet rs = pst.executeQuery();
			while (rs.next()) {
				String CorpDeptNo=rs.getString("DeptNo");
				String selected = "";
				String DeptName = EncodingUtil.convertGBKToISO(rs
						.getString("DeptName"));
				subdepartStr.append("<option ").append(selected).append(
						" value='").append(CorpDeptNo).append("'>").append(
						StringEscapeUtils.escapeHtml(DeptName)).append("</option>");
			}
			rs.close();
			pst.close();
			conn.close();

		} catch (SQLException e) {
			e.printStackTrace();

		} finally {
			try {
				if (conn != null && !conn.isClosed()) {
					conn.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		subdepartStr.append("</select>");
		return subdepartStr.toString();
	}

	/**
	 * Prints every row of Tbl_CorpMst as id--name=code, for example 12--A=C01, which lists the
	 * codes getCorpNameByCorpCode can match.
	 */
	public static void main(String[] args) {
		Connection conn = JDBCUtil.getSybaseConnection();
		String sql = "select CorpCode,CorpName,CorpId,CorpTypeId, UseStatus from Tbl_CorpMst";
		try {
			PreparedStatement pst = conn.prepareStatement(sql);
			ResultSet rs = pst.executeQuery();
			while (rs.next()) {
				int CorpId = rs.getInt("CorpId");
				String CorpName = EncodingUtil.convertGBKToISO(rs
						.getString("CorpName"));
				String code = rs.getString("CorpCode");
				System.out.println(CorpId + "--" + CorpName + "=" + code);
			}
			rs.close();
			pst.close();
			conn.close();

		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			try {
				if (conn != null && !conn.isClosed()) {
					conn.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
}
