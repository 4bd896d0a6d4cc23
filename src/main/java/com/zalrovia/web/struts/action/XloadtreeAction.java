/*
 * Serves the child nodes of lazily loaded XML trees of departments or duties. For actionmethod
 * dept or duty, it runs an HQL query for the entries whose parentId is the requested id and turns
 * each entry into a TreeNode. When a second count query finds children under an entry, that node
 * gets a URL back to this action for the next level. The nodes are wrapped in a tree element,
 * parsed with dom4j and written out as UTF-8 XML.
 */
package com.zalrovia.web.struts.action;

import com.welvitor.common.components.tree.xtree.domain.TreeNode;
import com.drasario.dao.hibernate.DepartmentDAO;
import com.drasario.dao.hibernate.DutyDAO;
import com.drasario.domain.Department;
import com.drasario.domain.Duty;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;

public class XloadtreeAction extends Action {

	public ActionForward execute(ActionMapping actionmapping, 
			ActionForm actionform,
			HttpServletRequest request,
			HttpServletResponse response) {
		
		String actionmethod = request.getParameter("actionmethod");
		
		if ("dept".equals(actionmethod)) {
			
			String isWithStop = request.getParameter("isWithStop");
			
			//只接受数字形式的isWithStop拼入子节点地址
			if (isWithStop != null && !isWithStop.matches("\\d+")) {
				isWithStop = null;
			}
			
			DepartmentDAO deptdao = new DepartmentDAO();
			
			String parentId = request.getParameter("parentId");
			
			//只接受数字形式的parentId拼入HQL
			if (parentId == null || !parentId.matches("-?\\d+")) {
				// A missing or non-numeric id becomes the word null, so the query ends in
				// parentId=null and no request text reaches the HQL.
				parentId = "null";
			}
			
			String hql = "from com.drasario.domain.Department as dept where dept.useStatus=0 and dept.parentId=";
			
			// An isWithStop value of 1 drops the useStatus=0 filter, so stopped departments are
			// listed as well.
			if ("1".equals(isWithStop)){				
				hql = "from com.drasario.domain.Department as dept where dept.parentId=";
			}
			
			String orderby = " order by dept.deptCode";
			
			List<Department> querylist = deptdao.queryByHQL(hql + parentId + orderby);
			
			StringBuffer treexml = new StringBuffer();
			
			treexml.append("<tree>");
			
			for (Department element : querylist) {
				
				TreeNode node = new TreeNode();
				
				node.setTreeNodeId(element.getDeptId());
				
				node.setTreeNodeName(element.getDeptName());
				
				node.setLoadTree(false);
				
				// A useStatus of 1 can only appear when the filter above was dropped. Those nodes
				// get a different icon.
				if (element.getUseStatus() == 1) {
					
					node.setTreeNodeIcon(request.getContextPath() + "/common/images/undo.gif");
					
				}
				
				// This reuses the same filtered query with this department's id; for example,
				// deptId 7 gives select count(*) from ... dept.parentId=7. The count therefore
				// follows the same isWithStop rule as the list.
				String counthql = "select count(*) " + hql + element.getDeptId();
				
				int subsize = deptdao.queryCountByHQL(counthql);
				
				if ( subsize > 0 ) {
					
					node.setLoadTree(true);
					
					// "&amp;" is used because the URL sits inside XML. The random suffix keeps
					// each child request unique. isWithStop is passed on so deeper levels keep the
					// same filter.
					node.setXmlSrc(request.getContextPath() + "/xloadtree.do?actionmethod=dept&amp;parentId=" + element.getDeptId() + "&amp;isWithStop=" + isWithStop + "&amp;" + Math.random());
					
				}
				
				// The click handler receives the id, the name and the child count. The name goes
				// through TreeNode.jsLiteral before it is placed inside single quotes.
				node.setTreeNodeAction("javascript:selectthis('" + element.getDeptId() + "','" + TreeNode.jsLiteral(element.getDeptName()) + "','" + subsize + "');");
				
				treexml.append(node.toXML());
				
			}
			
			treexml.append("</tree>");
			
			response.setContentType("application/xml");
			
			response.setCharacterEncoding("UTF-8");						
			
			try {

				// Parsing the built string requires it to be well-formed XML and lets asXML emit a
				// UTF-8 declaration. If parsing fails, the trace is printed and no body is
				// written.
				Document document = DocumentHelper.parseText(treexml.toString());
				
				document.setXMLEncoding("UTF-8");
				
				response.getOutputStream().write(document.asXML().getBytes("UTF-8"));
				
			} catch (Exception e) {
				
				e.printStackTrace();
				
			}
			
		}
		
		if ("duty".equals(actionmethod)) {
			
			DutyDAO dutydao = new DutyDAO();
			
			String parentId = request.getParameter("parentId");
			
			//只接受数字形式的parentId拼入HQL
			if (parentId == null || !parentId.matches("-?\\d+")) {
				parentId = "null";
			}
			
			// Unlike the department tree, there is no isWithStop option here: duty id 1 and
			// entries whose useStatus is not 0 are always left out.
			String hql = "from com.drasario.domain.Duty as duty where duty.dutyId!=1 and duty.useStatus=0 and duty.parentId=";
			
			String orderby = " order by duty.dutyCode";
			
			List<Duty> querylist = dutydao.queryByHQL(hql + parentId + orderby);
			
			StringBuffer treexml = new StringBuffer();
			
			treexml.append("<tree>");
			
			for (Duty element : querylist) {

				TreeNode node = new TreeNode();

				node.setTreeNodeId(element.getDutyId());

				node.setTreeNodeName(element.getDutyName());

				node.setLoadTree(false);

				String counthql = "select count(*) " + hql + element.getDutyId();

				int subsize = dutydao.queryCountByHQL(counthql);

				if ( subsize > 0 ) {

					node.setLoadTree(true);

					// Same lazy-load URL as the department tree, but only parentId is passed on.
					node.setXmlSrc(request.getContextPath() + "/xloadtree.do?actionmethod=duty&amp;parentId=" + element.getDutyId() + "&amp;" + Math.random());

				}

				// Unlike the department tree, selectthis gets no child count here.
				node.setTreeNodeAction("javascript:selectthis('" + element.getDutyId() + "','" + TreeNode.jsLiteral(element.getDutyName()) + "');");

				treexml.append(node.toXML());

			}
			
			treexml.append("</tree>");
			
			response.setContentType("application/xml");
			
			response.setCharacterEncoding("UTF-8");						
			
			try {

				Document document = DocumentHelper.parseText(treexml.toString());
				
				document.setXMLEncoding("UTF-8");
				
				response.getOutputStream().write(document.asXML().getBytes("UTF-8"));
				
			} catch (Exception e) {
				
				e.printStackTrace();
				
			}
			
		}
		
		return null;
		
	}

}
