/*
 * Keeps SybaseSell records in step with a stored procedure reached over a separate JDBC
 * connection. regsave sends the record's SellCorp through CorpReg_Save, stores the returned
 * CorpId, runs an initial CorpReg_Chk review and saves locally. status asks CorpReg_Chk to change
 * the status before copying it to the local instance. Results are maps whose Error value "0" means
 * success, and each write opens a Hibernate transaction that is committed only on that success.
 */
package com.zalrovia.dao.hibernate;

import com.welvitor.common.util.EncodingUtil;
import com.welvitor.common.util.JDBCUtil;
import com.welvitor.dao.hibernate.BaseHibernateDAO;
import com.welvitor.dao.hibernate.HibernateSessionFactory;
import com.zalrovia.dao.sybase.CorpInfoDAO;
import com.zalrovia.domain.SellCorp;
import com.zalrovia.domain.SybaseSell;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

public class SybaseSellDAO extends BaseHibernateDAO<SybaseSell>{

	private static final Log log = LogFactory.getLog(SybaseSellDAO.class);
	
	/**
	 * Passes 0 as corpId and takes the new id from the CorpId entry of the result map. The
	 * transaction is committed only when Error is "0", and the map from CorpReg_Save is what the
	 * caller receives.
	 */
	public Map regsave(SybaseSell transientInstance) {
		log.debug("saving SybaseSell instance");
		Map result = new HashMap();
		try {
			CorpInfoDAO corpinfodao = new CorpInfoDAO();
			Session session = getSession();
			Transaction tx = session.beginTransaction();
			result = this.CorpReg_Save(transientInstance.getSellCorp(),0);
			
			if("0".equals(result.get("Error"))){
				// CorpId and Error "0" are both put only after a successful execute, so the cast
				// never meets a missing key.
				Integer corpId = (Integer)result.get("CorpId");
				transientInstance.setSybaseCorpId(corpId);
				// If the review below fails, status 200 stays; the record is still saved, and the
				// returned result still reports Error "0".
				transientInstance.setSybaseUseStatus((short)200);
				
				// The review's map decides only the status and is not returned.
				Map map = corpinfodao.CorpReg_Chk(corpId,0,1);  //用户开通默认通过
				if("0".equals(map.get("Error"))){  //初审成功
					transientInstance.setSybaseUseStatus((short)0);
				}				
				session.save(transientInstance);	
				tx.commit();
			}

			log.debug("save successful");
			return result;
		} catch (RuntimeException re) {
			HibernateSessionFactory.rollback();
			log.error("save failed", re);
			re.printStackTrace();
			throw re;
		}
	}
	
	/**
	 * useStatus must be non-null, because shortValue is read first. On Error "0" the new status is
	 * set on the given instance and the transaction is committed, without any save call here; on
	 * any other Error the instance keeps its old status.
	 */
	public Map status(SybaseSell transientInstance, Short useStatus){
		Map result = new HashMap();
		try{
			CorpInfoDAO corpinfodao = new CorpInfoDAO();
			Session session = getSession();
			Transaction tx = session.beginTransaction();
			
			result = corpinfodao.CorpReg_Chk(transientInstance.getSybaseCorpId(),useStatus.shortValue(),1);
			
			if("0".equals(result.get("Error"))){
				transientInstance.setSybaseUseStatus(useStatus);
				tx.commit();
			}
			log.debug("save successful");
			return result;
		} catch (RuntimeException re) {
			HibernateSessionFactory.rollback();
			log.error("save failed", re);
			re.printStackTrace();
			throw re;
		}
	}
	
	/**
	 * The argument is matched against sybaseCorpId. uniqueResult gives null when no row matches
	 * and throws when more than one does.
	 */
	public SybaseSell findBySybaseSellId(Integer sybaseSellId) {
		try {
			String queryString = "from SybaseSell as model where model.sybaseCorpId = ?";
			Query queryObject = getSession().createQuery(queryString);
			queryObject.setParameter(0, sybaseSellId);
			return (SybaseSell) queryObject.uniqueResult();
		} catch (RuntimeException re) {
			log.error("find by property name failed", re);
			throw re;
		}
	}
	
	/**
	 * Calls Spi_ET10CorpReg_Save with 10 as the first argument and the SellCorp fields, converting
	 * text from ISO to GBK. It returns CorpId (out parameter 18), Error (19 as a string) and
	 * ErrorMessage (20, converted from GBK to ISO).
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
			// getCorpRegFund must be non-null: a NullPointerException here escapes the
			// SQLException handler, while the finally block still closes the connection.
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
			// Parameters 18, 19 and 20 are both inputs and registered outputs, so the values read
			// after execute come from the procedure rather than the preset corpId, 0 and empty
			// string.
			cstmt.registerOutParameter(20, Types.VARCHAR);
			cstmt.registerOutParameter(18, Types.INTEGER);
			cstmt.registerOutParameter(19, Types.SMALLINT);
			cstmt.execute();
			map.put("CorpId", cstmt.getInt(18));
			map.put("Error", String.valueOf(cstmt.getInt(19)));
			map.put("ErrorMessage", EncodingUtil.convertGBKToISO(cstmt.getString(20)));
			System.out.println(EncodingUtil.convertGBKToISO(cstmt.getString(20)));
			cstmt.close();
			conn.close();

		} catch (SQLException e) {
			// On an SQLException the map gets Error "-1" and no CorpId, so regsave skips both the
			// cast and the save.
			map.put("Error",String.valueOf(-1));
			map.put("ErrorMessage", EncodingUtil.convertGBKToISO(e.getMessage()));
			System.out.println(EncodingUtil.convertGBKToISO(e.getMessage()));
		} finally {
			try {
				// The isClosed check avoids a second close after the normal path, while still
				// closing the connection when a RuntimeException left it open.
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
