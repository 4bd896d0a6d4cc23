/*
 * Lists the active duties of one department as a flat tree. The constructor fixes the department
 * id. buildTree loads that department to label the root with its name plus a fixed suffix.
 * buildTreeNode queries duties with useStatus 0 whose dept.deptId matches, ordered by duty code.
 * The root action does nothing, so only the duty nodes carry a selection.
 */
package com.welvitor.common.components.tree.xtree.impl;

import com.welvitor.common.components.tree.xtree.domain.TreeNode;
import com.welvitor.common.components.tree.xtree.domain.TreeRoot;
import com.drasario.dao.hibernate.DepartmentDAO;
import com.drasario.dao.hibernate.DutyDAO;
import com.drasario.domain.Department;
import com.drasario.domain.Duty;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.criterion.Expression;
import org.hibernate.criterion.Order;

public class DutyByDeptTreeBuilder {
	private Integer deptId;

	public DutyByDeptTreeBuilder(Integer deptId) {
		this.deptId = deptId;
	}

	public TreeRoot buildTree(){
		TreeRoot root = new TreeRoot();
		DepartmentDAO deptdao = new DepartmentDAO();
		// The department is used only for the root label; buildTreeNode works from deptId alone
		// and can be called without it.
		Department dept = deptdao.findById(deptId);
		root.setBehavior("classic");
		root.setTreeRootName(dept.getDeptName()+"下属岗位");
		root.setTreeNodes(buildTreeNode());
		root.setTreeRootAction("javascript:void(0);");
		return root;
	}
	
	public List<TreeNode> buildTreeNode(){
		List<TreeNode> list = new ArrayList<TreeNode>();
		DutyDAO dao = new DutyDAO();
		List<Duty> querylist = dao.createCriteria().add(Expression.eq("useStatus", new Short("0"))).add(Expression.eq("dept.deptId",deptId)).addOrder(Order.asc("dutyCode")).list();
		for(Duty element : querylist){
			TreeNode node = new TreeNode();
			node.setTreeNodeId(element.getDutyId());
			node.setTreeNodeName(element.getDutyName());
			// Passes four values: the duty id, the duty name, and the id and name of the duty's
			// title. The title is dereferenced without a check, so every listed duty must have
			// one.
			node.setTreeNodeAction(new StringBuilder("javascript:selectthis(\\\"").append(element.getDutyId()).append("\\\",\\\"").append(TreeNode.jsArg(element.getDutyName())).append("\\\",\\\"").append(element.getTitle().getTitleId()).append("\\\",\\\"").append(TreeNode.jsArg(element.getTitle().getTitleName())).append("\\\");").toString());
			list.add(node);
		}
		return list;
	}
}
