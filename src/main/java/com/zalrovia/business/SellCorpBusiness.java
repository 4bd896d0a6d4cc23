/*
 * Request handlers for the own-company record, retail corporations and their registration with the
 * online business side. Each handler reads parameters from the inherited request and answers
 * through renderText or renderXML. Local records are loaded and saved through Hibernate DAOs. A
 * SybaseSell row links a SellCorp to the id returned by SybaseSellDAO.CorpReg_Save, and
 * buzsellupdate, buzselldetail and buzsellstatus all find that link by their id parameter. The
 * CorpReg_Save, CorpReg_Chk and status calls return maps whose "Error" entry equals "0" on
 * success. Most handlers catch every exception and answer "fail", so a bad number or a missing
 * record ends the request there.
 */
package com.zalrovia.business;

import com.welvitor.Constants;
import com.welvitor.business.AbstractBusiness;
import com.welvitor.common.util.ValidateUtil;
import com.welvitor.dao.hibernate.HibernateSessionFactory;
import com.drasario.dao.hibernate.CompanyDAO;
import com.drasario.domain.Company;
import com.zalrovia.dao.hibernate.SellCorpDAO;
import com.zalrovia.dao.hibernate.SybaseSellDAO;
import com.zalrovia.dao.sybase.CorpInfoDAO;
import com.zalrovia.domain.SellCorp;
import com.zalrovia.domain.SybaseSell;
import com.thoughtworks.xstream.XStream;

import java.sql.Date;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.Expression;

public class SellCorpBusiness extends AbstractBusiness{

	public SellCorpBusiness(HttpServletRequest request, HttpServletResponse response) {
		super(request, response);
	}
	
	//保存本企业信息
	public void companysave(){
		try{
			CompanyDAO compdao=new CompanyDAO();
			// Edits the single company row with id Constants.MYCORPORATIONID; if that row is
			// absent the setters below throw, and the reply is "fail".
			Company company=compdao.findById(Constants.MYCORPORATIONID);
			String companyName=request.getParameter("companyName");
			// companyCode is not read from the request, so every save here overwrites the stored
			// code with an empty string.
			String companyCode="";
			String email=request.getParameter("email");
			String fax=request.getParameter("fax");
			String postCode=request.getParameter("postCode");
			String telephone=request.getParameter("telephone");
			String website=request.getParameter("website");
			String address=request.getParameter("address");
			String createDate=request.getParameter("createDate");
			//要修改的字段
			company.setAddress(address);
			company.setCompanyName(companyName);
			company.setEmail(email);
			company.setFax(fax);
			company.setPostCode(postCode);
			company.setTelephone(telephone);
			company.setWebsite(website);
			company.setCompanyCode(companyCode);
			// Date.valueOf accepts only the yyyy-[m]m-[d]d form; a null or differently formatted
			// createDate throws, and nothing is saved.
			company.setCreateDate(Date.valueOf(createDate));
			//读取会话中以uuid保存的上传图片地址
			String uuid=request.getParameter("uuid");
			// The image path is looked up in the session under the submitted uuid; when nothing is
			// stored there, the company keeps its current image.
			String imageURL=(String)request.getSession().getAttribute(uuid);
			if(!ValidateUtil.isNull(imageURL)){
				company.setImageURL(imageURL);
			}
			
			compdao.save(company);
			renderText("success");
		}catch(Exception e){
			renderText("fail");
			e.printStackTrace();
		}
	}
	
  //保存零售企业信息
	public void sellcorpsave(){
		try{
			String sellCorpId=request.getParameter("corpId");
			String corpCode=request.getParameter("corpCode");
			String corpName=request.getParameter("corpName");
			String corpUrl=request.getParameter("corpUrl");
			String email=request.getParameter("email");
			String phoneCode=request.getParameter("phoneCode");
			String faxCode=request.getParameter("faxCode");
			String corpAddr=request.getParameter("corpAddr");
			String postcode=request.getParameter("postcode");
			String contactor=request.getParameter("contactor");
			String mphoneCode=request.getParameter("mphoneCode");
			String corpRegFund=request.getParameter("corpRegFund");
			String taxNo=request.getParameter("taxNo");
			String account=request.getParameter("account");
			String openBank=request.getParameter("openBank");
			String useStatus=request.getParameter("useStatus");
			String juriPerson=request.getParameter("juriPerson");
			String corpGovNo=request.getParameter("corpGovNo");
			// corpCode is checked for digits before any lookup, so a bad code never reaches the
			// database.
			if(!ValidateUtil.isNumeric(corpCode)){
				renderText("编号应该输入数字！");
				return;
			}
			SellCorp corp=null;
			SellCorpDAO corpdao=new SellCorpDAO();
			// An empty corpId creates a new SellCorp; otherwise the existing row is loaded and
			// updated in place.
			if(ValidateUtil.isNull(sellCorpId)){
				corp=new SellCorp();
			}else{
				corp=corpdao.findById(Integer.valueOf(sellCorpId));
			}
			// The five uniqueness checks run in a fixed order, and each receives both the
			// submitted value and the record's current one. The first duplicate found decides the
			// message, and nothing is saved.
			if(!corpdao.isPropertyUnique("corpCode", corpCode, corp.getCorpCode())){
				renderText("编号不允许重复！");
				return;
			}
			
			if(!corpdao.isPropertyUnique("corpName", corpName, corp.getCorpName())){
				renderText("名称不允许重复！");
				return;
			}
			
			if(!corpdao.isPropertyUnique("corpGovNo", corpGovNo, corp.getCorpGovNo())){
				renderText("工商注册号不允许重复！");
				return;
			}
			
			if(!corpdao.isPropertyUnique("taxNo", taxNo, corp.getTaxNo())){
				renderText("税务登记号不允许重复！");
				return;
			}
			
			if(!corpdao.isPropertyUnique("account", account, corp.getAccount())){
				renderText("银行账号不允许重复！");
				return;
			}	
			
			corp.setAccount(account);//修改字段
			corp.setContactor(contactor);
			corp.setCorpAddr(corpAddr);
			corp.setCorpCode(corpCode);
			corp.setCorpGovNo(corpGovNo);
			corp.setCorpName(corpName);
			// These conversions run only after every check has passed. A missing or non-numeric
			// registered fund or status throws here, before save, and the reply is "fail".
			corp.setCorpRegFund(Double.valueOf(corpRegFund));
			corp.setCorpUrl(corpUrl);
			corp.setEmail(email);
			corp.setFaxCode(faxCode);
			corp.setJuriPerson(juriPerson);
			corp.setMphoneCode(mphoneCode);
			corp.setOpenBank(openBank);
			corp.setPhoneCode(phoneCode);
			corp.setPostcode(postcode);
			corp.setTaxNo(taxNo);
			corp.setUseStatus(Short.valueOf(useStatus));

			corpdao.save(corp);
			renderText("success");
			
		}catch(Exception e){
			renderText("fail");
			e.printStackTrace();
		}
	}
	
	public void sellcorpdetailbycode(){
		String sellCorpCode=request.getParameter("sellCorpCode");
		SellCorpDAO corpdao=new SellCorpDAO();
		// Only a single exact match is rendered; zero or several rows with this code give the
		// nocorp result. There is no catch, so exceptions leave the method.
		List corplist=corpdao.createCriteria(Expression.eq("corpCode",sellCorpCode)).list();
		if(corplist.size()==1){
			SellCorp sellcorp=(SellCorp)corplist.get(0);
			XStream xs=new XStream();
			renderXML(xs.toXML(sellcorp));
		}else{
			renderXML("<result>nocorp</result>");
		}
	}
	
	
	public void buzsellsave(){
		try{
			Integer sellCorpId=Integer.valueOf(request.getParameter("sellCorpId"));
			String useStatus="0";
			SybaseSellDAO sybaseselldao=new SybaseSellDAO();
			SellCorpDAO corpdao=new SellCorpDAO();
			CorpInfoDAO corpinfodao=new CorpInfoDAO();
			SellCorp sellcorp=corpdao.findById(sellCorpId);//获得零售企业
			// Registration is refused when any SybaseSell row already references this corporation,
			// so this path links each corporation at most once.
			List<SybaseSell> selllist=sybaseselldao.createCriteria().add(Expression.eq("sellCorp", sellcorp)).list();//检测同步情况
			if(selllist.size()==0){
				// Only a corporation whose useStatus is 0 is registered; any other status gets a
				// refusal message.
				if(sellcorp.getUseStatus()==0){
					SybaseSell sybasesell=new SybaseSell();//初始化同步信息
					sybasesell.setSybaseUseStatus(Short.valueOf(useStatus));
					sybasesell.setSellCorp(sellcorp);
					//保存当前数据到服务器
					Session session=corpdao.getSession();
					Transaction tx=session.beginTransaction();
					// Called here with 0 as the second argument, while buzsellupdate passes the
					// stored SybaseCorpId.
					Map result=sybaseselldao.CorpReg_Save(sellcorp,0);
					if("0".equals(result.get("Error"))){
						//修改企业同步号码
						Integer corpId=(Integer)result.get("CorpId");
						sybasesell.setSybaseCorpId(corpId);
						// Status 200 remains unless CorpReg_Chk returns Error "0", which resets it
						// to 0. For example, an Error of "1" from the check still saves the link,
						// with status 200.
						sybasesell.setSybaseUseStatus(Short.valueOf("200"));
						//检查企业信息
						Map map=corpinfodao.CorpReg_Chk(corpId, 0, 1);
						if("0".equals(map.get("Error"))){
							sybasesell.setSybaseUseStatus(Short.valueOf("0"));
						}
						session.save(sybasesell);
						tx.commit();
						renderText("success");
					}else{
						// On a failed registration no link is saved, and the map's ErrorMessage
						// text becomes the reply.
						tx.rollback();
						renderText(result.get("ErrorMessage").toString());
					}
				}else{
					renderText("此零售企业已被淘汰！");
				}
			}else{
				renderText("网上业务中已存在此零售企业！");
			}
		}catch(Exception e){
			// Any exception is rolled back through the session factory, which also covers failures
			// after beginTransaction.
			HibernateSessionFactory.rollback();
			renderText("fail");
			e.printStackTrace();
		}
	}
	
	public void buzsellupdate(){
		try{
			String id=request.getParameter("id");
			SybaseSellDAO sybaseselldao=new SybaseSellDAO();
			SybaseSell sybasesell=sybaseselldao.findById(Integer.valueOf(id));
			// Sends the linked corporation's current data again with the stored SybaseCorpId; no
			// local record is changed.
			Map result=sybaseselldao.CorpReg_Save(sybasesell.getSellCorp(),sybasesell.getSybaseCorpId());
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
	
	public void buzselldetail(){
		try{
			String id=request.getParameter("id");
			SybaseSellDAO sybaseselldao = new SybaseSellDAO();
			SybaseSell sybasesell = sybaseselldao.findById(Integer.valueOf(id));
			XStream xs = new XStream();
			// Renders the linked SellCorp, not the SybaseSell row itself. On any exception the
			// stack trace is only printed, and this method renders nothing.
			renderXML(xs.toXML(sybasesell.getSellCorp()));
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public void buzsellstatus(){
		try{
			String id=request.getParameter("id");
			SybaseSellDAO sybaseselldao=new SybaseSellDAO();
			String useStatus = request.getParameter("sybaseUseStatus");
			SybaseSell sybasesell=sybaseselldao.findById(Integer.valueOf(id));
			// The new status is parsed from sybaseUseStatus and passed to status together with the
			// loaded link. A failure is reported from the ExecNote entry rather than from
			// ErrorMessage.
			Map result=sybaseselldao.status(sybasesell,Short.valueOf(useStatus));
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
