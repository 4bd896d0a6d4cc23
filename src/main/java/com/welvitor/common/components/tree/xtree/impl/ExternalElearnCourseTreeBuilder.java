/*
 * Builds the course-category tree for one course role as TreeRoot and TreeNode objects. buildTree
 * creates the root and calls buildTreeNode with parent 0. buildTreeNode queries the categories
 * under a parent for that role, ordered by category code, and recurses into each usable one to
 * fill its children. The treetype given to the constructor picks each node's action: a selectthis
 * JavaScript call for "click", a coursedetail.jsp link for "href", and nothing otherwise.
 */
package com.welvitor.common.components.tree.xtree.impl;

import com.torvoro.dao.hibernate.CourseCategoryDAO;
import com.torvoro.domain.CourseCategory;
import com.welvitor.common.components.tree.xtree.domain.TreeNode;
import com.welvitor.common.components.tree.xtree.domain.TreeRoot;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.hibernate.criterion.Expression;
import org.hibernate.criterion.Order;

public class ExternalElearnCourseTreeBuilder {
	
	/**
	 * Read for every node built; any value other than "click" or "href", including null, leaves
	 * node actions unset.
	 */
	private String treetype = "";
	
	public ExternalElearnCourseTreeBuilder(String treetype)
	{
		this.treetype = treetype;
	}
	
	public TreeRoot buildTree(Integer courseRoleID) {
		TreeRoot root = new TreeRoot();
		root.setBehavior("classic");
		root.setTreeRootName("课程结构");
		root.setTreeNodes(buildTreeNode(0,courseRoleID));
		root.setTreeRootAction("javascript:selectthis(\\\"0\\\",\\\"课程结构\\\");");
		return root;
	}
	
	@SuppressWarnings("unchecked")
	public List buildTreeNode(Integer parentId,Integer courseRoleID) {
		List list = new ArrayList();
		CourseCategoryDAO categorydao = new CourseCategoryDAO();
		List categories = 
				categorydao.createCriteria().add(
						Expression.eq("parentId", parentId)
						).add(Expression.eq("oaTblCourserole.courseRoleId", courseRoleID)
								).addOrder(Order.asc("courseCategoryCode")
										).list();
		Iterator iter = categories.iterator();
		while(iter.hasNext()){
			CourseCategory element = (CourseCategory) iter.next();
			// Only categories with use status 0 become nodes, so a skipped category also hides its
			// whole subtree. A null use status throws NullPointerException on shortValue.
			if(element.getUseStatus().shortValue()==0){  	//0表示可正常使用
			TreeNode node = new TreeNode();
			node.setTreeNodeId(element.getCourseCategoryId());
			node.setTreeNodeName(element.getCourseCategoryName());
			// Children are built before the action because the click action appends their count.
			node.setTreeNodes(buildTreeNode(element.getCourseCategoryId(),courseRoleID));
			if("click".equals(treetype)){
				// Each \\\" in the source becomes \" in the text, so category 12 with 3 children
				// gives javascript:selectthis(\"12\",\"<name>\",\"3\"); with the name passed
				// through TreeNode.jsArg.
				node.setTreeNodeAction(new StringBuilder("javascript:selectthis(\\\"").append(element.getCourseCategoryId()).append("\\\",\\\"").append(TreeNode.jsArg(element.getCourseCategoryName())).append("\\\",\\\"").append(node.getTreeNodes().size()).append("\\\");").toString());
			}else if("href".equals(treetype)){
				node.setTreeNodeAction(new StringBuilder("coursedetail.jsp?courseCategoryId=").append(element.getCourseCategoryId()).toString());
			}
			list.add(node);
		}
		}
		return list;
	}

}
