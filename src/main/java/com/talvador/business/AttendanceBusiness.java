/*
 * Handles save requests for four attendance category kinds and for attendance type items. Each
 * method reads request parameters and answers with a plain-text reply through renderText. Every
 * save follows the same sequence: check the code with ValidateUtil.isNumeric, parse the status,
 * load the row when an id is given or create a new one, reject a duplicate code or name, copy the
 * fields and save through the matching DAO. The reply is "success", "fail" when any exception
 * escapes, or a validation message that returns before anything is written.
 */
package com.talvador.business;

import com.welvitor.business.AbstractBusiness;
import com.welvitor.common.util.ValidateUtil;
import com.talvador.dao.hibernate.AttendanceTypeItemDAO;
import com.talvador.dao.hibernate.LeaveCategoryDAO;
import com.talvador.dao.hibernate.PaidLeaveCategoryDAO;
import com.talvador.dao.hibernate.TravelCategoryDAO;
import com.talvador.dao.hibernate.WorkOvertimeCategoryDAO;
import com.talvador.domain.AttendanceType;
import com.talvador.domain.AttendanceTypeItem;
import com.talvador.domain.LeaveCategory;
import com.talvador.domain.PaidLeaveCategory;
import com.talvador.domain.TravelCategory;
import com.talvador.domain.WorkOvertimeCategory;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Uses request and renderText inherited from AbstractBusiness. Each public method is a complete
 * request handler and keeps no state between calls.
 */
public class AttendanceBusiness extends AbstractBusiness {

	public AttendanceBusiness(HttpServletRequest request,
			HttpServletResponse response) {
		super(request, response);
	}

	/**
	 * Creates or updates a LeaveCategory. A categoryId that ValidateUtil.isNull accepts means
	 * create; any other value must parse as an Integer id, or the reply is "fail".
	 */
	public void leavecategorysave() {
		try {

			String categoryId = request.getParameter("categoryId");
			String categoryName = request.getParameter("categoryName");
			String categoryCode = request.getParameter("categoryCode");
			// The code is checked before the other parameters are read, so a rejected code returns
			// its message without creating a DAO.
			if (!ValidateUtil.isNumeric(categoryCode)) {
				renderText("编号应该输入数字！");
				return;
			}
			String categoryDesc = request.getParameter("categoryDesc");
			String caculateUnit = request.getParameter("caculateUnit");
			// A missing, non-numeric or out-of-range useStatus throws NumberFormatException inside
			// the try, and the reply becomes "fail". For example, "40000" is outside the short
			// range.
			Short useStatus = Short.valueOf(request.getParameter("useStatus"));

			LeaveCategoryDAO dao = new LeaveCategoryDAO();
			LeaveCategory category = null;

			if (ValidateUtil.isNull(categoryId)) {
				category = new LeaveCategory();
			} else {
				category = dao.findById(Integer.valueOf(categoryId));
			}
			// Both uniqueness checks run before the setters, so getCategoryCode() and
			// getCategoryName() still return the stored values, or null for a new category. The
			// DAO therefore receives both the submitted value and the current one.
			if (!dao.isPropertyUnique("categoryCode", categoryCode, category.getCategoryCode())) {
				renderText("编号不允许重复！");
				return;
			}
			if (!dao.isPropertyUnique("categoryName", categoryName, category.getCategoryName())) {
				renderText("名称不允许重复！");
				return;
			}
		
			category.setCategoryName(categoryName);
			category.setCategoryCode(categoryCode);
			category.setCategoryDesc(categoryDesc);
			// caculateUnit is parsed only here, after the uniqueness checks. A bad value still
			// throws before dao.save, so the reply is "fail" and nothing is saved.
			category.setCaculateUnit(Short.valueOf(caculateUnit));
			category.setUseStatus(useStatus.shortValue());
			dao.save(category);

			renderText("success");
		} catch (Exception e) {
			renderText("fail");
			e.printStackTrace();
		}
	}

	/**
	 * Same flow as leavecategorysave, applied to PaidLeaveCategory through PaidLeaveCategoryDAO.
	 */
	public void paidleavecategorysave() {
		try {

			String categoryId = request.getParameter("categoryId");
			String categoryName = request.getParameter("categoryName");
			String categoryCode = request.getParameter("categoryCode");
			if (!ValidateUtil.isNumeric(categoryCode)) {
				renderText("编号应该输入数字！");
				return;
			}
			String categoryDesc = request.getParameter("categoryDesc");
			String caculateUnit = request.getParameter("caculateUnit");
			Short useStatus = Short.valueOf(request.getParameter("useStatus"));

			PaidLeaveCategoryDAO dao = new PaidLeaveCategoryDAO();
			PaidLeaveCategory category = null;

			if (ValidateUtil.isNull(categoryId)) {
				category = new PaidLeaveCategory();
			} else {
				category = dao.findById(Integer.valueOf(categoryId));
			}
			// Runs before any setter, so the entity still holds its stored code and name, or null
			// when new.
			if (!dao.isPropertyUnique("categoryCode", categoryCode, category.getCategoryCode())) {
				renderText("编号不允许重复！");
				return;
			}
			if (!dao.isPropertyUnique("categoryName", categoryName, category.getCategoryName())) {
				renderText("名称不允许重复！");
				return;
			}

			category.setCategoryName(categoryName);
			category.setCategoryCode(categoryCode);
			category.setCategoryDesc(categoryDesc);
			category.setCaculateUnit(Short.valueOf(caculateUnit));
			category.setUseStatus(useStatus.shortValue());
			dao.save(category);

			renderText("success");
		} catch (Exception e) {
			renderText("fail");
			e.printStackTrace();
		}
	}

	/**
	 * Same flow as leavecategorysave, applied to TravelCategory through TravelCategoryDAO.
	 */
	public void travelcategorysave() {
		try {

			String categoryId = request.getParameter("categoryId");
			String categoryName = request.getParameter("categoryName");
			String categoryCode = request.getParameter("categoryCode");
			if (!ValidateUtil.isNumeric(categoryCode)) {
				renderText("编号应该输入数字！");
				return;
			}
			String categoryDesc = request.getParameter("categoryDesc");
			String caculateUnit = request.getParameter("caculateUnit");
			Short useStatus = Short.valueOf(request.getParameter("useStatus"));

			TravelCategoryDAO dao = new TravelCategoryDAO();
			TravelCategory category = null;

			if (ValidateUtil.isNull(categoryId)) {
				category = new TravelCategory();
			} else {
				category = dao.findById(Integer.valueOf(categoryId));
			}
			if (!dao.isPropertyUnique("categoryCode", categoryCode, category.getCategoryCode())) {
				renderText("编号不允许重复！");
				return;
			}
			if (!dao.isPropertyUnique("categoryName", categoryName, category.getCategoryName())) {
				renderText("名称不允许重复！");
				return;
			}

			category.setCategoryName(categoryName);
			category.setCategoryCode(categoryCode);
			category.setCategoryDesc(categoryDesc);
			category.setCaculateUnit(Short.valueOf(caculateUnit));
			category.setUseStatus(useStatus.shortValue());
			dao.save(category);

			renderText("success");
		} catch (Exception e) {
			renderText("fail");
			e.printStackTrace();
		}
	}

	/**
	 * Same flow as the other category saves, plus a convertRate field stored as a Double.
	 */
	public void workovertimecategorysave() {
		try {

			String categoryId = request.getParameter("categoryId");
			String categoryName = request.getParameter("categoryName");
			String categoryCode = request.getParameter("categoryCode");
			if (!ValidateUtil.isNumeric(categoryCode)) {
				renderText("编号应该输入数字！");
				return;
			}
			String categoryDesc = request.getParameter("categoryDesc");
			String caculateUnit = request.getParameter("caculateUnit");
			// convertRate is parsed only when it is set below. "1.5" becomes 1.5, while a missing
			// or non-numeric value makes Double.valueOf throw and the reply is "fail".
			String convertRate = request.getParameter("convertRate");
			Short useStatus = Short.valueOf(request.getParameter("useStatus"));

			WorkOvertimeCategoryDAO dao = new WorkOvertimeCategoryDAO();
			WorkOvertimeCategory category = null;

			if (ValidateUtil.isNull(categoryId)) {
				category = new WorkOvertimeCategory();
			} else {
				category = dao.findById(Integer.valueOf(categoryId));
			}
			if (!dao.isPropertyUnique("categoryCode", categoryCode, category.getCategoryCode())) {
				renderText("编号不允许重复！");
				return;
			}
			if (!dao.isPropertyUnique("categoryName", categoryName, category.getCategoryName())) {
				renderText("名称不允许重复！");
				return;
			}

			category.setCategoryName(categoryName);
			category.setCategoryCode(categoryCode);
			category.setCategoryDesc(categoryDesc);
			category.setCaculateUnit(Short.valueOf(caculateUnit));
			category.setConvertRate(Double.valueOf(convertRate));
			category.setUseStatus(useStatus.shortValue());
			dao.save(category);

			renderText("success");
		} catch (Exception e) {
			renderText("fail");
			e.printStackTrace();
		}
	}

	/**
	 * Creates or updates an AttendanceTypeItem and links it to the attendance type given by
	 * typeId. Uniqueness is checked on itemCode and itemName.
	 */
	public void attendanceitemsave() {
		try {
			String itemId = request.getParameter("itemId");
			String itemCode = request.getParameter("itemCode");
			if (!ValidateUtil.isNumeric(itemCode)) {
				renderText("编号应该输入数字！");
				return;
			}
			String itemName = request.getParameter("itemName");
			String itemDesc = request.getParameter("itemDesc");
			// typeId is required. A missing or non-numeric value throws before any DAO is created,
			// so the reply is "fail".
			Integer typeId = Integer.valueOf(request.getParameter("typeId"));
			Short useStatus = Short.valueOf(request.getParameter("useStatus"));

			// Only the id is set on this AttendanceType. It is never loaded through a DAO and is
			// attached to the item as the association target.
			AttendanceType type = new AttendanceType();
			type.setTypeId(typeId);

			AttendanceTypeItemDAO itemdao = new AttendanceTypeItemDAO();
			AttendanceTypeItem item = null;

			if (ValidateUtil.isNull(itemId)) {
				item = new AttendanceTypeItem();
			} else {
				item = itemdao.findById(Integer.valueOf(itemId));
			}
			// Runs before the setters, so item.getItemCode() and getItemName() still give the
			// stored values, or null for a new item.
			if (!itemdao.isPropertyUnique("itemCode", itemCode, item.getItemCode())) {
				renderText("编号不允许重复！");
				return;
			}
			if (!itemdao.isPropertyUnique("itemName", itemName, item.getItemName())) {
				renderText("名称不允许重复！");
				return;
			}

			item.setItemCode(itemCode);
			item.setItemName(itemName);
			item.setItemDesc(itemDesc);
			item.setUseStatus(useStatus.shortValue());
			item.setHrTblAttendancetype(type);
			itemdao.save(item);

			renderText("success");
		} catch (Exception e) {
			renderText("fail");
			e.printStackTrace();
		}
	}
}
