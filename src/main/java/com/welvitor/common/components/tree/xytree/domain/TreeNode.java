package com.welvitor.common.components.tree.xytree.domain;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限复选树节点：输出为嵌套的复选框列表，复选框的值为节点id
 */
public class TreeNode {

	private long TreeNodeId;
	private String TreeNodeName;
	private List<TreeNode> TreeNodes = new ArrayList<TreeNode>();

	public long getTreeNodeId() {
		return TreeNodeId;
	}

	public void setTreeNodeId(long treeNodeId) {
		TreeNodeId = treeNodeId;
	}

	public String getTreeNodeName() {
		return TreeNodeName;
	}

	public void setTreeNodeName(String treeNodeName) {
		TreeNodeName = treeNodeName;
	}

	public List<TreeNode> getTreeNodes() {
		return TreeNodes;
	}

	public void setTreeNodes(List<TreeNode> treeNodes) {
		TreeNodes = treeNodes;
	}

	static String escapeHtml(String value) {
		return String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;")
				.replace(">", "&gt;").replace("\"", "&quot;");
	}

	// 子节点列表 <ul>...</ul>，checked为已选中的id串(",1,2,")
	static String toHtml(List<TreeNode> nodes, String checked) {
		StringBuffer strBuffer = new StringBuffer("<ul>");
		for (TreeNode node : nodes) {
			strBuffer.append(node.toHtml(checked));
		}
		return strBuffer.append("</ul>").toString();
	}

	public String toHtml(String checked) {
		StringBuffer strBuffer = new StringBuffer("<li><input type=\"checkbox\" name=\"actionId\" value=\"")
				.append(TreeNodeId).append("\"");
		if (checked != null && checked.indexOf("," + TreeNodeId + ",") >= 0) {
			strBuffer.append(" checked");
		}
		strBuffer.append(" />").append(escapeHtml(TreeNodeName));
		if (TreeNodes != null && TreeNodes.size() > 0) {
			strBuffer.append(toHtml(TreeNodes, checked));
		}
		return strBuffer.append("</li>").toString();
	}
}
