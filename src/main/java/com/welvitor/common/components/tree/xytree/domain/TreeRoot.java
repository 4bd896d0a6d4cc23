/*
 * Root of the checkbox tree: it declares tree, then emits each top-level node's subtree and adds
 * it to tree. It turns the role's comma-separated action ids into the wrapped form that
 * TreeNode.toString(String) searches.
 */
package com.welvitor.common.components.tree.xytree.domain;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限复选树根节点，根变量为tree。toString(roleActions)选中角色已有的权限(roleActions为"1,2,3")
 */
public class TreeRoot {

	private String TreeRootName;
	private List<TreeNode> TreeNodes = new ArrayList<TreeNode>();

	public String getTreeRootName() {
		return TreeRootName;
	}

	public void setTreeRootName(String treeRootName) {
		TreeRootName = treeRootName;
	}

	public List<TreeNode> getTreeNodes() {
		return TreeNodes;
	}

	public void setTreeNodes(List<TreeNode> treeNodes) {
		TreeNodes = treeNodes;
	}

	public String toString(String roleActions) {
		// "1,2,3" becomes ",1,2,3,", so the first and last ids also have commas on both sides. An
		// empty string gives ",," and null gives ",null,", and neither matches any numeric id.
		String checked = "," + roleActions + ",";
		StringBuffer strBuffer = new StringBuffer("var tree = new WebFXCheckBoxTree('")
				.append(com.welvitor.common.components.tree.xtree.domain.TreeNode.jsLiteral(TreeRootName)).append("');");
		for (TreeNode element : TreeNodes) {
			// The top-level node's script, children included, comes before tree.add, as in
			// TreeNode.
			strBuffer.append(element.toString(checked))
					 .append("   tree.add(treenode").append(element.getTreeNodeId()).append(");");
		}
		return strBuffer.toString();
	}

	public String toString() {
		// Same as passing "", so nothing is ticked.
		return toString("");
	}
}
