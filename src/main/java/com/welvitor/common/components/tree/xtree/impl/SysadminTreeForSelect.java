/*
 * Builds the full tree of actions with useStatus 0, with no role filter, for picking a node in a
 * select control. buildTree starts the recursion at parent id 0. Each node's click action calls
 * selectthis with its id, its name and its number of children, while the root passes only id 0 and
 * the root name.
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

/**
 * 为下拉菜单使用的主控管理系统树形结构
 */
public class SysadminTreeForSelect {
	public TreeRoot buildTree() {
		TreeRoot root = new TreeRoot();
		root.setBehavior("classic");
		root.setTreeRootName("主控管理系统");
		root.setTreeNodes(buildTreeNode(0));
		root.setTreeRootAction("javascript:selectthis(\\\"0\\\",\\\"主控管理系统\\\");");
		return root;
	}

	public List<TreeNode> buildTreeNode(int parentId) {
		List<TreeNode> list = new ArrayList<TreeNode>();
		ActionDAO actiondao = new ActionDAO();
		List<Action> actions = actiondao.createCriteria().add(
				Expression.eq("parentId", Integer.valueOf(parentId))).add(
				Expression.eq("useStatus", Short.valueOf((short) 0))).addOrder(
				Order.asc("actionCode")).list();

		for (Action element : actions) {
			TreeNode node = new TreeNode();
			node.setTreeNodeId(element.getActionId());
			node.setTreeNodeName(element.getActionName());
			// Children must be built before the action on the next line, because that action
			// embeds node.getTreeNodes().size(): a node with two active children gets "2", a leaf
			// gets "0".
			node.setTreeNodes(buildTreeNode(element.getActionId()));
			node.setTreeNodeAction("javascript:selectthis(\\\""
					+ element.getActionId() + "\\\",\\\""
					+ TreeNode.jsArg(element.getActionName()) + "\\\",\\\""
					+ node.getTreeNodes().size() + "\\\");");
			list.add(node);
		}
		return list;
	}
}
