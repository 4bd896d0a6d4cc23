/*
 * Builds the tree of title categories whose useStatus is 0, ordered by titleCategoryCode within
 * each level. buildTree starts at parent id 0, and buildTreeNode recurses once per category, so
 * one query runs per node. The root's action selects id 0, and each node's action passes
 * selectthis its id, name and child count.
 */
package com.welvitor.common.components.tree.xtree.impl;

import com.welvitor.common.components.tree.xtree.domain.TreeNode;
import com.welvitor.common.components.tree.xtree.domain.TreeRoot;
import com.zalrovia.dao.hibernate.TitleCategoryDAO;
import com.zalrovia.domain.TitleCategory;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.criterion.Expression;
import org.hibernate.criterion.Order;

public class TitleCategoryTreeBuilder {
	public TreeRoot buildTree() {
		TreeRoot root = new TreeRoot();
		root.setBehavior("classic");
		root.setTreeRootName("职务类别");
		root.setTreeNodes(buildTreeNode(0));
		root.setTreeRootAction("javascript:selectthis(\\\"0\\\",\\\"职务类别\\\");");
		return root;
	}

	public List<TreeNode> buildTreeNode(int parentId) {
		List<TreeNode> list = new ArrayList<TreeNode>();
		TitleCategoryDAO dao = new TitleCategoryDAO();
		List<TitleCategory> querylist = dao.createCriteria().add(
				Expression.eq("parentId", Integer.valueOf(parentId))).add(
				Expression.eq("useStatus", Short.valueOf((short) 0))).addOrder(
				Order.asc("titleCategoryCode")).list();

		for (TitleCategory element : querylist) {
			TreeNode node = new TreeNode();
			node.setTreeNodeId(element.getTitleCategoryId());
			node.setTreeNodeName(element.getTitleCategoryName());
			// The subtree is built first so the child count embedded in the action below is known;
			// a category with no active children passes "0".
			node.setTreeNodes(buildTreeNode(element.getTitleCategoryId()));
			node.setTreeNodeAction("javascript:selectthis(\\\""
					+ element.getTitleCategoryId() + "\\\",\\\""
					+ TreeNode.jsArg(element.getTitleCategoryName()) + "\\\",\\\""
					+ node.getTreeNodes().size() + "\\\");");
			list.add(node);
		}
		return list;
	}
}
