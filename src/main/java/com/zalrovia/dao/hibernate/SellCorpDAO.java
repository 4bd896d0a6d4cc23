/*
 * Saves SellCorp records locally, first passing them to a stored procedure over a separate JDBC
 * connection when the corporation is already linked to a SybaseSell row. update looks up
 * SybaseSell rows by sellCorpId. With none it saves straight away; with one or more it calls
 * CorpReg_Save using the first row's sybaseCorpId and saves only when that call returns Error "0".
 * Both paths return a map with the string keys Error and ErrorMessage, which callers test against
 * "0".
 */
package com.zalrovia.dao.hibernate;

import com.welvitor.common.util.EncodingUtil;
import com.welvitor.common.util.JDBCUtil;
import com.welvitor.dao.hibernate.BaseHibernateDAO;
import com.welvitor.dao.hibernate.HibernateSessionFactory;
import com.zalrovia.domain.SellCorp;
import com.zalrovia.domain.SybaseSell;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Session;
import org.hibernate.Transaction;

public class SellCorpDAO extends BaseHibernateDAO<SellCorp>{
	private static final Log log = LogFactory.getLog(SellCorpDAO.class);
	
	/**
	 * transientInstance must carry its sellCorpId, because the lookup query is built from it. A
	 * RuntimeException from any step is rolled back through HibernateSessionFactory, logged and
	 * rethrown to the caller.
	 */
	public Map update(SellCorp transientInstance,String sellCorpCode) {
		try {
			Session session = getSession();
			Map result = new HashMap();
			
			Integer sellCorpId = transientInstance.getSellCorpId();
			String queryString = "from SybaseSell as model where model.sellCorp.sellCorpId= "+sellCorpId;
			List<SybaseSell> selllist = session.createQuery(queryString).list();
			
			// With no linked row the procedure is skipped, and the local save alone yields Error
			// "0".
			if(selllist.size() == 0){
				Transaction tx = session.beginTransaction();
				session.save(transientInstance);
				tx.commit();
				result.put("Error",String.valueOf(0));
				result.put("ErrorMessage","操作成功！");
			}else{
				SybaseSell sybasesell = selllist.get(0);
				// Only the first linked row is used, even if the query returns several; its
				// sybaseCorpId goes in as parameter 18 of the procedure.
				result = this.CorpReg_Save(transientInstance,sybasesell.getSybaseCorpId());
				// Any other Error value, including "-1" from an SQLException, skips the save and
				// returns the procedure's map unchanged.
				if("0".equals(result.get("Error"))){
					Transaction tx = session.beginTransaction();
					session.save(transientInstance);
					tx.commit();
				}
			}	
			return result;
		} catch (RuntimeException re) {
			HibernateSessionFactory.rollback();
			log.error("save failed", re);
			re.printStackTrace();
			throw re;
		}
	}
	
	/**
	 * Calls Spi_ET10CorpReg_Save with the corporation's fields and returns Error (parameter 19 as
	 * a string) and ErrorMessage (parameter 20). Unlike the copy in SybaseSellDAO, it puts no
	 * CorpId into the map. Text fields are converted from ISO to GBK before the call, and the
	 * message from GBK to ISO after it.
	 */
	public Map CorpReg_Save(SellCorp sellcorp,int corpId){
		Map map = new HashMap();
		Connection conn = JDBCUtil.getSybaseConnection();

		String sql = "{call  Spi_ET10CorpReg_Save(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}";
		try {
			CallableStatement cstmt = conn.prepareCall(sql);
			cstmt.setInt(1, 10);
			cstmt.setString(2, sellcorp.getCorpGovNo());
			cstmt.setString(3, sellcorp.getCorpCode());
			cstmt.setString(4, EncodingUtil.convertISOToGBK(sellcorp.getCorpName()));
			cstmt.setString(5, EncodingUtil.convertISOToGBK(sellcorp.getCorpAddr()));
			// getCorpRegFund must be non-null: a NullPointerException here is not caught by the
			// SQLException handler, though the finally block still closes the connection.
			cstmt.setFloat(6,sellcorp.getCorpRegFund().floatValue());
			cstmt.setString(7, EncodingUtil.convertISOToGBK(sellcorp.getJuriPerson()));
			cstmt.setString(8, sellcorp.getTaxNo());
			cstmt.setString(9, EncodingUtil.convertISOToGBK(sellcorp.getOpenBank()));
			cstmt.setString(10, sellcorp.getAccount());
			cstmt.setString(11, EncodingUtil.convertISOToGBK(sellcorp.getContactor()));
			cstmt.setString(12, sellcorp.getPhoneCode());
			cstmt.setString(13, sellcorp.getFaxCode());
			cstmt.setString(14, sellcorp.getEmail());
			cstmt.setString(15, sellcorp.getCorpUrl());
			cstmt.setString(16, sellcorp.getMphoneCode());
			cstmt.setInt(17, 1);
			cstmt.setInt(18, corpId);
			cstmt.setInt(19, 0);
			cstmt.setString(20, "");
			cstmt.setString(21, sellcorp.getPostcode());
			// Parameters 18, 19 and 20 are set as inputs and also registered as outputs, so the
			// values read after execute come from the procedure rather than the preset corpId, 0
			// and empty string.
			cstmt.registerOutParameter(20, Types.VARCHAR);
			cstmt.registerOutParameter(18, Types.INTEGER);
			cstmt.registerOutParameter(19, Types.SMALLINT);
			cstmt.execute();
			map.put("Error", String.valueOf(cstmt.getInt(19)));
			map.put("ErrorMessage", EncodingUtil.convertGBKToISO(cstmt.getString(20)));
			System.out.println(EncodingUtil.convertGBKToISO(cstmt.getString(20)));
			cstmt.close();
			// Closing here and again in finally does not clash, because the finally block checks
			// isClosed first.
			conn.close();

		} catch (SQLException e) {
			// SQL failures are reported in the map as Error "-1" rather than thrown, so update
			// skips its save instead of rolling back.
			map.put("Error",String.valueOf(-1));
			map.put("ErrorMessage", EncodingUtil.convertGBKToISO(e.getMessage()));
			System.out.println(EncodingUtil.convertGBKToISO(e.getMessage()));
		} finally {
			try {
				if (conn != null && !conn.isClosed()) {
					conn.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return map;
	}
}
