/*
 * Builds a two-branch tree of fixed-asset alteration types. buildTree adds an "increase" node,
 * filled by buildTreeNode with alterType 1, and a "decrease" node, filled with alterType 2.
 */
package com.welvitor.common.components.tree.ztree.impl;

import com.welvitor.common.components.tree.ztree.model.TreeNode;
import com.welvitor.common.components.tree.ztree.model.TreeRoot;

import java.util.ArrayList;
import java.util.List;

import org.britenor.fa.dao.FAAlterTypeDAO;
import org.britenor.fa.domain.FAAlterType;
import org.hibernate.criterion.Expression;
import org.hibernate.criterion.Order;

public class FAAlterTypeTreeBuilder{

	public TreeRoot buildTree() {
		
		TreeRoot root = new TreeRoot();
		root.setId("0");
		root.setName("资产增减方式");
		
		List<TreeNode> rootlist = new ArrayList<TreeNode>();
		TreeNode increasenode = new TreeNode();
		increasenode.setId("increase");
		increasenode.setName("增加方式");
		List<TreeNode> increaselist = buildTreeNode((short)1);
		increasenode.setNodes(increaselist);
		rootlist.add(increasenode);
		
		TreeNode decreasenode = new TreeNode();
		decreasenode.setId("decrease");
		decreasenode.setName("减少方式");
		List<TreeNode> decreaselist = buildTreeNode((short)2);
		decreasenode.setNodes(decreaselist);
		rootlist.add(decreasenode);	
		
		root.setNodes(rootlist);
		
		return root;
	}

	/**
	 * Returns a flat list of leaf nodes: every FAAlterType with the given alterType and useStatus
	 * 0, ordered by code, each keyed by its id as a string. When no rows match, the branch is left
	 * without children.
	 */
	public List<TreeNode> buildTreeNode(short alterType) {

		List<TreeNode> list = new ArrayList<TreeNode>();
		
		FAAlterTypeDAO categorydao = new FAAlterTypeDAO();
		List<FAAlterType> querylist = categorydao.createCriteria()
				.add(Expression.eq("alterType", alterType))
				.add(Expression.eq("useStatus", (short) 0))
				.addOrder(Order.asc("code"))
				.list();		
				
		for (FAAlterType element : querylist) {
			TreeNode node = new TreeNode();
			
			node.setId(element.getId().toString());
			node.setName(element.getName());
			list.add(node);
		}
		
		return list;
	}
}
