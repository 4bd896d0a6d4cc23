/*
 * Creates or updates one currency from request parameters and reports each outcome as plain text
 * via renderText. saveCurrency checks the code and currencyNo formats, loads the record by id or
 * builds a new one, and checks code, name and currencyNo for uniqueness through CurrencyDAO. It
 * then copies the parameters onto the record and saves it. The first failed check renders its
 * message and returns.
 */
package org.britenor.fi.business;

import com.welvitor.business.AbstractBusiness;
import com.welvitor.common.util.ValidateUtil;

import java.util.UUID;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.britenor.fi.dao.CurrencyDAO;
import org.britenor.fi.domain.Currency;

public class CurrencyBusiness extends AbstractBusiness{
	
	public CurrencyBusiness(HttpServletRequest request,
			HttpServletResponse response) {
		super(request, response);
	}
	//保存币种
	public void saveCurrency(){
		try {
			String id=request.getParameter("id");
			String code=request.getParameter("code");
			if(ValidateUtil.isNumeric(code)==false){
				this.renderText("编号应该输入数字！");
				return;
			}
			String name=request.getParameter("name");
			String currencyNo=request.getParameter("currencyNo");
			if(ValidateUtil.isCurrencyNo(currencyNo)==false){
				this.renderText("货币符号不超过3位，而且是大写英文字母！");
				return;
			}
			String description=request.getParameter("description");
			// A missing or non-numeric useStatus throws here, which the catch turns into a fail
			// reply.
			Short useStatus=Short.valueOf(request.getParameter("useStatus"));
			
			CurrencyDAO currencydao=new CurrencyDAO();
			Currency currency=null;
			//新建
			if(ValidateUtil.isNull(id)){
				currency=new Currency();
				// New ids are the high 64 bits of a random UUID, so they may be negative.
				currency.setId(UUID.randomUUID().getMostSignificantBits());
			}else{
				//更新
				currency=currencydao.findById(Long.valueOf(id));
				currencydao.save(currency);
			}
			if(currencydao.isPropertyUnique("code", code, currency.getCode())==false){
				this.renderText("编号不允许重复！");
				return;
			}
			if(currencydao.isPropertyUnique("name", name, currency.getName())==false){
				this.renderText("名称不允许重复！");
				return;
			}
			if(currencydao.isPropertyUnique("currencyNo", currencyNo, currency.getCurrencyNo())==false){
				this.renderText("货币符号不允许重复！");
				return;
			}
			currency.setCode(code);
			currency.setName(name);
			currency.setDescription(description);
			currency.setCurrencyNo(currencyNo);
			currency.setUseStatus(useStatus);
			currencydao.save(currency);
			this.renderText("success");
			
		} catch (Exception e) {
			this.renderText("fail");
			e.printStackTrace();
		}
	}
}
