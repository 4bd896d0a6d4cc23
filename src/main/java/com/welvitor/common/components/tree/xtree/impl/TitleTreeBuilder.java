/*
 * Builds a one-level tree of titles for selection: every title with useStatus 0, ordered by
 * titleCode, becomes a direct child of the root, and no node gets children. Each node's action
 * passes selectthis the title id, name and code, while the root's action does nothing when
 * clicked.
 */
package com.welvitor.common.components.tree.xtree.impl;

import com.welvitor.common.components.tree.xtree.domain.TreeNode;
import com.welvitor.common.components.tree.xtree.domain.TreeRoot;
import com.drasario.dao.hibernate.TitleDAO;
import com.drasario.domain.Title;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.criterion.Expression;
import org.hibernate.criterion.Order;

/**
 * 职务信息树
 */
public class TitleTreeBuilder {
	public TreeRoot buildTree() {
		TreeRoot root = new TreeRoot();
		root.setBehavior("classic");
		root.setTreeRootName("职务信息");
		root.setTreeNodes(buildTreeNode(0));
		root.setTreeRootAction("javascript:void(0);");
		return root;
	}

	public List<TreeNode> buildTreeNode(int parentId) {
		List<TreeNode> list = new ArrayList<TreeNode>();
		TitleDAO dao = new TitleDAO();
		List<Title> querylist = dao.createCriteria().add(
				Expression.eq("useStatus", Short.valueOf((short) 0))).addOrder(
				Order.asc("titleCode")).list();

		for (Title element : querylist) {
			TreeNode node = new TreeNode();
			node.setTreeNodeId(element.getTitleId());
			node.setTreeNodeName(element.getTitleName());
			// Unlike the category trees, the third selectthis argument here is the title code, not
			// a child count.
			node.setTreeNodeAction("javascript:selectthis(\\\""
					+ element.getTitleId() + "\\\",\\\""
					+ TreeNode.jsArg(element.getTitleName()) + "\\\",\\\""
					+ TreeNode.jsArg(element.getTitleCode()) + "\\\");");
			list.add(node);
		}
		return list;
	}
}
