/*
 * Builds a flat, one-level tree of currencies for a selection widget. buildTree makes a root with
 * a fixed label and a root action that selects id 0, then fills it from buildTreeNode, which loads
 * every currency whose useStatus is 0, ordered by code.
 */
package com.welvitor.common.components.tree.xtree.impl;

import com.welvitor.common.components.tree.xtree.domain.TreeNode;
import com.welvitor.common.components.tree.xtree.domain.TreeRoot;

import java.util.ArrayList;
import java.util.List;

import org.britenor.fi.dao.CurrencyDAO;
import org.britenor.fi.domain.Currency;
import org.hibernate.criterion.Expression;
import org.hibernate.criterion.Order;

public class CurrencyTreeBuilder {
	public TreeRoot buildTree(){
		TreeRoot root = new TreeRoot();
		root.setBehavior("classic");
		root.setTreeRootName("币种");
		root.setTreeNodes(buildTreeNode(new Long(0)));
		root.setTreeRootAction("javascript:selectthis(\\\"0\\\",\\\"币种\\\");");
		return root;
	}
	
	/**
	 * The parentId argument is not read, so every call returns the same flat list.
	 */
	public List<TreeNode> buildTreeNode(long parentId){
		List<TreeNode> list = new ArrayList<TreeNode>();
		CurrencyDAO dao = new CurrencyDAO();
		List<Currency> querylist = dao.createCriteria().add(Expression.eq("useStatus", new Short("0"))).addOrder(Order.asc("code")).list();
		for(Currency element : querylist){
			TreeNode node = new TreeNode();
			// The node id is the absolute value of the currency id, but the action carries the raw
			// id; for example, id -3 gives node id 3 and action argument -3.
			node.setTreeNodeId(Math.abs(element.getId()));
			node.setTreeNodeName(element.getName()+"("+element.getCurrencyNo()+")");
			// Calls selectthis with the id, the currency number and the node's child count, each
			// wrapped in backslash-escaped double quotes.
			node.setTreeNodeAction(new StringBuilder("javascript:selectthis(\\\"").append(element.getId()).append("\\\",\\\"").append(
					TreeNode.jsArg(element.getCurrencyNo())).append("\\\",\\\"").append( node.getTreeNodes().size()).append(
							"\\\");").toString());
			list.add(node);
		}
		return list;
	}

}
