/*
 * Keeps SybaseProv records in step with a stored procedure reached over a separate JDBC
 * connection. regsave sends the record's Provider through CorpReg_Save, stores the returned
 * CorpId, runs an initial CorpReg_Chk review, then saves locally. status asks CorpReg_Chk to
 * change the status before copying it to the local instance. Results travel as maps whose Error
 * value "0" means success, and each write opens a Hibernate transaction that is committed only on
 * that success.
 */
package com.zalrovia.dao.hibernate;

import com.welvitor.common.util.EncodingUtil;
import com.welvitor.common.util.JDBCUtil;
import com.welvitor.dao.hibernate.BaseHibernateDAO;
import com.welvitor.dao.hibernate.HibernateSessionFactory;
import com.zalrovia.dao.sybase.CorpInfoDAO;
import com.zalrovia.domain.SybaseProv;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.britenor.cc.domain.Provider;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

public class SybaseProvDAO extends BaseHibernateDAO<SybaseProv>{
	private static final Log log = LogFactory.getLog(SybaseProvDAO.class);
	
	/**
	 * Passes 0 as corpId and takes the new id from the CorpId entry of the result map. The map
	 * from CorpReg_Save, not the one from the review, is what the caller receives.
	 */
	public Map regsave(SybaseProv transientInstance) {
		log.debug("saving SybaseSell instance");
		Map result = new HashMap();
		try {
			CorpInfoDAO corpinfodao = new CorpInfoDAO();
			Session session = getSession();
			// The transaction is opened before the remote call but committed only on success; on
			// an Error other than "0" it is left open, on an exception rolled back.
			Transaction tx = session.beginTransaction();
			result = this.CorpReg_Save(transientInstance.getProvCorp(),0);
			
			if("0".equals(result.get("Error"))){
				// CorpId is present whenever Error is "0", since both are put only after a
				// successful execute, so this cast never meets a missing key.
				Integer corpId = (Integer)result.get("CorpId");
				transientInstance.setSybaseCorpId(corpId);
				// If the review fails, status 200 stays; the record is still saved, and the
				// returned result still reports Error "0".
				transientInstance.setSybaseUseStatus((short)200);
				
				// The review's map is used only to choose the status and is not returned.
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
	 * useStatus must be non-null, because shortValue is read before anything else. On Error "0"
	 * the new status is set on the given instance and the transaction is committed; no save call
	 * is made here.
	 */
	public Map status(SybaseProv transientInstance, Short useStatus){
		Map result = new HashMap();
		try{
			CorpInfoDAO corpinfodao = new CorpInfoDAO();
			Session session = getSession();
			Transaction tx = session.beginTransaction();
			
			// The third argument is the fixed value 1, the same as in the review call in regsave.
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
	public SybaseProv findBySybaseProvId(Integer sybaseProvId) {
		try {
			String queryString = "from SybaseProv as model where model.sybaseCorpId = ?";
			Query queryObject = getSession().createQuery(queryString);
			queryObject.setParameter(0, sybaseProvId);
			return (SybaseProv) queryObject.uniqueResult();
		} catch (RuntimeException re) {
			log.error("find by property name failed", re);
			throw re;
		}
	}
	
	/**
	 * Runs the same procedure call as SellCorpDAO's version but takes its fields from a Provider,
	 * with 20 instead of 10 as the first argument. It also returns out parameter 18 as CorpId, an
	 * autoboxed Integer, so regsave can store it.
	 */
	public Map CorpReg_Save(Provider provcorp,int corpId){
		Map map = new HashMap();
		Connection conn = JDBCUtil.getSybaseConnection();

		String sql = "{call  Spi_ET10CorpReg_Save(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}";
		try {
			CallableStatement cstmt = conn.prepareCall(sql);
			cstmt.setInt(1, 20);
			cstmt.setString(2, provcorp.getBusinessNo());
			cstmt.setString(3, provcorp.getCode());
			cstmt.setString(4, EncodingUtil.convertISOToGBK(provcorp.getName()));
			cstmt.setString(5, EncodingUtil.convertISOToGBK(provcorp.getAddress()));
			// getRegFund must be non-null: a NullPointerException here escapes the SQLException
			// handler, while the finally block still closes the connection.
			cstmt.setFloat(6, provcorp.getRegFund().floatValue());
			cstmt.setString(7, EncodingUtil.convertISOToGBK(provcorp.getLegalPerson()));
			cstmt.setString(8, provcorp.getTaxNo());
			cstmt.setString(9, EncodingUtil.convertISOToGBK(provcorp.getBank()));
			cstmt.setString(10, provcorp.getBankAccount());
			cstmt.setString(11, EncodingUtil.convertISOToGBK(provcorp.getContactor()));
			cstmt.setString(12, provcorp.getTelephone());
			cstmt.setString(13, provcorp.getFax());
			cstmt.setString(14, provcorp.getEmail());
			cstmt.setString(15, provcorp.getWebsite());
			cstmt.setString(16, provcorp.getMobilephone());
			cstmt.setInt(17, 1);
			cstmt.setInt(18, corpId);
			cstmt.setInt(19, 0);
			cstmt.setString(20, "");
			cstmt.setString(21, provcorp.getPostcode());
			// These registrations make parameters 18, 19 and 20 both inputs and outputs, so the
			// values read after execute come from the procedure rather than the preset corpId, 0
			// and empty string.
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
			// On an SQLException the map gets Error "-1" and no CorpId, so callers that test Error
			// first never read the missing id.
			map.put("Error",String.valueOf(-1));
			map.put("ErrorMessage", EncodingUtil.convertGBKToISO(e.getMessage()));
			System.out.println(EncodingUtil.convertGBKToISO(e.getMessage()));
		} finally {
			try {
				// Also runs when a RuntimeException escapes the try block, so the connection is
				// closed on every path where it is still open.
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
