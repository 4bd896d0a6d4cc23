/*
 * Builds the OA action tree. buildTree starts at parent 0, buildTreeNode recursively loads every
 * action under each parent id, and each node links to detail.jsp with its action id.
 */
package com.welvitor.common.components.tree.xtree.impl;

import com.welvitor.common.components.tree.xtree.domain.TreeNode;
import com.welvitor.common.components.tree.xtree.domain.TreeRoot;
import com.drasario.dao.hibernate.ActionDAO;
import com.drasario.domain.Action;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.criterion.Expression;

public class OAActionTreeBuilder {
	public TreeRoot buildTree() {
		TreeRoot root = new TreeRoot();
		root.setBehavior("classic");
		root.setTreeRootName("协同办公－OA");
		root.setTreeNodes(buildTreeNode(0));
		root.setTreeRootAction("javascript:void(0)");
		return root;
	}
	
	@SuppressWarnings("unchecked")
	public List<TreeNode> buildTreeNode(int parentId) {
		List<TreeNode> list = new ArrayList<TreeNode>();
		ActionDAO actiondao = new ActionDAO();
		// There is no status filter or ordering here, so all actions under the parent come back in
		// the order the query returns them.
		List<Action> actions = actiondao.createCriteria().add(Expression.eq("parentId", parentId)).list();
		
		for(Action element:actions){
			TreeNode node = new TreeNode();
			node.setTreeNodeId(element.getActionId());
			node.setTreeNodeName(element.getActionName());
			node.setTreeNodes(buildTreeNode(element.getActionId()));
			// For example, action 3 links to detail.jsp?actionId=3.
			node.setTreeNodeAction(new StringBuilder("detail.jsp?actionId=").append(element.getActionId()).toString());
			list.add(node);
		}
		return list;
	}
}
