/*
 * Builds a name-only tree of all sysadmin actions with useStatus 0, without the role filter or
 * click actions used by the xtree SysadminTreeBuilder. buildTree starts at parent id 0;
 * buildTreeNode orders each level by actionCode and recurses into every returned action, so an
 * excluded parent hides its active descendants.
 */
package com.welvitor.common.components.tree.xytree.impl;

import com.welvitor.common.components.tree.xytree.domain.TreeNode;
import com.welvitor.common.components.tree.xytree.domain.TreeRoot;
import com.zalrovia.dao.hibernate.ActionDAO;
import com.zalrovia.domain.Action;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.criterion.Expression;
import org.hibernate.criterion.Order;

public class SysadminActionTreeBuilder {
	public SysadminActionTreeBuilder() {
	}

	public TreeRoot buildTree() {
		TreeRoot root = new TreeRoot();
		root.setTreeRootName("协同办公－主控系统");
		root.setTreeNodes(buildTreeNode(0));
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
			// One query runs per node; a cycle in the parentId data would recurse until a
			// StackOverflowError.
			node.setTreeNodes(buildTreeNode(element.getActionId()));
			list.add(node);
		}
		return list;
	}
}
