/*
 * Handlers for links between supplier and seller corporations. save creates a link for each
 * supplier id in a semicolon list, skipping pairs that already exist. del removes one link by id.
 * getsellcorpinfo returns an HTML table with checkboxes, listing active suppliers that match the
 * code and name filters and are not yet linked to the given seller. Every handler catches all
 * exceptions and replies "fail".
 */
package com.torvoro.business;

import com.torvoro.dao.hibernate.CorpRelationDAO;
import com.torvoro.domain.CorpRelation;
import com.welvitor.business.AbstractBusiness;
import com.zalrovia.dao.hibernate.SybaseProvDAO;
import com.zalrovia.domain.SybaseProv;

import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringEscapeUtils;
import org.hibernate.criterion.Expression;

public class CorpRelationBusiness extends AbstractBusiness {
	public CorpRelationBusiness(HttpServletRequest request,HttpServletResponse response){
		super(request,response);
	}
	
	public void save(){
		try{
		  String provCorpId=request.getParameter("provCorpId");
		  String sellCorpId=request.getParameter("sellCorpId");
		  
		  CorpRelationDAO  relationdao=new CorpRelationDAO();
		  
		  
		  // "3;7" gives two links; a trailing ";" adds no empty entry because split drops trailing
		  // empty strings, but a leading ";" yields "" and fails in Integer.valueOf.
		  String[] provCorpIdArray=provCorpId.split(";");
		  
		  for(int i=0;i<provCorpIdArray.length;i++){
			  CorpRelation  relation=new CorpRelation();
			  relation.setProvCorpId(Integer.valueOf(provCorpIdArray[i]));
			  relation.setSellCorpId(Integer.valueOf(sellCorpId));
			  
			  // Looking up the pair first makes resubmitting an existing pair a no-op instead of
			  // creating a second row.
			  List list=relationdao.createCriteria().add(Expression.eq("provCorpId", Integer.valueOf(provCorpIdArray[i])))
			         .add(Expression.eq("sellCorpId", Integer.valueOf(sellCorpId)))
			         .list();
			  
			  if(list.size()==0){
			    relationdao.save(relation);
			  }
		  }
		  // If a later id throws, the save calls of earlier iterations have already run, yet the
		  // reply is "fail".
		  renderText("success");
		}	
		catch(Exception e){
			renderText("fail");
			e.printStackTrace();
		}
	}
	
	public void del(){
		try{
		  String   relationId=request.getParameter("relationId");
		  CorpRelationDAO  relationdao=new CorpRelationDAO();
		  
		  // A non-numeric or missing relationId throws and the reply is "fail".
		  CorpRelation relation=relationdao.findById(Integer.valueOf(relationId));
		  relationdao.delete(relation);
		  renderText("success");
		}
		catch(Exception e){
			renderText("fail");
			e.printStackTrace();
		}
	}
	
	public void getsellcorpinfo(){
		try{
		String  corpCode=request.getParameter("corpCode");
		String  corpName=request.getParameter("corpName");
		String  sellCorpId=request.getParameter("sellCorpId");
		
		SybaseProvDAO corpdao=new SybaseProvDAO();
		CorpRelationDAO corprelationdao=new CorpRelationDAO();
		
		// A missing filter becomes "", so its pattern is '%%' and matches every code or name.
		if(corpCode==null)  corpCode="";
		if(corpName==null)  corpName="";
		
		// quotes are doubled so the values stay inside the HQL string literals
		String hql="from com.zalrovia.domain.SybaseProv where sybaseUseStatus=0 and provCorp.code like '%"+corpCode.replace("'", "''")+"%' and provCorp.name like '%"+corpName.replace("'", "''")+"%'";
		List list=corpdao.queryByHQL(hql);
		
		StringBuffer resultstr=new StringBuffer("");
		resultstr.append("<table cellspacing=\"0\" onClick=\"sortColumn(event)\" width=\"100%\" class=\"sort\" id=mytable>")
		   .append("<thead id=\"querythead\">")
		   .append("<tr>")
		   .append("<td type=\"String\" width=\"10%\">选择</td>")
		   .append("<td type=\"String\" width=\"10%\">序号</td>")
		   .append("<td type=\"String\" width=\"20%\">供应企业编号</td>")
		   .append("<td type=\"String\" width=\"60%\">供应企业名称</td>")
		   .append("</tr>")
		   .append("</thead>");
		
		
		SybaseProv corp=null;
		
		int  num=0;
		
		Iterator iterator=list.iterator();
		while(iterator.hasNext()){
			corp=(SybaseProv)iterator.next();
			// One criteria query runs per supplier row to test for an existing link to this
			// seller; sellCorpId is only parsed here, so with no matching suppliers a missing
			// sellCorpId causes no error.
			List corprelationlist=corprelationdao.createCriteria().add(Expression.eq("provCorpId", corp.getId()))
			                                                      .add(Expression.eq("sellCorpId", Integer.valueOf(sellCorpId)))
			                                                      .list();
			
			// Linked suppliers are skipped before num increments, so the visible row numbers run
			// 1, 2, 3 without gaps.
			if(corprelationlist.size()>0) continue;
			
			num++;
			
			resultstr.append("<tr height=20 style=\"font-size:12px;\"> ");
		    // The checkbox value is the supplier record's id, repeated in the hidden last cell of
		    // the row.
		    resultstr.append("<td><input type=\"checkbox\" name=myCheckBox value=\""+corp.getId()+"\"></td>");
			resultstr.append("<td>"+num+"</td>");
		    // Code and name are HTML-escaped because they are placed straight into the markup.
		    resultstr.append("<td>"+StringEscapeUtils.escapeHtml(corp.getProvCorp().getCode())+"</td>");
		    resultstr.append("<td>"+StringEscapeUtils.escapeHtml(corp.getProvCorp().getName())+"</td>");
		    resultstr.append("<td style=\"display:none\">"+corp.getId()+"</td>");
		    resultstr.append("</tr>");
		}
		
		resultstr.append("</table>");
		
		resultstr.append("<div align=center>");
		   // The buttons call the page's confirm() function and close the window; this handler
		   // does not define them.
		   resultstr.append("<button onclick=\"confirm()\">确定</button>　　　　<button onclick=\"self.close()\">关闭</button>");
		   resultstr.append("</div>");
		  
		   renderText(resultstr.toString());
		}
		catch(Exception e){
			renderText("fail");
			e.printStackTrace();
		}
	}
}
