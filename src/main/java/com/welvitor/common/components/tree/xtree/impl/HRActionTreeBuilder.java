/*
 * Builds the HR action tree for navigation. buildTree starts at parent 0, and buildTreeNode
 * recursively loads the actions under each parent that have useStatus 0, ordered by action code.
 * Every node links to detail.jsp with its action id, and the root's action does nothing.
 */
package com.welvitor.common.components.tree.xtree.impl;

import com.welvitor.common.components.tree.xtree.domain.TreeNode;
import com.welvitor.common.components.tree.xtree.domain.TreeRoot;
import com.talvador.dao.hibernate.HRActionDAO;
import com.talvador.domain.HRAction;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.criterion.Expression;
import org.hibernate.criterion.Order;

public class HRActionTreeBuilder {
	public TreeRoot buildTree() {
		TreeRoot root = new TreeRoot();
		root.setBehavior("classic");
		root.setTreeRootName("人力资源管理系统");
		root.setTreeNodes(buildTreeNode(0));
		root.setTreeRootAction("javascript:void(0)");
		return root;
	}
	
	@SuppressWarnings("unchecked")
	public List<TreeNode> buildTreeNode(int parentId) {
		List<TreeNode> list = new ArrayList<TreeNode>();
		HRActionDAO actiondao = new HRActionDAO();
		List<HRAction> actions = actiondao.createCriteria().add(Expression.eq("parentId", parentId)).add(Expression.eq("useStatus", (short) 0)).addOrder(Order.asc("actionCode")).list();
		
		for(HRAction element:actions){
			TreeNode node = new TreeNode();
			node.setTreeNodeId(element.getActionId());
			node.setTreeNodeName(element.getActionName());
			// Depth-first: a node's whole subtree is queried before its next sibling is handled.
			node.setTreeNodes(buildTreeNode(element.getActionId()));
			// For example, action 15 links to detail.jsp?actionId=15.
			node.setTreeNodeAction(new StringBuilder("detail.jsp?actionId=").append(element.getActionId()).toString());
			list.add(node);
		}
		return list;
	}
}
