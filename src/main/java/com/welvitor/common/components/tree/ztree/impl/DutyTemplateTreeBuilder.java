/*
 * Copies a department template into real departments and duties, then returns the resulting duty
 * tree. buildTree opens one Hibernate session and transaction and calls creatDeptAndDuty for each
 * root department of the template. That call saves a Department, saves a Duty for each template
 * duty in it, and recurses into sub-departments. While recursing it fills the instance fields with
 * the mapping from template duty ids to new ids, and with the duties whose parent, leader or
 * approver ids still point at template duties. Once everything is saved, buildTree rewrites those
 * ids and commits, and buildTreeNode reads the duties back together with the new duties held in
 * dutyList.
 */
package com.welvitor.common.components.tree.ztree.impl;

import com.welvitor.Constants;
import com.welvitor.common.components.tree.ztree.model.TreeNode;
import com.welvitor.common.components.tree.ztree.model.TreeRoot;
import com.welvitor.common.util.ValidateUtil;
import com.talvador.dao.hibernate.OrgDeptDetailDAO;
import com.talvador.dao.hibernate.OrgDutyDetailDAO;
import com.talvador.domain.DutyLevel;
import com.talvador.domain.DutySequence;
import com.talvador.domain.OrgDeptDetail;
import com.talvador.domain.OrgDutyDetail;
import com.drasario.dao.hibernate.DutyDAO;
import com.drasario.domain.Company;
import com.drasario.domain.Department;
import com.drasario.domain.Duty;
import com.drasario.domain.Title;
import com.zalrovia.domain.DeptCategory;
import com.zalrovia.domain.SellCorp;
import com.zalrovia.exception.DepartmentCodeRepeatExcetpion;
import com.zalrovia.exception.DutyCodeRepeatException;
import com.zalrovia.exception.ValidateException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.Expression;
import org.hibernate.criterion.Order;

/**
 * 
 * @description 根据部门模板创建部门，并生成岗位
 *
 */
public class DutyTemplateTreeBuilder{

	/**
	 * Maps each template duty id to the id Hibernate assigned to its copied Duty. creatDeptAndDuty
	 * fills it after each save, and buildTree reads it to rewrite parent, leader and approver ids.
	 */
	private Map<Integer, Integer> dutyIdMap = new HashMap<Integer, Integer>();
	/**
	 * Holds copied duties whose template parent is another template duty (isParentTemplate 1).
	 * Their parent id is rewritten only in buildTree, after which they move to dutyList.
	 */
	private List<Duty> dutyListNoParent = new ArrayList<Duty>();
	/**
	 * Holds copied duties whose parent id is final; buildTreeNode adds them as children next to
	 * what its query returns. None of these fields is cleared, so a second buildTree on the same
	 * instance still carries the earlier entries.
	 */
	private List<Duty> dutyList = new ArrayList<Duty>();
	/**
	 * 新建岗位及其模板岗位，领导、审批人指向模板岗位的在全部岗位建好后换成新建岗位的id
	 */
	private Map<Duty, OrgDutyDetail> dutyTemplateMap = new HashMap<Duty, OrgDutyDetail>();
	
	/**
	 * @description 创建部门岗位树
	 */
	public TreeRoot buildTree(Integer templateId,Integer parentId,String suffDeptName,String suffDeptCode,String dutyCodeType) {
		
		// The session of this DAO is passed down to every creatDeptAndDuty call, so all department
		// and duty saves belong to the one transaction opened here.
		OrgDeptDetailDAO deptdetaildao = new OrgDeptDetailDAO();
		Session session = deptdetaildao.getSession();
		Transaction tx = session.beginTransaction();
		
		// 创建部门与岗位
		try{
			OrgDutyDetailDAO dutydetaildao = new OrgDutyDetailDAO();
			
			// Each template root department is copied under parentId, and the recursion handles
			// its sub-departments.
			List<OrgDeptDetail> deptRootList = deptdetaildao.findDeptRootList(templateId);
			for(OrgDeptDetail detail : deptRootList){
				// A duplicate code or name, a non-numeric code or a missing title found in the
				// recursion throws and ends in the rollback below, so nothing from a partly copied
				// template is committed.
				this.creatDeptAndDuty(session,deptdetaildao,dutydetaildao, detail,parentId,suffDeptName,suffDeptCode,dutyCodeType);
			}
			
			// 父级指向模板岗位的，换成新建岗位的id
			for(Duty duty : dutyListNoParent){
				// The stored parent id is a template duty id, and dutyIdMap turns it into the id
				// of that duty's copy. The lookup only finds a value when the template parent was
				// copied in this same run.
				duty.setParentId(dutyIdMap.get(duty.getParentId()));
				duty.setUseStatus((short)0);
				// 写入岗位库
				session.save(duty);
				// Added only now, so buildTreeNode places it under its rewritten parent.
				dutyList.add(duty);
			}
			// Second pass: a flag of 1 means the stored id refers to a template duty, so it is
			// swapped for the id of that duty's copy, or 0 when the template duty was not copied.
			// For example, a template HR leader id of 15 whose copy was saved as 102 becomes 102.
			// The duties are already attached to the session, so these changes are written at
			// commit.
			for(Map.Entry<Duty, OrgDutyDetail> entry : dutyTemplateMap.entrySet()){
				Duty duty = entry.getKey();
				OrgDutyDetail dutydetail = entry.getValue();
				if(dutydetail.getIsHrleaderTemplate() == 1) duty.setHrLeaderId(dutyIdMap.getOrDefault(dutydetail.getHrleaderId(), 0));
				if(dutydetail.getIsSalartyLeaderTemplate() == 1) duty.setSalaryLeaderId(dutyIdMap.getOrDefault(dutydetail.getSalaryLeaderId(), 0));
				if(dutydetail.getIsWelfareLeaderTemplate() == 1) duty.setWelfareLeaderId(dutyIdMap.getOrDefault(dutydetail.getWelfareLeaderId(), 0));
				if(dutydetail.getIsHrApproverTemplate() == 1) duty.setHrApproverId(dutyIdMap.getOrDefault(dutydetail.getHrApproverId(), 0));
				if(dutydetail.getIsSalaryApproverTemplate() == 1) duty.setSalaryApproverId(dutyIdMap.getOrDefault(dutydetail.getSalaryApproverId(), 0));
				if(dutydetail.getIsWelfareApproverTemplate() == 1) duty.setWelfareApproverId(dutyIdMap.getOrDefault(dutydetail.getWelfareApproverId(), 0));
				if(dutydetail.getIsEmployeeApproverTemplate() == 1) duty.setEmployeeApproverId(dutyIdMap.getOrDefault(dutydetail.getEmployeeApproverId(), 0));
			}
			tx.commit();
			
		}catch (Exception e) {
			// On failure the caller gets a root with id "0", no child nodes and the exception
			// message as its name, instead of the tree.
			tx.rollback();
			e.printStackTrace();
        	TreeRoot root = new TreeRoot();	
    		root.setId("0");
    		root.setName(e.getMessage());
    		return root;
		}
		
		// 创建树节点
		TreeRoot root = new TreeRoot();	
		root.setId("0");
		root.setName("岗位信息");
		// The tree starts at parent id 0, so it covers every top-level duty with useStatus 0, not
		// only the duties copied in this call.
		root.setNodes(buildTreeNode(0));
		
		return root;
	}
	/**
	 * @description 部门岗位树节点
	 * @param parentId	上级岗位id
	 * @return	List<TreeNode> 岗位信息
	 * **/
	public List<TreeNode> buildTreeNode(int parentId) {

		// Builds the children of parentId recursively, with one database query per visited duty.
		// First come duties stored with that parent and useStatus 0, ordered by dutyCode, then
		// duties from dutyList with the same parent. An exception is printed, and the nodes
		// gathered so far are returned.
		List<TreeNode> list = new ArrayList<TreeNode>();
		try{
			
			// 查询岗位信息
			DutyDAO dutydao = new DutyDAO();
			List<Duty> querylist = dutydao.createCriteria()
					.add(Expression.eq("parentId", parentId))
					.add(Expression.eq("useStatus", (short) 0))
					.addOrder(Order.asc("dutyCode"))
					.list();			
					
			for (Duty element : querylist){
				TreeNode node = new TreeNode();
				
				node.setId(element.getDutyId() + "");
				node.setName(element.getDutyName());
				node.setNodes(buildTreeNode(element.getDutyId()));
				
				list.add(node);
			}
			
			for(Duty element:dutyList){
				// List.contains relies on Duty.equals to skip duties the query already returned,
				// so a copied duty is not listed twice.
				if(element.getParentId() == parentId && !querylist.contains(element)){
					TreeNode node = new TreeNode();
					
					node.setId(element.getDutyId() + "");
					node.setName(element.getDutyName());
					node.setNodes(buildTreeNode(element.getDutyId()));
					
					list.add(node);
				}
			}
			
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		return list;
	}
	
	/**
	 * @description 递归创建部门与岗位信息
	 * **/
	@SuppressWarnings("unchecked")
	public void creatDeptAndDuty(Session session,OrgDeptDetailDAO deptdetaildao,OrgDutyDetailDAO dutydetaildao,OrgDeptDetail deptnode,Integer parentId,String suffDeptName,String suffDeptCode,String dutyCodeType){
		
		// 创建部门
		Department department = new Department();
		// $H$ in the template code is replaced by suffDeptCode; for example, template "$H$05" with
		// suffix "10" gives "1005". Because the suffix is a String.replaceAll replacement, a '$'
		// or '\' in it is read as a group reference or an escape.
		String deptCode = deptnode.getDeptCode().replaceAll("\\$H\\$", suffDeptCode);
		// Checked before anything in this department is saved: a code already held by any
		// department throws and aborts the whole copy.
		if(deptdetaildao.getSession().createQuery("from com.drasario.domain.Department as model where model.deptCode=:deptCode").setParameter("deptCode", deptCode).list().size()>0){
			throw new DepartmentCodeRepeatExcetpion("部门"+deptnode.getDeptName()+"编码与其他部门重复！");
		}
		// After substitution, the code must also pass ValidateUtil.isNumeric.
		if(ValidateUtil.isNumeric(deptCode)==false){
			throw new ValidateException("部门编号中存在不允许的字符！");
		}
		department.setDeptCode(deptCode);
		// $M$ in the template name is replaced by suffDeptName, and the resulting name must not be
		// in use by any other department.
		String deptName = deptnode.getDeptName().replaceAll("\\$M\\$", suffDeptName);
		department.setDeptName(deptName);
		if(deptdetaildao.getSession().createQuery("from com.drasario.domain.Department as model where model.deptName=:deptName").setParameter("deptName", deptName).list().size()>0){
			throw new DepartmentCodeRepeatExcetpion("部门"+deptnode.getDeptName()+"名称与其他部门重复！");
		}
		// 父级部门
		department.setParentId(parentId);
		// Category, company and sell corporation are set as new objects that carry only their ids.
		DeptCategory category = new DeptCategory();
		category.setCategoryId(1);
		Company comp = new Company();
		comp.setCompanyId(Constants.MYCORPORATIONID);
		department.setUseStatus((short)0);
		SellCorp sellCorp = new SellCorp();
		sellCorp.setSellCorpId(1);
		department.setCategory(category);
		department.setOaTblCompany(comp);
		department.setSellCorp(sellCorp);
		// 写入部门库
		session.save(department);
		
		// 查询部门节点岗位
		List<OrgDutyDetail> dutydetailList = dutydetaildao.createCriteria().add(Expression.eq("deptId", deptnode.getDeptId())).list();
		// One Duty is copied for each template duty of this template department.
		for(OrgDutyDetail dutydetail : dutydetailList){

			// 创建岗位
			Duty duty = new Duty();
			// Duty codes normally get the same suffix as departments; with dutyCodeType "2" the
			// new department's full code is used instead. With the example above and a template
			// duty code "$H$01", that gives "100501" instead of "1001".
			String suffDutyCode = suffDeptCode;
			if("2".equals(dutyCodeType)){
				// 岗位编号用部门编号
				suffDutyCode = department.getDeptCode();
			}
			String dutyCode = dutydetail.getDutyCode().replaceAll("\\$H\\$", suffDutyCode);
			// Same checks as for the department: the duty code must be unused and numeric, and the
			// duty name must be unused. Each check throws before this duty is saved.
			if(deptdetaildao.getSession().createQuery("from com.drasario.domain.Duty as model where model.dutyCode=:dutyCode").setParameter("dutyCode", dutyCode).list().size()>0){
				throw new DutyCodeRepeatException("岗位"+dutydetail.getDutyName()+"编码与其他岗位重复！");
			}
			if(ValidateUtil.isNumeric(dutyCode)==false){
				throw new ValidateException("岗位编号中存在不允许的字符！");
			}
			duty.setDutyCode(dutyCode);
			String dutyName = dutydetail.getDutyName().replaceAll("\\$M\\$", suffDeptName);
			duty.setDutyName(dutyName);
			if(deptdetaildao.getSession().createQuery("from com.drasario.domain.Duty as model where model.dutyName=:dutyName").setParameter("dutyName", dutyName).list().size()>0){
				throw new DutyCodeRepeatException("岗位"+dutydetail.getDutyName()+"名称与其他岗位重复！");
			}
			duty.setDutyDesc(dutydetail.getDutyDesc());

			DutyLevel dutylevel = new DutyLevel();
			dutylevel.setLevelId(dutydetail.getDutyLevelId());
			duty.setDutyLevel(dutylevel);
			DutySequence dutysequence = new DutySequence();
			dutysequence.setSequenceId(dutydetail.getDutySquenceId());
			duty.setDutySequence(dutysequence);
			duty.setDept(department);
			
			Title title = new Title();
			// A template duty with title id 0 stops the copy.
			if(dutydetail.getTitleId() == 0){
				throw new ValidateException("模版岗位中"+duty.getDutyName()+"的职务还未设置！");
			}else{
				title.setTitleId(dutydetail.getTitleId());
			}
			duty.setTitle(title);
			// Role and data-authority settings start at empty or zero values.
			duty.setDutyContent("");
			duty.setUseStatus((short) 0);
			duty.setCcRoleId(0);
			duty.setHrRoleId(0);
			duty.setHrEmployeeDataAuthType((short)0);
			duty.setHrEmployeeDataAuthId(0);
			duty.setPbRoleId(0);
			duty.setPbContractDataAuthType((short)0);
			duty.setPbContractDataAuthId(0);
			duty.setPbExpenseDataAuthType((short)0);
			duty.setPbExpenseDataAuthId(0);
			duty.setTcRoleId(0);
			duty.setOaRoleId(0);
			duty.setOaUserDataAuthId(0);
			duty.setOaUserDataAuthType((short)0);
			duty.setFmRoleId(0);
			duty.setFmAccountDataAuthString("");
			duty.setFmAccountDataAuthType((short)0);
			duty.setEmpNum(0);
			
			// Parent, leader and approver ids are copied unchanged whatever the flag. When a flag
			// is 1, the id names a template duty and is rewritten later in buildTree.
			if(dutydetail.getIsParentTemplate() == 0){
				duty.setParentId(dutydetail.getParentId());
			}else if (dutydetail.getIsParentTemplate() == 1) {
				duty.setParentId(dutydetail.getParentId());
			}
			
			if(dutydetail.getIsHrleaderTemplate() == 0){
				duty.setHrLeaderId(dutydetail.getHrleaderId());
			}else if (dutydetail.getIsHrleaderTemplate() == 1) {
				duty.setHrLeaderId(dutydetail.getHrleaderId());
			}
			
			if(dutydetail.getIsSalartyLeaderTemplate() == 0){
				duty.setSalaryLeaderId(dutydetail.getSalaryLeaderId());
			}else if (dutydetail.getIsSalartyLeaderTemplate() == 1) {
				duty.setSalaryLeaderId(dutydetail.getSalaryLeaderId());
			}
			
			if(dutydetail.getIsWelfareLeaderTemplate() == 0){
				duty.setWelfareLeaderId(dutydetail.getWelfareLeaderId());
			}else if (dutydetail.getIsWelfareLeaderTemplate() == 1) {
				duty.setWelfareLeaderId(dutydetail.getWelfareLeaderId());
			}
			
			if(dutydetail.getIsHrApproverTemplate() == 0){
				duty.setHrApproverId(dutydetail.getHrApproverId());
			}else if (dutydetail.getIsHrApproverTemplate() == 1) {
				duty.setHrApproverId(dutydetail.getHrApproverId());
			}
			
			if(dutydetail.getIsSalaryApproverTemplate() == 0){
				duty.setSalaryApproverId(dutydetail.getSalaryApproverId());
			}else if (dutydetail.getIsSalaryApproverTemplate() == 1) {
				duty.setSalaryApproverId(dutydetail.getSalaryApproverId());
			}
			
			if(dutydetail.getIsWelfareApproverTemplate() == 0){
				duty.setWelfareApproverId(dutydetail.getWelfareApproverId());
			}else if (dutydetail.getIsWelfareApproverTemplate() == 1) {
				duty.setWelfareApproverId(dutydetail.getWelfareApproverId());
			}
			
			if(dutydetail.getIsEmployeeApproverTemplate() == 0){
				duty.setEmployeeApproverId(dutydetail.getEmployeeApproverId());
			}else if (dutydetail.getIsEmployeeApproverTemplate() == 1) {
				duty.setEmployeeApproverId(dutydetail.getEmployeeApproverId());
			}
			
			// 写入岗位库
			session.save(duty);
			
			/* 父级关系处理 */
			// 记录原id与新id的关系
			dutyIdMap.put(dutydetail.getDutyId(), duty.getDutyId());
			// dutyIdMap gets the id assigned by the save just above. Every copy is also paired
			// with its template for the leader and approver pass.
			dutyTemplateMap.put(duty, dutydetail);
			
			// 父级ID指向模板本身
			if(dutydetail.getIsParentTemplate()==1){
				// The parent still points at a template duty, so the duty waits in
				// dutyListNoParent.
				dutyListNoParent.add(duty);
			}else{
				dutyList.add(duty);
			}
		}
		
		// 查询下级部门
		List<OrgDeptDetail> subDeptList = deptdetaildao.createCriteria().add(Expression.eq("parentId", deptnode.getDeptId())).list();
		
		// Sub-departments are copied depth-first under the new department, which got its id from
		// the save above.
		for(OrgDeptDetail subdept : subDeptList){
			this.creatDeptAndDuty(session,deptdetaildao,dutydetaildao, subdept,department.getDeptId(),suffDeptName,suffDeptCode,dutyCodeType);
		}

	}
}
