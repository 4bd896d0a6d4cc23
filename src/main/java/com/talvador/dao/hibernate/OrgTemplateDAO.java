/*
 * Copies organization templates, and builds real departments and duties from them, through
 * Hibernate. copy() and creatOrgByTemplate() each open one session transaction and walk the
 * template's department tree from its root list with a recursive helper. The helper saves one new
 * department per node and one new duty per template duty. A duty may reference another template
 * duty that is created later in the walk, so the helpers record an old-to-new duty id map and
 * queue duties whose reference flag equals 1. Once the whole tree is saved, the caller rewrites
 * those references through the map and commits; the map and queues are instance fields, so calls
 * on one DAO instance must not overlap.
 */
package com.talvador.dao.hibernate;

import com.welvitor.Constants;
import com.welvitor.common.util.ValidateUtil;
import com.welvitor.dao.hibernate.BaseHibernateDAO;
import com.talvador.domain.DutyLevel;
import com.talvador.domain.DutySequence;
import com.talvador.domain.OrgDeptDetail;
import com.talvador.domain.OrgDutyDetail;
import com.talvador.domain.OrgTemplate;
import com.drasario.domain.Company;
import com.drasario.domain.Department;
import com.drasario.domain.Duty;
import com.drasario.domain.Title;
import com.zalrovia.dao.hibernate.DeptCategoryDAO;
import com.zalrovia.dao.hibernate.SellCorpDAO;
import com.zalrovia.exception.DepartmentCodeRepeatExcetpion;
import com.zalrovia.exception.DutyCodeRepeatException;
import com.zalrovia.exception.ValidateException;

import java.sql.Date;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.Expression;
import org.hibernate.criterion.Order;

public class OrgTemplateDAO extends BaseHibernateDAO<OrgTemplate> {

	private static final Log log = LogFactory.getLog(OrgTemplateDAO.class);

	/**
	 * Maps each template duty id to the id of the Duty created from it; creatDeptAndDuty fills it
	 * and creatOrgByTemplate's remap loops read it.
	 */
	private Map<Integer, Integer> dutyIdMap = new HashMap<Integer, Integer>();
	/**
	 * Each list below queues created Duty rows whose template flag for that reference (parent, a
	 * leader or an approver) is 1. Their reference still holds the template duty id until
	 * creatOrgByTemplate remaps it.
	 */
	private List<Duty> dutyListNoParent = new ArrayList<Duty>();
	private List<Duty> dutyListNoHRLeader = new ArrayList<Duty>();
	private List<Duty> dutyListNoSalaryLeader = new ArrayList<Duty>();
	private List<Duty> dutyListNoWelfareLeader = new ArrayList<Duty>();

	private List<Duty> dutyListNoHRApprover = new ArrayList<Duty>();
	private List<Duty> dutyListNoSalaryApprover = new ArrayList<Duty>();
	private List<Duty> dutyListNoWelfareApprover = new ArrayList<Duty>();

	private List<Duty> dutyListNoEmployeeApprover = new ArrayList<Duty>();

	
	
	/**
	 * Same role as dutyIdMap, but for copy() and copyDeptAndDuty: maps source template duty ids to
	 * the ids of their OrgDutyDetail copies in the new template.
	 */
	private Map<Integer, Integer> dutyIdMap_copy = new HashMap<Integer, Integer>();
	
	/**
	 * Queues of copied OrgDutyDetail rows whose matching reference flag is 1; copy() remaps them
	 * after the tree walk.
	 */
	private List<OrgDutyDetail> dutyListNoParent_copy = new ArrayList<OrgDutyDetail>();
	private List<OrgDutyDetail> dutyListNoHRLeader_copy = new ArrayList<OrgDutyDetail>();
	private List<OrgDutyDetail> dutyListNoSalaryLeader_copy = new ArrayList<OrgDutyDetail>();
	private List<OrgDutyDetail> dutyListNoWelfareLeader_copy = new ArrayList<OrgDutyDetail>();

	private List<OrgDutyDetail> dutyListNoHRApprover_copy = new ArrayList<OrgDutyDetail>();
	private List<OrgDutyDetail> dutyListNoSalaryApprover_copy = new ArrayList<OrgDutyDetail>();
	private List<OrgDutyDetail> dutyListNoWelfareApprover_copy = new ArrayList<OrgDutyDetail>();

	private List<OrgDutyDetail> dutyListNoEmployeeApprover_copy = new ArrayList<OrgDutyDetail>();
	
	
	
	/**
	 * 模板复制 
	 */
	public void copy(Integer templateId, OrgTemplate newTemplate){
		
		// Helper DAOs for this call, passed down the recursion so every level queries through the
		// same pair.
		OrgDeptDetailDAO deptdetaildao = new OrgDeptDetailDAO();
		OrgDutyDetailDAO dutydetaildao = new OrgDutyDetailDAO();	
		// The map and lists below serve this run only: clear what an earlier call on this DAO left.
		dutyIdMap_copy.clear();
		dutyListNoParent_copy.clear();
		dutyListNoHRLeader_copy.clear();
		dutyListNoSalaryLeader_copy.clear();
		dutyListNoWelfareLeader_copy.clear();
		dutyListNoHRApprover_copy.clear();
		dutyListNoSalaryApprover_copy.clear();
		dutyListNoWelfareApprover_copy.clear();
		dutyListNoEmployeeApprover_copy.clear();
		Session session = getSession();
		// One transaction spans the template save, the whole tree copy and the remap.
		Transaction tx = session.beginTransaction();

		// Saved first so that newTemplate.getTemplateId() holds the new id that every copied
		// department and duty is stamped with.
		session.save(newTemplate);
		
		// Root departments of the source template; each call below copies one subtree, with 0 as
		// the parent id of each new root.
		List<OrgDeptDetail> deptRootList = deptdetaildao.findDeptRootList(templateId);
		for (OrgDeptDetail detail : deptRootList) {
			copyDeptAndDuty(session, deptdetaildao, dutydetaildao, detail, 0, newTemplate.getTemplateId());
		}
		
		// 将引用模板岗位的ID替换为新岗位ID
		for (OrgDutyDetail duty : dutyListNoParent_copy) {
			// If the referenced old id was not copied in this run, the reference becomes 0.
			duty.setParentId(dutyIdMap_copy.getOrDefault(duty.getParentId(), 0));
			// Worked example: source duty 12 has parentId 7 and isParentTemplate 1; 7 was copied
			// as 40 and 12 as 41, so copy 41 gets parentId 40. These loops run only after the full
			// walk, so a reference to a duty in a later department still resolves.
			session.save(duty);
		}

		// Each loop below treats one reference kind the same way; a duty queued in several lists
		// is updated once per list before the commit.
		for (OrgDutyDetail duty : dutyListNoHRLeader_copy) {
			duty.setHrleaderId(dutyIdMap_copy.getOrDefault(duty.getHrleaderId(), 0));
			session.save(duty);
		}

		for (OrgDutyDetail duty : dutyListNoSalaryLeader_copy) {
			duty.setSalaryLeaderId(dutyIdMap_copy.getOrDefault(duty.getSalaryLeaderId(), 0));
			session.save(duty);
		}

		for (OrgDutyDetail duty : dutyListNoWelfareLeader_copy) {
			duty.setWelfareLeaderId(dutyIdMap_copy.getOrDefault(duty.getWelfareLeaderId(), 0));
			session.save(duty);
		}

		for (OrgDutyDetail duty : dutyListNoHRApprover_copy) {
			duty.setHrApproverId(dutyIdMap_copy.getOrDefault(duty.getHrApproverId(), 0));
			session.save(duty);
		}

		for (OrgDutyDetail duty : dutyListNoSalaryApprover_copy) {
			duty.setSalaryApproverId(dutyIdMap_copy.getOrDefault(duty.getSalaryApproverId(), 0));
			session.save(duty);
		}

		for (OrgDutyDetail duty : dutyListNoWelfareApprover_copy) {
			duty.setWelfareApproverId(dutyIdMap_copy.getOrDefault(duty
					.getWelfareApproverId(), 0));
			session.save(duty);
		}

		for (OrgDutyDetail duty : dutyListNoEmployeeApprover_copy) {
			duty.setEmployeeApproverId(dutyIdMap_copy.getOrDefault(duty
					.getEmployeeApproverId(), 0));
			session.save(duty);
		}

		// The commit writes the new template, the copied tree and the remapped references
		// together.
		tx.commit();
		
		
	}
	/**
	 * Copies one template department and its duties into template templateId under parentDeptId,
	 * then recurses into the source's children. Duties whose reference flag is 1 are queued in the
	 * _copy fields with their reference ids still holding source ids. It relies on copy() to clear
	 * those fields before the walk and to remap the queued duties after it.
	 */
	public void copyDeptAndDuty(Session session,
			OrgDeptDetailDAO deptdetaildao, OrgDutyDetailDAO dutydetaildao,
			OrgDeptDetail deptnode, Integer parentDeptId,Integer templateId) {

		OrgDeptDetail department = new OrgDeptDetail();

		department.setDeptCode(deptnode.getDeptCode());
		department.setDeptName(deptnode.getDeptName());
		department.setCategoryId(deptnode.getCategoryId());
		department.setParentId(parentDeptId);
		department.setTemplateId(templateId);

		// Saved before the duties and the children so that department.getDeptId() holds the new id
		// they point to.
		session.save(department);

		// Duties of the source department, sorted by duty code so the copies are saved in a stable
		// order.
		List<OrgDutyDetail> dutydetailList = dutydetaildao.createCriteria()
				.add(Expression.eq("deptId", deptnode.getDeptId()))
				.addOrder(Order.asc("dutyCode")).list();
		for (OrgDutyDetail dutydetail : dutydetailList) {
			OrgDutyDetail duty = new OrgDutyDetail();

			duty.setDutyCode(dutydetail.getDutyCode());
			duty.setDutyName(dutydetail.getDutyName());
			duty.setDutyDesc(dutydetail.getDutyDesc());
			duty.setDutyLevelId(dutydetail.getDutyLevelId());
			duty.setDutySquenceId(dutydetail.getDutySquenceId());
			duty.setIsDeptLeader(dutydetail.getIsDeptLeader());
			duty.setIsRandom(dutydetail.getIsRandom());
			duty.setIsHrleader(dutydetail.getIsHrleader());
			duty.setIsSalaryLeader(dutydetail.getIsSalaryLeader());
			duty.setIsWelfareLeader(dutydetail.getIsWelfareLeader());
			duty.setIsHrApprover(dutydetail.getIsHrApprover());
			duty.setIsSalaryApprover(dutydetail.getIsSalaryApprover());
			duty.setIsWelfareApprover(dutydetail.getIsWelfareApprover());
			duty.setIsEmployeeApprover(dutydetail.getIsEmployeeApprover());
			// Points at the new department, not the source one.
			duty.setDeptId(department.getDeptId());
			duty.setTitleId(dutydetail.getTitleId());
			duty.setTemplateId(templateId);

			// The eight template flags are copied unchanged, so the new template keeps the same
			// reference behaviour.
			duty.setIsParentTemplate(dutydetail.getIsParentTemplate());
			duty.setIsHrleaderTemplate(dutydetail.getIsHrleaderTemplate());
			duty.setIsSalartyLeaderTemplate(dutydetail.getIsSalartyLeaderTemplate());
			duty.setIsWelfareLeaderTemplate(dutydetail.getIsWelfareLeaderTemplate());

			duty.setIsEmployeeApproverTemplate(dutydetail.getIsEmployeeApproverTemplate());
			duty.setIsHrApproverTemplate(dutydetail.getIsHrApproverTemplate());
			duty.setIsSalaryApproverTemplate(dutydetail.getIsSalaryApproverTemplate());
			duty.setIsWelfareApproverTemplate(dutydetail.getIsWelfareApproverTemplate());
			
			
			// Flags 0 and 1 both copy the source id as is; with 1 it is a template duty id that
			// copy() later swaps for the new one. A flag value that is neither leaves the field
			// unset.
			if(dutydetail.getIsParentTemplate() == 0){
				duty.setParentId(dutydetail.getParentId());
			}else if(dutydetail.getIsParentTemplate() ==1){
				duty.setParentId(dutydetail.getParentId());
			}
			
			if(dutydetail.getIsHrleaderTemplate() == 0){
				duty.setHrleaderId(dutydetail.getHrleaderId());
			}else if(dutydetail.getIsHrleaderTemplate() ==1){
				duty.setHrleaderId(dutydetail.getHrleaderId());
			}
			
			if(dutydetail.getIsSalartyLeaderTemplate() == 0){
				duty.setSalaryLeaderId(dutydetail.getSalaryLeaderId());
			}else if(dutydetail.getIsSalartyLeaderTemplate() ==1){
				duty.setSalaryLeaderId(dutydetail.getSalaryLeaderId());
			}
			
			if(dutydetail.getIsWelfareLeaderTemplate() == 0){
				duty.setWelfareLeaderId(dutydetail.getWelfareLeaderId());
			}else if(dutydetail.getIsWelfareLeaderTemplate() ==1){
				duty.setWelfareLeaderId(dutydetail.getWelfareLeaderId());
			}
			
			
			
			if(dutydetail.getIsHrApproverTemplate() == 0){
				duty.setHrApproverId(dutydetail.getHrApproverId());
			}else if(dutydetail.getIsHrApproverTemplate() ==1){
				duty.setHrApproverId(dutydetail.getHrApproverId());
			}
			
			if(dutydetail.getIsSalaryApproverTemplate() == 0){
				duty.setSalaryApproverId(dutydetail.getSalaryApproverId());
			}else if(dutydetail.getIsSalaryApproverTemplate() ==1){
				duty.setSalaryApproverId(dutydetail.getSalaryApproverId());
			}
			
			if(dutydetail.getIsWelfareApproverTemplate() == 0){
				duty.setWelfareApproverId(dutydetail.getWelfareApproverId());
			}else if(dutydetail.getIsWelfareApproverTemplate() ==1){
				duty.setWelfareApproverId(dutydetail.getWelfareApproverId());
			}
			
			if(dutydetail.getIsEmployeeApproverTemplate() == 0){
				duty.setEmployeeApproverId(dutydetail.getEmployeeApproverId());
			}else if(dutydetail.getIsEmployeeApproverTemplate() ==1){
				duty.setEmployeeApproverId(dutydetail.getEmployeeApproverId());
			}
			
			// Saving gives the copy its id, which the map entry below needs.
			session.save(duty);

			// Keys are source template duty ids and values are the new ids. The map and the _copy
			// lists are instance fields; copy() clears them at its start.
			dutyIdMap_copy.put(dutydetail.getDutyId(), duty.getDutyId());
			// Queue the copy once for each reference whose flag is 1; one duty can land in several
			// queues.
			if (dutydetail.getIsParentTemplate() == 1) {
				dutyListNoParent_copy.add(duty);
			}
			if (dutydetail.getIsHrleaderTemplate() == 1) {
				dutyListNoHRLeader_copy.add(duty);
			}
			if (dutydetail.getIsSalartyLeaderTemplate() == 1) {
				dutyListNoSalaryLeader_copy.add(duty);
			}
			if (dutydetail.getIsWelfareLeaderTemplate() == 1) {
				dutyListNoWelfareLeader_copy.add(duty);
			}

			if (dutydetail.getIsHrApproverTemplate() == 1) {
				dutyListNoHRApprover_copy.add(duty);
			}
			if (dutydetail.getIsSalaryApproverTemplate() == 1) {
				dutyListNoSalaryApprover_copy.add(duty);
			}
			if (dutydetail.getIsWelfareApproverTemplate() == 1) {
				dutyListNoWelfareApprover_copy.add(duty);
			}

			if (dutydetail.getIsEmployeeApproverTemplate() == 1) {
				dutyListNoEmployeeApprover_copy.add(duty);
			}
		}

		// Children are found by parentId equal to the source department's id and are walked in
		// department code order; the recursion goes as deep as the tree.
		List<OrgDeptDetail> subDeptList = deptdetaildao.createCriteria().add(
				Expression.eq("parentId", deptnode.getDeptId())).addOrder(
				Order.asc("deptCode")).list();
		for (OrgDeptDetail subdept : subDeptList) {
			copyDeptAndDuty(session, deptdetaildao, dutydetaildao, subdept,
					department.getDeptId(),templateId);
		}
	}
	
	
	/**
	 * 按模板创建组织机构
	 */
	public void creatOrgByTemplate(Integer templateId, Integer parentId,
			String suffDeptName, String suffDeptCode, Date createDate,
			String dutyCodeType, Integer sellCorpId) {

		OrgDeptDetailDAO deptdetaildao = new OrgDeptDetailDAO();
		OrgDutyDetailDAO dutydetaildao = new OrgDutyDetailDAO();

		// A Company carrying only the id from Constants.MYCORPORATIONID; every created department
		// is linked to it.
		Company company = new Company();
		company.setCompanyId(Constants.MYCORPORATIONID);

		// The map and lists below serve this run only: clear what an earlier (or failed) call on
		// this DAO left.
		dutyIdMap.clear();
		dutyListNoParent.clear();
		dutyListNoHRLeader.clear();
		dutyListNoSalaryLeader.clear();
		dutyListNoWelfareLeader.clear();
		dutyListNoHRApprover.clear();
		dutyListNoSalaryApprover.clear();
		dutyListNoWelfareApprover.clear();
		dutyListNoEmployeeApprover.clear();
		Session session = getSession();
		// One transaction covers all departments, all duties and the remap; a code or name clash
		// thrown from the walk stops the run before the commit.
		Transaction tx = session.beginTransaction();

		List<OrgDeptDetail> deptRootList = deptdetaildao
				.findDeptRootList(templateId);
		// parentId is unboxed here, so it must not be null; the template roots become children of
		// that existing department.
		for (OrgDeptDetail detail : deptRootList) {
			creatDeptAndDuty(session, deptdetaildao, dutydetaildao, company, detail,
					parentId.intValue(), suffDeptName, suffDeptCode, createDate,
					dutyCodeType, sellCorpId);
		}
		
		// 将引用模板岗位的ID替换为新岗位ID
		for (Duty duty : dutyListNoParent) {
			// Worked example: template duty 5 with isParentTemplate 1 and parentId 3 was created
			// as duty 88, and duty 3 as 87, so duty 88's parentId changes from 3 to 87. A template
			// id not created in this run becomes 0.
			duty.setParentId(dutyIdMap.getOrDefault(duty.getParentId(), 0));
			// useStatus is set to 0 again on every remap, the same value creatDeptAndDuty already
			// gave.
			duty.setUseStatus(Short.valueOf("0"));
			session.save(duty);
		}

		for (Duty duty : dutyListNoHRLeader) {
			duty.setHrLeaderId(dutyIdMap.getOrDefault(duty.getHrLeaderId(), 0));
			duty.setUseStatus(Short.valueOf("0"));
			session.save(duty);
		}

		for (Duty duty : dutyListNoSalaryLeader) {
			duty.setSalaryLeaderId(dutyIdMap.getOrDefault(duty.getSalaryLeaderId(), 0));
			duty.setUseStatus(Short.valueOf("0"));
			session.save(duty);
		}

		for (Duty duty : dutyListNoWelfareLeader) {
			duty.setWelfareLeaderId(dutyIdMap.getOrDefault(duty.getWelfareLeaderId(), 0));
			duty.setUseStatus(Short.valueOf("0"));
			session.save(duty);
		}

		for (Duty duty : dutyListNoHRApprover) {
			duty.setHrApproverId(dutyIdMap.getOrDefault(duty.getHrApproverId(), 0));
			duty.setUseStatus(Short.valueOf("0"));
			session.save(duty);
		}

		for (Duty duty : dutyListNoSalaryApprover) {
			duty.setSalaryApproverId(dutyIdMap.getOrDefault(duty.getSalaryApproverId(), 0));
			duty.setUseStatus(Short.valueOf("0"));
			session.save(duty);
		}

		for (Duty duty : dutyListNoWelfareApprover) {
			duty.setWelfareApproverId(dutyIdMap.getOrDefault(duty
					.getWelfareApproverId(), 0));
			duty.setUseStatus(Short.valueOf("0"));
			session.save(duty);
		}

		for (Duty duty : dutyListNoEmployeeApprover) {
			duty.setEmployeeApproverId(dutyIdMap.getOrDefault(duty
					.getEmployeeApproverId(), 0));
			duty.setUseStatus(Short.valueOf("0"));
			session.save(duty);
		}

		// The commit writes the new organization and its remapped references together.
		tx.commit();
	}

	/**
	 * Creates one Department from a template department and a Duty for each of its template
	 * duties, then recurses into the sub-departments with the new department as parent. $H$ in
	 * codes is replaced by a code suffix and $M$ in names by suffDeptName, and each code and name
	 * is checked against existing rows before use. References flagged 1 keep template duty ids and
	 * are queued for creatOrgByTemplate to remap.
	 */
	public void creatDeptAndDuty(Session session,
			OrgDeptDetailDAO deptdetaildao, OrgDutyDetailDAO dutydetaildao,
			Company company, OrgDeptDetail deptnode, Integer parentId,
			String suffDeptName, String suffDeptCode, Date createDate,
			String dutyCodeType, Integer sellCorpId) {

		SellCorpDAO corpdao = new SellCorpDAO();
		DeptCategoryDAO categorydao = new DeptCategoryDAO();

		Department department = new Department();
		// Example: template code "$H$10" with suffDeptCode "305" gives "30510"; a code without $H$
		// is used as it stands.
		String deptCode = deptnode.getDeptCode().replaceAll("\\$H\\$",
				suffDeptCode);
		
		// A department that already holds this code stops the whole run with
		// DepartmentCodeRepeatExcetpion; this check runs before the ValidateUtil.isNumeric check.
		List the_dept_list = session.createQuery(
				"from com.drasario.domain.Department as model where model.deptCode=:deptCode")
				.setParameter("deptCode", deptCode).list();
		
		if (the_dept_list.size() > 0) {
			throw new DepartmentCodeRepeatExcetpion("部门" + deptnode.getDeptName()
					+ "编码与其他部门重复！");
		}
		
		if(!ValidateUtil.isNumeric(deptCode)){
			throw new ValidateException("部门编号中存在不允许的字符！");
		}
		
		department.setDeptCode(deptCode);
		
		// Example: "$M$ Sales" with suffDeptName "North" gives "North Sales".
		String deptName = deptnode.getDeptName().replaceAll("\\$M\\$",
				suffDeptName);
		department.setDeptName(deptName);
		
		// Names must be unique as well; a clash throws the same exception type with a name
		// message.
		List the_dept_list2 = session.createQuery(
				"from com.drasario.domain.Department as model where model.deptName=:deptName")
				.setParameter("deptName", deptName).list();
		
		if (the_dept_list2.size() > 0) {
			throw new DepartmentCodeRepeatExcetpion("部门" + deptnode.getDeptName()
					+ "名称与其他部门重复！");
		}
		department.setParentId(parentId);
		department.setOaTblCompany(company);
		// The sell corporation and the category are loaded by id through their DAOs, while company
		// was built from an id alone.
		department.setSellCorp(corpdao.findById(sellCorpId));
	    department.setCategory(categorydao.findById(deptnode.getCategoryId()));
	    department.setDeptDesc("");
	    department.setTelephone("");
	    department.setUseStatus((short) 0);
		// Saved before the duties so the department can be set on each Duty and its id passed to
		// the sub-departments.
		session.save(department);
		
		// Unlike copyDeptAndDuty, duties and children are read here without an order.
		List<OrgDutyDetail> dutydetailList = dutydetaildao.createCriteria()
				.add(Expression.eq("deptId", deptnode.getDeptId()))
				.list();
		for (OrgDutyDetail dutydetail : dutydetailList) {
			Duty duty = new Duty();
			
			
			// dutyCodeType "2" takes the new department code as the suffix; any other value, null
			// included, takes the plain suffDeptCode. Example: with suffDeptCode "305", department
			// code "30510" and template duty code "$H$01", type "2" gives "3051001" and any other
			// type gives "30501".
			String suffDutyCode = suffDeptCode;
			if("2".equals(dutyCodeType)){
				suffDutyCode = department.getDeptCode();
			}
			String dutyCode = dutydetail.getDutyCode().replaceAll("\\$H\\$",
					suffDutyCode);
			
			// The duty code, and then the duty name, must not match an existing Duty; either clash
			// throws DutyCodeRepeatException.
			List the_duty_list = session.createQuery(
					"from com.drasario.domain.Duty as model where model.dutyCode=:dutyCode")
					.setParameter("dutyCode", dutyCode).list();
			
			if (the_duty_list.size() > 0) {
				throw new DutyCodeRepeatException("岗位" + dutydetail.getDutyName()
						+ "编码与其他岗位重复！");
			}
			
			if(!ValidateUtil.isNumeric(dutyCode)){
				throw new ValidateException("岗位编号中存在不允许的字符！");
			}
			
			duty.setDutyCode(dutyCode);	
			
			String dutyName = dutydetail.getDutyName().replaceAll("\\$M\\$",
					suffDeptName);
			
			duty.setDutyName(dutyName);
			
			
			List the_duty_list2 = session.createQuery(
					"from com.drasario.domain.Duty as model where model.dutyName=:dutyName")
					.setParameter("dutyName", dutyName).list();
			
			if (the_duty_list2.size() > 0) {
				throw new DutyCodeRepeatException("岗位" + dutydetail.getDutyName()
						+ "名称与其他岗位重复！");
			}
			
			duty.setDutyDesc(dutydetail.getDutyDesc());
			
			// The DutyLevel and DutySequence objects carry only the template ids and are not saved
			// here.
			DutyLevel dutylevel = new DutyLevel();
			dutylevel.setLevelId(dutydetail.getDutyLevelId());
			duty.setDutyLevel(dutylevel);
			
			DutySequence dutysequence = new DutySequence();
			dutysequence.setSequenceId(dutydetail.getDutySquenceId());
			duty.setDutySequence(dutysequence);
			
			// The template stores these flags as byte. They widen to short for Duty.
			duty.setIsDeptLeader(dutydetail.getIsDeptLeader());
			duty.setIsHRLeader(dutydetail.getIsHrleader());
			duty.setIsSalaryLeader(dutydetail.getIsSalaryLeader());
			duty.setIsWelfareLeader(dutydetail.getIsWelfareLeader());
			duty.setIsHRApprover(dutydetail.getIsHrApprover());
			duty.setIsSalaryApprover(dutydetail.getIsSalaryApprover());
			duty.setIsWelfareApprover(dutydetail.getIsWelfareApprover());
			duty.setIsEmployeeApprover(dutydetail.getIsEmployeeApprover());
			duty.setIsRandom(dutydetail.getIsRandom());
			duty.setCreateDate(createDate);
			duty.setDept(department);
			
			Title title = new Title();
			// A template duty whose title id is 0 stops the run with ValidateException; the
			// message uses the duty name after substitution.
			if(dutydetail.getTitleId() == 0){
				throw new ValidateException("模版岗位中"+duty.getDutyName()+"的职务还未设置！");
			}
			title.setTitleId(dutydetail.getTitleId());
			duty.setTitle(title);

			// Role ids, data-permission ids and EmpNum start at 0, and every auth type starts at 0
			// except OaUserDataAuthType, which starts at 1.
			duty.setDutyContent("");
			duty.setUseStatus(Short.valueOf("0"));
			duty.setCcRoleId(0);
			duty.setHrRoleId(0);
			duty.setHrEmployeeDataAuthType(Short.valueOf("0"));
			duty.setHrEmployeeDataAuthId(0);
			duty.setPbRoleId(0);
			duty.setPbContractDataAuthType(Short.valueOf("0"));
			duty.setPbContractDataAuthId(0);
			duty.setPbExpenseDataAuthType(Short.valueOf("0"));
			duty.setPbExpenseDataAuthId(0);
			duty.setTcRoleId(0);
			duty.setOaRoleId(0);
			duty.setOaUserDataAuthId(0);
			duty.setOaUserDataAuthType(Short.valueOf("1"));
			duty.setFmRoleId(0);
			duty.setFmAccountDataAuthString("");
			duty.setFmAccountDataAuthType(Short.valueOf("0"));
			duty.setEmpNum(0);
			
			// As in copyDeptAndDuty, flags 0 and 1 both carry the template id over; with 1 it is
			// remapped later, and any other flag value leaves the field unset.
			if(dutydetail.getIsParentTemplate() == 0){
				duty.setParentId(dutydetail.getParentId());
			}else if(dutydetail.getIsParentTemplate() ==1){
				duty.setParentId(dutydetail.getParentId());
			}
			
			if(dutydetail.getIsHrleaderTemplate() == 0){
				duty.setHrLeaderId(dutydetail.getHrleaderId());
			}else if(dutydetail.getIsHrleaderTemplate() ==1){
				duty.setHrLeaderId(dutydetail.getHrleaderId());
			}
			
			if(dutydetail.getIsSalartyLeaderTemplate() == 0){
				duty.setSalaryLeaderId(dutydetail.getSalaryLeaderId());
			}else if(dutydetail.getIsSalartyLeaderTemplate() ==1){
				duty.setSalaryLeaderId(dutydetail.getSalaryLeaderId());
			}
			
			if(dutydetail.getIsWelfareLeaderTemplate() == 0){
				duty.setWelfareLeaderId(dutydetail.getWelfareLeaderId());
			}else if(dutydetail.getIsWelfareLeaderTemplate() ==1){
				duty.setWelfareLeaderId(dutydetail.getWelfareLeaderId());
			}
			
			if(dutydetail.getIsHrApproverTemplate() == 0){
				duty.setHrApproverId(dutydetail.getHrApproverId());
			}else if(dutydetail.getIsHrApproverTemplate() ==1){
				duty.setHrApproverId(dutydetail.getHrApproverId());
			}
			
			if(dutydetail.getIsSalaryApproverTemplate() == 0){
				duty.setSalaryApproverId(dutydetail.getSalaryApproverId());
			}else if(dutydetail.getIsSalaryApproverTemplate() ==1){
				duty.setSalaryApproverId(dutydetail.getSalaryApproverId());
			}
			
			if(dutydetail.getIsWelfareApproverTemplate() == 0){
				duty.setWelfareApproverId(dutydetail.getWelfareApproverId());
			}else if(dutydetail.getIsWelfareApproverTemplate() ==1){
				duty.setWelfareApproverId(dutydetail.getWelfareApproverId());
			}
			
			if(dutydetail.getIsEmployeeApproverTemplate() == 0){
				duty.setEmployeeApproverId(dutydetail.getEmployeeApproverId());
			}else if(dutydetail.getIsEmployeeApproverTemplate() ==1){
				duty.setEmployeeApproverId(dutydetail.getEmployeeApproverId());
			}
			
			// The save assigns the new duty id that becomes the map value below.
			session.save(duty);
			
			// Keys are template duty ids and values are the created duty ids. The map and lists
			// are instance fields; creatOrgByTemplate clears them at its start.
			dutyIdMap.put(dutydetail.getDutyId(), duty.getDutyId());
			// Queue the duty once for each reference flagged 1; creatOrgByTemplate walks each
			// queue after the whole tree is built.
			if (dutydetail.getIsParentTemplate() == 1) {
				dutyListNoParent.add(duty);
			}
			if (dutydetail.getIsHrleaderTemplate() == 1) {
				dutyListNoHRLeader.add(duty);
			}
			if (dutydetail.getIsSalartyLeaderTemplate() == 1) {
				dutyListNoSalaryLeader.add(duty);
			}
			if (dutydetail.getIsWelfareLeaderTemplate() == 1) {
				dutyListNoWelfareLeader.add(duty);
			}

			if (dutydetail.getIsHrApproverTemplate() == 1) {
				dutyListNoHRApprover.add(duty);
			}
			if (dutydetail.getIsSalaryApproverTemplate() == 1) {
				dutyListNoSalaryApprover.add(duty);
			}
			if (dutydetail.getIsWelfareApproverTemplate() == 1) {
				dutyListNoWelfareApprover.add(duty);
			}

			if (dutydetail.getIsEmployeeApproverTemplate() == 1) {
				dutyListNoEmployeeApprover.add(duty);
			}
		}

		// Recurse into the template sub-departments; each new child goes under this call's new
		// department id.
		List<OrgDeptDetail> subDeptList = deptdetaildao.createCriteria().add(
				Expression.eq("parentId", deptnode.getDeptId()))
				.list();
		for (OrgDeptDetail subdept : subDeptList) {
			creatDeptAndDuty(session, deptdetaildao, dutydetaildao, company,
					subdept, department.getDeptId(), suffDeptName, suffDeptCode,
					createDate, dutyCodeType, sellCorpId);
		}
	}
}
