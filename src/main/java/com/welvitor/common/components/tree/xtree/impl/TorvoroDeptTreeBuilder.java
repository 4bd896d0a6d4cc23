/*
 * Builds one corporation's department tree recursively from parentId 0, keeping only departments
 * whose useStatus is 0 and ordering siblings by deptCode. Each node's link calls selectthis with
 * its department id and escaped name. The root's link passes id 0 and the escaped corporation
 * name, so the whole corporation can be chosen as well.
 */
package com.welvitor.common.components.tree.xtree.impl;

import com.torvoro.dao.hibernate.DepartmentDAO;
import com.torvoro.domain.Department;
import com.welvitor.common.components.tree.xtree.domain.TreeNode;
import com.welvitor.common.components.tree.xtree.domain.TreeRoot;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.hibernate.criterion.Expression;
import org.hibernate.criterion.Order;

/**
 * 协同商务 企业部门树结构构造器
 * 
 * 
 */
public class TorvoroDeptTreeBuilder  {

	public TreeRoot buildTree(int corpId,String corpName) {
		
		TreeRoot root=new TreeRoot();
		root.setBehavior("classic");
		root.setTreeRootName(corpName);
		root.setTreeNodes(buildTreeNodes(corpId,0));
		root.setTreeRootAction(new StringBuilder("javascript:selectthis(\\\"0\\\",\\\"")
					.append(TreeNode.jsArg(corpName)).append("\\\");").toString());
		return root;
	}

	/**
	 * 构造该树型根节点的子节点
	 * @return
	 */
	public List buildTreeNodes(int corpId, int parentId) {
		List list=new ArrayList();
		DepartmentDAO deptdao=new DepartmentDAO();
		// Filtering on corpId at every level keeps out a department of another corporation, even
		// when its parentId matches.
		List departs=deptdao.createCriteria().add(Expression.eq("corpId", corpId))
											    .add(Expression.eq("parentId", parentId))
											    .add(Expression.eq("useStatus", Short.valueOf("0")))
											    .addOrder(Order.asc("deptCode")).list();
		
		for (Iterator iterator = departs.iterator(); iterator.hasNext();) {
			Department element = (Department) iterator.next();
			TreeNode node=new TreeNode();
			node.setTreeNodeId(element.getDeptId().intValue());
			node.setTreeNodeName(element.getDeptName());
			// corpId is passed unchanged through the recursion. Only the parent moves down one
			// level on each call.
			node.setTreeNodes(buildTreeNodes(corpId,element.getDeptId()));
			node.setTreeNodeAction(
					new StringBuilder("javascript:selectthis(\\\"").append(element.getDeptId()).append("\\\",\\\"")
					.append(TreeNode.jsArg(element.getDeptName())).append("\\\");").toString());	
				
			list.add(node);
		}
		return list;
	}
}
