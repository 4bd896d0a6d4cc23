/*
 * Builds a one-level tree of DepreMethod records: a root with id "0" and, below it, one leaf for
 * each record with useStatus 0, ordered by code.
 */
package com.welvitor.common.components.tree.ztree.impl;

import com.welvitor.common.components.tree.ztree.model.TreeNode;
import com.welvitor.common.components.tree.ztree.model.TreeRoot;

import java.util.ArrayList;
import java.util.List;

import org.britenor.fa.dao.DepreMethodDAO;
import org.britenor.fa.domain.DepreMethod;
import org.hibernate.criterion.Expression;
import org.hibernate.criterion.Order;

public class DepreMethodTreeBuilder {

	public TreeRoot buildTree() {
		TreeRoot root = new TreeRoot();
		root.setId("0");
		root.setName("折旧方法");
		root.setNodes(buildTreeNode(0));
		return root;
	}
	
	public List<TreeNode> buildTreeNode(long parentId){
		List<TreeNode> list = new ArrayList<TreeNode>();
		DepreMethodDAO dao = new DepreMethodDAO();
		// The query filters only on useStatus, so every matching record lands directly under the
		// root, and no node gets children of its own.
		List<DepreMethod> querylist = dao.createCriteria()
		.add(Expression.eq("useStatus",(short)0))
		.addOrder(Order.asc("code")).list();
		for (DepreMethod element : querylist) {
			TreeNode node = new TreeNode();
			node.setId(element.getId().toString());
			node.setName(element.getName());
			list.add(node);
		}
		return list;
	}
}
