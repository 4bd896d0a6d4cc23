/*
 * Builds a CustCategory tree for a tree view: buildTree makes a root with id "0", and
 * buildTreeNode, starting at parent 0, lists categories with that parentId and useStatus 0 in
 * ascending code order, recursing on each category's id to attach its children.
 */
package com.welvitor.common.components.tree.ztree.impl;

import com.welvitor.common.components.tree.ztree.model.TreeNode;
import com.welvitor.common.components.tree.ztree.model.TreeRoot;

import java.util.ArrayList;
import java.util.List;

import org.britenor.cc.dao.CustCategoryDAO;
import org.britenor.cc.domain.CustCategory;
import org.hibernate.criterion.Expression;
import org.hibernate.criterion.Order;

public class CustCategoryTreeBuilder {

	public TreeRoot buildTree() {
		TreeRoot root = new TreeRoot();
		root.setId("0");
		root.setName("客户类别");
		root.setNodes(buildTreeNode(0));		
		return root;
	}
	
	public List<TreeNode> buildTreeNode(long parentId) {
		List<TreeNode> list = new ArrayList<TreeNode>();
		CustCategoryDAO categorydao = new CustCategoryDAO();
		List<CustCategory> querylist = categorydao.createCriteria()
		.add(Expression.eq("parentId", parentId))
		.add(Expression.eq("useStatus", (short) 0))
		.addOrder(Order.asc("code"))
		.list();
		for (CustCategory element : querylist) {
			TreeNode node = new TreeNode();
			node.setId(element.getId().toString());
			node.setName(element.getName());
			// The long id of this category is passed on, so its children are exactly the rows
			// whose parentId equals it; one query runs per category visited.
			node.setNodes(buildTreeNode(element.getId()));
			list.add(node);
		}
		return list;
	}
}
