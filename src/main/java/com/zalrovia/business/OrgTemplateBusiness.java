/*
 * Handles the HTTP requests that maintain organisation templates: their departments, their duties,
 * and the templates themselves. It also creates an organisation from a template and copies a
 * template. Each public method reads the parameters of the request passed to the constructor and
 * makes its own DAO. It then loads an existing entity or creates a new one, checks uniqueness or
 * references, and saves or deletes. The reply is plain text through renderText: "success", "fail",
 * or a message. Every method catches all exceptions and reports them as a reply; createOrg and
 * templatecopy also roll back the Hibernate session first.
 */
package com.zalrovia.business;

import com.welvitor.Constants;
import com.welvitor.business.AbstractBusiness;
import com.welvitor.common.util.ValidateUtil;
import com.welvitor.dao.hibernate.HibernateSessionFactory;
import com.talvador.dao.hibernate.OrgDeptDetailDAO;
import com.talvador.dao.hibernate.OrgDutyDetailDAO;
import com.talvador.dao.hibernate.OrgTemplateDAO;
import com.talvador.domain.OrgDeptDetail;
import com.talvador.domain.OrgDutyDetail;
import com.talvador.domain.OrgTemplate;
import com.drasario.domain.Company;
import com.zalrovia.exception.DepartmentCodeRepeatExcetpion;
import com.zalrovia.exception.DutyCodeRepeatException;
import com.zalrovia.exception.ValidateException;

import java.sql.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class OrgTemplateBusiness extends AbstractBusiness
{

	public OrgTemplateBusiness(HttpServletRequest request,
			HttpServletResponse response)
	{
		super(request, response);
	}

	/**
	 * Creates a department when deptId is blank according to ValidateUtil.isNull, otherwise
	 * updates the one it loads. categoryId, parentId and templateId are parsed before any DAO
	 * call, so a missing or non-numeric value throws NumberFormatException and the reply is "fail"
	 * with nothing saved. The code is checked first, then the name, and the first duplicate
	 * returns its message without saving.
	 */
	public void deptsave()
	{

		try
		{

			String deptId = request.getParameter("deptId");
			String deptName = request.getParameter("deptName");
			String deptCode = request.getParameter("deptCode");
			Integer categoryId = Integer.valueOf(request
					.getParameter("categoryId"));
			Integer parentId = Integer
					.valueOf(request.getParameter("parentId"));
			Integer templateId = Integer.valueOf(request
					.getParameter("templateId"));

			OrgDeptDetail dept = null;
			OrgDeptDetailDAO deptdao = new OrgDeptDetailDAO();
			if (ValidateUtil.isNull(deptId))
			{
				dept = new OrgDeptDetail();
			} else
			{
				dept = deptdao.findById(Integer.valueOf(deptId));
			}
			// Code and name uniqueness are checked within templateId. For a new department the id
			// passed is 0.
			if (!deptdao.isUnique("deptCode", deptCode, dept.getDeptId(),
					templateId))
			{
				this.renderText("编号不允许重复！");
				return;
			}

			if (!deptdao.isUnique("deptName", deptName.trim(), dept.getDeptId(),
					templateId))
			{
				this.renderText("名称不允许重复！");
				return;
			}

			dept.setDeptCode(deptCode);
			// Only the name is trimmed before storing, as the uniqueness check above compared it.
			dept.setDeptName(deptName.trim());
			dept.setCategoryId(categoryId);
			dept.setParentId(parentId);
			dept.setTemplateId(templateId);

			deptdao.save(dept);

			this.renderText("success");
		} catch (Exception e)
		{
			this.renderText("fail");
			e.printStackTrace();
		}

	}

	/**
	 * Saves a duty in a fixed order: validate the code, pick each leader and approver id, load or
	 * create the duty, check for an existing department leader, check code and name uniqueness,
	 * then set every field and save. All values are read as strings and converted only at the
	 * setters. Any conversion failure therefore aborts before save and gives "fail".
	 */
	public void dutysave()
	{
		try
		{

			String templateId = request.getParameter("templateId");
			String dutyId = request.getParameter("dutyId");
			String dutyCode = request.getParameter("dutyCode");
			String dutyName = request.getParameter("dutyName");
			String dutyDesc = request.getParameter("dutyDesc");
			String dutyLevelId = request.getParameter("dutyLevelId");
			String dutySequenceId = request.getParameter("dutySequenceId");
			String deptId = request.getParameter("deptId");
			String titleId = request.getParameter("titleId");
			String isDeptLeader = request.getParameter("isDeptLeader");
			String isHrleader = request.getParameter("isHrleader");
			String isSalaryLeader = request.getParameter("isSalaryLeader");
			String isWelfareLeader = request.getParameter("isWelfareLeader");
			String isHrApprover = request.getParameter("isHrApprover");
			String isSalaryApprover = request.getParameter("isSalaryApprover");
			String isWelfareApprover = request.getParameter("isWelfareApprover");
			String isEmployeeApprover = request.getParameter("isEmployeeApprover");

			String isRandom = request.getParameter("isRandom");

			// 如果编号中有“$”号，那么判断有不有HR编号，如果没有，则说明此编号不可用。
			String strippedDutyCode = dutyCode.replaceAll("\\$H\\$", "");
			// Every "$H$" is removed and what remains must be numeric. For example, "12$H$3"
			// becomes "123" and passes, while "12$X" stays non-numeric and is rejected. A missing
			// dutyCode throws on replaceAll and ends as "fail".
			if (!ValidateUtil.isNumeric(strippedDutyCode))
			{
				this.renderText("编号应该输入数字和$H$！");
				return;
			}

			// 上级主管设置
			Byte isParentTemplate = Byte.valueOf(request
					.getParameter("isParentTemplate"));
			// 1、如果为按模版选择，则获取parentId1
			// 0、如果为按岗位选择，则获取parentId0
			String parentId = "";
			// A flag of 1 reads the parameter ending in 1 and a flag of 0 reads the one ending in
			// 0. Any other byte leaves parentId as "", and Integer.valueOf("") at its setter
			// throws, so the request fails. The same 1/0 choice repeats below for the HR, salary
			// and welfare leaders and for the HR, salary, welfare and employee approvers.
			if (isParentTemplate == 1)
			{
				parentId = request.getParameter("parentId1");
			} else if (isParentTemplate == 0)
			{
				parentId = request.getParameter("parentId0");
			}

			// 人事主管设置
			Byte isHrleaderTemplate = Byte.valueOf(request
					.getParameter("isHrleaderTemplate"));
			String hrleaderId = "";
			if (isHrleaderTemplate == 1)
			{
				hrleaderId = request.getParameter("hrleaderId1");
			} else if (isHrleaderTemplate == 0)
			{
				hrleaderId = request.getParameter("hrleaderId0");
			}

			// 工资主管设置

			Byte isSalartyLeaderTemplate = Byte.valueOf(request
					.getParameter("isSalartyLeaderTemplate"));
			String salaryLeaderId = "";
			if (isSalartyLeaderTemplate == 1)
			{
				salaryLeaderId = request.getParameter("salaryLeaderId1");
			} else if (isSalartyLeaderTemplate == 0)
			{
				salaryLeaderId = request.getParameter("salaryLeaderId0");
			}
			// 福利主管设置
			Byte isWelfareLeaderTemplate = Byte.valueOf(request
					.getParameter("isWelfareLeaderTemplate"));
			String welfareLeaderId = "";
			if (isWelfareLeaderTemplate == 1)
			{
				welfareLeaderId = request.getParameter("welfareLeaderId1");
			} else if (isWelfareLeaderTemplate == 0)
			{
				welfareLeaderId = request.getParameter("welfareLeaderId0");
			}

			// 人事审核人的设置
			Byte isHrApproverTemplate = Byte.valueOf(request
					.getParameter("isHrApproverTemplate"));
			String hrApproverId = "";
			if (isHrApproverTemplate == 1)
			{
				hrApproverId = request.getParameter("hrApproverId1");
			} else if (isHrApproverTemplate == 0)
			{
				hrApproverId = request.getParameter("hrApproverId0");
			}

			// 薪酬审核人的设置

			Byte isSalaryApproverTemplate = Byte.valueOf(request
					.getParameter("isSalaryApproverTemplate"));
			String salaryApproverId = "";
			if (isSalaryApproverTemplate == 1)
			{
				salaryApproverId = request.getParameter("salaryApproverId1");
			} else if (isSalaryApproverTemplate == 0)
			{
				salaryApproverId = request.getParameter("salaryApproverId0");
			}

			// 福利审核人设置
			Byte isWelfareApproverTemplate = Byte.valueOf(request
					.getParameter("isWelfareApproverTemplate"));
			String welfareApproverId = "";
			if (isWelfareApproverTemplate == 1)
			{
				welfareApproverId = request.getParameter("welfareApproverId1");
			} else if (isWelfareApproverTemplate == 0)
			{
				welfareApproverId = request.getParameter("welfareApproverId0");
			}
			// 员工审核人的设置
			Byte isEmployeeApproverTemplate = Byte.valueOf(request
					.getParameter("isEmployeeApproverTemplate"));
			String employeeApproverId = "";
			if (isEmployeeApproverTemplate == 1)
			{
				employeeApproverId = request.getParameter("employeeApproverId1");
			} else if (isEmployeeApproverTemplate == 0)
			{
				employeeApproverId = request.getParameter("employeeApproverId0");
			}

			OrgDutyDetailDAO dutydao = new OrgDutyDetailDAO();
			OrgDutyDetail duty = null;
			if (ValidateUtil.isNull(dutyId))
			{
				duty = new OrgDutyDetail();
			} else
			{
				duty = dutydao.findById(Integer.valueOf(dutyId));
			}

			// Only a duty flagged "1" as department leader is checked. The duty's own id is passed
			// with the department, so for a new duty it is whatever a fresh OrgDutyDetail holds.
			if ("1".equals(isDeptLeader))
			{
				if (dutydao.isHaveDeptLeader(Integer.valueOf(deptId),
						duty.getDutyId()))
				{
					this.renderText("本部门已存在负责岗位，本岗位不能再设为部门负责岗位!");
					return;
				}
			}

			// As in deptsave, code and name uniqueness are scoped to the template. Unlike
			// deptName, dutyName is compared and stored without trimming.
			if (!dutydao.isUnique("dutyCode", dutyCode, duty.getDutyId(),
					Integer.valueOf(templateId)))
			{
				this.renderText("编码不允许重复!");
				return;
			}

			if (!dutydao.isUnique("dutyName", dutyName, duty.getDutyId(),
					Integer.valueOf(templateId)))
			{
				this.renderText("名称不允许重复!");
				return;
			}
			// Every numeric and flag field is converted here, after all checks. A null or
			// non-numeric value in any of them throws before save, so a partly filled duty is
			// never saved by this method.
			duty.setTemplateId(Integer.valueOf(templateId));
			duty.setDutyName(dutyName);
			duty.setDutyDesc(dutyDesc);
			duty.setDutyCode(dutyCode);
			duty.setDutyLevelId(Integer.valueOf(dutyLevelId));
			duty.setDutySquenceId(Integer.valueOf(dutySequenceId));
			duty.setDeptId(Integer.valueOf(deptId));
			duty.setTitleId(Integer.valueOf(titleId));
			duty.setIsDeptLeader(Byte.valueOf(isDeptLeader));
			duty.setIsHrleader(Byte.valueOf(isHrleader));
			duty.setIsSalaryLeader(Byte.valueOf(isSalaryLeader));
			duty.setIsWelfareLeader(Byte.valueOf(isWelfareLeader));
			duty.setIsRandom(Byte.valueOf(isRandom));

			duty.setParentId(Integer.valueOf(parentId));
			duty.setHrleaderId(Integer.valueOf(hrleaderId));
			duty.setSalaryLeaderId(Integer.valueOf(salaryLeaderId));
			duty.setWelfareLeaderId(Integer.valueOf(welfareLeaderId));

			duty.setIsParentTemplate(isParentTemplate);
			duty.setIsHrleaderTemplate(isHrleaderTemplate);
			duty.setIsSalartyLeaderTemplate(isSalartyLeaderTemplate);
			duty.setIsWelfareLeaderTemplate(isWelfareLeaderTemplate);

			duty.setIsHrApproverTemplate(isHrApproverTemplate);
			duty.setIsSalaryApproverTemplate(isSalaryApproverTemplate);
			duty.setIsWelfareApproverTemplate(isWelfareApproverTemplate);
			duty.setIsEmployeeApproverTemplate(isEmployeeApproverTemplate);

			duty.setHrApproverId(Integer.valueOf(hrApproverId));
			duty.setSalaryApproverId(Integer.valueOf(salaryApproverId));
			duty.setWelfareApproverId(Integer.valueOf(welfareApproverId));

			duty.setIsHrApprover(Byte.valueOf(isHrApprover));
			duty.setIsSalaryApprover(Byte.valueOf(isSalaryApprover));
			duty.setIsWelfareApprover(Byte.valueOf(isWelfareApprover));
			duty.setIsEmployeeApprover(Byte.valueOf(isEmployeeApprover));

			duty.setEmployeeApproverId(Integer.valueOf(employeeApproverId));

			// The same save call serves both a new duty and one loaded by findById.
			dutydao.save(duty);

			this.renderText("success");
		} catch (Exception e)
		{
			this.renderText("fail");
			e.printStackTrace();
		}

	}

	/**
	 * Creates a whole organisation under the department given by parentId from the chosen
	 * template. The work is delegated to OrgTemplateDAO.creatOrgByTemplate. Only the department
	 * code suffix is validated here; the template, parent and sellCorpId ids must parse as
	 * integers or the reply is "fail".
	 */
	public void createOrg()
	{

		try
		{

			Company company = new Company();
			company.setCompanyId(Constants.MYCORPORATIONID);

			String sellCorpId = request.getParameter("sellCorpId");
			String templateId = request.getParameter("templateId");
			String parentId = request.getParameter("parentId");
			String suffDeptName = request.getParameter("suffDeptName");
			String suffDeptCode = request.getParameter("suffDeptCode");
			String dutyCodeType = request.getParameter("dutyCodeType");

			// 判断部门编号只能是数字，不能有其它任何字符

			if (!ValidateUtil.isNumeric(suffDeptCode))
			{
				this.renderText("编号应该输入数字！");
				return;
			}

			// The year, month and day markers of the date text become dashes, and the day marker
			// is dropped, giving the year-month-day form that java.sql.Date.valueOf parses. Text
			// already in that form passes through unchanged. A null date skips the replacement,
			// and Date.valueOf then throws IllegalArgumentException, which ends as "fail".
			String createDateStr = request.getParameter("createDate");

			if (createDateStr != null)
			{
				createDateStr = createDateStr.replaceFirst("年", "-")
						.replaceFirst("月", "-").replaceFirst("日", "");
			}
			Date createDate = Date.valueOf(createDateStr);

			OrgTemplateDAO templatedao = new OrgTemplateDAO();

			// All template ids are converted inline, so a bad one throws before the DAO starts any
			// work.
			templatedao.creatOrgByTemplate(Integer.valueOf(templateId),
					Integer.valueOf(parentId), suffDeptName, suffDeptCode,
					createDate, dutyCodeType, Integer.valueOf(sellCorpId));

			this.renderText("success");

		} catch (Exception e)
		{
			// The rollback runs before the reply is chosen, so whatever the DAO did in the session
			// before the exception is rolled back in every failure case.
			HibernateSessionFactory.rollback();

			// Duplicate duty codes, duplicate department codes and validation errors send their
			// own exception message. Any other exception sends "fail".
			if (e instanceof DutyCodeRepeatException)
			{
				this.renderText(e.getMessage());
			} else if (e instanceof DepartmentCodeRepeatExcetpion)
			{
				this.renderText(e.getMessage());
			} else if (e instanceof ValidateException)
			{
				this.renderText(e.getMessage());
			} else
			{
				this.renderText("fail");
			}

			e.printStackTrace();
		}

	}

	/**
	 * Creates or updates a template; uniqueness here is checked across all templates, not within a
	 * scope. useStatus is parsed before anything else, so a missing or non-numeric status fails
	 * before the code check runs. The code must be numeric, and a duplicate code or name returns a
	 * message without saving.
	 */
	public void templatesave()
	{
		try
		{
			String templateId = request.getParameter("templateId");
			String templateCode = request.getParameter("templateCode");
			String templateName = request.getParameter("templateName");
			String templateDesc = request.getParameter("templateDesc");
			Short useStatus = Short.valueOf(request.getParameter("useStatus"));

			if (!ValidateUtil.isNumeric(templateCode))
			{
				this.renderText("编号必须为数字！");
				return;
			}

			OrgTemplateDAO templatedao = new OrgTemplateDAO();
			OrgTemplate template = null;
			if (ValidateUtil.isNull(templateId))
			{
				template = new OrgTemplate();
			} else
			{
				template = templatedao.findById(Integer.valueOf(templateId));
			}

			// The template's current code is passed as the third argument. For a loaded template
			// that is its stored value; for a new one it is the unset value of a fresh
			// OrgTemplate.
			if (!templatedao.isPropertyUnique("templateCode", templateCode,
					template.getTemplateCode()))
			{
				this.renderText("编号不允许重复！");
				return;
			}

			if (!templatedao.isPropertyUnique("templateName", templateName,
					template.getTemplateName()))
			{
				this.renderText("名称不允许重复！");
				return;
			}
			template.setTemplateCode(templateCode);
			template.setTemplateName(templateName);
			template.setTemplateDesc(templateDesc);
			template.setUseStatus(useStatus);

			templatedao.save(template);
			this.renderText("success");
		} catch (Exception e)
		{
			this.renderText("fail");
			e.printStackTrace();
		}
	}

	/**
	 * Builds a new template from a different name parameter, templateName2, plus a code and
	 * description. The DAO then copies the contents of the template named by templateId into it.
	 * The copy always starts with useStatus 0. On any exception the session is rolled back and the
	 * reply is "fail".
	 */
	public void templatecopy()
	{
		try
		{
			String templateName = request.getParameter("templateName2");
			String templateId = request.getParameter("templateId");
			String templateCode = request.getParameter("templateCode");
			String templateDesc = request.getParameter("templateDesc");

			OrgTemplateDAO templatedao = new OrgTemplateDAO();
			OrgTemplate template = new OrgTemplate();
			// The template is always new here, so the old-value arguments are those of a fresh
			// OrgTemplate. Unlike templatesave, the code is not checked for being numeric.
			if (!templatedao.isPropertyUnique("templateCode", templateCode,
					template.getTemplateCode()))
			{
				this.renderText("编号不允许重复！");
				return;
			}

			if (!templatedao.isPropertyUnique("templateName", templateName,
					template.getTemplateName()))
			{
				this.renderText("名称不允许重复！");
				return;
			}

			template.setTemplateCode(templateCode);
			template.setTemplateName(templateName);
			template.setTemplateDesc(templateDesc);
			template.setUseStatus(Short.valueOf((short) 0));

			// templateId is parsed only at this call, after both uniqueness checks, so a bad
			// source id still gets the uniqueness checks first.
			templatedao.copy(Integer.valueOf(templateId), template);
			this.renderText("success");
		} catch (Exception e)
		{
			HibernateSessionFactory.rollback();
			this.renderText("fail");
			e.printStackTrace();
		}
	}

	/**
	 * Refuses to delete a duty that other duties still point to as their template-based parent, HR
	 * leader, HR approver, salary leader, salary approver, welfare leader or welfare approver.
	 * Each role has its own count query. Each query counts only rows whose matching template flag
	 * is 1, so a reference chosen with flag 0 does not block deletion.
	 */
	public void deleteDuty()
	{
		try
		{
			String dutyId = request.getParameter("dutyId");
			// only a numeric id goes into the HQL
			Integer dutyIdValue = Integer.valueOf(dutyId);

			OrgDutyDetailDAO dutydetaildao = new OrgDutyDetailDAO();

			String subDutyHQL = "select count(*) from com.talvador.domain.OrgDutyDetail where isParentTemplate=1 and parentId="
					+ dutyIdValue;
			int subdutysize = dutydetaildao.queryCountByHQL(subDutyHQL);

			String subHRLeaderHQL = "select count(*) from com.talvador.domain.OrgDutyDetail where isHrleaderTemplate=1 and hrleaderId="
					+ dutyIdValue;
			int subHRLeadersize = dutydetaildao.queryCountByHQL(subHRLeaderHQL);

			String subHRApproverHQL = "select count(*) from com.talvador.domain.OrgDutyDetail where isHrApproverTemplate=1 and hrApproverId="
					+ dutyIdValue;
			int subHRApproversize = dutydetaildao
					.queryCountByHQL(subHRApproverHQL);

			String subSalaryLeaderHQL = "select count(*) from com.talvador.domain.OrgDutyDetail where isSalartyLeaderTemplate=1 and salaryLeaderId="
					+ dutyIdValue;
			int subSalaryLeadersize = dutydetaildao
					.queryCountByHQL(subSalaryLeaderHQL);

			String subSalaryApproverHQL = "select count(*) from com.talvador.domain.OrgDutyDetail where isSalaryApproverTemplate=1 and salaryApproverId="
					+ dutyIdValue;
			int subSalaryApproversize = dutydetaildao
					.queryCountByHQL(subSalaryApproverHQL);

			String subWelfareLeaderHQL = "select count(*) from com.talvador.domain.OrgDutyDetail where isWelfareLeaderTemplate=1 and welfareLeaderId="
					+ dutyIdValue;
			int subWelfareLeadersize = dutydetaildao
					.queryCountByHQL(subWelfareLeaderHQL);

			String subWelfareApproverHQL = "select count(*) from com.talvador.domain.OrgDutyDetail where isWelfareApproverTemplate=1 and welfareApproverId="
					+ dutyIdValue;
			int subWelfareApproversize = dutydetaildao
					.queryCountByHQL(subWelfareApproverHQL);

			// A single non-zero count is enough to refuse. For example, if six counts are 0 and
			// the HR approver count is 2, the message is sent and nothing is deleted.
			if ((subdutysize > 0) || (subHRLeadersize > 0)
					|| (subHRApproversize > 0) || (subWelfareApproversize > 0)
					|| (subSalaryLeadersize > 0) || (subSalaryApproversize > 0)
					|| (subWelfareLeadersize > 0))
			{
				this.renderText("本岗位存在下级岗位或主管岗位有引用，删除失败！");
				return;
			}

			// The id is parsed again from the same string, which has already passed
			// Integer.valueOf above.
			OrgDutyDetail duty = dutydetaildao
					.findById(Integer.valueOf(dutyId));
			dutydetaildao.delete(duty);
			this.renderText("success");
		} catch (Exception e)
		{
			this.renderText("fail");
			e.printStackTrace();
		}
	}

	/**
	 * Deletes a department only if it has no child departments and no duties. Both counts are
	 * queried before either is tested. The child-department message takes priority when both are
	 * non-zero.
	 */
	public void deleteDept()
	{
		try
		{
			String deptId = request.getParameter("deptId");
			// only a numeric id goes into the HQL
			Integer deptIdValue = Integer.valueOf(deptId);

			OrgDeptDetailDAO deptdetaildao = new OrgDeptDetailDAO();
			OrgDutyDetailDAO dutydetaildao = new OrgDutyDetailDAO();
			String subDeptHQL = "select count(*) from com.talvador.domain.OrgDeptDetail where parentId="
					+ deptIdValue;
			String subDutyHQL = "select count(*) from com.talvador.domain.OrgDutyDetail where deptId="
					+ deptIdValue;
			// Each count uses the DAO of the entity it counts: departments by parentId and duties
			// by deptId.
			int subdeptsize = deptdetaildao.queryCountByHQL(subDeptHQL);
			int subdutysize = dutydetaildao.queryCountByHQL(subDutyHQL);

			if (subdeptsize > 0)
			{
				this.renderText("本部门存在下级部门，删除失败！");
				return;
			}
			if (subdutysize > 0)
			{
				this.renderText("本部门存在下级岗位，删除失败！");
				return;
			}

			// Loading and deleting happen only after both counts are zero.
			OrgDeptDetail dept = deptdetaildao.findById(Integer.valueOf(deptId));

			deptdetaildao.delete(dept);
			this.renderText("success");
		} catch (Exception e)
		{
			this.renderText("fail");
			e.printStackTrace();
		}
	}
}
