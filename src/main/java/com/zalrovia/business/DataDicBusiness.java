/*
 * Saves one data-dictionary item from request parameters and replies in plain text through
 * renderText: "success", a validation message, or "fail" when anything throws. A new item is
 * attached to the group given by groupId. An existing item is loaded by itemId and keeps its
 * stored group. Both paths check that code and name are unique within the group and apply the
 * parent/child use-status rules before the fields are copied and saved.
 */
package com.zalrovia.business;

import com.welvitor.business.AbstractBusiness;
import com.welvitor.common.util.ValidateUtil;
import com.talvador.dao.hibernate.DataDicItemDAO;
import com.talvador.domain.DataDicGroup;
import com.talvador.domain.DataDicItem;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class DataDicBusiness extends AbstractBusiness {

	public DataDicBusiness(HttpServletRequest request,
			HttpServletResponse response) {
		super(request, response);
	}

	/**
	 * 保存数据字典项
	 */
	public void saveitem() {

		try {
			String itemId = request.getParameter("itemId");
			String itemCode = request.getParameter("itemCode");
			String itemName = request.getParameter("itemName");
			// Short.valueOf and Integer.valueOf throw on a missing or non-numeric parameter, and
			// the catch turns that into "fail". In the checks below, status 0 counts as in use and
			// 1 as stopped.
			Short useStatus = Short.valueOf(request.getParameter("useStatus")); // 使用状态是非空的
			Integer parentId = Integer.valueOf(request.getParameter("parentId"));
			if (!ValidateUtil.isNumeric(itemCode)) {
				renderText("编号应该输入数字！");
				return;
			}
			DataDicItem item = null;
			DataDicItemDAO itemdao = new DataDicItemDAO();
			if (ValidateUtil.isNull(itemId)) {
				Integer groupId = Integer.valueOf(request.getParameter("groupId"));
				item = new DataDicItem();
				DataDicGroup group = new DataDicGroup();
				group.setGroupId(groupId);
				item.setHrTblDatadicgroups(group);
				// A new item has no id yet, so 0 is passed as the id argument. Uniqueness is
				// checked within groupId only.
				if (!itemdao.isUnique("itemCode", itemCode, 0, groupId)) {
					renderText("编号不允许重复！");
					return;
				}
				if (!itemdao.isUnique("itemName", itemName, 0, groupId)) {
					renderText("名称不允许重复！");
					return;
				}
				// A new item, too, can be in use only under no parent (parentId 0) or a parent in use.
				if (useStatus.shortValue() == 0 && parentId.intValue() != 0
						&& itemdao.findById(parentId).getUseStatus().shortValue() == 1) {
					renderText("上级是停用状态时，不允许启用！");
					return;
				}
			} else {
				// On edit the group comes from the stored item, so a groupId parameter is never
				// read on this path.
				item = itemdao.findById(Integer.valueOf(itemId));
				if (!itemdao.isUnique("itemCode", itemCode, item.getItemId(),
						item.getHrTblDatadicgroups().getGroupId())) {
					renderText("编号不允许重复！");
					return;
				}
				if (!itemdao.isUnique("itemName", itemName, item.getItemId(),
						item.getHrTblDatadicgroups().getGroupId())) {
					renderText("名称不允许重复！");
					return;
				}
				if (useStatus.shortValue() == 0) {
					if (parentId.intValue() != 0
							&& itemdao.findById(parentId).getUseStatus().shortValue() == 1) {
						renderText("上级是停用状态时，不允许启用！");
						return;
					}
				} else {
					// Stopping an item, i.e. saving it with status 1, is refused while any item
					// that names it as parent is still at status 0.
					String subhql = "select count(*) from com.talvador.domain.DataDicItem where useStatus=0 and parentId="
							+ itemId;
					if (itemdao.queryCountByHQL(subhql) > 0) {
						renderText("存在在用下级，不允许停用！");
						return;
					}
				}
			}
			// Fields are copied only after every check has passed, so a rejected request leaves
			// the loaded entity untouched.
			item.setItemCode(itemCode);
			item.setItemName(itemName);
			item.setUseStatus(useStatus);
			item.setParentId(parentId);
			itemdao.save(item);
			renderText("success");
		} catch (Exception e) {
			renderText("fail");
			e.printStackTrace();
		}

	}

}
