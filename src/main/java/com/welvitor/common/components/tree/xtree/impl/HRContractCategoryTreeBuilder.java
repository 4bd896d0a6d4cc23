/*
 * Builds the HR contract category tree. buildTree starts from parent 0L, and buildTreeNode
 * recursively loads the categories under each parent that have useStatus 0, ordered by code. Each
 * node's action is a selectthis call carrying the id, the name and the child count.
 */
package com.welvitor.common.components.tree.xtree.impl;

import com.welvitor.common.components.tree.xtree.domain.TreeNode;
import com.welvitor.common.components.tree.xtree.domain.TreeRoot;
import com.talvador.dao.hibernate.ContractCategoryDAO;
import com.talvador.domain.HRContractCategory;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.criterion.Expression;
import org.hibernate.criterion.Order;

/**
 * 人力资源－－合同类别树加载类
 */
public class HRContractCategoryTreeBuilder
{
	public TreeRoot buildTree()
	{
		TreeRoot root = new TreeRoot();
		root.setBehavior("classic");
		root.setTreeRootName("人事合同类别");
		// The parameter is a long, so the parentId criterion value is boxed as a Long.
		root.setTreeNodes(buildTreeNode(0L));
		root.setTreeRootAction("javascript:selectthis(\\\"0\\\",\\\"人事合同类别\\\");");
		return root;
	}
	
	@SuppressWarnings("unchecked")
	public List<TreeNode> buildTreeNode(long parentId)
	{
		List<TreeNode> list = new ArrayList<TreeNode>();
		ContractCategoryDAO dao = new ContractCategoryDAO();
		List<HRContractCategory> querylist = 
				dao.createCriteria()
				.add(Expression.eq("parentId", parentId))
				.add(Expression.eq("useStatus", (short) 0))
				.addOrder(Order.asc("code")).list();
		
		for (HRContractCategory element : querylist) 
		{  
			TreeNode node = new TreeNode();
			// The node id is the absolute value, while the action and the recursion use the signed
			// id; an id of -5 gives node id 5 but selectthis(\"-5\",...). A null id throws
			// NullPointerException here.
			node.setTreeNodeId(Math.abs(element.getId().longValue()));
			node.setTreeNodeName(element.getName());
			// Children load before the action string, which appends their count.
			node.setTreeNodes(buildTreeNode(element.getId()));
			node.setTreeNodeAction(new StringBuilder("javascript:selectthis(\\\"")
					.append(element.getId()).
					append("\\\",\\\"")
					.append(TreeNode.jsArg(element.getName()))
					.append("\\\",\\\"")
					.append(node.getTreeNodes().size())
					.append("\\\");").toString());
			list.add(node);
		}
		return list;
	}
}
