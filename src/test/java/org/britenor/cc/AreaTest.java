/*
 * Exercises area saving and deleting through AreaAction. A parent area turns non-final when it
 * gets a child and final again when that child is deleted, codes must be numeric and codes and
 * names unique, and stopping, starting, adding under and deleting areas are refused depending on
 * parents, children and providers that use them. Each test works under its own code prefix, 1001,
 * 1002 or 1003.
 */
package org.britenor.cc;

import static org.junit.Assert.assertEquals;

import com.welvitor.ActionTestCase;
import com.zalrovia.web.struts.action.AreaAction;
import com.zalrovia.web.struts.action.ProviderAction;

import org.junit.Test;

public class AreaTest extends ActionTestCase {

	/**
	 * An empty id creates a new area and a given id edits that row; parentId 0 puts the area at
	 * the top level.
	 */
	private String save(String id, String parentId, String code, String name, String useStatus) throws Exception {
		return run(new AreaAction(), "/area.do", "actionmethod", "saveArea", "id", id, "parentId", parentId,
				"code", code, "name", name, "description", "d", "useStatus", useStatus);
	}

	/**
	 * Looks up the generated id by code, since the test cannot know it in advance.
	 */
	private String id(String code) {
		return String.valueOf(sqlValue("select id from cc_tbl_area where code=?", code));
	}

	/**
	 * is_final+0 makes the database return the flag as a number, so it can be read through Number.
	 */
	private int isFinal(String code) {
		return ((Number) sqlValue("select is_final+0 from cc_tbl_area where code=?", code)).intValue();
	}

	@Test
	public void saveChildMakesParentNonFinalAndDeleteRestoresIt() throws Exception {
		loginAsAdmin();
		assertEquals("success", save("", "0", "1001", "华东", "0"));
		assertEquals("success", save("", id("1001"), "100101", "上海", "0"));
		assertEquals(0, isFinal("1001"));
		assertEquals(id("1001"), String.valueOf(sqlValue("select parent_id from cc_tbl_area where code='100101'")));
		assertEquals("success", save(id("100101"), id("1001"), "100101", "上海市", "0"));
		assertEquals("上海市", sqlValue("select name from cc_tbl_area where code='100101'"));

		assertEquals("success", run(new AreaAction(), "/area.do", "actionmethod", "delArea", "id", id("100101")));
		assertEquals(0, ((Number) sqlValue("select count(*) from cc_tbl_area where code='100101'")).intValue());
		assertEquals(1, isFinal("1001"));
	}

	@Test
	public void saveRefusals() throws Exception {
		loginAsAdmin();
		assertEquals("success", save("", "0", "1002", "华北", "0"));
		assertEquals("success", save("", id("1002"), "100201", "北京", "0"));
		// 10a is refused as not numeric, code 1002 and then the name of 1002 as already taken, an
		// empty useStatus as fail, and id 123, which has no row, as a deleted area.
		assertEquals("编号应该输入数字！", save("", "0", "10a", "x", "0"));
		assertEquals("编号不允许重复！", save("", "0", "1002", "另一个", "0"));
		assertEquals("名称不允许重复！", save("", "0", "1099", "华北", "0"));
		assertEquals("fail", save("", "0", "1098", "y", ""));
		assertEquals("此地区已删除，不允许修改！", save("123", "0", "1097", "z", "0"));
		// stopping a parent with a child in use, then stopping the child first
		assertEquals("存在在用下级，不允许停用！", save(id("1002"), "0", "1002", "华北", "1"));
		assertEquals("success", save(id("100201"), id("1002"), "100201", "北京", "1"));
		assertEquals("success", save(id("1002"), "0", "1002", "华北", "1"));
		// Once 1002 is stopped, its child cannot be started again and no child can be added; the
		// count confirms that 100202 was not created.
		assertEquals("上级是停用状态时，不允许启用！", save(id("100201"), id("1002"), "100201", "北京", "0"));
		assertEquals("上级地区已停用，不允许增加下级！", save("", id("1002"), "100202", "天津", "0"));
		assertEquals(0, ((Number) sqlValue("select count(*) from cc_tbl_area where code='100202'")).intValue());
	}

	@Test
	public void areaUsedByProviderIsKept() throws Exception {
		loginAsAdmin();
		assertEquals("success", save("", "0", "1003", "华南", "0"));
		assertEquals("success", save("", id("1003"), "100301", "广州", "0"));
		// a provider placed in the leaf area
		assertEquals("success", run(new ProviderAction(), "/provider.do", "actionmethod", "saveProvider", "code", "1003",
				"name", "广州供应商", "bankAccount", "a1003", "useStatus", "0", "categoryId", "0", "areaId", id("100301")));
		// Area 100301 holds a provider, so it cannot get a child, keeps is_final 1 and cannot be
		// deleted. 1003 still has that child, so it cannot be deleted either.
		assertEquals("上级地区已使用，不允许增加下级！", save("", id("100301"), "10030101", "天河", "0"));
		assertEquals(1, isFinal("100301"));
		assertEquals("此地区已使用，不允许删除！", run(new AreaAction(), "/area.do", "actionmethod", "delArea", "id", id("100301")));
		assertEquals("存在下级地区，不允许删除！", run(new AreaAction(), "/area.do", "actionmethod", "delArea", "id", id("1003")));
		assertEquals("此地区已删除，不允许重复删除！", run(new AreaAction(), "/area.do", "actionmethod", "delArea", "id", "123"));
	}
}
