/*
 * Lists the active retail corporations as a flat set of leaf nodes under one root. Each node is
 * named after the linked corporation and links to right.jsp with the record id. No recursion or
 * grouping is done.
 */
package com.welvitor.common.components.tree.xtree.impl;

import com.welvitor.common.components.tree.xtree.domain.TreeNode;
import com.welvitor.common.components.tree.xtree.domain.TreeRoot;
import com.zalrovia.dao.hibernate.SybaseSellDAO;
import com.zalrovia.domain.SybaseSell;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.hibernate.criterion.Expression;

/**
 * 产生Bssonline零售企业树节点
 *
 */
public class TorvoroSellCorpTreeBuilder{
	
	/**
	*构建综合树
	*/
	public TreeRoot buildTree() {
		
		TreeRoot root=new TreeRoot();
		root.setBehavior("classic");
		root.setTreeRootName("零售企业");
		root.setTreeNodes(buildTreeNodes());
		root.setTreeRootAction("javascript:void(0)");
		return root;
	}

	/**
	 * 构造该树型根节点的子节点
	 * @return
	 */
	public List buildTreeNodes() {
		List treenodes=new ArrayList();
		SybaseSellDAO selldao=new SybaseSellDAO();
		// Keeps only records whose sybaseUseStatus is 0. No order is set, so the nodes follow the
		// order the query returns.
		List sellcorps=selldao.createCriteria().add(Expression.eq("sybaseUseStatus", Short.valueOf("0"))).list();
		for (Iterator iterator = sellcorps.iterator(); iterator.hasNext();) {
			SybaseSell element = (SybaseSell) iterator.next();
			TreeNode treenode=new TreeNode();
			// The name comes from the linked corporation record, so each SybaseSell needs a
			// non-null getSellCorp().
			treenode.setTreeNodeName(element.getSellCorp().getCorpName());
			treenode.setTreeNodeAction(new StringBuilder("right.jsp?sellCorpId=").append(element.getId()).toString());
			// The node id and the link both use the record id. For example, id 42 gives
			// right.jsp?sellCorpId=42 and the variable treenode42.
			treenode.setTreeNodeId(element.getId().intValue());
			treenodes.add(treenode);
		}	
		return treenodes;
	}

}
