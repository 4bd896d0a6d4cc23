/*
 * Builds the fixed-asset category tree by recursing on parentId, starting from 0 under a root with
 * id "0".
 */
package com.welvitor.common.components.tree.ztree.impl;

import com.welvitor.common.components.tree.ztree.model.TreeNode;
import com.welvitor.common.components.tree.ztree.model.TreeRoot;

import java.util.ArrayList;
import java.util.List;

import org.britenor.fa.dao.FACategoryDAO;
import org.britenor.fa.domain.FACategory;
import org.hibernate.criterion.Expression;
import org.hibernate.criterion.Order;

public class FACategoryTreeBuilder{

	public TreeRoot buildTree() {
		
		TreeRoot root = new TreeRoot();
		root.setId("0");
		root.setName("资产类别");
		root.setNodes(buildTreeNode(0));
		
		return root;
	}

	/**
	 * Each FACategory with this parentId and useStatus 0, sorted by code, becomes a node whose
	 * children come from a recursive call with its id. The database is therefore queried once for
	 * the top level plus once per category visited.
	 */
	public List<TreeNode> buildTreeNode(long parentId) {

		List<TreeNode> list = new ArrayList<TreeNode>();
		
		FACategoryDAO categorydao = new FACategoryDAO();
		List<FACategory> querylist = categorydao.createCriteria()
				.add(Expression.eq("parentId", parentId))
				.add(Expression.eq("useStatus", (short) 0))
				.addOrder(Order.asc("code"))
				.list();		
				
		for (FACategory element : querylist) {
			TreeNode node = new TreeNode();
			
			node.setId(element.getId().toString());
			node.setName(element.getName());
			node.setNodes(buildTreeNode(element.getId()));
			
			list.add(node);
		}
		
		return list;
	}
}
