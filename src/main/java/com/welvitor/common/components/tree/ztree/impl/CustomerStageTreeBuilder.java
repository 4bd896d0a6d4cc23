/*
 * Groups CustomerStage records into a two-level tree. Under a root with id "0", buildTree adds two
 * fixed group nodes, and buildTreeNode fills each group with the stages of one stageType that have
 * useStatus 0, ordered by code.
 */
package com.welvitor.common.components.tree.ztree.impl;

import com.welvitor.common.components.tree.ztree.model.TreeNode;
import com.welvitor.common.components.tree.ztree.model.TreeRoot;

import java.util.ArrayList;
import java.util.List;

import org.britenor.crm.dao.CustomerStageDAO;
import org.britenor.crm.domain.CustomerStage;
import org.hibernate.criterion.Expression;
import org.hibernate.criterion.Order;

public class CustomerStageTreeBuilder {

	public TreeRoot buildTree() {
		TreeRoot root = new TreeRoot();
		root.setId("0");
		root.setName("客户阶段");
		// The group nodes carry the text ids "informal" and "formal", so they cannot clash with
		// the numeric ids of stage nodes.
		List<TreeNode> rootlist = new ArrayList<TreeNode>();
		TreeNode informalNode = new TreeNode();
		informalNode.setId("informal");
		informalNode.setName("非正式客户");
		// Stage type 1 fills the first group and stage type 2 fills the second.
		informalNode.setNodes(buildTreeNode(1));
		rootlist.add(informalNode);
		TreeNode formalNode = new TreeNode();
		formalNode.setId("formal");
		formalNode.setName("正式客户");
		formalNode.setNodes(buildTreeNode(2));
		rootlist.add(formalNode);
		root.setNodes(rootlist);		
		return root;
	}
	
	/**
	 * Stages of any other type appear in neither group.
	 */
	public List<TreeNode> buildTreeNode(int stageType) {
		List<TreeNode> list = new ArrayList<TreeNode>();
		CustomerStageDAO dao = new CustomerStageDAO();
		List<CustomerStage> querylist = dao.createCriteria()
		.add(Expression.eq("stageType", stageType))
		.add(Expression.eq("useStatus", (short) 0))
		.addOrder(Order.asc("code"))
		.list();
		// Stages are leaves: no child list is set on these nodes.
		for (CustomerStage element : querylist) {
			TreeNode node = new TreeNode();
			node.setId(element.getId().toString());
			node.setName(element.getName());			
			list.add(node);
		}
		return list;
	}
}
