/*
 * Lists course roles whose roleStatus is 0, ordered by role code, as a flat tree whose root action
 * does nothing. The tree type given to the constructor decides whether each node gets a selectthis
 * call or a link to a role detail page.
 */
package com.welvitor.common.components.tree.xtree.impl;

import com.welvitor.common.components.tree.xtree.domain.TreeNode;
import com.welvitor.common.components.tree.xtree.domain.TreeRoot;
import com.drasario.dao.hibernate.CourseRoleDAO;
import com.drasario.domain.CourseRole;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.hibernate.criterion.Expression;
import org.hibernate.criterion.Order;

public class ElearnRoleTreeBuilder {
	/**
	 * Only click and href produce an action; any other value leaves the nodes without one.
	 */
	private String treetype;

	public ElearnRoleTreeBuilder(String treetype) {
		this.treetype = treetype;
	}

	public TreeRoot buildTree(){
		TreeRoot root = new TreeRoot();
		root.setBehavior("classic");
		root.setTreeRootName("角色结构");
		root.setTreeNodes(buildTreeNode(0));
		root.setTreeRootAction("javascript:void(0)");
		return root;
	}
	
	/**
	 * The id argument is not read, so the result is the same flat list for any value.
	 */
	public List buildTreeNode(int id){
		List list = new ArrayList();
		CourseRoleDAO roledao = new CourseRoleDAO();
		// The status filter is passed straight to createCriteria rather than added afterwards.
		List roles = roledao.createCriteria(Expression.eq("roleStatus",Short.valueOf("0"))).addOrder(Order.asc("courseRoleCode")).list();
		Iterator iter = roles.iterator();
		while(iter.hasNext()){
			CourseRole element = (CourseRole)iter.next();
			TreeNode node = new TreeNode();
			node.setTreeNodeId(element.getCourseRoleId().intValue());
			node.setTreeNodeName(element.getCourseRoleName());			
			if("click".equals(treetype)){			
				node.setTreeNodeAction(new StringBuilder("javascript:selectthis(\\\"").append(element.getCourseRoleId()).append("\\\",\\\"").append(TreeNode.jsArg(element.getCourseRoleName())).append("\\\");").toString());
			}else if("href".equals(treetype)){
		
				// For example, role id 7 gives roledetail.jsp?roleId=7.
				node.setTreeNodeAction(new StringBuilder("roledetail.jsp?roleId=").append(element.getCourseRoleId()).toString());
			}
			list.add(node);
		}	
		
		return list;
	}
}
