/*
 * Builds the payment type tree recursively from parentId 0, keeping only types whose useStatus is
 * 0 and ordering siblings by payTypeCode. Each node's link calls selectthis with its id, its
 * escaped name and its number of direct children. The root's link passes id 0 and the root label.
 */
package com.welvitor.common.components.tree.xtree.impl;

import com.welvitor.common.components.tree.xtree.domain.TreeNode;
import com.welvitor.common.components.tree.xtree.domain.TreeRoot;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.britenor.cp.dao.PayTypeDAO;
import org.britenor.cp.domain.PayType;
import org.hibernate.criterion.Expression;
import org.hibernate.criterion.Order;

/**
 * 构造Contract付款方式
 * 
 *
 */
public class ContractPayTypeTreeBuilder {

	public TreeRoot buildTree() {	
		TreeRoot root=new TreeRoot();
		root.setBehavior("classic");
		root.setTreeRootName("结算方式");
		root.setTreeNodes(buildTreeNode(0));
		root.setTreeRootAction("javascript:selectthis(\\\"0\\\",\\\"结算方式\\\");");
		return root;
	}
	
	public List<TreeNode> buildTreeNode(int parentId) {
		List<TreeNode> list=new ArrayList<TreeNode>();
		PayTypeDAO dao=new PayTypeDAO();
		// Runs one query per visited parent. The parentId links must contain no cycle, because the
		// recursion keeps no visited set.
		List<PayType> querylist= dao.createCriteria().add(Expression.eq("parentId", parentId))
											    				.add(Expression.eq("useStatus", Short.valueOf("0")))
											    				.addOrder(Order.asc("payTypeCode")).list();							
		for (Iterator iterator = querylist.iterator(); iterator.hasNext();) {
			PayType element = (PayType) iterator.next();
			TreeNode node=new TreeNode();
			node.setTreeNodeId(element.getPayTypeId().intValue());
			node.setTreeNodeName(element.getPayTypeName());
			// Children are built before the action is set, because the action embeds their count.
			node.setTreeNodes(buildTreeNode(element.getPayTypeId()));
			// Example: id 3 with no active children gives
			// javascript:selectthis(\"3\",\"name\",\"0\"); a count of 0 marks a leaf.
			node.setTreeNodeAction(
					new StringBuilder("javascript:selectthis(\\\"").append(element.getPayTypeId()).append("\\\",\\\"")
					.append(TreeNode.jsArg(element.getPayTypeName())).append("\\\",\\\"").append(node.getTreeNodes().size()).append("\\\");").toString());				
			list.add(node);
		}						    				
		return list;
	}
}
