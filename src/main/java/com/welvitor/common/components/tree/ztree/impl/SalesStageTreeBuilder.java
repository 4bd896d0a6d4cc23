/*
 * Builds a two-branch sales stage tree. buildTree adds an "informal" node, filled by buildTreeNode
 * with stageType 1, and a "formal" node, filled with stageType 2.
 */
package com.welvitor.common.components.tree.ztree.impl;

import com.welvitor.common.components.tree.ztree.model.TreeNode;
import com.welvitor.common.components.tree.ztree.model.TreeRoot;

import java.util.ArrayList;
import java.util.List;

import org.britenor.crm.dao.SalesStageDAO;
import org.britenor.crm.domain.SalesStage;
import org.hibernate.criterion.Expression;
import org.hibernate.criterion.Order;

public class SalesStageTreeBuilder{

	public TreeRoot buildTree() {
		
		TreeRoot root = new TreeRoot();
		root.setId("0");
		root.setName("销售机会阶段");
		
		List<TreeNode> rootlist = new ArrayList<TreeNode>();
		TreeNode informalNode = new TreeNode();
		informalNode.setId("informal");
		informalNode.setName("未成单");
		List<TreeNode> informallist = buildTreeNode(1);
		informalNode.setNodes(informallist);
		rootlist.add(informalNode);
		
		TreeNode formalNode = new TreeNode();
		formalNode.setId("formal");
		formalNode.setName("已成单");
		List<TreeNode> formallist = buildTreeNode(2);
		formalNode.setNodes(formallist);
		rootlist.add(formalNode);
		
		root.setNodes(rootlist);
		return root;
	}

	/**
	 * Returns a flat list of leaf nodes: each SalesStage with the given stageType and useStatus 0,
	 * ordered by code, keyed by its id as a string. A stage type with no rows leaves its branch
	 * node empty.
	 */
	public List<TreeNode> buildTreeNode(int stageType) {

		List<TreeNode> list = new ArrayList<TreeNode>();
		SalesStageDAO dao = new SalesStageDAO();
		List<SalesStage> querylist = dao.createCriteria()
				.add(Expression.eq("stageType",stageType))
				.add(Expression.eq("useStatus", (short)0))
				.addOrder(Order.asc("code"))
				.list();			
		
		for (SalesStage element : querylist) {
			TreeNode node = new TreeNode();
			
			node.setId(element.getId().toString());
			node.setName(element.getName());
			list.add(node);
		}
		
		return list;
	}
}
