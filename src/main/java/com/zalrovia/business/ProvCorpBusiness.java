/*
 * Serves requests about supplier companies. Each public method reads its parameters from the
 * servlet request, works through ProviderDAO or SybaseProvDAO, and replies with renderXML or
 * renderText from AbstractBusiness. The two lookups turn the found Provider into XML with XStream.
 * The import path checks the Provider, calls CorpReg_Save and then CorpReg_Chk, and saves a new
 * SybaseProv in a transaction opened on the ProviderDAO session. The update and status paths load
 * an existing SybaseProv by id and pass it to the DAO.
 */
package com.zalrovia.business;

import com.welvitor.business.AbstractBusiness;
import com.welvitor.dao.hibernate.HibernateSessionFactory;
import com.zalrovia.dao.hibernate.SybaseProvDAO;
import com.zalrovia.dao.sybase.CorpInfoDAO;
import com.zalrovia.domain.SybaseProv;
import com.thoughtworks.xstream.XStream;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.britenor.cc.dao.ProviderDAO;
import org.britenor.cc.domain.Provider;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.Expression;

public class ProvCorpBusiness extends AbstractBusiness{
	
	public ProvCorpBusiness(HttpServletRequest request,
			HttpServletResponse response) {
		super(request, response);
	}
	
	//查询编码对应的供应企业
	public void provcorpdetailbycode(){
		String provCorpCode = request.getParameter("provCorpCode");
		ProviderDAO corpdao = new ProviderDAO();
		List corplist = corpdao.createCriteria(Expression.eq("code", provCorpCode)).list();	
		// Exactly one Provider must match the code. No match and duplicate codes both get the
		// nocorp reply.
		if(corplist.size()==1){
			Provider provcorp = (Provider)corplist.get(0);	
			XStream xs = new XStream();
			renderXML(xs.toXML(provcorp));
		}else{
			renderXML("<result>nocorp</result>");
		}
	}
	
	
	//供应商代码详细信息
	public void buzprovdetail(){

		try{			
		String id = request.getParameter("id");
		SybaseProvDAO sybaseprovdao = new SybaseProvDAO();
		SybaseProv sybaseprov = sybaseprovdao.findById(Integer.valueOf(id));			
			
			XStream xs = new XStream();
			renderXML(xs.toXML(sybaseprov.getProvCorp()));
			
		}catch(Exception e){
			
			// Any exception here, such as a missing or non-numeric id, is only printed, so the
			// caller gets no response body.
			e.printStackTrace();
		}
	}	
	
	//导入网上业务
	public void buzprovsave()
	{
		try{
			long id = Long.valueOf(request.getParameter("id"));
			String useStatus="0";
			SybaseProvDAO sybaseprovdao = new SybaseProvDAO();
			
			ProviderDAO corpdao = new ProviderDAO();
			Provider provcorp = corpdao.findById(id);
			
			CorpInfoDAO corpinfodao = new CorpInfoDAO();
			// A Provider can be imported only once. If any SybaseProv already points at it, the
			// reply is the already-exists message.
			List<SybaseProv> provlist = sybaseprovdao.createCriteria().add(Expression.eq("provCorp", provcorp)).list();
			if(provlist.size()==0){
				// Only a Provider whose useStatus is 0 is imported. Any other value gets the
				// eliminated message.
				if(provcorp.getUseStatus() == 0){	
					
					SybaseProv sybaseprov = new SybaseProv();					
					sybaseprov.setSybaseUseStatus(Short.valueOf(useStatus));
					sybaseprov.setProvCorp(provcorp);					
					
					Session session = corpdao.getSession();
					// The transaction is opened on the ProviderDAO session, and the record is
					// saved through that same session, so the commit and the rollback both cover
					// the save.
					Transaction tx = session.beginTransaction();//添加事务管理					
										
				    Map result = sybaseprovdao.CorpReg_Save(provcorp,0);
				    
				    if("0".equals(result.get("Error"))){
				    	Integer corpId = (Integer)result.get("CorpId");
				    	sybaseprov.setSybaseCorpId(corpId);
						// The status starts at 0 and becomes 200 once CorpReg_Save returns Error
						// "0". It goes back to 0 only if CorpReg_Chk also returns Error "0". If
						// that check fails, the record is still saved with 200.
						sybaseprov.setSybaseUseStatus(Short.valueOf("200"));
						
						//添加供应企业的电子采购信息内容
				   		Map map = corpinfodao.CorpReg_Chk(corpId, 0, 1);
				    	if("0".equals(map.get("Error"))){
				    		sybaseprov.setSybaseUseStatus(Short.valueOf("0"));
				    	}
						    	
				    	// The record is saved only on a successful registration; on failure the
				    	// transaction is rolled back and only the error message is sent back.
				    	session.save(sybaseprov);
				    	tx.commit();
				    	renderText("success");
				    }else{
				    	tx.rollback();
				    	renderText(result.get("ErrorMessage").toString());
				    }
				    
				}else{
					renderText("此供应企业已被淘汰！");
				}	
			}else{
				renderText("网上业务中已存在此供应企业！");				
			}
		}catch(Exception e){
			
			// The rollback goes through HibernateSessionFactory. A missing id already fails in
			// Long.valueOf, before any session is opened.
			HibernateSessionFactory.rollback();
			renderText("fail");
			e.printStackTrace();
		}
	}
	
	//更新网上供应企业信息
	public void buzprovupdate(){
		
		try{			
		String id = request.getParameter("id");		
		SybaseProvDAO sybaseprovdao = new SybaseProvDAO();	
				
		SybaseProv sybaseprov = sybaseprovdao.findById(Integer.valueOf(id));			
			
		// Registers again, passing the stored SybaseCorpId instead of the 0 used for a new record.
		// No local record is written here.
		Map result = sybaseprovdao.CorpReg_Save(sybaseprov.getProvCorp(),sybaseprov.getSybaseCorpId());
		
		if("0".equals(result.get("Error"))){	
			
			renderText("success");
		}else{
			
			renderText(result.get("ErrorMessage").toString());
		}		  
		}catch(Exception e){
			
			renderText("fail");
			e.printStackTrace();
		}
	}
	
	//更新网上供应企业状态
	public void buzprovstatus(){
		try{			
			String id = request.getParameter("id");		
			SybaseProvDAO sybaseprovdao = new SybaseProvDAO();
			String useStatus = request.getParameter("sybaseUseStatus");
			
			SybaseProv sybaseprov = sybaseprovdao.findById(Integer.valueOf(id));			
			
			// A missing sybaseUseStatus makes Short.valueOf throw, and the reply is fail. A
			// rejected change is answered with the ExecNote entry, not ErrorMessage.
			Map result = sybaseprovdao.status(sybaseprov, Short.valueOf(useStatus));			
				
			if("0".equals(result.get("Error"))){	
				
				renderText("success");
			}else{
				
				renderText((String)result.get("ExecNote"));
			}		  
			}catch(Exception e){
				
				renderText("fail");
				e.printStackTrace();
			}
	}
	
	
}
