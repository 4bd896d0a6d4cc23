/*
 * Builds a tree of Area records for a tree view: buildTree makes a root with id "0" and fills it
 * from buildTreeNode(0), which lists areas with the given parentId and useStatus 0, ordered by
 * code, and recurses on each area's id to fill its children.
 */
package com.welvitor.common.components.tree.ztree.impl;

import com.welvitor.common.components.tree.ztree.model.TreeNode;
import com.welvitor.common.components.tree.ztree.model.TreeRoot;

import java.util.ArrayList;
import java.util.List;

import org.britenor.cc.dao.AreaDAO;
import org.britenor.cc.domain.Area;
import org.hibernate.criterion.Expression;
import org.hibernate.criterion.Order;

public class AreaTreeBuilder{

	public TreeRoot buildTree() {
		TreeRoot root = new TreeRoot();
		root.setId("0");
		root.setName("地区");
		root.setNodes(buildTreeNode(0));
		return root;
	}
	
	public List<TreeNode> buildTreeNode(long parentId) {
		List<TreeNode> list = new ArrayList<TreeNode>();
		AreaDAO areadao = new AreaDAO();
		List<Area> querylist = areadao.createCriteria()
		.add(Expression.eq("parentId", parentId))
		.add(Expression.eq("useStatus", (short) 0))
		.addOrder(Order.asc("code"))
		.list();
		for (Area element : querylist) {
			TreeNode node = new TreeNode();
			node.setId(element.getId().toString());
			node.setName(element.getName());
			// Each node runs its own query; a leaf gets an empty list back, which ends the
			// recursion.
			node.setNodes(buildTreeNode(element.getId()));
			list.add(node);
		}
		return list;
	}
}
