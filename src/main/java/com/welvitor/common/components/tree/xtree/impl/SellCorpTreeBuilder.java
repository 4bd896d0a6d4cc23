/*
 * Lists the usable units, those with useStatus 0, ordered by corporation code as a one-level tree.
 * The root's action does nothing, and each leaf carries a selectthis call with its id and name.
 */
package com.welvitor.common.components.tree.xtree.impl;

import com.welvitor.common.components.tree.xtree.domain.TreeNode;
import com.welvitor.common.components.tree.xtree.domain.TreeRoot;
import com.zalrovia.dao.hibernate.SellCorpDAO;
import com.zalrovia.domain.SellCorp;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.criterion.Expression;
import org.hibernate.criterion.Order;

public class SellCorpTreeBuilder {
	public TreeRoot buildTree() {
		TreeRoot root = new TreeRoot();
		root.setBehavior("classic");
		root.setTreeRootName("所属单位");
		root.setTreeNodes(buildTreeNode(0));
		root.setTreeRootAction("javascript:void(0);");
		return root;
	}
	
	@SuppressWarnings("unchecked")
	public List<TreeNode> buildTreeNode(int parentId) {
		List<TreeNode> list = new ArrayList<TreeNode>();
		SellCorpDAO dao = new SellCorpDAO();
		List<SellCorp> querylist = 
				dao.createCriteria().add(Expression.eq("useStatus", (short) 0)).addOrder(Order.asc("corpCode")).list();
		
		for (SellCorp element : querylist) {  
			TreeNode node = new TreeNode();
			node.setTreeNodeId(element.getSellCorpId());
			node.setTreeNodeName(element.getCorpName());
			// Leaves get no child list, and their action has two arguments; unit 8 gives
			// javascript:selectthis(\"8\",\"<name>\");.
			node.setTreeNodeAction(new StringBuilder("javascript:selectthis(\\\"").append(element.getSellCorpId()).append("\\\",\\\"").append(TreeNode.jsArg(element.getCorpName())).append("\\\");").toString());
			list.add(node);
		}
		return list;
	}
}
