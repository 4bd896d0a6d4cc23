/*
 * Answers two supplier-lookup requests with text built on the server: one returns an HTML
 * selection table of supplier companies, the other a company name for a given code. The table
 * method queries supplier records with sybaseUseStatus 0 whose code and name contain the filters,
 * drops any already linked to the given selling company through the relation DAO, and renders the
 * rest. Neither method keeps state between calls.
 */
package com.torvoro.business;

import com.torvoro.dao.hibernate.CorpRelationDAO;
import com.torvoro.logic.QueryTipLGC;
import com.welvitor.business.AbstractBusiness;
import com.welvitor.common.util.EncodingUtil;
import com.zalrovia.dao.hibernate.SybaseProvDAO;
import com.zalrovia.domain.SybaseProv;

import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringEscapeUtils;
import org.hibernate.criterion.Expression;

public class GetCorpInfoBusiness extends AbstractBusiness {

	public GetCorpInfoBusiness(HttpServletRequest request,
			HttpServletResponse response) {
		super(request, response);
	}

	/**
	 * 描述: 得到供应企业信息关联时的企业信息
	 */
	public void getcorprelationinfo() {
		try {
			String corpCode = request.getParameter("corpCode");
			String corpName = request.getParameter("corpName");
			String sellCorpId = request.getParameter("sellCorpId");

			SybaseProvDAO corpdao = new SybaseProvDAO();
			CorpRelationDAO corprelationdao = new CorpRelationDAO();

			// Missing filters become empty strings, so like '%%' matches every code or name.
			if (corpCode == null)
				corpCode = "";

			if (corpName == null)
				corpName = "";

			// 转义单引号，防止HQL注入
			corpCode = corpCode.replace("'", "''");
			corpName = corpName.replace("'", "''");

			String hql = "from com.zalrovia.domain.SybaseProv where sybaseUseStatus=0 "
					+ "and provCorp.code like '%"
					+ corpCode
					+ "%' "
					+ "and provCorp.name like '%" + corpName + "%'";

			List list = corpdao.queryByHQL(hql);
			SybaseProv corp;
			StringBuffer resultstr = new StringBuffer("");
			resultstr
					.append("<table cellspacing=\"0\" onClick=\"sortColumn(event)\" width=\"100%\" class=\"sort\" id=mytable>")
					.append("<thead id=\"querythead\">").append("<tr>")
					.append("<td type=\"String\" width=\"10%\">选择</td>")
					.append("<td type=\"String\" width=\"10%\">序号</td>")
					.append("<td type=\"String\" width=\"20%\">供应企业编号</td>")
					.append("<td type=\"String\" width=\"60%\">供应企业名称</td>")
					.append("</tr>").append("</thead>");

			int num = 0;
			for (Iterator iterator = list.iterator(); iterator.hasNext();) {
				// One criteria query per supplier checks for an existing relation with sellCorpId;
				// since sellCorpId is parsed inside the loop, a bad value only fails when at least
				// one supplier matches.
				corp = (SybaseProv) iterator.next();
				
				//不能加之前就已经关联过的供应企业
				if(corprelationdao.createCriteria()
							.add(Expression.eq("provCorpId", corp.getId()))
							.add(Expression.eq("sellCorpId", Integer.valueOf(sellCorpId)))
							.list().size() > 0){
						continue;
					}
				

				// num counts only the rows actually shown, so serial numbers stay consecutive
				// after skipped suppliers.
				num = num + 1;
				resultstr.append("<tr height=20 style=\"font-size:12px;\"> ");
				resultstr
						.append("<td><input type=\"checkbox\" name=myCheckBox value=\""
								+ corp.getId() + "\"></td>");
				resultstr.append("<td>").append(num).append("</td>");
				resultstr.append("<td>").append(StringEscapeUtils.escapeHtml(corp.getProvCorp().getCode()))
						.append("</td>");
				resultstr.append("<td>").append(StringEscapeUtils.escapeHtml(corp.getProvCorp().getName()))
						.append("</td>");
				// A hidden last cell repeats the supplier id that is also the checkbox value.
				resultstr.append("<td style=\"display:none\">")
						.append(corp.getId()).append("</td>");
				resultstr.append("</tr>");
			}

			resultstr.append("</table>");
			resultstr.append("<div align=center>")
					.append("<button onclick=\"confirm()\">确定</button>")
					.append("　　　　").append("<button onclick=\"self.close()\">关闭</button>")
					.append("</div>");
			this.renderText(resultstr.toString());
		} catch (Exception e) {
			this.renderText("fail");
			e.printStackTrace();
		}
	}

	/**
	 * 描述: 得到供应企业信息
	 */
	public void getprovcorpinfo() {
		try {
			String corpCode = request.getParameter("corpCode");
			// A missing or empty code returns without writing any reply.
			if (corpCode == null || "".equals(corpCode)) {
				return;
			}

			QueryTipLGC qtlgc = new QueryTipLGC();
			String corpinfo = qtlgc.getCorpNameByCorpCode(corpCode);
			// The found text passes through EncodingUtil.convertGBKToISO before rendering; only
			// RuntimeException is caught, and then nothing is written back.
			this.renderText(EncodingUtil
					.convertGBKToISO(corpinfo));

		} catch (RuntimeException e) {
			e.printStackTrace();
		}
	}
}
