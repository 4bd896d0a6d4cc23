/*
 * Drives SellcorpAction and ProvcorpAction through the harness's run, passing request parameters
 * as name/value pairs. Each result is checked both in the local database (sql*) and in the bss
 * platform database (bss*, Tbl_CorpMst). The cases cover local validation messages, the XML lookup
 * by code, and registering a corp on the platform. They also cover pushing later edits and status
 * changes to the platform. A final check confirms that CorpInfoDAO and CorpInfoLGC read the
 * operator and fund columns as stored.
 */
package com.zalrovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torvoro.BssTestCase;
import com.torvoro.logic.CorpInfoLGC;
import com.welvitor.common.util.JDBCUtil;
import com.zalrovia.dao.sybase.CorpInfoDAO;
import com.zalrovia.domain.CorpInfoForm;
import com.zalrovia.web.struts.action.ProvcorpAction;
import com.zalrovia.web.struts.action.SellcorpAction;

import java.sql.Connection;

import org.junit.Test;

public class CorpTest extends BssTestCase {

	/**
	 * Parameters alternate name and value; the returned string is the action's result or the text
	 * it wrote.
	 */
	private String sell(String... params) throws Exception {
		return run(new SellcorpAction(), "/sellcorp.do", params);
	}

	private String prov(String... params) throws Exception {
		return run(new ProvcorpAction(), "/provcorp.do", params);
	}

	/**
	 * An empty id creates a new sell corp, and a real id edits it; every other field is fixed so
	 * that only the given ones vary.
	 */
	private String sellCorp(String id, String code, String name, String govNo, String taxNo, String account, String useStatus) throws Exception {
		return sell("actionmethod", "sellcorpsave", "corpId", id, "corpCode", code, "corpName", name, "corpGovNo", govNo, "taxNo", taxNo,
				"account", account, "corpRegFund", "300000", "useStatus", useStatus, "corpAddr", "上海市", "juriPerson", "法人",
				"openBank", "银行", "contactor", "联系人", "phoneCode", "021-1", "email", "c@example.com", "postcode", "200000");
	}

	@Test
	public void ownCompanyIsSaved() throws Exception {
		// companysave looks up the image path in the session under the uuid value, here
		// "img-4601", and stores it as image_url.
		sessionAttrs.put("img-4601", "upload/logo4601.png");
		assertEquals("success", sell("actionmethod", "companysave", "companyName", "本公司", "email", "co@example.com", "fax", "010-2",
				"postCode", "100000", "telephone", "010-1", "website", "http://example.com", "address", "北京市", "createDate", "2001-02-03", "uuid", "img-4601"));
		assertEquals("upload/logo4601.png", sqlValue("select image_url from oa_tbl_company where company_id=9 and company_code='' and email='co@example.com' and create_date='2001-02-03'"));
		// A createDate with slashes yields "fail", while the dashed form above succeeds.
		assertEquals("fail", sell("actionmethod", "companysave", "companyName", "本公司", "createDate", "2001/02/03"));
	}

	/** Sell corps: the local checks, the XML lookup, and their registration on the bss platform. */
	@Test
	public void sellCorpsAreSavedAndRegisteredOnThePlatform() throws Exception {
		assertEquals("success", sellCorp("", "4601", "零售4601", "G4601", "T4601", "A4601", "0"));
		String id = "" + sqlInt("select sell_corp_id from cc_tbl_sellcorp where corp_code='4601'");
		// Each rejected save differs from a valid new corp in exactly one value, so the message
		// shows which check fired. The checks run in this order: numeric code, then unique code,
		// name, gov no, tax no and bank account.
		assertEquals("编号应该输入数字！", sellCorp("", "46a", "零售x", "Gx", "Tx", "Ax", "0"));
		assertEquals("编号不允许重复！", sellCorp("", "4601", "零售x", "Gx", "Tx", "Ax", "0"));
		assertEquals("名称不允许重复！", sellCorp("", "4602", "零售4601", "Gx", "Tx", "Ax", "0"));
		assertEquals("工商注册号不允许重复！", sellCorp("", "4602", "零售x", "G4601", "Tx", "Ax", "0"));
		assertEquals("税务登记号不允许重复！", sellCorp("", "4602", "零售x", "Gx", "T4601", "Ax", "0"));
		assertEquals("银行账号不允许重复！", sellCorp("", "4602", "零售x", "Gx", "Tx", "A4601", "0"));
		String xml = sell("actionmethod", "sellcorpdetailbycode", "sellCorpCode", "4601");
		// The detail lookup answers with the corp serialised as XML, rooted at its class name; an
		// unknown code answers <result>nocorp</result>.
		assertTrue(xml, xml.startsWith("<com.zalrovia.domain.SellCorp>") && xml.contains("<corpName>零售4601</corpName>"));
		assertEquals("<result>nocorp</result>", sell("actionmethod", "sellcorpdetailbycode", "sellCorpCode", "4699"));

		// Registration writes a platform corp with CorpTypeId 10 for sell corps (providers get
		// 20), and a local link row tying the local id to the platform CorpId.
		assertEquals("success", sell("actionmethod", "buzsellsave", "sellCorpId", id));
		int corpId = bssInt("select CorpId from Tbl_CorpMst where CorpCode='4601' and CorpTypeId=10 and UseStatus=0 and CorpName='零售4601'");
		String sybaseId = "" + sqlInt("select id from cc_tbl_sybasesell where sell_corp_id=? and sybase_corp_id=? and sybase_use_status=0", id, corpId);
		// A sell corp that already has a link row cannot be registered a second time.
		assertEquals("网上业务中已存在此零售企业！", sell("actionmethod", "buzsellsave", "sellCorpId", id));
		assertTrue(sell("actionmethod", "buzselldetail", "id", sybaseId).contains("<corpCode>4601</corpCode>"));

		// The local name change only reaches the platform once buzsellupdate is called with the
		// link id.
		assertEquals("success", sellCorp(id, "4601", "零售4601改", "G4601", "T4601", "A4601", "0"));
		assertEquals("success", sell("actionmethod", "buzsellupdate", "id", sybaseId));
		assertEquals("零售4601改", bss("select CorpName from Tbl_CorpMst where CorpId=?", corpId));
		// Status 1 is written to both the platform corp and the local link row. Status 7 is
		// refused, and an unknown link id gives "fail".
		assertEquals("success", sell("actionmethod", "buzsellstatus", "id", sybaseId, "sybaseUseStatus", "1"));
		assertEquals(1, bssInt("select UseStatus from Tbl_CorpMst where CorpId=?", corpId));
		assertEquals(1, sqlInt("select sybase_use_status from cc_tbl_sybasesell where id=?", sybaseId));
		assertEquals("使用状态不正确！", sell("actionmethod", "buzsellstatus", "id", sybaseId, "sybaseUseStatus", "7"));
		assertEquals("fail", sell("actionmethod", "buzsellupdate", "id", "999999"));

		// a stopped corp is refused; a code the platform already has is refused by the platform
		assertEquals("success", sellCorp("", "4603", "零售4603", "G4603", "T4603", "A4603", "1"));
		// A corp saved locally with use status 1 is refused registration.
		assertEquals("此零售企业已被淘汰！", sell("actionmethod", "buzsellsave", "sellCorpId", "" + sqlInt("select sell_corp_id from cc_tbl_sellcorp where corp_code='4603'")));
		assertEquals("success", sellCorp("", "2001", "零售2001", "G2001", "T2001", "A2001", "0"));
		// Code 2001 is expected to exist already on the platform, so registration is refused there
		// and the count check confirms no link row was written.
		assertEquals("企业编号已存在！", sell("actionmethod", "buzsellsave", "sellCorpId", "" + sqlInt("select sell_corp_id from cc_tbl_sellcorp where corp_code='2001'")));
		assertEquals(0, sqlInt("select count(*) from cc_tbl_sybasesell s join cc_tbl_sellcorp c on c.sell_corp_id=s.sell_corp_id where c.corp_code='2001'"));
	}

	/** Provider corps: the XML lookup and their registration on the bss platform. */
	@Test
	public void provCorpsAreRegisteredOnThePlatform() throws Exception {
		// Providers are inserted directly. 4601 has full details, 4602 is stopped (use_status 1),
		// and 4603 uses code 1001, which the platform is expected to hold already.
		exec("insert into cc_tbl_provider (id, code, name, business_no, reg_fund, use_status, tax_no) values (4601, 'P4601', '供应4601', 'B4601', 200000, 0, 'T4601')");
		exec("insert into cc_tbl_provider (id, code, name, reg_fund, use_status) values (4602, 'P4602', '供应4602', 1, 1)");
		exec("insert into cc_tbl_provider (id, code, name, reg_fund, use_status) values (4603, '1001', '供应4603', 1, 0)");
		String xml = prov("actionmethod", "provcorpdetailbycode", "provCorpCode", "P4601");
		assertTrue(xml, xml.startsWith("<org.britenor.cc.domain.Provider>") && xml.contains("<name>供应4601</name>"));
		assertEquals("<result>nocorp</result>", prov("actionmethod", "provcorpdetailbycode", "provCorpCode", "P4699"));

		assertEquals("success", prov("actionmethod", "buzprovsave", "id", "4601"));
		int corpId = bssInt("select CorpId from Tbl_CorpMst where CorpCode='P4601' and CorpTypeId=20 and UseStatus=0 and CorpGovNo='B4601'");
		String sybaseId = "" + sqlInt("select id from cc_tbl_sybaseprov where prov_corp_id=4601 and sybase_corp_id=? and sybase_use_status=0", corpId);
		assertEquals("网上业务中已存在此供应企业！", prov("actionmethod", "buzprovsave", "id", "4601"));
		assertEquals("此供应企业已被淘汰！", prov("actionmethod", "buzprovsave", "id", "4602"));
		assertEquals("企业编号已存在！", prov("actionmethod", "buzprovsave", "id", "4603"));
		assertTrue(prov("actionmethod", "buzprovdetail", "id", sybaseId).contains("<code>P4601</code>"));

		exec("update cc_tbl_provider set name='供应4601改' where id=4601");
		assertEquals("success", prov("actionmethod", "buzprovupdate", "id", sybaseId));
		assertEquals("供应4601改", bss("select CorpName from Tbl_CorpMst where CorpId=?", corpId));
		assertEquals("success", prov("actionmethod", "buzprovstatus", "id", sybaseId, "sybaseUseStatus", "1"));
		assertEquals(1, sqlInt("select sybase_use_status from cc_tbl_sybaseprov where id=?", sybaseId));
		assertEquals(1, bssInt("select UseStatus from Tbl_CorpMst where CorpId=?", corpId));
		// A link row whose platform CorpId 999999 has no platform corp, so a status change through
		// it is refused.
		exec("insert into cc_tbl_sybaseprov (prov_corp_id, sybase_corp_id, sybase_use_status) values (4602, 999999, 0)");
		assertEquals("企业不存在！", prov("actionmethod", "buzprovstatus", "id", "" + sqlInt("select id from cc_tbl_sybaseprov where prov_corp_id=4602"), "sybaseUseStatus", "1"));
	}

	/** Corps a seller has worked with (both readers of the bss query): registering operator and fund as stored. */
	@Test
	public void cooperatedCorpsKeepTheirRegisteringOperatorAndFund() throws Exception {
		// Rows go straight into the platform database, and the connection is closed even if an
		// insert fails.
		Connection conn = JDBCUtil.getSybaseConnection();
		try {
			conn.createStatement().executeUpdate("insert into Tbl_CorpMst (CorpId, CorpTypeId, CorpCode, CorpName, CorpRegFund, UseStatus, RegOptrId, ModOptrId)"
					+ " values (4701, 20, 'P4701', '供应4701', 1000.5, 0, 3, 7)");
			// Links sell corp 1 with provider 4701, which is what the two readers query for.
			conn.createStatement().executeUpdate("insert into Tbl_CorpBussSet (SellCorpId, ProvCorpId, ETEventId, UseStatus) values (1, 4701, 1, 0)");
		} finally {
			conn.close();
		}
		// RegOptrId 3 differs from ModOptrId 7, so reading the wrong operator column fails. The
		// fund of 1000.5 is exact as a float and checks that the fraction survives.
		CorpInfoForm row = (CorpInfoForm) new CorpInfoDAO().CorpBussSet_CQry(1, 4701).get(0);
		assertEquals(3, row.getRegOptrId());
		assertEquals(1000.5f, row.getCorpRegFund(), 0);
		row = (CorpInfoForm) new CorpInfoLGC().CorpBussSet_CQry(1, 4701).get(0);
		assertEquals(3, row.getRegOptrId());
		assertEquals(1000.5f, row.getCorpRegFund(), 0);
	}
}
