/*
 * Builds the system-admin action tree. buildTree starts at parent 0, and buildTreeNode recursively
 * loads the actions under each parent that have useStatus 0, ordered by action code. Each node
 * links to detail.jsp with its action id, and the root's action does nothing.
 */
package com.welvitor.common.components.tree.xtree.impl;

import com.welvitor.common.components.tree.xtree.domain.TreeNode;
import com.welvitor.common.components.tree.xtree.domain.TreeRoot;
import com.zalrovia.dao.hibernate.ActionDAO;
import com.zalrovia.domain.Action;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.criterion.Expression;
import org.hibernate.criterion.Order;

public class SysadminActionTreeBuilder {
	public TreeRoot buildTree() {
		TreeRoot root = new TreeRoot();
		root.setBehavior("classic");
		root.setTreeRootName("主控管理系统");
		root.setTreeNodes(buildTreeNode(0));
		root.setTreeRootAction("javascript:void(0)");
		return root;
	}
	
	@SuppressWarnings("unchecked")
	public List<TreeNode> buildTreeNode(int parentId) {
		List<TreeNode> list = new ArrayList<TreeNode>();
		ActionDAO actiondao = new ActionDAO();
		// An action whose use status is not 0 is skipped, along with all of its descendants.
		List<Action> actions = actiondao.createCriteria().add(Expression.eq("parentId", parentId)).add(Expression.eq("useStatus", (short) 0)).addOrder(Order.asc("actionCode")).list();
		
		for(Action element:actions){
			TreeNode node = new TreeNode();
			node.setTreeNodeId(element.getActionId());
			node.setTreeNodeName(element.getActionName());
			// Depth-first: each subtree is fully loaded before the next sibling.
			node.setTreeNodes(buildTreeNode(element.getActionId()));
			// For example, action 40 links to detail.jsp?actionId=40.
			node.setTreeNodeAction(new StringBuilder("detail.jsp?actionId=").append(element.getActionId()).toString());
			list.add(node);
		}
		return list;
	}
}
