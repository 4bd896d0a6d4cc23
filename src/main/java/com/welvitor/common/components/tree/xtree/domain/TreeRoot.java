/*
 * Builds the JavaScript that creates a WebFX tree in a page. toString first declares the root
 * variable tree, then, for each child node, appends that node's own script followed by a tree.add
 * call naming the node's variable. Nodes come from a raw List and are cast to this package's
 * TreeNode.
 */
package com.welvitor.common.components.tree.xtree.domain;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 综合树根节点：toString输出页面中构造WebFX树的脚本，根变量为tree
 */
public class TreeRoot {

	private String Behavior;
	private String TreeRootName;
	private String TreeRootAction;
	//根下面的树子节点
	private List TreeNodes = new ArrayList();

	public String getBehavior() {
		return Behavior;
	}

	public void setBehavior(String behavior) {
		Behavior = behavior;
	}

	public String getTreeRootName() {
		return TreeRootName;
	}

	public void setTreeRootName(String treeRootName) {
		TreeRootName = treeRootName;
	}

	public String getTreeRootAction() {
		return TreeRootAction;
	}

	public void setTreeRootAction(String treeRootAction) {
		TreeRootAction = treeRootAction;
	}

	public List getTreeNodes() {
		return TreeNodes;
	}

	public void setTreeNodes(List treeNodes) {
		TreeNodes = treeNodes;
	}

	public String toString() {
		StringBuffer strBuffer = new StringBuffer();
		// The root name goes through TreeNode.jsLiteral before being placed between single quotes,
		// and the action and behavior strings follow in the same quoted argument list.
		strBuffer.append("var tree = new WebFXTree('")
				 .append(TreeNode.jsLiteral(TreeRootName))
				 .append("','")
				 .append(TreeRootAction)
				 .append("','")
				 .append(Behavior)
				 .append("');");
		Iterator iter = TreeNodes.iterator();
		while (iter.hasNext()) {
			TreeNode element = (TreeNode) iter.next();
			// The node's script is written before tree.add, so its variable exists when it is
			// added. The variable name falls back to "treenode" when getVarName is null, so a node
			// with id 5 gives "   tree.add(treenode5);".
			strBuffer.append(element.toString())
					 .append("   tree.add(")
					 .append(element.getVarName() == null ? "treenode" : element.getVarName())
					 .append(element.getTreeNodeId())
					 .append(");");
		}
		return strBuffer.toString();
	}
}
