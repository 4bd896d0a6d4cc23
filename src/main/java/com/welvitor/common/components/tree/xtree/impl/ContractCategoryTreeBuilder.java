/*
 * Builds the contract category tree recursively from parentId 0, keeping only categories whose
 * useStatus is 0 and ordering siblings by categoryCode. Each node's link calls selectthis with its
 * id, its escaped name and its number of direct children. The root's link passes id 0 and the root
 * label.
 */
package com.welvitor.common.components.tree.xtree.impl;

import com.welvitor.common.components.tree.xtree.domain.TreeNode;
import com.welvitor.common.components.tree.xtree.domain.TreeRoot;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.britenor.cp.dao.ContractCategoryDAO;
import org.britenor.cp.domain.ContractCategory;
import org.hibernate.criterion.Expression;
import org.hibernate.criterion.Order;

public class ContractCategoryTreeBuilder {

	public TreeRoot buildTree() {	
		TreeRoot root=new TreeRoot();
		root.setBehavior("classic");
		root.setTreeRootName("合同类别");
		root.setTreeNodes(buildTreeNode(0));
		root.setTreeRootAction("javascript:selectthis(\\\"0\\\",\\\"合同类别\\\");");
		return root;
	}
	
	public List<TreeNode> buildTreeNode(int parentId) {
		List<TreeNode> list=new ArrayList<TreeNode>();
		ContractCategoryDAO dao=new ContractCategoryDAO();
		// Runs one query per visited parent. The parentId links must contain no cycle, because the
		// recursion keeps no visited set.
		List<ContractCategory> querylist= dao.createCriteria().add(Expression.eq("parentId", parentId))
											    				.add(Expression.eq("useStatus", Short.valueOf("0")))
											    				.addOrder(Order.asc("categoryCode")).list();							
		for (Iterator iterator = querylist.iterator(); iterator.hasNext();) {
			ContractCategory element = (ContractCategory) iterator.next();
			TreeNode node=new TreeNode();
			node.setTreeNodeId(element.getCategoryId().intValue());
			node.setTreeNodeName(element.getCategoryName());
			// Children are built before the action is set, because the action embeds their count.
			node.setTreeNodes(buildTreeNode(element.getCategoryId()));
			// Example: id 8 with 2 active children gives
			// javascript:selectthis(\"8\",\"name\",\"2\"); a leaf passes \"0\" as its count.
			node.setTreeNodeAction(
					new StringBuilder("javascript:selectthis(\\\"").append(element.getCategoryId()).append("\\\",\\\"")
					.append(TreeNode.jsArg(element.getCategoryName())).append("\\\",\\\"").append(node.getTreeNodes().size()).append("\\\");").toString());				
			list.add(node);
		}						    				
		return list;
	}
}
