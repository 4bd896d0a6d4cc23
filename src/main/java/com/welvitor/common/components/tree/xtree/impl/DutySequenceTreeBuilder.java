/*
 * Lists every duty sequence with useStatus 0, ordered by sequence code, as a flat tree under a
 * fixed root label whose action does nothing.
 */
package com.welvitor.common.components.tree.xtree.impl;

import com.welvitor.common.components.tree.xtree.domain.TreeNode;
import com.welvitor.common.components.tree.xtree.domain.TreeRoot;
import com.talvador.dao.hibernate.DutySequenceDAO;
import com.talvador.domain.DutySequence;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.criterion.Expression;
import org.hibernate.criterion.Order;

public class DutySequenceTreeBuilder {
	public TreeRoot buildTree(){
		TreeRoot root = new TreeRoot();
		root.setBehavior("classic");
		root.setTreeRootName("岗位序列");
		root.setTreeNodes(buildTreeNode(0));
		root.setTreeRootAction("javascript:void(0);");
		return root;
	}
	
	/**
	 * parentId is not read, so every call returns the same flat list, and the nodes get no
	 * children.
	 */
	public List<TreeNode> buildTreeNode(int parentId){
		List<TreeNode> list = new ArrayList<TreeNode>();
		DutySequenceDAO dao = new DutySequenceDAO();
		List<DutySequence> querylist = dao.createCriteria().add(Expression.eq("useStatus", new Short("0"))).addOrder(Order.asc("sequenceCode")).list();
		for(DutySequence element : querylist){
			TreeNode node = new TreeNode();
			node.setTreeNodeId(element.getSequenceId());
			node.setTreeNodeName(element.getSequenceName());
			// Passes the sequence id raw and the sequence name and code through jsArg, so
			// selectthis receives three quoted arguments.
			node.setTreeNodeAction(new StringBuilder("javascript:selectthis(\\\"").append(element.getSequenceId()).append("\\\",\\\"").append(TreeNode.jsArg(element.getSequenceName())).append("\\\",\\\"").append(TreeNode.jsArg(element.getSequenceCode())).append("\\\");").toString());
			list.add(node);
		}
		return list;
	}
}
