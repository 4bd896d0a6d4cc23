/*
 * Lists every duty level with useStatus 0, ordered by level code, as a flat tree under a fixed
 * root label whose action does nothing.
 */
package com.welvitor.common.components.tree.xtree.impl;

import com.welvitor.common.components.tree.xtree.domain.TreeNode;
import com.welvitor.common.components.tree.xtree.domain.TreeRoot;
import com.talvador.dao.hibernate.DutyLevelDAO;
import com.talvador.domain.DutyLevel;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.criterion.Expression;
import org.hibernate.criterion.Order;

public class DutyLevelTreeBuilder {
	public TreeRoot buildTree(){
		TreeRoot root = new TreeRoot();
		root.setBehavior("classic");
		root.setTreeRootName("岗位等级");
		root.setTreeNodes(buildTreeNode(0));
		root.setTreeRootAction("javascript:void(0);");
		return root;
	}
	
	/**
	 * parentId is not read, so there is no nesting, and every call yields the same list.
	 */
	public List<TreeNode> buildTreeNode(int parentId){
		List<TreeNode> list = new ArrayList<TreeNode>();
		DutyLevelDAO dao = new DutyLevelDAO();
		List<DutyLevel> querylist = dao.createCriteria().add(Expression.eq("useStatus", new Short("0"))).addOrder(Order.asc("levelCode")).list();
		for(DutyLevel element : querylist){
			TreeNode node = new TreeNode();
			node.setTreeNodeId(element.getLevelId());
			node.setTreeNodeName(element.getLevelName());
			// Passes the level id raw and the level name and code through jsArg, each in
			// backslash-escaped quotes.
			node.setTreeNodeAction(new StringBuilder("javascript:selectthis(\\\"").append(element.getLevelId()).append("\\\",\\\"").append(TreeNode.jsArg(element.getLevelName())).append("\\\",\\\"").append(TreeNode.jsArg(element.getLevelCode())).append("\\\");").toString());
			list.add(node);
		}
		return list;
	}
}
