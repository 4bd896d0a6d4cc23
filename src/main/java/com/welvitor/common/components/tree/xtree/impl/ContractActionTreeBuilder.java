/*
 * Builds the action tree by recursive queries. buildTree starts at parentId 0, and buildTreeNode
 * loads the actions under one parent, ordered by actionCode, then recurses on each action's id to
 * fill that action's children. Each node links to detail.jsp with its action id.
 */
package com.welvitor.common.components.tree.xtree.impl;

import com.welvitor.common.components.tree.xtree.domain.TreeNode;
import com.welvitor.common.components.tree.xtree.domain.TreeRoot;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.britenor.cp.dao.CPActionDAO;
import org.britenor.cp.domain.CPAction;
import org.hibernate.criterion.Expression;
import org.hibernate.criterion.Order;

/**
 * 构造Contract流程
 * 
 *
 */
public class ContractActionTreeBuilder {
	
	public TreeRoot buildTree() {		
		TreeRoot root=new TreeRoot();
		root.setBehavior("classic");
		root.setTreeRootName("付款审批及预算系统");
		root.setTreeNodes(buildTreeNode(0));
		root.setTreeRootAction("javascript:void(0)");
		return root;
	}
	
	public List<TreeNode> buildTreeNode(int parentId) {
		List<TreeNode> list=new ArrayList<TreeNode>();
		CPActionDAO actiondao=new CPActionDAO();
		// Runs one query per visited parent, so a tree of n actions issues n+1 queries. The
		// parentId links must contain no cycle, because the recursion keeps no visited set.
		List<CPAction> actions=actiondao.createCriteria().add(Expression.eq("parentId", parentId)).addOrder(Order.asc("actionCode")).list();
		for (Iterator iterator = actions.iterator(); iterator.hasNext();) {
			CPAction element = (CPAction) iterator.next();
			TreeNode node=new TreeNode();
			node.setTreeNodeId(element.getActionId().intValue());
			node.setTreeNodeName(element.getActionName());
			node.setTreeNodes(buildTreeNode(element.getActionId()));
			// A plain URL rather than a selectthis call. For example, action id 15 gives
			// detail.jsp?actionId=15.
			node.setTreeNodeAction(new StringBuilder("detail.jsp?actionId=").append(element.getActionId()).toString());	
			list.add(node);
		}
		return list;
	}
}
