/*
 * Builds a plain name tree of CRM actions: buildTree starts at parent id 0, and buildTreeNode
 * recursively adds each action's children, ordered by actionCode within a level. Nodes carry only
 * an id and a name, with no click action, and the query applies no useStatus condition.
 */
package com.welvitor.common.components.tree.xytree.impl;

import com.welvitor.common.components.tree.xytree.domain.TreeNode;
import com.welvitor.common.components.tree.xytree.domain.TreeRoot;

import java.util.ArrayList;
import java.util.List;

import org.britenor.crm.dao.CRMActionDAO;
import org.britenor.crm.domain.CRMAction;
import org.hibernate.criterion.Expression;
import org.hibernate.criterion.Order;

public class CRMActionTreeBuilder {

	public CRMActionTreeBuilder() {
	}

	public TreeRoot buildTree() {
		TreeRoot root = new TreeRoot();
		root.setTreeRootName("客户关系管理系统");
		root.setTreeNodes(buildTreeNode(0));
		return root;
	}

	public List<TreeNode> buildTreeNode(int parentId) {
		List<TreeNode> list = new ArrayList<TreeNode>();
		CRMActionDAO actiondao = new CRMActionDAO();
		List<CRMAction> actions = actiondao.createCriteria().add(Expression.eq("parentId", parentId))
				.addOrder(Order.asc("actionCode")).list();
		for (CRMAction element : actions) {
			TreeNode node = new TreeNode();
			node.setTreeNodeId(element.getActionId());
			node.setTreeNodeName(element.getActionName());
			// One query runs per node; the parentId links must form a tree, since a cycle would
			// recurse until the stack overflows.
			node.setTreeNodes(buildTreeNode(element.getActionId()));
			list.add(node);
		}
		return list;
	}
}
