/*
 * Lists the posts of one department as a flat tree. buildTree looks up the department name for the
 * root label, and buildTreeNode turns every duty with that deptId into a leaf that links to
 * dutyDetail.jsp.
 */
package com.welvitor.common.components.tree.xtree.impl;

import com.welvitor.common.components.tree.xtree.domain.TreeNode;
import com.welvitor.common.components.tree.xtree.domain.TreeRoot;
import com.talvador.dao.hibernate.OrgDeptDetailDAO;
import com.talvador.dao.hibernate.OrgDutyDetailDAO;
import com.talvador.domain.OrgDutyDetail;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.hibernate.criterion.Expression;

public class OrgTemplateDutyTreeBuilder {
	// 组织模板 - 岗位 - 树加载类
	public TreeRoot buildTree(Integer deptId) {

		OrgDeptDetailDAO deptdao = new OrgDeptDetailDAO();
		// A dept id with no record gives null, and getDeptName then throws NullPointerException.
		String deptName = deptdao.findById(deptId).getDeptName();
		
		TreeRoot root = new TreeRoot();
		root.setBehavior("classic");
		// The label is the department name followed by a fixed suffix.
		root.setTreeRootName(deptName+"下属岗位");
		root.setTreeNodes(buildTreeNode(deptId));
		root.setTreeRootAction("javascript:void(0)");
		return root;
	}

	@SuppressWarnings("unchecked")
	public List buildTreeNode(Integer deptId) {
		List list = new ArrayList();
		OrgDutyDetailDAO dao = new OrgDutyDetailDAO();
		// Matched by deptId only, with no status filter or ordering.
		List dutys = dao.createCriteria().add(Expression.eq("deptId", deptId)).list();
		Iterator iter = dutys.iterator();
		while(iter.hasNext()){
			OrgDutyDetail element = (OrgDutyDetail) iter.next();
			TreeNode node = new TreeNode();
			node.setTreeNodeId(element.getDutyId());
			node.setTreeNodeName(element.getDutyName());
			// Plain concatenation; duty 4 in template 2 gives
			// dutyDetail.jsp?dutyId=4&templateId=2. No child list is set on these leaves.
			node.setTreeNodeAction("dutyDetail.jsp?dutyId="+element.getDutyId()+"&templateId="+element.getTemplateId());
			list.add(node);
		}
		return list;
	}
}
