/*
 * Builds a one-level tree of course roles. buildTree makes the root and calls buildTreeNode, which
 * turns every role with roleStatus 0, ordered by role code, into a leaf with no child list set.
 * The constructor's treetype picks the node action: a selectthis call for "click", a
 * roledetail.jsp link for "href", and none otherwise.
 */
package com.welvitor.common.components.tree.xtree.impl;

import com.torvoro.dao.hibernate.CourseRoleDAO;
import com.torvoro.domain.CourseRole;
import com.welvitor.common.components.tree.xtree.domain.TreeNode;
import com.welvitor.common.components.tree.xtree.domain.TreeRoot;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.hibernate.criterion.Expression;
import org.hibernate.criterion.Order;

public class ExternalElearnRoleTreeBuilder {
	
	private String treetype = "";
	
	public ExternalElearnRoleTreeBuilder(String treetype)
	{
		this.treetype = treetype;
	}
	
	public TreeRoot buildTree() {
		TreeRoot root = new TreeRoot();
		root.setBehavior("classic");
		root.setTreeRootName("角色结构");
		root.setTreeNodes(buildTreeNode(0));
		root.setTreeRootAction("javascript:selectthis(\\\"0\\\",\\\"角色结构\\\");");
		return root;
	}
	
	@SuppressWarnings("unchecked")
	public List buildTreeNode(int id) {
		List list = new ArrayList();
		CourseRoleDAO roledao = new CourseRoleDAO();
		// The literal is cast to short so it is boxed as a Short rather than an Integer.
		List roles = roledao.createCriteria(Expression.eq("roleStatus", (short) 0)).addOrder(Order.asc("courseRoleCode")).list();
		Iterator iter = roles.iterator();
		while(iter.hasNext()){
			CourseRole element = (CourseRole) iter.next();
			TreeNode node = new TreeNode();
			node.setTreeNodeId(element.getCourseRoleId());
			node.setTreeNodeName(element.getCourseRoleName());
			if("click".equals(treetype)){
				// The click action carries only id and name, with no child count; role 7 gives
				// javascript:selectthis(\"7\",\"<name>\"); after TreeNode.jsArg.
				node.setTreeNodeAction(new StringBuilder("javascript:selectthis(\\\"").append(element.getCourseRoleId()).append("\\\",\\\"").append(TreeNode.jsArg(element.getCourseRoleName())).append("\\\");").toString());
			}else if("href".equals(treetype)){
				node.setTreeNodeAction(new StringBuilder("roledetail.jsp?roleId=").append(element.getCourseRoleId()).toString());
			}
			list.add(node);
		}
		return list;
	}

}
