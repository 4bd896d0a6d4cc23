/*
 * Builds a two-level role tree: a root with two fixed group nodes, under which each role returned
 * by findAllRoleTypes is placed according to its corporation type. Each role leaf carries a
 * selectthis link with its id and escaped name. buildTree wraps the two groups in a root with
 * classic behavior.
 */
package com.welvitor.common.components.tree.xtree.impl;

import com.torvoro.bean.RoleType;
import com.torvoro.logic.RoleFunctionLGC;
import com.welvitor.common.components.tree.xtree.domain.TreeNode;
import com.welvitor.common.components.tree.xtree.domain.TreeRoot;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 系统角色树构造器,显示企业所有的角色并可作为hierarchy-xtree的产生器
 * 
 *
 */
public class BssonlinRoleTreeBuilder {
	
	
	public TreeRoot buildTree() {
		
		TreeRoot root=new TreeRoot();
		root.setBehavior("classic");
		root.setTreeRootName("协同商务系统角色");
		root.setTreeNodes(buildTreeNode());
		root.setTreeRootAction("welcome.jsp");
		return root;
	}

	/**
	 * 构造该树型根节点的子节点
	 * @return
	 */
	public List buildTreeNode() {
		List list=new ArrayList();
		// The fixed ids 10000 and 20000 also become the variable names treenode10000 and
		// treenode20000, so no role id should equal either of them.
		TreeNode sellroleNode=new TreeNode();
		sellroleNode.setTreeNodeId(10000);
		sellroleNode.setTreeNodeName("零售商");
		sellroleNode.setTreeNodeAction("javascript:void(0)");
		TreeNode provroleNode=new TreeNode();
		provroleNode.setTreeNodeId(20000);
		provroleNode.setTreeNodeName("供应商");
		provroleNode.setTreeNodeAction("javascript:void(0)");
		RoleFunctionLGC rolelgc=new RoleFunctionLGC();
		List roles=rolelgc.findAllRoleTypes();
		Iterator iter=roles.iterator();
		while(iter.hasNext())
		{
			RoleType element=(RoleType) iter.next();
			TreeNode node=new TreeNode();
			node.setTreeNodeId(element.getETRoleId());
			node.setTreeNodeName(element.getETRoleName());
			// The built text is javascript:selectthis(\"id\",\"name\");. Once the action is placed
			// inside toString's single-quoted script string, the backslash-quote pairs turn into
			// plain quotes.
			node.setTreeNodeAction(new StringBuilder("javascript:selectthis(\\\"").append(element.getETRoleId()).append("\\\",\\\"").append(TreeNode.jsArg(element.getETRoleName())).append("\\\");"
					).toString());
			// Corporation type 10 goes to the first group and 20 to the second. A role with any
			// other type is not added to the tree.
			if(element.getCorpTypeId()==10)
				sellroleNode.getTreeNodes().add(node);
			else if(element.getCorpTypeId()==20)
				provroleNode.getTreeNodes().add(node);
		}
		list.add(sellroleNode);
		list.add(provroleNode);
		return list;
	}
}
