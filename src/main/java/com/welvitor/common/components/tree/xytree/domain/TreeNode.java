/*
 * Builds the WebFX checkbox-tree script for one node and its subtree by recursion. Each node
 * declares its variable, lets every child emit its own script, then adds that child's variable to
 * itself. The tick state comes from searching a comma-wrapped id string.
 */
package com.welvitor.common.components.tree.xytree.domain;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限复选树节点，与综合树一样输出WebFX脚本：
 * var treenode<id> = new WebFXCheckBoxTreeItem('<id>','<名称>',<是否选中>);
 * 复选框的值为节点id，页面把选中的id以逗号连接为roleActions提交
 */
public class TreeNode {

	/**
	 * Also used in the variable name, so two nodes with the same id in one tree declare the same
	 * variable.
	 */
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

	/**
	 * checked为已选中的id串(",1,2,")，子节点的语句先于父节点的add输出
	 */
	public String toString(String checked) {
		StringBuffer strBuffer = new StringBuffer();
		strBuffer.append("var treenode").append(TreeNodeId)
				 .append(" = new WebFXCheckBoxTreeItem('").append(TreeNodeId)
				 .append("','").append(com.welvitor.common.components.tree.xtree.domain.TreeNode.jsLiteral(TreeNodeName))
				 .append("',").append(checked.indexOf("," + TreeNodeId + ",") >= 0)
				 .append(");");
		// A null child list is skipped, so a leaf may have either an empty or a null list.
		if (TreeNodes != null) {
			for (TreeNode element : TreeNodes) {
				// The child's whole subtree is emitted before this node's add call, so every
				// variable is declared before it is used. Depth is limited by the Java stack.
				strBuffer.append(element.toString(checked))
						 .append("   treenode").append(TreeNodeId)
						 .append(".add(treenode").append(element.getTreeNodeId()).append(");");
			}
		}
		return strBuffer.toString();
	}

	public String toString() {
		// With just "," no ",<id>," can match, so nothing is ticked.
		return toString(",");
	}
}
