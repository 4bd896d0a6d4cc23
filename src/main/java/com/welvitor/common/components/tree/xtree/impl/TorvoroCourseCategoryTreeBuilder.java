/*
 * Builds the courseware category tree recursively from parentId 0, keeping only categories whose
 * useStatus is 0 and ordering siblings by categoryCode. Each node's link calls selectthis with its
 * id, its escaped name and its number of direct children. The root's link passes id 0 and a fixed
 * label.
 */
package com.welvitor.common.components.tree.xtree.impl;

import com.torvoro.dao.hibernate.CourseInitCategoryDAO;
import com.torvoro.domain.CourseInitCategory;
import com.welvitor.common.components.tree.xtree.domain.TreeNode;
import com.welvitor.common.components.tree.xtree.domain.TreeRoot;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.hibernate.criterion.Expression;
import org.hibernate.criterion.Order;

/**
 * 师研网课件专题类别树型视图构造器
 * 
 *
 */
public class TorvoroCourseCategoryTreeBuilder {

	public TreeRoot buildTree() {	
		TreeRoot root=new TreeRoot();
		root.setBehavior("classic");
		root.setTreeRootName("课件类别");
		root.setTreeNodes(buildTreeNodes(0));
		root.setTreeRootAction("javascript:selectthis(\\\"0\\\",\\\"课件专题类别\\\");");
		return root;
	}
	
	public List buildTreeNodes(int parentId){
		List list=new ArrayList();
		CourseInitCategoryDAO dao=new CourseInitCategoryDAO();
		// Runs one query per visited parent. The parentId links must contain no cycle, because the
		// recursion keeps no visited set.
		List<CourseInitCategory> querylist= dao.createCriteria().add(Expression.eq("parentId", parentId))
											    				.add(Expression.eq("useStatus", Short.valueOf("0")))
											    				.addOrder(Order.asc("categoryCode")).list();							
		for (Iterator iterator = querylist.iterator(); iterator.hasNext();) {
			CourseInitCategory element = (CourseInitCategory) iterator.next();
			TreeNode node=new TreeNode();
			node.setTreeNodeId(element.getCategoryId().intValue());
			node.setTreeNodeName(element.getCategoryName());
			// Children are built before the action is set, because the action embeds their count.
			node.setTreeNodes(buildTreeNodes(element.getCategoryId()));
			// Example: id 5 with 1 active child gives
			// javascript:selectthis(\"5\",\"name\",\"1\");.
			node.setTreeNodeAction(
					new StringBuilder("javascript:selectthis(\\\"").append(element.getCategoryId()).append("\\\",\\\"")
					.append(TreeNode.jsArg(element.getCategoryName())).append("\\\",\\\"").append(node.getTreeNodes().size()).append("\\\");").toString());				
			list.add(node);
		}						    				
		return list;
	}
}
