/*
 * Lists the data-dictionary groups of one system code as a flat tree. The constructor fixes the
 * code, buildTree adds a root whose action does nothing, and buildTreeNode runs an HQL query
 * filtered by that code and ordered by group code. Any exception during the query or while
 * building nodes is printed, and the nodes built so far are returned, so a failure gives a partial
 * or empty tree instead of an error.
 */
package com.welvitor.common.components.tree.xtree.impl;

import com.welvitor.common.components.tree.xtree.domain.TreeNode;
import com.welvitor.common.components.tree.xtree.domain.TreeRoot;
import com.talvador.dao.hibernate.DataDicGroupDAO;
import com.talvador.domain.DataDicGroup;

import java.util.ArrayList;
import java.util.List;

public class DataDicGroupTreeBuilder {
	/**
	 * Compared with group.sysCode; String.valueOf turns a null code into the text null before it
	 * goes into the query.
	 */
	private String syscode;

	public DataDicGroupTreeBuilder(String syscode) {
		this.syscode = syscode;
	}

	public TreeRoot buildTree(){
		TreeRoot root = new TreeRoot();
		root.setBehavior("classic");
		root.setTreeRootName("数据字典分组");
		root.setTreeRootAction("javascript:void(0)");
		root.setTreeNodes(buildTreeNode());
		return root;
	}
	
	public List<TreeNode> buildTreeNode(){
		List<TreeNode> list = new ArrayList<TreeNode>();
		try {
			DataDicGroupDAO groupdao = new DataDicGroupDAO();
			// quotes are doubled so the system code stays inside the HQL string literal
			String grouphql = "from com.talvador.domain.DataDicGroup as group where group.sysCode ='"+String.valueOf(syscode).replace("'", "''")+"'";
			String orderby = " order by group.groupCode";
			List<DataDicGroup> groups = groupdao.queryByHQL(grouphql+orderby);
			for(DataDicGroup group : groups){
				TreeNode node = new TreeNode();
				node.setTreeNodeId(group.getGroupId());
				node.setTreeNodeName(group.getGroupName());
				// The group id is appended raw and the group name goes through jsArg, each inside
				// backslash-escaped quotes.
				node.setTreeNodeAction(new StringBuilder("javascript:selectthis(\\\"").append(
						group.getGroupId()).append("\\\",\\\"").append(
								TreeNode.jsArg(group.getGroupName())).append("\\\")").toString());
				list.add(node);
			}
				
		}catch(Exception e){
			e.printStackTrace();
		}				
		return list;
	}
}
