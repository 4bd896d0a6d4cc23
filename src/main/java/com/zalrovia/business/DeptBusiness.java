/*
 * Handles department saves from request parameters, and each action replies in text through
 * renderText. categorysave validates and stores a department category. deptsave creates or edits a
 * department and, in one Hibernate transaction, writes an ObjChangeLog row for each changed
 * attribute along with the department itself. exchangesellcorp and exchangecategory move a
 * semicolon-separated list of departments to one sell corp or category with a bulk HQL update,
 * logging each department whose value actually changes. In the status checks, 0 counts as in use
 * and 1 as stopped, and any exception yields "fail".
 */
package com.zalrovia.business;

import com.welvitor.Constants;
import com.welvitor.business.AbstractBusiness;
import com.welvitor.common.util.ValidateUtil;
import com.welvitor.dao.hibernate.HibernateSessionFactory;
import com.talvador.domain.ObjChangeLog;
import com.drasario.dao.hibernate.DepartmentDAO;
import com.drasario.domain.Company;
import com.drasario.domain.Department;
import com.drasario.domain.Employee;
import com.zalrovia.dao.hibernate.DeptCategoryDAO;
import com.zalrovia.domain.DeptCategory;
import com.zalrovia.domain.SellCorp;

import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.hibernate.Session;
import org.hibernate.Transaction;

public class DeptBusiness extends AbstractBusiness {

	public DeptBusiness(HttpServletRequest request, HttpServletResponse response) {
		super(request, response);
	}

	/**
	 * 保存一个部门分类
	 */
	public void categorysave() {
		try {
			String categoryId = request.getParameter("categoryId");
			String categoryCode = request.getParameter("categoryCode");
			String categoryName = request.getParameter("categoryName");
			String categoryDesc = request.getParameter("categoryDesc");
			// Both numbers are parsed before any check, so a missing parentId or useStatus ends
			// the request with "fail" rather than a message.
			Integer parentId = Integer.valueOf(request.getParameter("parentId"));
			Short useStatus = Short.valueOf(request.getParameter("useStatus")); // 使用状态是非空的
			if (!ValidateUtil.isNumeric(categoryCode)) {
				renderText("编号应该输入数字！");
				return;
			}
			DeptCategory category = null;
			DeptCategoryDAO categorydao = new DeptCategoryDAO();
			// A new category skips the parent-status and child checks. Only an existing category,
			// loaded by categoryId, goes through the rules in the else branch.
			if (ValidateUtil.isNull(categoryId)) {
				category = new DeptCategory();
				category.setUseStatus(useStatus);
			} else {
				category = categorydao.findById(Integer.valueOf(categoryId));
				if (useStatus.shortValue() == 0) {
					if (parentId.intValue() != 0
							&& categorydao.findById(parentId).getUseStatus().shortValue() == 1) {
						renderText("上级是停用状态时，不允许启用！");
						return;
					}
				} else {
					// Stopping is refused while any category with this id as parent is still at
					// status 0.
					String subhql = "select count(*) from com.zalrovia.domain.DeptCategory where useStatus=0 and parentId="
							+ categoryId;
					if (categorydao.queryCountByHQL(subhql) > 0) {
						renderText("存在在用下级，不允许停用！");
						return;
					}
				}
			}
			// The category's current code is passed alongside the new value. That current code is
			// null for a new category.
			if (!categorydao.isPropertyUnique("categoryCode", categoryCode,
					category.getCategoryCode())) {
				renderText("编号不允许重复！");
				return;
			}
			if (!categorydao.isPropertyUnique("categoryName", categoryName,
					category.getCategoryName())) {
				renderText("名称不允许重复！");
				return;
			}
			// An existing category saved as stopped must have no sub-category in use; a new one has
			// none.
			if (useStatus.shortValue() == 1 && category.getCategoryId() != null) {
				String subhql = "select count(*) from com.zalrovia.domain.DeptCategory as category "
						+ " where category.parentId="
						+ category.getCategoryId()
						+ " and category.useStatus=0";
				int size = categorydao.queryCountByHQL(subhql);
				if (size > 0) {
					renderText("存在未停用的下级分类！");
					return;
				}
			}

			// Fields are set only after all checks pass, so a rejected request changes nothing.
			category.setCategoryCode(categoryCode);
			category.setCategoryName(categoryName);
			category.setCategoryDesc(categoryDesc);
			category.setParentId(parentId);
			category.setUseStatus(useStatus);
			categorydao.save(category);
			renderText("success");
		} catch (Exception e) {
			renderText("fail");
			e.printStackTrace();
		}
	}

	public void categorydel() {
	}

	/**
	 * 保存一个部门
	 */
	public void deptsave() {
		try {
			// The logged-in employee is read from the HTTP session. Without one, getEmpId throws
			// and the reply is "fail". This id is recorded as the operator on every change log.
			Employee self = (Employee) request.getSession()
					.getAttribute("session_employee");
			Integer selfId = self.getEmpId();
			// One timestamp serves as both the operate time and the change time of every log
			// written in this call.
			Date now = new Date();
			String deptId = request.getParameter("deptId"), deptCode = request
					.getParameter("deptCode"), deptName = request
					.getParameter("deptName"), telephone = request
					.getParameter("telephone"), deptDesc = request
					.getParameter("deptDesc");
			Short useStatus = Short.valueOf(request.getParameter("useStatus")); // 使用状态是非空的
			Integer parentId = Integer.valueOf(request.getParameter("parentId"));// 上级部门ID
			Integer sellCorpId = Integer.valueOf(request
					.getParameter("sellCorpId")); // 所属营销公司ID
			Integer categoryId = Integer.valueOf(request
					.getParameter("categoryId")); // 分类ID
			// 部门分类
			DeptCategory category = new DeptCategory();
			category.setCategoryId(categoryId);
			// 所属营销公司
			SellCorp sellcorp = new SellCorp();
			sellcorp.setSellCorpId(sellCorpId);
			if (!ValidateUtil.isNumeric(deptCode)) {
				renderText("编号应该输入数字！");
				return;
			}
			Department dept = null;
			DepartmentDAO deptdao = new DepartmentDAO();
			// Change logs are saved on this session before the status and uniqueness checks run.
			// Every rejecting branch below therefore rolls back tx to discard them.
			Session session = deptdao.getSession();
			Transaction tx = session.beginTransaction();
			if (ValidateUtil.isNull(deptId)) { // 新建部门
				dept = new Department();
				Company comp = new Company();
				// A new department always belongs to the company in Constants.MYCORPORATIONID, and
				// it writes no change logs.
				comp.setCompanyId(Constants.MYCORPORATIONID);
				dept.setOaTblCompany(comp);
			} else { // 修改部门属性
				// Each attribute below that differs from the stored department adds one
				// ObjChangeLog row holding the old and the new value, all with type 2002. Changing
				// both code and name, for example, writes two rows.
				dept = deptdao.findById(Integer.valueOf(deptId));
				ObjChangeLog log;
				if (!dept.getDeptCode().equals(deptCode)) // 部门编码有变动
				{
					log = new ObjChangeLog();
					log.setObjName("Department");
					log.setAttributeName("deptCode");
					log.setChangeEmpId(dept.getDeptId());
					log.setOperatorId(selfId);
					log.setOperateTime(now);
					log.setChangeDate(now);
					log.setInitValue(dept.getDeptCode());
					log.setCurrentValue(deptCode);
					log.setAttributeType(2002);
					session.save(log);
				}

				if (!dept.getDeptName().equals(deptName)) // 部门名称有变动
				{
					log = new ObjChangeLog();
					log.setObjName("Department");
					log.setAttributeName("deptName");
					log.setChangeEmpId(dept.getDeptId());
					log.setOperatorId(selfId);
					log.setOperateTime(now);
					log.setChangeDate(now);
					log.setInitValue(dept.getDeptName());
					log.setCurrentValue(deptName);
					log.setAttributeType(2002);
					session.save(log);
				}

				// The request value sits on the left, so a stored null description counts as a
				// change, and its old value is logged as "-". A missing deptDesc parameter throws
				// instead.
				if (!deptDesc.equals(dept.getDeptDesc())) // 部门描述有变动
				{
					log = new ObjChangeLog();
					log.setObjName("Department");
					log.setAttributeName("deptDesc");
					log.setChangeEmpId(dept.getDeptId());
					log.setOperatorId(selfId);
					log.setOperateTime(now);
					log.setChangeDate(now);
					log.setInitValue(dept.getDeptDesc() == null ? "-" : dept
							.getDeptDesc());
					log.setCurrentValue(deptDesc);
					log.setAttributeType(2002);
					session.save(log);
				}

				// Parent, sell corp and category are compared as int ids. The old sell corp and
				// category ids are read from the loaded associated objects.
				if (dept.getParentId().intValue() != parentId.intValue()) // 所属部门有变动
				{
					log = new ObjChangeLog();
					log.setObjName("Department");
					log.setAttributeName("parentId");
					log.setChangeEmpId(dept.getDeptId());
					log.setOperatorId(selfId);
					log.setOperateTime(now);
					log.setChangeDate(now);
					log.setInitValue(dept.getParentId().toString());
					log.setCurrentValue(parentId.toString());
					log.setAttributeType(2002);
					session.save(log);
				}

				// Telephone follows the same pattern as the description, so a stored null is
				// logged as "-".
				if (!telephone.equals(dept.getTelephone())) // 部门电话有变动
				{
					log = new ObjChangeLog();
					log.setObjName("Department");
					log.setAttributeName("telephone");
					log.setChangeEmpId(dept.getDeptId());
					log.setOperatorId(selfId);
					log.setOperateTime(now);
					log.setChangeDate(now);
					log.setInitValue(dept.getTelephone() == null ? "-" : dept
							.getTelephone());
					log.setCurrentValue(telephone);
					log.setAttributeType(2002);
					session.save(log);
				}

				if (dept.getUseStatus() != useStatus.shortValue()) // 使用状态有变动
				{
					log = new ObjChangeLog();
					log.setObjName("Department");
					log.setAttributeName("useStatus");
					log.setChangeEmpId(dept.getDeptId());
					log.setOperatorId(selfId);
					log.setOperateTime(now);
					log.setChangeDate(now);
					log.setInitValue(dept.getUseStatus() + "");
					log.setCurrentValue(useStatus.toString());
					log.setAttributeType(2002);
					session.save(log);
				}

				if (dept.getSellCorp().getSellCorpId().intValue() != sellCorpId.intValue()) // 所属营销公司有变动
				{
					log = new ObjChangeLog();
					log.setObjName("Department");
					log.setAttributeName("sellCorp");
					log.setChangeEmpId(dept.getDeptId());
					log.setOperatorId(selfId);
					log.setOperateTime(now);
					log.setChangeDate(now);
					log.setInitValue(dept.getSellCorp().getSellCorpId()
							.toString());
					log.setCurrentValue(sellCorpId.toString());
					log.setAttributeType(2002);
					session.save(log);
				}
				if (dept.getCategory().getCategoryId().intValue() != categoryId.intValue()) // 部门分类有变动
				{
					log = new ObjChangeLog();
					log.setObjName("Department");
					log.setAttributeName("category");
					log.setChangeEmpId(dept.getDeptId());
					log.setOperatorId(selfId);
					log.setOperateTime(now);
					log.setChangeDate(now);
					log.setInitValue(dept.getCategory().getCategoryId()
							.toString());
					log.setCurrentValue(categoryId.toString());
					log.setAttributeType(2002);
					session.save(log);
				}
			}
			// Stopping requires that no sub-department is in use and that no employee in this
			// department has empStatus 0 or useStatus 0.
			if (useStatus.shortValue() == 1) {
				if (deptdao.isContainsSub(dept.getDeptId())) {
					renderText("存在在用下级，不允许停用！");
					tx.rollback();
					return;
				}
				String empindepthql = "select count(*) from com.drasario.domain.Employee as emp "
						+ " where emp.oaTblDepartment.deptId="
						+ dept.getDeptId()
						+ " and (emp.empStatus=0 or emp.useStatus=0)";
				// For a new department the id is null, so the && skips the count query, whose text
				// would contain "null".
				if (dept.getDeptId() != null && deptdao.queryCountByHQL(empindepthql) > 0) {
					renderText("本部门下存在在职员工或虚拟用户，不允许停用！");
					tx.rollback();
					return;
				}
			} else {
				// Enabling under a stopped parent is refused. Parent id 0 skips the lookup.
				if (parentId.intValue() != 0
						&& deptdao.findById(parentId).getUseStatus() == 1) {
					renderText("上级状态为停用，不允许启用！");
					tx.rollback();
					return;
				}
			}

			// Uniqueness is checked after the status rules, so a request that breaks both gets the
			// status message. The stored code and name, which are null for a new department, are
			// passed with the new values.
			if (!deptdao.isPropertyUnique("deptCode", deptCode, dept
					.getDeptCode())) {
				renderText("编号不允许重复！");
				tx.rollback();
				return;
			}
			if (!deptdao.isPropertyUnique("deptName", deptName.trim(), dept
					.getDeptName())) {
				renderText("名称不允许重复！");
				tx.rollback();
				return;
			}
			// Only the name is trimmed, as the uniqueness check above compared it.
			dept.setDeptName(deptName.trim());
			dept.setTelephone(telephone);
			dept.setDeptDesc(deptDesc);
			dept.setUseStatus(useStatus);
			dept.setDeptCode(deptCode);
			dept.setParentId(parentId);
			dept.setSellCorp(sellcorp);
			dept.setCategory(category);
			// The commit happens only here. Every earlier return rolls the transaction back.
			session.save(dept);
			tx.commit();
			renderText("success");
		} catch (Exception e) {
			// The catch has no handle on tx, which has not begun if parsing failed, so it rolls
			// back through HibernateSessionFactory.
			HibernateSessionFactory.rollback();
			renderText("fail");
			e.printStackTrace();
		}
	}

	/**
	 * 修改部门相关的公司(即营销公司id)
	 */
	public void exchangesellcorp() {
		try {
			Employee self = (Employee) request.getSession()
					.getAttribute("session_employee");
			Integer selfId = self.getEmpId();
			Date now = new Date();
			DepartmentDAO deptdao = new DepartmentDAO();
			// deptIds is a semicolon-separated id list, and the target sell corp id comes from the
			// leaderId parameter. An empty list splits into one empty string, which
			// Integer.valueOf rejects, so the reply is "fail".
			String deptIds = request.getParameter("deptIds");
			Integer sellCorpId = Integer.valueOf(request.getParameter("leaderId"));
			String[] deptIdArray = deptIds.split(";");
			String hql, where;
			hql = "update com.drasario.domain.Department as dept set dept.sellCorp.sellCorpId="
					+ sellCorpId;
			where = " (1=2";
			for (String deptId : deptIdArray) {
				// only numeric ids go into the query
				where += " or deptId=" + Integer.valueOf(deptId.trim());
			}
			where += ")";
			Session session = deptdao.getSession();
			Transaction tx = session.beginTransaction();
			// Departments already on the target sell corp are left out, so logs are written only
			// for real moves.
			String comparehql = "from com.drasario.domain.Department as dept where dept.sellCorp.sellCorpId !="
					+ sellCorpId + " and " + where;
			// The departments are read before the bulk update runs, while they still hold their
			// old sell corp id for the log.
			List<Department> deptlist = deptdao.queryByHQL(comparehql);
			for (Department department : deptlist) {
				ObjChangeLog log = new ObjChangeLog();
				log.setObjName("Department");
				log.setAttributeName("sellCorp");
				log.setChangeEmpId(department.getDeptId());
				log.setOperatorId(selfId);
				log.setOperateTime(now);
				log.setChangeDate(now);
				log.setInitValue(department.getSellCorp().getSellCorpId()
						.toString());
				log.setCurrentValue(sellCorpId.toString());
				log.setAttributeType(2002);
				session.save(log);
			}
			// One bulk update moves every listed department, including any already on the target,
			// in the same transaction as the logs.
			session.createQuery(hql + " where " + where).executeUpdate();
			tx.commit();
			renderText("success");
		} catch (Exception e) {
			HibernateSessionFactory.rollback();
			renderText("fail");
			e.printStackTrace();
		}
	}

	/**
	 * 修改部门的分类
	 */
	public void exchangecategory() {
		try {
			Employee self = (Employee) request.getSession()
					.getAttribute("session_employee");
			Integer selfId = self.getEmpId();
			Date now = new Date();
			DepartmentDAO deptdao = new DepartmentDAO();
			String deptIds = request.getParameter("deptIds");
			// This mirrors exchangesellcorp for the category. The target category id also comes
			// from leaderId, and the same "(1=2 or deptId=...)" clause selects the departments.
			Integer categoryId = Integer.valueOf(request.getParameter("leaderId"));
			String[] deptIdArray = deptIds.split(";");
			String hql, where;
			hql = "update com.drasario.domain.Department as dept set dept.category.categoryId="
					+ categoryId;
			where = " (1=2";
			for (String deptId : deptIdArray) {
				// only numeric ids go into the query
				where += " or deptId=" + Integer.valueOf(deptId.trim());
			}
			where += ")";
			Session session = deptdao.getSession();
			Transaction tx = session.beginTransaction();
			// Only departments whose category differs get a log row, and their old category id is
			// read before the update at the end.
			String comparehql = "from com.drasario.domain.Department as dept where dept.category.categoryId !="
					+ categoryId + " and " + where;
			List<Department> deptlist = deptdao.queryByHQL(comparehql);
			for (Department department : deptlist) {
				ObjChangeLog log = new ObjChangeLog();
				log.setObjName("Department");
				log.setAttributeName("category");
				log.setChangeEmpId(department.getDeptId());
				log.setOperatorId(selfId);
				log.setOperateTime(now);
				log.setChangeDate(now);
				log.setInitValue(department.getCategory().getCategoryId()
						.toString());
				log.setCurrentValue(categoryId.toString());
				log.setAttributeType(2002);
				session.save(log);
			}
			session.createQuery(hql + " where " + where).executeUpdate();
			tx.commit();
			renderText("success");
		} catch (Exception e) {
			HibernateSessionFactory.rollback();
			renderText("fail");
			e.printStackTrace();
		}
	}

}
