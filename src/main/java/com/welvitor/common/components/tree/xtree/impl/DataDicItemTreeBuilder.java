/*
 * Builds a nested tree of active data-dictionary items for one group. buildTree loads the group to
 * name the root, then buildTreeNode fetches the items with useStatus 0 under a given parent,
 * starting at 0. It recurses on each item's id to fill that item's children. Each call runs its
 * own HQL query through the group DAO, so a hierarchy with N items costs N+1 queries.
 */
package com.welvitor.common.components.tree.xtree.impl;

import com.welvitor.common.components.tree.xtree.domain.TreeNode;
import com.welvitor.common.components.tree.xtree.domain.TreeRoot;
import com.talvador.dao.hibernate.DataDicGroupDAO;
import com.talvador.domain.DataDicGroup;
import com.talvador.domain.DataDicItem;

import java.util.ArrayList;
import java.util.List;

public class DataDicItemTreeBuilder {
	public TreeRoot buildTree(Integer groupId){
		TreeRoot root = new TreeRoot();
		DataDicGroupDAO groupdao = new DataDicGroupDAO();
		// The group is read only for its name, which serves as both the root label and the root
		// action's argument.
		DataDicGroup group = groupdao.findById(groupId);
		root.setBehavior("classic");
		root.setTreeRootName(group.getGroupName());
		root.setTreeRootAction(new StringBuilder(
		"javascript:selectthis(\\\"0\\\",\\\"").append(TreeNode.jsArg(group.getGroupName())).append("\\\")").toString());		
		root.setTreeNodes(buildTreeNode(groupId,0));
		return root;
	}
	
	public List<TreeNode> buildTreeNode(Integer groupId,Integer parentId){
		List<TreeNode> list = new ArrayList<TreeNode>();
		try {
			DataDicGroupDAO groupdao = new DataDicGroupDAO();
			// Both Integer ids are joined straight into the query text, so items are matched by
			// group, parent and useStatus 0, then ordered by itemCode.
			String grouphql = "from com.talvador.domain.DataDicItem as item where item.useStatus=0 and item.hrTblDatadicgroups.groupId="+groupId+" and item.parentId="+parentId;			
			String orderby = " order by item.itemCode";
			List<DataDicItem> items = groupdao.queryByHQL(grouphql+orderby);
			for(DataDicItem item : items){
				TreeNode node = new TreeNode();
				node.setTreeNodeId(item.getItemId());
				node.setTreeNodeName(item.getItemName());
				// The recursive call catches its own exceptions, so a failing child query prints a
				// trace and leaves that item with an empty or partial child list, while its
				// siblings are still built.
				node.setTreeNodes(buildTreeNode(groupId,item.getItemId()));
				node.setTreeNodeAction(new StringBuilder("javascript:selectthis(\\\"").append(
						item.getItemId()).append("\\\",\\\"").append(
								TreeNode.jsArg(item.getItemName())).append("\\\")").toString());
				list.add(node);
			}
				
		}catch(Exception e){
			e.printStackTrace();
		}				
		return list;
	}
}
