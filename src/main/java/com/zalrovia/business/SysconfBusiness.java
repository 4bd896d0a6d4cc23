/*
 * Validates and stores a new value for one system configuration parameter. The checks are chosen
 * by the parameter's stored type, bounds come from the record, and any failed check replies with a
 * message without saving.
 */
package com.zalrovia.business;

import com.welvitor.business.AbstractBusiness;
import com.welvitor.common.util.FormatUtil;
import com.welvitor.common.util.ValidateUtil;
import com.zalrovia.dao.hibernate.SysConfDAO;
import com.zalrovia.domain.SysConf;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 系统参数配置业务层
 */
public class SysconfBusiness extends AbstractBusiness{

	public SysconfBusiness(HttpServletRequest request,
			HttpServletResponse response) {
		super(request, response);
	}
	
	public void save(){
		try{
			String confId=request.getParameter("confId");
			String confValue=request.getParameter("confValue");
			
			SysConfDAO confdao=new SysConfDAO();
			// The record is loaded before the empty-value check, so an unknown or non-numeric
			// confId ends in "fail".
			SysConf conf=confdao.findById(Integer.valueOf(confId));
			
			if(ValidateUtil.isNull(confValue)){
				renderText("参数值不允许为空！");
				return;
			}
			//整型参数值判断
			if(conf.getConfType().shortValue()==1){
				if(!ValidateUtil.isInteger(confValue)){
					renderText("参数值必须为整数！");
					return;
				}
				int value=Integer.valueOf(confValue).intValue();
				int min=Integer.valueOf(conf.getConfMinValue()).intValue();
				int max=Integer.valueOf(conf.getConfMaxValue()).intValue();
				if(value<min){
					renderText("参数值必须大于等于"+min+"！");
					return;
				}
				if(value>max){
					renderText("参数值必须小于等于"+max+"！");
					return;
				}
			}
			//浮点数参数值判断
			else if(conf.getConfType().shortValue()==2){
				if(!ValidateUtil.isFloat(confValue)){
					renderText("参数值必须为浮点数！");
					return;
				}
				double value=Double.valueOf(confValue).doubleValue();
				double min=Double.valueOf(conf.getConfMinValue()).doubleValue();
				double max=Double.valueOf(conf.getConfMaxValue()).doubleValue();
				if(value<min){
					renderText("参数值必须大于等于"+conf.getConfMinValue()+"！");
					return;
				}
				if(value>max){
					renderText("参数值必须小于等于"+conf.getConfMaxValue()+"！");
					return;
				}
				// Float values are rewritten through FormatUtil with the configured scale before
				// saving, while their error messages quote the bounds as stored strings.
				confValue=FormatUtil.formatDouble(value, conf.getScale().shortValue());
			}
			
			conf.setConfValue(confValue);
			confdao.save(conf);
			
			renderText("success");
		}catch(Exception e){
			renderText("fail");
			e.printStackTrace();
		}
	}
	
	

}
