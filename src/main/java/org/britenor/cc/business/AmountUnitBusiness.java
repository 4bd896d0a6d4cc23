/*
 * Handles a save request for an amount unit: it reads the form fields from the HTTP request,
 * checks that the code and both scale fields are numeric, loads or creates the record, rejects a
 * duplicate code or name, then copies the fields and saves. Every outcome is sent back as a
 * plain-text reply: "success", "fail" or a validation message.
 */
package org.britenor.cc.business;

import com.welvitor.business.AbstractBusiness;
import com.welvitor.common.util.ValidateUtil;

import java.util.UUID;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.britenor.cc.dao.AmountUnitDAO;
import org.britenor.cc.domain.AmountUnit;

public class AmountUnitBusiness extends AbstractBusiness {
	public AmountUnitBusiness(HttpServletRequest request,
			HttpServletResponse response) {
		super(request, response);
	}

	public void saveAmountUnit() {
		try {
			String id = request.getParameter("id");
			String code = request.getParameter("code");
			String name = request.getParameter("name");
			String amountScale = request.getParameter("amountScale");
			String priceScale = request.getParameter("priceScale");
			String description = request.getParameter("description");
			String useStatus = request.getParameter("useStatus");

			// Each numeric check returns early with its own message, so only the first failing
			// field is reported.
			if (!ValidateUtil.isNumeric(code)) {
				renderText("编号应该输入数字！");
				return;
			}
			if (!ValidateUtil.isNumeric(amountScale)) {
				renderText("单位小数位应该输入数字！");
				return;
			}
			if (!ValidateUtil.isNumeric(priceScale)) {
				renderText("单价小数位应该输入数字！");
				return;
			}

			AmountUnit unit = null;
			AmountUnitDAO unitdao = new AmountUnitDAO();
			// When the id is judged null, a new unit is built whose id is the high 64 bits of a
			// random UUID, so the id can be negative.
			if (ValidateUtil.isNull(id)) {
				unit = new AmountUnit();
				unit.setId(UUID.randomUUID().getMostSignificantBits()); // 使用UUID类来生成一个唯一的ID
			} else {
				unit = unitdao.findById(Long.valueOf(id));
			}
			// Uniqueness is checked with both the submitted value and the record's current value,
			// before any field is overwritten.
			if (!unitdao.isPropertyUnique("code", code, unit.getCode())) {
				renderText("编号不允许重复！");
				return;
			}
			if (!unitdao.isPropertyUnique("name", name, unit.getName())) {
				renderText("名称不允许重复！");
				return;
			}
			unit.setCode(code);
			unit.setName(name);
			unit.setDescription(description);
			unit.setAmountScale(Integer.valueOf(amountScale));
			unit.setPriceScale(Integer.valueOf(priceScale));
			// useStatus is not validated above, so a missing or non-numeric value throws here and
			// the reply is "fail", with nothing saved.
			unit.setUseStatus(Short.valueOf(useStatus));
			unitdao.save(unit);

			renderText("success");
		} catch (Exception e) {
			renderText("fail");
			e.printStackTrace();
		}
	}

}
