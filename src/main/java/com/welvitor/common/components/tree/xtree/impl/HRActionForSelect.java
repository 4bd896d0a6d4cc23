/*
 * Builds the HR action tree for picking an action. buildTree starts at parent 0, and buildTreeNode
 * recursively loads the actions under each parent that have useStatus 0, ordered by action code.
 * Every node and the root get a selectthis JavaScript action, so picking the root reports id 0.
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

public class HRActionForSelect {
	
	public TreeRoot buildTree() {
		TreeRoot root = new TreeRoot();
		root.setBehavior("classic");
		root.setTreeRootName("人力资源管理系统");
		root.setTreeNodes(buildTreeNode(0));
		root.setTreeRootAction("javascript:selectthis(\\\"0\\\",\\\"人力资源管理系统\\\");");
		return root;
	}
	
	@SuppressWarnings("unchecked")
	public List<TreeNode> buildTreeNode(int parentId) {
		List<TreeNode> list = new ArrayList<TreeNode>();
		HRActionDAO actiondao = new HRActionDAO();
		// One query runs per node visited. The parentId links must form a tree, because a cycle
		// would recurse until the stack overflows.
		List<HRAction> actions = actiondao.createCriteria().add(Expression.eq("parentId", parentId)).add(Expression.eq("useStatus", (short) 0)).addOrder(Order.asc("actionCode")).list();
		
		for(HRAction element:actions){   
			TreeNode node = new TreeNode();
			node.setTreeNodeId(element.getActionId());
			node.setTreeNodeName(element.getActionName());
			// Recursing first fills the children, so their count is known for the action below.
			node.setTreeNodes(buildTreeNode(element.getActionId()));
			// For example, action 9 with 2 children gives
			// javascript:selectthis(\"9\",\"<name>\",\"2\");.
			node.setTreeNodeAction(new StringBuilder("javascript:selectthis(\\\"").append(element.getActionId()).append("\\\",\\\"").append(TreeNode.jsArg(element.getActionName())).append("\\\",\\\"").append(node.getTreeNodes().size()).append("\\\");").toString());
			list.add(node);
		}
		return list;
	}

}
