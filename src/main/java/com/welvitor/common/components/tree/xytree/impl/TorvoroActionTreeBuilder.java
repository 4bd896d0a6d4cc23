/*
 * Builds a name-only tree of actions from parent id 0 downward, with no status condition and no
 * ordering, so sibling order is whatever the database returns. buildTreeNode uses raw List and
 * Iterator types, so each row is cast to Action, and a row of any other type would throw
 * ClassCastException.
 */
package com.welvitor.common.components.tree.xytree.impl;

import com.torvoro.dao.hibernate.ActionDAO;
import com.torvoro.domain.Action;
import com.welvitor.common.components.tree.xytree.domain.TreeNode;
import com.welvitor.common.components.tree.xytree.domain.TreeRoot;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.hibernate.criterion.Expression;

public class TorvoroActionTreeBuilder {

	public TorvoroActionTreeBuilder() {

	}

	public TreeRoot buildTree() {
		TreeRoot root = new TreeRoot();
		root.setTreeRootName("协同商务系统");
		root.setTreeNodes(buildTreeNode(0));
		return root;
	}

	public List buildTreeNode(int parentId) {
		List list = new ArrayList();
		ActionDAO actiondao = new ActionDAO();
		List actions = actiondao.createCriteria().add(Expression.eq("parentId", parentId)).list();
		Iterator iter = actions.iterator();
		while (iter.hasNext()) {
			Action element = (Action) iter.next();
			TreeNode node = new TreeNode();
			node.setTreeNodeId(element.getActionId());
			node.setTreeNodeName(element.getActionName());
			// Recursion issues one query per action, filling each node's subtree before the node
			// is added.
			node.setTreeNodes(buildTreeNode(element.getActionId()));
			list.add(node);
		}
		return list;
	}
}
