/*
 * Builds the whole employee-category hierarchy. buildTree starts at parent 0 under a fixed root
 * label whose action selects id 0. buildTreeNode queries active categories (useStatus 0) with the
 * given parent, ordered by category code, and recurses on each category id, so it runs one query
 * per node. Exceptions are not caught and reach the caller.
 */
package com.welvitor.common.components.tree.xtree.impl;

import com.welvitor.common.components.tree.xtree.domain.TreeNode;
import com.welvitor.common.components.tree.xtree.domain.TreeRoot;
import com.zalrovia.dao.hibernate.EmpCategoryDAO;
import com.zalrovia.domain.EmpCategory;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.criterion.Expression;
import org.hibernate.criterion.Order;

public class EmpCategoryTreeBuilder {
	public TreeRoot buildTree(){
		TreeRoot root = new TreeRoot();
		root.setBehavior("classic");
		root.setTreeRootName("人员类别");
		root.setTreeNodes(buildTreeNode(0));
		root.setTreeRootAction("javascript:selectthis(\\\"0\\\",\\\"人员类别\\\");");
		return root;
	}
	
	public List<TreeNode> buildTreeNode(int parentId){
		List<TreeNode> list = new ArrayList<TreeNode>();
		EmpCategoryDAO dao = new EmpCategoryDAO();
		List<EmpCategory> querylist = dao.createCriteria().add(Expression.eq("parentId", parentId))
		.add(Expression.eq("useStatus", new Short("0"))).addOrder(Order.asc("empCategoryCode")).list();
		for(EmpCategory element : querylist){
			TreeNode node = new TreeNode();
			node.setTreeNodeId(element.getEmpCategoryId());
			node.setTreeNodeName(element.getEmpCategoryName());
			// Children must be set before the action is built, since the action ends with the
			// child count; for example, a leaf category passes 0.
			node.setTreeNodes(buildTreeNode(element.getEmpCategoryId()));
			node.setTreeNodeAction(new StringBuilder("javascript:selectthis(\\\"").append(
					element.getEmpCategoryId()).append("\\\",\\\"").append(
					TreeNode.jsArg(element.getEmpCategoryName())).append("\\\",\\\"").append(
					node.getTreeNodes().size()).append("\\\");").toString());
			list.add(node);
		}
		return list;
	}
}
