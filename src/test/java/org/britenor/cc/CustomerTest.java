/*
 * Covers saving customers and customer categories through CustomerAction. Codes must be numeric
 * and unique and names unique and free of commas, a parent category turns non-final when it has
 * children, and saves are refused when a category is in use or the CRM system is started. Rows are
 * read through the harness helpers, while the state of system 8 is changed through the local
 * update helper.
 */
package org.britenor.cc;

import static org.junit.Assert.assertEquals;

import com.welvitor.ActionTestCase;
import com.welvitor.dao.hibernate.HibernateSessionFactory;
import com.zalrovia.web.struts.action.CustomerAction;

import org.hibernate.Session;
import org.junit.Test;

public class CustomerTest extends ActionTestCase {

	private String saveCategory(String id, String parentId, String code, String name) throws Exception {
		return run(new CustomerAction(), "/customer.do", "actionmethod", "saveCustCategory", "id", id, "parentId", parentId,
				"code", code, "name", name, "useStatus", "0");
	}

	/**
	 * areaId is fixed at 0 and categoryId is passed through, so an empty categoryId is what makes
	 * a save return fail.
	 */
	private String saveCustomer(String id, String code, String name, String categoryId) throws Exception {
		return run(new CustomerAction(), "/customer.do", "actionmethod", "saveCustomer", "id", id, "code", code, "name", name,
				"shortName", "简称", "telephone", "010-1", "address", "地址", "postcode", "100000", "useStatus", "0",
				"categoryId", categoryId, "description", "d", "areaId", "0");
	}

	private String categoryId(String code) {
		return String.valueOf(sqlValue("select id from cc_tbl_custcategory where code=?", code));
	}

	/**
	 * Runs one SQL statement in its own Hibernate transaction and closes the session even if the
	 * statement throws. The commit makes the change visible to later sessions.
	 */
	private static void update(String sql) {
		Session s = HibernateSessionFactory.getSession();
		try {
			s.beginTransaction();
			s.createSQLQuery(sql).executeUpdate();
			s.getTransaction().commit();
		} finally {
			HibernateSessionFactory.closeSession();
		}
	}

	@Test
	public void saveCustomerCreatesAndEdits() throws Exception {
		loginAsAdmin();
		assertEquals("success", saveCustomer("", "2001", "甲公司", "5"));
		String id = String.valueOf(sqlValue("select id from cc_tbl_customer where code='2001'"));
		assertEquals("success", saveCustomer(id, "2001", "甲有限公司", "6"));
		// concat joins name, category and status, so one query checks all three after the edit
		// moved the customer to category 6.
		assertEquals("甲有限公司|6|0", sqlValue("select concat(name,'|',category_id,'|',use_status) from cc_tbl_customer where id=" + id));

		assertEquals("success", saveCustomer("", "2002", "乙公司", "5"));
		assertEquals("编号应该输入数字！", saveCustomer("", "20x", "丙公司", "5"));
		assertEquals("编号不允许重复！", saveCustomer("", "2002", "丙公司", "5"));
		assertEquals("名称不允许重复！", saveCustomer("", "2003", "乙公司", "5"));
		assertEquals("名称中不允许特殊符号“,”", saveCustomer("", "2003", "丙,公司", "5"));
		assertEquals("fail", saveCustomer("", "2003", "丙公司", ""));
		// once the CRM system is started, customers are kept there
		update("update cc_tbl_system set use_status=1 where system_id=8");
		// With system 8 started, saving a customer is refused with the CRM message. The finally
		// block sets it back so other tests are not blocked, and the count then shows that code
		// 2003 was never created by any of the calls.
		try {
			assertEquals("CRM系统已启用，请登录CRM系统进行客户信息的管理！", saveCustomer("", "2003", "丙公司", "5"));
		} finally {
			update("update cc_tbl_system set use_status=0 where system_id=8");
		}
		assertEquals(0, ((Number) sqlValue("select count(*) from cc_tbl_customer where code='2003'")).intValue());
	}

	@Test
	public void custCategoryTreeAndUse() throws Exception {
		loginAsAdmin();
		assertEquals("success", saveCategory("", "0", "2101", "工业客户"));
		assertEquals("success", saveCategory("", categoryId("2101"), "210101", "制造业"));
		assertEquals("success", saveCategory("", categoryId("2101"), "210102", "能源"));
		// Parent 2101 is non-final once it has children and cannot be deleted while they exist.
		assertEquals(0, ((Number) sqlValue("select is_final+0 from cc_tbl_custcategory where code='2101'")).intValue());
		assertEquals("存在下级类别，不允许删除！", run(new CustomerAction(), "/customer.do", "actionmethod", "delCustCategory", "id", categoryId("2101")));

		// a category holding a customer can neither get children nor be deleted
		assertEquals("success", saveCustomer("", "2102", "丁公司", categoryId("210101")));
		assertEquals("上级类别已使用，不允许增加下级！", saveCategory("", categoryId("210101"), "21010101", "机械"));
		assertEquals("此类别已使用，不允许删除！", run(new CustomerAction(), "/customer.do", "actionmethod", "delCustCategory", "id", categoryId("210101")));

		// Deleting 210102 leaves 210101 under 2101, so is_final stays 0. Id 123 has no row and is
		// reported as deleted both when deleting and when editing.
		assertEquals("success", run(new CustomerAction(), "/customer.do", "actionmethod", "delCustCategory", "id", categoryId("210102")));
		assertEquals(0, ((Number) sqlValue("select is_final+0 from cc_tbl_custcategory where code='2101'")).intValue());
		assertEquals("此类别已删除，不允许重复删除！", run(new CustomerAction(), "/customer.do", "actionmethod", "delCustCategory", "id", "123"));
		assertEquals("此类别已删除，不允许修改！", saveCategory("123", "0", "2199", "无"));
	}
}
