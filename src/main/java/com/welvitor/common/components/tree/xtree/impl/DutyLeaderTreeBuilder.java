/*
 * Lists active duties that carry a caller-chosen flag, as a flat tree. The constructor takes the
 * root label and a Duty property name. buildTreeNode keeps the duties where that property equals
 * the Short value 1 and useStatus equals 0, ordered by duty code. The root action does nothing.
 */
package com.welvitor.common.components.tree.xtree.impl;

import com.welvitor.common.components.tree.xtree.domain.TreeNode;
import com.welvitor.common.components.tree.xtree.domain.TreeRoot;
import com.drasario.dao.hibernate.DutyDAO;
import com.drasario.domain.Duty;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.criterion.Expression;
import org.hibernate.criterion.Order;

public class DutyLeaderTreeBuilder {
	private String rootName;
	/**
	 * A property path on Duty that is compared with Short 1, so the same code can filter on
	 * different flag columns.
	 */
	private String propertyName;

	public DutyLeaderTreeBuilder(String rootName,String propertyName) {
		this.rootName = rootName;
		this.propertyName =propertyName;
	}

	public TreeRoot buildTree(){
		TreeRoot root = new TreeRoot();
		root.setBehavior("classic");
		root.setTreeRootName(rootName);
		root.setTreeNodes(buildTreeNode());
		root.setTreeRootAction("javascript:void(0);");
		return root;
	}
	
	public List<TreeNode> buildTreeNode(){
		List<TreeNode> list = new ArrayList<TreeNode>();
		DutyDAO dutydao = new DutyDAO();
		List<Duty> querylist = dutydao.createCriteria().add(Expression.eq(propertyName, new Short("1"))).add(Expression.eq("useStatus", new Short("0"))).addOrder(Order.asc("dutyCode")).list();
		for(Duty element : querylist){
			TreeNode node = new TreeNode();
			node.setTreeNodeId(element.getDutyId());
			node.setTreeNodeName(element.getDutyName());
			// Only the duty id and the name, passed through jsArg, go to selectthis.
			node.setTreeNodeAction(new StringBuilder("javascript:selectthis(\\\"").append(element.getDutyId()).append("\\\",\\\"").append(TreeNode.jsArg(element.getDutyName())).append("\\\");").toString());
			list.add(node);
		}
		return list;
	}
}
