/*
 * Builds the sales contract category tree for a tree view: a root with id "0" whose children come
 * from buildTreeNode(0), which queries SalesContractCategory rows by parentId with useStatus 0,
 * ordered ascending by code, and recurses depth first on each row's id.
 */
package com.welvitor.common.components.tree.ztree.impl;

import com.welvitor.common.components.tree.ztree.model.TreeNode;
import com.welvitor.common.components.tree.ztree.model.TreeRoot;

import java.util.ArrayList;
import java.util.List;

import org.britenor.crm.dao.SalesContractCategoryDAO;
import org.britenor.crm.domain.SalesContractCategory;
import org.hibernate.criterion.Expression;
import org.hibernate.criterion.Order;

public class CrmContractCategoryTreeBuilder{
	public TreeRoot buildTree() {
		TreeRoot root = new TreeRoot();
		root.setId("0");
		root.setName("销售合同类别");
		// Top-level categories are the ones stored with parentId 0.
		root.setNodes(buildTreeNode(0));
		return root;
	}
	
	public List<TreeNode> buildTreeNode(long parentId) {
		List<TreeNode> list = new ArrayList<TreeNode>();
		SalesContractCategoryDAO categorydao = new SalesContractCategoryDAO();
		List<SalesContractCategory> querylist = categorydao.createCriteria()
		.add(Expression.eq("parentId", parentId))
		.add(Expression.eq("useStatus",(short) 0))
		.addOrder(Order.asc("code"))
		.list();
		for (SalesContractCategory element : querylist) {
			TreeNode node = new TreeNode();
			// The id is turned into a string because node ids are strings here; a null getId
			// throws at this call.
			node.setId(element.getId().toString());
			node.setName(element.getName());
			node.setNodes(buildTreeNode(element.getId()));
			list.add(node);
		}
		return list;
	}
}
