/*
 * Builds the department tree of one organisation template. buildTree names the root after the
 * template and gets the template's root departments from the DAO. For each of them it calls
 * buildOrgNode, which recursively loads departments by parentId and reuses the one DAO passed
 * down. Every department node gets an action from the constructor's treetype: a selectthis call
 * with id, name and child count for "click", a deptDetail.jsp link for "href", and none otherwise.
 */
package com.welvitor.common.components.tree.xtree.impl;

import com.welvitor.common.components.tree.xtree.domain.TreeNode;
import com.welvitor.common.components.tree.xtree.domain.TreeRoot;
import com.talvador.dao.hibernate.OrgDeptDetailDAO;
import com.talvador.dao.hibernate.OrgTemplateDAO;
import com.talvador.domain.OrgDeptDetail;
import com.talvador.domain.OrgTemplate;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.hibernate.criterion.Expression;

public class OrgTemplateDeptTreeBuilder {// 组织模板 - 部门 - 树加载类
	
	/**
	 * Any value other than "click" or "href", including null, leaves department actions unset.
	 */
	private String treetype = "";
	
	public OrgTemplateDeptTreeBuilder(String treetype)
	{
		this.treetype = treetype;
	}
	
	public TreeRoot buildTree(int templateId) {
		
		TreeRoot root = new TreeRoot();
		
		OrgTemplateDAO templatedao = new OrgTemplateDAO();
		// A template id with no record gives null here, and getTemplateName then throws
		// NullPointerException.
		OrgTemplate template = templatedao.findById(templateId);
		
		root.setBehavior("classic");
		root.setTreeRootName(template.getTemplateName());
		
		OrgDeptDetailDAO departmentdao = new OrgDeptDetailDAO();
		// Only this top level is chosen by template; deeper levels are matched by parentId alone.
		List<OrgDeptDetail> deptroot = departmentdao.findDeptRootList(templateId); // 加载根部门
		for (OrgDeptDetail element : deptroot) {
			TreeNode node = new TreeNode();
			node.setTreeNodeId(element.getDeptId());
			node.setTreeNodeName(element.getDeptName());
			// Children are loaded before the action, because the click form appends their count.
			node.setTreeNodes(buildOrgNode(element.getDeptId(),departmentdao));// 递归加载子部门
			if("click".equals(treetype)){
				node.setTreeNodeAction(new StringBuilder("javascript:selectthis(\\\"").append(element.getDeptId()).append("\\\",\\\"").append(TreeNode.jsArg(element.getDeptName())).append("\\\",\\\"").append(node.getTreeNodes().size()).append("\\\");").toString());
			}else if("href".equals(treetype)){
				// For example, department 21 links to deptDetail.jsp?deptId=21.
				node.setTreeNodeAction(new StringBuilder("deptDetail.jsp?deptId=").append(element.getDeptId()).toString());
			}
			root.getTreeNodes().add(node);

		}
		
		root.setTreeRootAction("javascript:void(0)");
		
		return root;
	}
	
	@SuppressWarnings("unchecked")
	public List buildOrgNode(Integer id,OrgDeptDetailDAO departmentdao) {// 加载部门下面的子部门
		List list = new ArrayList();
		List departs = departmentdao.createCriteria().add(Expression.eq("parentId", id)).list();
		Iterator iter = departs.iterator();
		while(iter.hasNext()){
			OrgDeptDetail element = (OrgDeptDetail) iter.next();
			TreeNode node = new TreeNode();
			node.setTreeNodeId(element.getDeptId());
			node.setTreeNodeName(element.getDeptName());
			// Depth-first: each child's subtree is complete before its own action is built and it
			// is added.
			node.setTreeNodes(buildOrgNode(element.getDeptId(),departmentdao));// 递归加载子部门
			if("click".equals(treetype)){
				node.setTreeNodeAction(new StringBuilder("javascript:selectthis(\\\"").append(element.getDeptId()).append("\\\",\\\"").append(TreeNode.jsArg(element.getDeptName())).append("\\\",\\\"").append(node.getTreeNodes().size()).append("\\\");").toString());
			}else if("href".equals(treetype)){
				node.setTreeNodeAction(new StringBuilder("deptDetail.jsp?deptId=").append(element.getDeptId()).toString());
			}
			list.add(node);
		}
		return list;
	}
}
