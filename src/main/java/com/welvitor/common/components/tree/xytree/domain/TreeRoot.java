package com.welvitor.common.components.tree.xytree.domain;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限复选树根节点。toHtml(roleActions)输出复选框树并选中角色已有的权限(roleActions为"1,2,3")；
 * 页面把选中的复选框值以逗号连接为roleActions提交。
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

	public String toHtml(String roleActions) {
		return "<ul><li>" + TreeNode.escapeHtml(TreeRootName)
				+ TreeNode.toHtml(TreeNodes, "," + roleActions + ",") + "</li></ul>";
	}

	public String toString() {
		return toHtml("");
	}
}
