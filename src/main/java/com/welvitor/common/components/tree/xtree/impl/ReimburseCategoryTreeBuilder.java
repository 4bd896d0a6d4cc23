/*
 * Builds the expense category tree. buildTree starts at parent 0, and buildTreeNode recursively
 * loads the categories under each parent that have useStatus 0, ordered by category code. Each
 * node gets a selectthis call with its id, name and child count.
 */
package com.welvitor.common.components.tree.xtree.impl;

import com.welvitor.common.components.tree.xtree.domain.TreeNode;
import com.welvitor.common.components.tree.xtree.domain.TreeRoot;

import java.util.ArrayList;
import java.util.List;

import org.britenor.cp.dao.ExpenseCategoryDAO;
import org.britenor.cp.domain.ExpenseCategory;
import org.hibernate.criterion.Expression;
import org.hibernate.criterion.Order;

public class ReimburseCategoryTreeBuilder
{
	public TreeRoot buildTree() {
		TreeRoot root = new TreeRoot();
		root.setBehavior("classic");
		root.setTreeRootName("直接支出用途");
		root.setTreeNodes(buildTreeNode(0));
		// The root's selectthis passes id 0 and the root name only, with no child count.
		root.setTreeRootAction("javascript:selectthis(\\\"0\\\",\\\"直接支出用途\\\");");
		return root;
	}
	
	@SuppressWarnings("unchecked")
	public List<TreeNode> buildTreeNode(int parentId) {
		List<TreeNode> list = new ArrayList<TreeNode>();
		ExpenseCategoryDAO dao = new ExpenseCategoryDAO();
		List<ExpenseCategory> querylist = 
				dao.createCriteria().add(Expression.eq("parentId", parentId)).add(Expression.eq("useStatus", (short) 0)).addOrder(Order.asc("categoryCode")).list();
		
		for (ExpenseCategory element : querylist) {  
			TreeNode node = new TreeNode();
			node.setTreeNodeId(element.getCategoryId());
			node.setTreeNodeName(element.getCategoryName());
			// Children come first because the action below appends their count.
			node.setTreeNodes(buildTreeNode(element.getCategoryId()));
			// For example, category 5 with no children gives
			// javascript:selectthis(\"5\",\"<name>\",\"0\");.
			node.setTreeNodeAction(new StringBuilder("javascript:selectthis(\\\"").append(element.getCategoryId()).append("\\\",\\\"").append(TreeNode.jsArg(element.getCategoryName())).append("\\\",\\\"").append(node.getTreeNodes().size()).append("\\\");").toString());
			list.add(node);
		}
		return list;
	}
}
