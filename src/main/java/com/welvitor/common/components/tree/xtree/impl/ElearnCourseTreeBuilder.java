/*
 * Builds the course-category hierarchy for one course role. buildTree starts from parent 0, and
 * buildTreeNode queries the categories with that parent and role, ordered by category code,
 * recursing into each one it keeps. Active status is checked in Java after loading, so an inactive
 * category is fetched but skipped together with its whole subtree. The tree type given to the
 * constructor chooses between a JavaScript selection action and a link to a detail page.
 */
package com.welvitor.common.components.tree.xtree.impl;

import com.welvitor.common.components.tree.xtree.domain.TreeNode;
import com.welvitor.common.components.tree.xtree.domain.TreeRoot;
import com.drasario.dao.hibernate.CourseCategoryDAO;
import com.drasario.domain.CourseCategory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.hibernate.criterion.Expression;
import org.hibernate.criterion.Order;

public class ElearnCourseTreeBuilder {
	/**
	 * A value of click gives a selectthis action, and href gives a coursedetail.jsp link. Any
	 * other value, including null, leaves node actions unset.
	 */
	private String treetype;

	public ElearnCourseTreeBuilder(String treetype) {
		this.treetype = treetype;
	}

	public TreeRoot buildTree(Integer courseRoleID){
		TreeRoot root = new TreeRoot();
		root.setBehavior("classic");
		root.setTreeRootName("课程结构");
		root.setTreeNodes(buildTreeNode(0,courseRoleID));
		root.setTreeRootAction("javascript:selectthis(\\\"0\\\",\\\"课程结构\\\");");
		return root;
	}
	
	public List buildTreeNode(Integer parentId,Integer courseRoleID){
		List list = new ArrayList();
		CourseCategoryDAO categorydao = new CourseCategoryDAO();
		List categories = categorydao.createCriteria().add(Expression.eq("parentId", parentId)).add(Expression.eq("oaTblCourserole.courseRoleId", courseRoleID)).addOrder(Order.asc("courseCategoryCode")).list();
		Iterator iter = categories.iterator();
		while(iter.hasNext()){
			CourseCategory element = (CourseCategory)iter.next();
			// Only categories whose useStatus is 0 become nodes; getUseStatus is unboxed directly,
			// so a null status throws here.
			if(element.getUseStatus().shortValue()==0){
				TreeNode node = new TreeNode();
				node.setTreeNodeId(element.getCourseCategoryId().intValue());
				node.setTreeNodeName(element.getCourseCategoryName());
				// Children are built first because the click action reports the child count; for
				// example, a category with three active children passes 3.
				node.setTreeNodes(buildTreeNode(element.getCourseCategoryId(),courseRoleID));
				if("click".equals(treetype)){
					node.setTreeNodeAction(new StringBuilder("javascript:selectthis(\\\"").append(element.getCourseCategoryId()).append("\\\",\\\"").append(TreeNode.jsArg(element.getCourseCategoryName())).append("\\\",\\\"").append(node.getTreeNodes().size()).append("\\\");").toString());
				}else if("href".equals(treetype)){
					// For example, category id 12 gives coursedetail.jsp?courseCategoryId=12.
					node.setTreeNodeAction(new StringBuilder("coursedetail.jsp?courseCategoryId=").append(element.getCourseCategoryId()).toString());
				}
				list.add(node);
			}
		}
		return list;
	}
}
