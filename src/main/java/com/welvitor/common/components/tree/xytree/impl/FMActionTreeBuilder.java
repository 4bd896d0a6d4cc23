/*
 * Builds a name-only tree of FMAction records from parent id 0 downward. This entity exposes id,
 * name and code, so nodes take getId and getName, and each level is ordered by code. The query
 * applies no status condition, and nodes get no click action.
 */
package com.welvitor.common.components.tree.xytree.impl;

import com.welvitor.common.components.tree.xytree.domain.TreeNode;
import com.welvitor.common.components.tree.xytree.domain.TreeRoot;

import java.util.ArrayList;
import java.util.List;

import org.britenor.fm.dao.FMActionDAO;
import org.britenor.fm.domain.FMAction;
import org.hibernate.criterion.Expression;
import org.hibernate.criterion.Order;

public class FMActionTreeBuilder {

	public FMActionTreeBuilder() {
	}

	public TreeRoot buildTree() {
		TreeRoot root = new TreeRoot();
		root.setTreeRootName("财务系统");
		root.setTreeNodes(buildTreeNode(0));
		return root;
	}

	public List<TreeNode> buildTreeNode(int parentId) {
		List<TreeNode> list = new ArrayList<TreeNode>();
		FMActionDAO actiondao = new FMActionDAO();
		List<FMAction> actions = actiondao.createCriteria()
				.add(Expression.eq("parentId", parentId)).addOrder(
						Order.asc("code")).list();
		for (FMAction element : actions) {
			TreeNode node = new TreeNode();
			node.setTreeNodeId(element.getId());
			node.setTreeNodeName(element.getName());
			// Recursion uses the record's own id as the next parent id; one query runs per record.
			node.setTreeNodes(buildTreeNode(element.getId()));
			list.add(node);
		}
		return list;
	}
}
