/*
 * Builds a fixed-asset use-status tree with three fixed branches, "use", "nouse" and "noneed",
 * which buildTreeNode fills with useStatusType 1, 2 and 3 in that order.
 */
package com.welvitor.common.components.tree.ztree.impl;

import com.welvitor.common.components.tree.ztree.model.TreeNode;
import com.welvitor.common.components.tree.ztree.model.TreeRoot;

import java.util.ArrayList;
import java.util.List;

import org.britenor.fa.dao.FAUseStatusDAO;
import org.britenor.fa.domain.FAUseStatus;
import org.hibernate.criterion.Expression;
import org.hibernate.criterion.Order;

public class FAUseStatusTreeBuilder{

	public TreeRoot buildTree() {
		
		TreeRoot root = new TreeRoot();
		root.setId("0");
		root.setName("资产使用状况");
		
		List<TreeNode> rootlist = new ArrayList<TreeNode>();
		TreeNode usenode = new TreeNode();
		usenode.setId("use");
		usenode.setName("使用中");
		List<TreeNode> uselist = buildTreeNode(1);
		usenode.setNodes(uselist);
		rootlist.add(usenode);
		
		TreeNode nousenode = new TreeNode();
		nousenode.setId("nouse");
		nousenode.setName("未使用");
		List<TreeNode> nouselist = buildTreeNode(2);
		nousenode.setNodes(nouselist);
		rootlist.add(nousenode);
		
		TreeNode noneednode = new TreeNode();
		noneednode.setId("noneed");
		noneednode.setName("无需用");
		List<TreeNode> noneedlist = buildTreeNode(3);
		noneednode.setNodes(noneedlist);
		rootlist.add(noneednode);

		root.setNodes(rootlist);
		
		return root;
	}

	/**
	 * Queries FAUseStatus rows with the given useStatusType and useStatus 0, ordered by code, and
	 * turns each into a leaf node whose id is the row id as a string. A type with no rows gives an
	 * empty list, so its branch node still appears, without children.
	 */
	public List<TreeNode> buildTreeNode(int useStatusType) {

		List<TreeNode> list = new ArrayList<TreeNode>();
		
		FAUseStatusDAO dao = new FAUseStatusDAO();
		List<FAUseStatus> querylist = dao.createCriteria()
				.add(Expression.eq("useStatusType", useStatusType))
				.add(Expression.eq("useStatus", (short)0))
				.addOrder(Order.asc("code"))
				.list();			
		
		for (FAUseStatus element : querylist) {
			TreeNode node = new TreeNode();
			
			node.setId(element.getId().toString());
			node.setName(element.getName());
			list.add(node);
		}
		
		return list;
	}
}
