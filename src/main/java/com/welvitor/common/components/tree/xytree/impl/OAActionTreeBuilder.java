/*
 * Builds a name-only tree of OA actions from parent id 0 down. buildTreeNode filters only on
 * parentId, with no status condition and no ordering, so siblings come back in whatever order the
 * database returns, and that order may differ between runs.
 */
package com.welvitor.common.components.tree.xytree.impl;

import com.welvitor.common.components.tree.xytree.domain.TreeNode;
import com.welvitor.common.components.tree.xytree.domain.TreeRoot;
import com.drasario.dao.hibernate.ActionDAO;
import com.drasario.domain.Action;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.criterion.Expression;

public class OAActionTreeBuilder {

	public OAActionTreeBuilder() {
	}

	public TreeRoot buildTree() {
		TreeRoot root = new TreeRoot();
		root.setTreeRootName("协同办公－OA");
		root.setTreeNodes(buildTreeNode(0));
		return root;
	}

	public List<TreeNode> buildTreeNode(int parentId) {
		List<TreeNode> list = new ArrayList<TreeNode>();
		ActionDAO actiondao = new ActionDAO();
		List<Action> actions = actiondao.createCriteria().add(Expression.eq("parentId", parentId)).list();
		for (Action element : actions) {
			TreeNode node = new TreeNode();
			node.setTreeNodeId(element.getActionId());
			node.setTreeNodeName(element.getActionName());
			// Children are loaded by a further query per action, depth-first.
			node.setTreeNodes(buildTreeNode(element.getActionId()));
			list.add(node);
		}
		return list;
	}
}
