/*
 * Saves a business-event setting between a supplier and a seller corporation through
 * CorpInfoLGC.CorpBussSet_Save and replies in plain text with "success" or with the returned Error
 * value.
 */
package com.torvoro.business;

import com.torvoro.logic.CorpInfoLGC;
import com.welvitor.business.AbstractBusiness;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class BussRegBusiness  extends AbstractBusiness{
	public BussRegBusiness(HttpServletRequest request,HttpServletResponse response){
		super(request,response);
	}
	
	public void bussreg(){
		String   provCorpId=request.getParameter("provCorpId");
		String   sellCorpId=request.getParameter("sellCorpId");
		String   useStatus=request.getParameter("useStatus");
		String   bussEventId=request.getParameter("bussEventId");
		String   wakeMark=request.getParameter("wakeMark");
		Integer  userid=1;
		
		CorpInfoLGC corplgc=new CorpInfoLGC();
		
		// All five request values go through Integer.valueOf, so a missing or non-numeric one
		// throws out of the method with no reply; the user id is fixed at 1.
		Map infomap=corplgc.CorpBussSet_Save(Integer.valueOf(sellCorpId),Integer.valueOf(provCorpId), Integer.valueOf(bussEventId),Integer.valueOf(useStatus),Integer.valueOf(wakeMark),userid);
		
		String result="fail";
		if("0".equals(infomap.get("Error"))){
			result="success";
		}
		else{
			// On failure the reply is the Error code itself, not an error message text.
			result=(String)infomap.get("Error");
		}
		
		renderText(result);
		
	}
}
