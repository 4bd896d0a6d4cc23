/*
 * Builds the whole department-category hierarchy. buildTree starts at parent 0 under a fixed root
 * label whose action selects id 0. buildTreeNode queries active categories (useStatus 0) with the
 * given parent, ordered by category code, and recurses on each category id. Nothing is caught
 * here, so a failing query reaches the caller.
 */
package com.welvitor.common.components.tree.xtree.impl;

import com.welvitor.common.components.tree.xtree.domain.TreeNode;
import com.welvitor.common.components.tree.xtree.domain.TreeRoot;
import com.zalrovia.dao.hibernate.DeptCategoryDAO;
import com.zalrovia.domain.DeptCategory;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.criterion.Expression;
import org.hibernate.criterion.Order;

public class DeptCategoryTreeBuilder {
	public TreeRoot buildTree(){
		TreeRoot root = new TreeRoot();
		root.setBehavior("classic");
		root.setTreeRootName("部门类别");
		root.setTreeNodes(buildTreeNode(0));
		root.setTreeRootAction("javascript:selectthis(\\\"0\\\",\\\"部门类别\\\");");
		return root;
	}
	
	public List<TreeNode> buildTreeNode(int parentId){
		List<TreeNode> list = new ArrayList<TreeNode>();
		DeptCategoryDAO dao = new DeptCategoryDAO();
		List<DeptCategory> querylist = dao.createCriteria().add(Expression.eq("parentId", parentId))
		.add(Expression.eq("useStatus", new Short("0"))).addOrder(Order.asc("categoryCode")).list();
		for(DeptCategory element : querylist){
			TreeNode node = new TreeNode();
			node.setTreeNodeId(element.getCategoryId());
			node.setTreeNodeName(element.getCategoryName());
			// Children are filled before the action is built because the action's last argument is
			// the child count; for example, a category with two active sub-categories passes 2,
			// and a leaf passes 0.
			node.setTreeNodes(buildTreeNode(element.getCategoryId()));
			node.setTreeNodeAction(new StringBuilder("javascript:selectthis(\\\"").append(
					element.getCategoryId()).append("\\\",\\\"").append(
					TreeNode.jsArg(element.getCategoryName())).append("\\\",\\\"").append(
					node.getTreeNodes().size()).append("\\\");").toString());
			list.add(node);
		}
		return list;
	}
}
