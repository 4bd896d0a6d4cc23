/*
 * Builds a role-filtered navigation tree of actions with useStatus 0 for a browser tree widget.
 * buildTree loads the role's granted actions, turns them into a role string through TreeUtil, and
 * starts buildTreeNode at parent id 0. buildTreeNode queries one level of children, keeps those
 * whose id appears in that string and recurses into each kept node, so a granted action under an
 * ungranted parent is never reached.
 */
package com.welvitor.common.components.tree.xtree.impl;

import com.welvitor.common.components.tree.xtree.domain.TreeNode;
import com.welvitor.common.components.tree.xtree.domain.TreeRoot;
import com.welvitor.common.util.TreeUtil;
import com.zalrovia.dao.hibernate.ActionDAO;
import com.zalrovia.dao.hibernate.CCRoleDAO;
import com.zalrovia.domain.Action;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.criterion.Expression;
import org.hibernate.criterion.Order;

/**
 * 主控管理系统树
 */
public class SysadminTreeBuilder {
	public TreeRoot buildTree(Integer roleId) {
		TreeRoot root = new TreeRoot();
		root.setBehavior("classic");
		root.setTreeRootName("主控管理系统");
		CCRoleDAO roledao = new CCRoleDAO();
		// The role's action set is turned by TreeUtil into the string that buildTreeNode later
		// searches for comma-delimited ids.
		TreeUtil treeutil = new TreeUtil(roledao.findById(roleId).getRoleActions());
		root.setTreeNodes(buildTreeNode(0, treeutil.getResult()));
		root.setTreeRootAction("javascript:dovoid()");
		return root;
	}

	public List<TreeNode> buildTreeNode(Integer parentId, String roles) {
		List<TreeNode> list = new ArrayList<TreeNode>();
		ActionDAO actiondao = new ActionDAO();
		List<Action> actions = actiondao.createCriteria().add(
				Expression.eq("parentId", parentId)).add(
				Expression.eq("useStatus", Short.valueOf((short) 0))).addOrder(
				Order.asc("actionCode")).list();

		for (Action element : actions) {
			// only actions granted to the role (",id," in the role string)
			if (roles.indexOf("," + element.getActionId() + ",") >= 0) {
				TreeNode node = new TreeNode();
				node.setTreeNodeId(element.getActionId());
				node.setTreeNodeName(element.getActionName());
				// A URL that already contains "javascript" becomes the click action unchanged; any
				// other URL is wrapped in a selectthis call whose five arguments are each enclosed
				// in backslash-escaped double quotes.
				if (element.getActionUrl().indexOf("javascript") >= 0) {
					node.setTreeNodeAction(element.getActionUrl());
				} else {
					node.setTreeNodeAction("javascript:selectthis(\\\""
							+ element.getActionId() + "\\\",\\\""
							+ TreeNode.jsArg(element.getActionName()) + "\\\",\\\""
							+ TreeNode.jsArg(element.getActionUrl()) + "\\\",\\\""
							+ TreeNode.jsArg(element.getHelpTextFileName()) + "\\\",\\\""
							+ TreeNode.jsArg(element.getHelpCourseFileName()) + "\\\");");
				}
				// Recursion happens only after the role check, issuing one query per kept node;
				// the parentId links must be acyclic or this recurses without end.
				node.setTreeNodes(buildTreeNode(element.getActionId(), roles));
				list.add(node);
			}
		}
		return list;
	}
}
