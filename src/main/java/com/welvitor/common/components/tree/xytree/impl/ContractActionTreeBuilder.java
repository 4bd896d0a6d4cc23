/*
 * Builds a name-only tree of CPAction records. Starting from parent id 0, buildTreeNode queries
 * each level ordered by actionCode and recurses into every record, with no useStatus condition.
 * Nodes hold just an id and a name and no click action; the root gets a fixed name.
 */
package com.welvitor.common.components.tree.xytree.impl;

import com.welvitor.common.components.tree.xytree.domain.TreeNode;
import com.welvitor.common.components.tree.xytree.domain.TreeRoot;

import java.util.ArrayList;
import java.util.List;

import org.britenor.cp.dao.CPActionDAO;
import org.britenor.cp.domain.CPAction;
import org.hibernate.criterion.Expression;
import org.hibernate.criterion.Order;

public class ContractActionTreeBuilder {

	public ContractActionTreeBuilder() {
	}

	public TreeRoot buildTree() {
		TreeRoot root = new TreeRoot();
		root.setTreeRootName("付款审批及预算系统");
		root.setTreeNodes(buildTreeNode(0));
		return root;
	}

	public List<TreeNode> buildTreeNode(int parentId) {
		List<TreeNode> list = new ArrayList<TreeNode>();
		CPActionDAO actiondao = new CPActionDAO();
		List<CPAction> actions = actiondao.createCriteria().add(Expression.eq("parentId", parentId)).addOrder(
				Order.asc("actionCode")).list();
		for (CPAction element : actions) {
			TreeNode node = new TreeNode();
			node.setTreeNodeId(element.getActionId());
			node.setTreeNodeName(element.getActionName());
			// Each child list is filled before its node is added, so the returned list is
			// complete, built depth-first, with one query per record.
			node.setTreeNodes(buildTreeNode(element.getActionId()));
			list.add(node);
		}
		return list;
	}
}
