/*
 * Builds a name-only tree of HR actions whose useStatus is 0, starting at parent id 0 and ordering
 * each level by actionCode. buildTreeNode recurses only into returned actions, so a parent
 * excluded by the status filter also hides its whole subtree, even where its children have
 * useStatus 0.
 */
package com.welvitor.common.components.tree.xytree.impl;

import com.welvitor.common.components.tree.xytree.domain.TreeNode;
import com.welvitor.common.components.tree.xytree.domain.TreeRoot;
import com.talvador.dao.hibernate.HRActionDAO;
import com.talvador.domain.HRAction;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.criterion.Expression;
import org.hibernate.criterion.Order;

public class HRActionTreeBuilder {

	public HRActionTreeBuilder() {
	}

	public TreeRoot buildTree() {
		TreeRoot root = new TreeRoot();
		root.setTreeRootName("人力资源管理系统");
		root.setTreeNodes(buildTreeNode(0));
		return root;
	}

	public List<TreeNode> buildTreeNode(int parentId) {
		List<TreeNode> list = new ArrayList<TreeNode>();
		HRActionDAO actiondao = new HRActionDAO();
		List<HRAction> actions = actiondao.createCriteria().add(
				Expression.eq("parentId", Integer.valueOf(parentId))).add(
				Expression.eq("useStatus", Short.valueOf((short) 0))).addOrder(
				Order.asc("actionCode")).list();
		for (HRAction element : actions) {
			TreeNode node = new TreeNode();
			node.setTreeNodeId(element.getActionId());
			node.setTreeNodeName(element.getActionName());
			// One query runs per action; the parentId links must be acyclic or the recursion never
			// ends.
			node.setTreeNodes(buildTreeNode(element.getActionId()));
			list.add(node);
		}
		return list;
	}
}
