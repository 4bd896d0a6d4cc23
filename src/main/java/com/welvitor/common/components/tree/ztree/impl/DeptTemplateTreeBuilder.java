/*
 * Copies a department template into new Department records, then returns the whole department
 * tree. buildTree opens one transaction and calls creatDept for each template root; creatDept
 * checks, saves and records a department in deptList, then recurses into the template's children,
 * using the new department's id as their parent. After commit, buildTreeNode walks departments
 * from parent 0 downward and also merges in the entries from deptList. Any failure during creation
 * rolls back the whole copy and returns a root named after the error.
 */
package com.welvitor.common.components.tree.ztree.impl;

import com.welvitor.Constants;
import com.welvitor.common.components.tree.ztree.model.TreeNode;
import com.welvitor.common.components.tree.ztree.model.TreeRoot;
import com.welvitor.common.util.ValidateUtil;
import com.talvador.dao.hibernate.OrgDeptDetailDAO;
import com.talvador.domain.OrgDeptDetail;
import com.drasario.dao.hibernate.DepartmentDAO;
import com.drasario.domain.Company;
import com.drasario.domain.Department;
import com.zalrovia.domain.DeptCategory;
import com.zalrovia.domain.SellCorp;
import com.zalrovia.exception.DepartmentCodeRepeatExcetpion;
import com.zalrovia.exception.ValidateException;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.Expression;
import org.hibernate.criterion.Order;

public class DeptTemplateTreeBuilder {

	/**
	 * Collects each department creatDept saves; the shown code only adds to it, so it grows across
	 * buildTree calls on the same instance.
	 */
	private List<Department> deptList = new ArrayList<Department>();
	
	/**
	 * parentId is unboxed inside the try, so a null value fails once there is a template root and
	 * is handled like any other creation error.
	 */
	public TreeRoot buildTree(Integer templateId, Integer parentId, String suffDeptName, String suffDeptCode) {		
		OrgDeptDetailDAO deptdetaildao = new OrgDeptDetailDAO();
		Session session = deptdetaildao.getSession();
		// Every save in this run shares this transaction, so either the whole template copy is
		// committed or none of it is.
		Transaction tx = session.beginTransaction();
		try {
			List<OrgDeptDetail> deptRootList = deptdetaildao.findDeptRootList(templateId);
			for(OrgDeptDetail detail:deptRootList){
				creatDept(session,deptdetaildao,detail,parentId.intValue(),suffDeptName,suffDeptCode);
			}
			tx.commit();
		} catch (Exception e) {
			// On failure the root carries the exception message as its name and has no children;
			// departments saved before the failure are rolled back.
			tx.rollback();
			e.printStackTrace();	
			TreeRoot root = new TreeRoot();
			root.setId("0");
			root.setName(e.getMessage());		
			return root;
		}
		
		TreeRoot root = new TreeRoot();
		root.setId("0");
		root.setName("部门信息");
		// The tree starts from parent 0, not from the given parentId, so it shows all departments,
		// with the new ones under the place they were attached.
		root.setNodes(buildTreeNode(0));		
		return root;
	}
	
	/**
	 * Any exception while querying is printed and the nodes collected so far are returned, so a
	 * failure gives a partial or empty subtree instead of an error.
	 */
	public List<TreeNode> buildTreeNode(int parentId) {		
		List<TreeNode> list = new ArrayList<TreeNode>();
		try {
			DepartmentDAO deptdao = new DepartmentDAO();
			List<Department> querylist = deptdao.createCriteria()
			.add(Expression.eq("parentId", parentId))
			.add(Expression.eq("useStatus",(short)0))
			.addOrder(Order.asc("deptCode")).list();
			for (Department element : querylist) {
				TreeNode node = new TreeNode();
				node.setId(element.getDeptId()+"");
				node.setName(element.getDeptName());
				node.setNodes(buildTreeNode(element.getDeptId()));
				list.add(node);
			}
			// departments created from the template in this run
			for (Department element : deptList) {
				// getParentId is compared with == to an int, so it must be non-null or this
				// throws. Those the query already listed are not added again.
				if(element.getParentId() == parentId && !querylist.contains(element)){
					TreeNode node = new TreeNode();
					node.setId(element.getDeptId()+"");
					node.setName(element.getDeptName());
					node.setNodes(buildTreeNode(element.getDeptId()));
					list.add(node);
				}
			}			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * Checks run in order (duplicate code, numeric code, duplicate name) before anything is saved;
	 * each failure throws, and buildTree turns that into a rollback.
	 */
	public void creatDept(Session session,OrgDeptDetailDAO deptdetaildao,OrgDeptDetail deptnode,Integer parentId,String suffDeptName,String suffDeptCode){
		Department department = new Department();
		// $H$ in the template code and $M$ in the template name are replaced by the given suffixes
		String deptCode = deptnode.getDeptCode().replaceAll("\\$H\\$",suffDeptCode);		
		List deptlist = deptdetaildao.getSession().createQuery("from com.drasario.domain.Department as model where model.deptCode=:deptCode").setParameter("deptCode",deptCode).list();
		if(deptlist.size()>0){
			throw new DepartmentCodeRepeatExcetpion("部门"+deptnode.getDeptName()+"编码与其他部门重复！");
		}
		else if(!ValidateUtil.isNumeric(deptCode)){
			// This numeric test is reached only when the code is not a duplicate.
			throw new ValidateException("部门编号中存在不允许的字符！");
		}
		department.setDeptCode(deptCode);
		String deptName = deptnode.getDeptName().replaceAll("\\$M\\$",suffDeptName);
		department.setDeptName(deptName);
		List deptlistByName = deptdetaildao.getSession().createQuery("from com.drasario.domain.Department as model where model.deptName=:deptName").setParameter("deptName",deptName).list();
		if(deptlistByName.size()>0){
			throw new DepartmentCodeRepeatExcetpion("部门"+deptnode.getDeptName()+"名称与其他部门重复！");
		}		
		// Category 1, the own company and sell corp 1 are fixed for every department created here.
		department.setParentId(parentId);
		DeptCategory category = new DeptCategory();
		category.setCategoryId(1);
		Company comp = new Company();
		comp.setCompanyId(Constants.MYCORPORATIONID);
		department.setUseStatus((short) 0);
		SellCorp sellCorp = new SellCorp();
		sellCorp.setSellCorpId(1);
		department.setCategory(category);
		department.setOaTblCompany(comp);
		department.setSellCorp(sellCorp);
		// Saving before the recursion lets the session assign the id that the child departments
		// below receive as their parentId.
		session.save(department);
		deptList.add(department);		
		// Children are looked up by the template node's own id, not the new department's, so the
		// template hierarchy is copied level by level; this query has no ordering and no useStatus
		// filter.
		List<OrgDeptDetail> subDeptList = deptdetaildao.createCriteria().add(Expression.eq("parentId",deptnode.getDeptId())).list();
		for(OrgDeptDetail subdept:subDeptList){
			creatDept(session,deptdetaildao,subdept,department.getDeptId(),suffDeptName,suffDeptCode);
		}
	}
}
