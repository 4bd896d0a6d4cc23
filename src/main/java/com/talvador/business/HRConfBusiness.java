/*
 * Handles HR configuration form posts. Each public method reads its inputs from the servlet
 * request, checks them, writes through a Hibernate DAO, and answers with plain text through
 * renderText: "success", "fail" on any exception, or a message naming the rule that was broken.
 * Three methods keep simple lookup records (probation categories, banks, ID document categories)
 * with uniqueness checks on code and name. The rest create, edit and delete attendance years and
 * their EvaluePeriod rows, each inside one explicit transaction. firstperiodsave also refuses to
 * run while any Duty has one of six leader or approver ids equal to 0, and it sets a SubModule's
 * use status in the same transaction as the year creation.
 */
package com.talvador.business;

import com.welvitor.business.AbstractBusiness;
import com.welvitor.common.util.ValidateUtil;
import com.welvitor.dao.hibernate.HibernateSessionFactory;
import com.talvador.dao.hibernate.BankInfoDAO;
import com.talvador.dao.hibernate.EvalueYearDAO;
import com.talvador.dao.hibernate.IdNoCategoryDAO;
import com.talvador.dao.hibernate.ProbationCategoryDAO;
import com.talvador.domain.BankInfo;
import com.talvador.domain.EvaluePeriod;
import com.talvador.domain.EvalueYear;
import com.talvador.domain.IdNoCategory;
import com.talvador.domain.ProbationCategory;
import com.drasario.dao.hibernate.DutyDAO;
import com.drasario.domain.Duty;
import com.drasario.domain.Employee;
import com.zalrovia.dao.hibernate.SubModuleDAO;
import com.zalrovia.dao.hibernate.SystemDAO;
import com.zalrovia.domain.SubModule;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.time.DateUtils;
import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * The constructor hands the servlet request and response to AbstractBusiness. Every method reads
 * parameters from the inherited request, and each path through a method ends by rendering one text
 * reply.
 */
public class HRConfBusiness extends AbstractBusiness {

	public HRConfBusiness(HttpServletRequest request, HttpServletResponse response) {
		super(request, response);
	}

	/**
	 * 转正类别配置保存
	 */
	public void probationcategorysave() {
		try {
			String categoryId = request.getParameter("categoryId");
			String categoryName = request.getParameter("categoryName");
			String categoryCode = request.getParameter("categoryCode");
			// The numeric check on the code runs before the remaining parameters are parsed, so a
			// bad code is reported even when other fields are missing. A missing or non-numeric
			// caculateUnit, number or useStatus makes valueOf throw NumberFormatException, which
			// ends in fail.
			if (!ValidateUtil.isNumeric(categoryCode)) {
				this.renderText("编号应该输入数字！");
				return;
			}
			String categoryDesc = request.getParameter("categoryDesc");
			Short caculateUnit = Short.valueOf(request.getParameter("caculateUnit"));
			Integer number = Integer.valueOf(request.getParameter("number"));
			short useStatus = Short.valueOf(request.getParameter("useStatus"));

			ProbationCategoryDAO dao = new ProbationCategoryDAO();
			ProbationCategory category = null;
			// 编号
			if (ValidateUtil.isNull(categoryId)) {
				category = new ProbationCategory();
			} else {
				category = dao.findById(Integer.valueOf(categoryId));
			}
			// The record's current code is passed along with the new one, so the uniqueness test
			// can be judged relative to the record being edited. Code is checked before name, so
			// only the first conflict is reported.
			if (!dao.isPropertyUnique("categoryCode", categoryCode, category.getCategoryCode())) {
				this.renderText("编号不允许重复！");
				return;
			}
			if (!dao.isPropertyUnique("categoryName", categoryName, category.getCategoryName())) {
				this.renderText("名称不允许重复！");
				return;
			}

			category.setCategoryName(categoryName);
			category.setCategoryCode(categoryCode);
			category.setCategoryDesc(categoryDesc);
			category.setCaculateUnit(caculateUnit);
			category.setNumber(number);
			category.setUseStatus(useStatus);
			dao.save(category);
			this.renderText("success");
		} catch (Exception e) {
			this.renderText("fail");
			e.printStackTrace();
		}
	}

	/**
	 * 银行账号设置保存或编辑
	 */
	public void banksave() {
		try {
			String bankId = request.getParameter("bankId");
			String bankCode = request.getParameter("bankCode");
			String bankName = request.getParameter("bankName");
			String bankDesc = request.getParameter("bankDesc");
			// Unlike probationcategorysave, every numeric parameter is parsed before the code
			// check. A missing minLength, maxLength or useStatus therefore yields fail even when
			// the code would also have been rejected.
			Integer minLength = Integer.valueOf(request.getParameter("minLength"));
			Integer maxLength = Integer.valueOf(request.getParameter("maxLength"));
			Short useStatus = Short.valueOf(request.getParameter("useStatus"));
			if (!ValidateUtil.isNumeric(bankCode)) {
				this.renderText("编号必须输入数字！");
				return;
			}
			// One timestamp serves both fields, so a new bank starts with equal creatTime and
			// modifyTime, while an edit moves only modifyTime.
			Date now = new Date();
			BankInfoDAO bankdao = new BankInfoDAO();
			BankInfo bank = null;
			// 编号
			if (ValidateUtil.isNull(bankId)) {
				bank = new BankInfo();
				bank.setCreatTime(now);
			} else {
				bank = bankdao.findById(Integer.valueOf(bankId));
			}
			if (!bankdao.isPropertyUnique("bankCode", bankCode, bank.getBankCode())) {
				this.renderText("编号不允许重复！");
				return;
			}
			if (!bankdao.isPropertyUnique("bankName", bankName, bank.getBankName())) {
				this.renderText("名称不允许重复！");
				return;
			}

			bank.setBankCode(bankCode);
			bank.setBankName(bankName);
			bank.setBankDesc(bankDesc);
			bank.setUseStatus(useStatus);
			bank.setModifyTime(now);
			bank.setMinLength(minLength);
			bank.setMaxLength(maxLength);

			bankdao.save(bank);
			this.renderText("success");
		} catch (Exception e) {
			this.renderText("fail");
			e.printStackTrace();
		}
	}

	/**
	 * 考勤期间建立保存
	 */
	public void evalueperiodsave() {
		try {
			int nextYearNum = Integer.valueOf(request.getParameter("nextYearNum"));// 一次性建立考勤年度的数量
			// Accepts 1 to 99 years inclusive; the value counts the first year as well.
			if (nextYearNum < 1) {
				this.renderText("要建立的考勤年度个数不允许小于2");
				return;
			}
			if (nextYearNum > 99) {
				this.renderText("要建立的考勤年度个数不允许大于99");
				return;
			}
			Integer year = Integer.valueOf(request.getParameter("year"));
			EvalueYear firstyear = new EvalueYear();
			// The first year spans begDate1 to endDate12. java.sql.Date.valueOf accepts only the
			// yyyy-mm-dd form and throws IllegalArgumentException otherwise, which ends in fail.
			firstyear.setBeginDate(java.sql.Date.valueOf(request.getParameter("begDate1")));// 首年考勤期起始日期
			firstyear.setEndDate(java.sql.Date.valueOf(request.getParameter("endDate12")));// 首年考勤期结束日期
			firstyear.setYear(year);
			// The twelve periods take their dates directly from the form pairs, and all three
			// status flags start at 0.
			for (int i = 1; i <= 12; i++) {
				java.sql.Date begDate = java.sql.Date.valueOf(request.getParameter("begDate" + i));
				java.sql.Date endDate = java.sql.Date.valueOf(request.getParameter("endDate" + i));
				EvaluePeriod period = new EvaluePeriod();
				period.setBeginDate(begDate);
				period.setEndDate(endDate);
				period.setPeriodNo(i);
				period.setYear(firstyear);
				period.setAttendanceStatus((short) 0);
				period.setSalaryStatus((short) 0);
				period.setWelfareStatus((short) 0);
				firstyear.getPeriods().add(period);
			}
			EvalueYearDAO dao = new EvalueYearDAO();
			// All years are saved in one transaction and committed only after the last one. Any
			// exception goes to the catch block, which calls HibernateSessionFactory.rollback
			// instead of committing.
			org.hibernate.Session hsession = dao.getSession();
			Transaction tx = hsession.beginTransaction();
			hsession.save(firstyear);
			EvalueYear lastYear = firstyear;
			// Generates nextYearNum - 1 further years. For example, nextYearNum 3 with year Y adds
			// Y+1 and Y+2, and each starts the day after the previous year's end.
			for (int i = 0; i < nextYearNum - 1; i++) {
				year = year + 1;
				Date begDate = DateUtils.addDays(lastYear.getEndDate(), 1);
				EvalueYear thisyear = new EvalueYear();
				thisyear.setBeginDate(begDate);
				thisyear.setYear(year);
				for (int j = 1; j <= 12; j++) {
					// Each period end is counted from the previous year's end rather than chained
					// from the prior period, so addMonths clamping affects only the month it lands
					// in. A previous end on the 31st gives ends on the 28th or 29th in February
					// and on the 30th in thirty-day months, then the 31st again. Period 12,
					// exactly twelve months on, also supplies the year's end.
					Date endDate = DateUtils.addMonths(lastYear.getEndDate(), j);
					if (j == 12) {
						thisyear.setEndDate(endDate);
					}
					EvaluePeriod period = new EvaluePeriod();
					period.setBeginDate(begDate);
					period.setEndDate(endDate);
					period.setPeriodNo(j);
					period.setYear(thisyear);
					period.setAttendanceStatus((short) 0);
					period.setSalaryStatus((short) 0);
					period.setWelfareStatus((short) 0);
					thisyear.getPeriods().add(period);
					// The next period begins the day after this one ends, which keeps the periods
					// contiguous with no gaps.
					begDate = DateUtils.addDays(endDate, 1);
				}
				hsession.save(thisyear);
				lastYear = thisyear;
			}
			tx.commit();
			this.renderText("success");
		} catch (Exception e) {
			// tx is declared inside the try block and is not visible here, so the rollback goes
			// through the factory.
			HibernateSessionFactory.rollback();
			this.renderText("fail");
			e.printStackTrace();
		}
	}
	
	/**
	 * 考勤期间建立保存+模块启用
	 */
	public void firstperiodsave() {
		try {
			//判断HR系统是否启用
			SystemDAO sysdao = new SystemDAO();
			// Stops with a message when the system record with id 4 has use status 0.
			com.zalrovia.domain.System system = sysdao.findById(4);
			if(system.getUseStatus()==0) {
				this.renderText("先启用HR系统才运行启用考勤薪酬模块！");
				return;
			}
			//先判断是否岗位全都设置完毕
			DutyDAO dutydao = new DutyDAO();
			// The six Duty checks run in a fixed order, and only the first one with matches is
			// reported. Its message lists every matching duty as (code)name followed by a
			// full-width semicolon.
			String checkDutyHRLeaderHQL = "from com.drasario.domain.Duty as duty where duty.hrLeaderId=0";
			List<Duty> dutylist = dutydao.queryByHQL(checkDutyHRLeaderHQL);
			if(dutylist.size()>0){
				String text = "请先设置以下岗位的考勤主管岗位：\r\n";
				for(Duty duty:dutylist){
					text += "("+duty.getDutyCode()+")"+duty.getDutyName()+"；";
				}
				this.renderText(text);
				return;
			}
			String checkDutyHRApproverHQL = "from com.drasario.domain.Duty as duty where duty.hrApproverId=0";
			dutylist = dutydao.queryByHQL(checkDutyHRApproverHQL);
			if(dutylist.size()>0){
				String text = "请先设置以下岗位的考勤审核岗位：\r\n";
				for(Duty duty:dutylist){
					text += "("+duty.getDutyCode()+")"+duty.getDutyName()+"；";
				}
				this.renderText(text);
				return;
			}
			String checkDutySalaryLeaderHQL = "from com.drasario.domain.Duty as duty where duty.salaryLeaderId=0";
			dutylist = dutydao.queryByHQL(checkDutySalaryLeaderHQL);
			if(dutylist.size()>0){
				String text = "请先设置以下岗位的薪资主管岗位：\r\n";
				for(Duty duty:dutylist){
					text += "("+duty.getDutyCode()+")"+duty.getDutyName()+"；";
				}
				this.renderText(text);
				return;
			}
			String checkDutySalaryApproverHQL = "from com.drasario.domain.Duty as duty where duty.salaryApproverId=0";
			dutylist = dutydao.queryByHQL(checkDutySalaryApproverHQL);
			if(dutylist.size()>0){
				String text = "请先设置以下岗位的薪资审核岗位：\r\n";
				for(Duty duty:dutylist){
					text += "("+duty.getDutyCode()+")"+duty.getDutyName()+"；";
				}
				this.renderText(text);
				return;
			}
			String checkDutyWelfareLeaderHQL = "from com.drasario.domain.Duty as duty where duty.welfareLeaderId=0";
			dutylist = dutydao.queryByHQL(checkDutyWelfareLeaderHQL);
			if(dutylist.size()>0){
				String text = "请先设置以下岗位的福利主管岗位：\r\n";
				for(Duty duty:dutylist){
					text += "("+duty.getDutyCode()+")"+duty.getDutyName()+"；";
				}
				this.renderText(text);
				return;
			}
			String checkDutyWelfareApproverHQL = "from com.drasario.domain.Duty as duty where duty.welfareApproverId=0";
			dutylist = dutydao.queryByHQL(checkDutyWelfareApproverHQL);
			if(dutylist.size()>0){
				String text = "请先设置以下岗位的福利审核岗位：\r\n";
				for(Duty duty:dutylist){
					text += "("+duty.getDutyCode()+")"+duty.getDutyName()+"；";
				}
				this.renderText(text);
				return;
			}
			// If the session attribute is absent, self is null and the call at the end throws, so
			// the request ends in fail after rollback.
			Employee self = (Employee) request.getSession().getAttribute("session_employee");
			Integer year = Integer.valueOf(request.getParameter("year"));
			Integer month = Integer.valueOf(request.getParameter("month"));
			int nextYearNum = Integer.valueOf(request.getParameter("nextYearNum"));// 一次性建立考勤年度的数量
			if (nextYearNum < 1) {
				this.renderText("考勤年度至少建立1个！");
				return;
			}
			if (nextYearNum > 99) {
				this.renderText("考勤年度最多建99个！");
				return;
			}
			EvalueYear firstyear = new EvalueYear();
			// The first year may be partial. It starts at begDate{month} and gets periods month
			// through 12, which keep their month numbers; month 4, for example, yields nine
			// periods numbered 4 to 12.
			firstyear.setBeginDate(java.sql.Date.valueOf(request.getParameter("begDate" + month)));// 首年考勤期起始日期
			firstyear.setEndDate(java.sql.Date.valueOf(request.getParameter("endDate12")));// 首年考勤期结束日期
			firstyear.setYear(year);
			for (int i = month; i <= 12; i++) {
				java.sql.Date begDate = java.sql.Date.valueOf(request.getParameter("begDate" + i));
				java.sql.Date endDate = java.sql.Date.valueOf(request.getParameter("endDate" + i));
				EvaluePeriod period = new EvaluePeriod();
				period.setBeginDate(begDate);
				period.setEndDate(endDate);
				period.setPeriodNo(i);
				period.setYear(firstyear);
				period.setAttendanceStatus((short) 0);
				period.setSalaryStatus((short) 0);
				period.setWelfareStatus((short) 0);
				firstyear.getPeriods().add(period);
			}
			EvalueYearDAO dao = new EvalueYearDAO();
			SubModuleDAO moduledao = new SubModuleDAO();
			org.hibernate.Session hsession = dao.getSession();
			Transaction tx = hsession.beginTransaction();
			hsession.save(firstyear);
			EvalueYear lastYear = firstyear;
			// Later years are generated exactly as in evalueperiodsave, always as full
			// twelve-period years.
			for (int i = 0; i < nextYearNum - 1; i++) {
				year = year + 1;
				Date begDate = DateUtils.addDays(lastYear.getEndDate(), 1);
				EvalueYear thisyear = new EvalueYear();
				thisyear.setBeginDate(begDate);
				thisyear.setYear(year);
				for (int j = 1; j <= 12; j++) {
					Date endDate = DateUtils.addMonths(lastYear.getEndDate(), j);
					if (j == 12) {
						thisyear.setEndDate(endDate);
					}
					EvaluePeriod period = new EvaluePeriod();
					period.setBeginDate(begDate);
					period.setEndDate(endDate);
					period.setPeriodNo(j);
					period.setYear(thisyear);
					period.setAttendanceStatus((short) 0);
					period.setSalaryStatus((short) 0);
					period.setWelfareStatus((short) 0);
					thisyear.getPeriods().add(period);
					begDate = DateUtils.addDays(endDate, 1);
				}
				hsession.save(thisyear);
				lastYear = thisyear;
			}
			// 改变模块状态
			SubModule subModule = moduledao.findById(1);
			if (subModule.getUseStatus() == 1) {
				this.renderText("考勤薪酬已启用！");
				tx.rollback();
				return;
			}
			// Status 1, the enabling employee and the start time are committed together with the
			// new years.
			subModule.setUseStatus((short) 1);
			subModule.setStartEmpId(self.getEmpId());// 启用人Id
			subModule.setStartTime(new java.util.Date());// 启用时间
			tx.commit();
			this.renderText("success");
		} catch (Exception e) {
			HibernateSessionFactory.rollback();
			this.renderText("fail");
			e.printStackTrace();
		}
	}

	/**
	 * 编辑考勤期间保存
	 */
	public void evalueperiodedit() {
		try {
			// 考勤年Id
			Integer yearId = Integer.valueOf(request.getParameter("id"));
			EvalueYearDAO dao = new EvalueYearDAO();
			org.hibernate.Session session = dao.getSession();
			// The transaction opens before the year is loaded, so the load, the period updates and
			// the year update all commit together.
			Transaction tx = session.beginTransaction();
			EvalueYear evalueyear = dao.findById(yearId);
			String num = request.getParameter("num");// 考勤年度内页面考勤期数量
			// The year's start is read from the begDate parameter suffixed with num, while its end
			// always comes from endDate12.
			evalueyear.setBeginDate(java.sql.Date.valueOf(request.getParameter("begDate" + num)));// 设置考勤年度起始日期
			evalueyear.setEndDate(java.sql.Date.valueOf(request.getParameter("endDate12")));// 设置考勤年度结束日期
			Iterator<EvaluePeriod> iter = evalueyear.getPeriods().iterator();
			while (iter.hasNext()) {
				EvaluePeriod period = iter.next();
				int i = period.getPeriodNo();
				String usestatus = request.getParameter("usestatus" + i);
				// Periods are matched to form fields by their periodNo. Only periods whose
				// usestatus flag is exactly the string "true" are rewritten; the others keep their
				// stored dates.
				if ("true".equals(usestatus)) {// 包含了页面上期间启用状态为1的
					java.sql.Date begDate = java.sql.Date.valueOf(request.getParameter("begDate" + i));// 修改的考勤起始日期
					java.sql.Date endDate = java.sql.Date.valueOf(request.getParameter("endDate" + i));// 修改的考勤结束日期
					period.setBeginDate(begDate);
					period.setEndDate(endDate);
					session.save(period);
				}

			}
			session.save(evalueyear);
			tx.commit();
			this.renderText("success");
		} catch (Exception e) {
			HibernateSessionFactory.rollback();
			this.renderText("fail");
			e.printStackTrace();
		}
	}

	/**
	 * 删除考勤期间保存
	 */
	public void evalueperioddelete() {
		try {
			// 考勤年Id
			Integer yearId = Integer.valueOf(request.getParameter("id"));
			EvalueYearDAO dao = new EvalueYearDAO();
			// Refuses when exactly one attendance year exists in total.
			String hql = "select count(*) from com.talvador.domain.EvalueYear";
			int yearnum = dao.queryCountByHQL(hql);
			if (yearnum == 1) {// 只剩一个考勤年度时
				this.renderText("薪资考勤启用年度不允许删除！");
				return;
			}
			// Blocks deletion if any period of the year has AttendanceStatus above 0. It also
			// blocks when any attendance, leave, travel or paid-leave row references one of the
			// year's periods. The checks run in order and stop at the first hit.
			String statussql = "select count(*) from hr_tbl_evalueperiod as period where period.AttendanceStatus>0 and period.yearId=" + yearId;
			if (dao.queryCountBySQL(statussql)>0) {
				this.renderText("该年度已存在使用过的期间，不允许删除！");
				return;
			}
			String attendancesql = "select count(*) from hr_tbl_attendance as attendance,hr_tbl_evalueperiod as period where attendance.EvaluePeriodId=period.Id and period.yearId=" + yearId;
			if (dao.queryCountBySQL(attendancesql)>0) {
				this.renderText("该年度已存在使用过的期间，不允许删除！");
				return;
			}
			String leavesql = "select count(*) from hr_tbl_leave as l,hr_tbl_evalueperiod as period where l.EvaluePeriodId=period.Id and period.yearId=" + yearId;
			if (dao.queryCountBySQL(leavesql)>0) {
				this.renderText("该年度已存在使用过的期间，不允许删除！");
				return;
			}
			String travelsql = "select count(*) from hr_tbl_travel as travel,hr_tbl_evalueperiod as period where travel.EvaluePeriodId=period.Id and period.yearId=" + yearId;
			if (dao.queryCountBySQL(travelsql)>0) {
				this.renderText("该年度已存在使用过的期间，不允许删除！");
				return;
			}
			String paidleavesql = "select count(*) from hr_tbl_paidleavedel as l,hr_tbl_evalueperiod as period where l.EvaluePeriodId=period.Id and period.yearId=" + yearId;
			if (dao.queryCountBySQL(paidleavesql)>0) {
				this.renderText("该年度已存在使用过的期间，不允许删除！");
				return;
			}
			org.hibernate.Session session = dao.getSession();
			Transaction tx = session.beginTransaction();
			// Bulk HQL deletes bypass Hibernate cascades, so the periods are removed first and the
			// year they point to second, both in one transaction.
			String delhql = "delete from com.talvador.domain.EvaluePeriod where year.id="+yearId;
			session.createQuery(delhql).executeUpdate();
			delhql = "delete from com.talvador.domain.EvalueYear where id="+yearId;
			session.createQuery(delhql).executeUpdate();
			tx.commit();
			this.renderText("success");
		} catch (Exception e) {
			HibernateSessionFactory.rollback();
			this.renderText("fail");
			e.printStackTrace();
		}
	}

	/**
	 * 证件类别配置保存
	 */
	public void idnocategorysave() {
		try {
			String id = request.getParameter("id");// 编号
			String code = request.getParameter("code");// 代码
			String name = request.getParameter("name");// 名称
			String description = request.getParameter("description");// 描述
			Short useStatus = Short.valueOf(request.getParameter("useStatus"));// 启用状态
			// Id "1" is refused before any other validation, so that record cannot be edited
			// through this method.
			if ("1".equals(id)) {
				this.renderText("“身份证”为系统预置，不允许修改！");
				return;
			}
			if (!ValidateUtil.isNumeric(code)) {
				this.renderText("编号应该输入数字！");
				return;
			}
			IdNoCategoryDAO dao = new IdNoCategoryDAO();
			IdNoCategory category = null;
			// 编号
			if (ValidateUtil.isNull(id)) {
				category = new IdNoCategory();
			} else {
				category = dao.findById(Integer.valueOf(id));
			}
			// Uses the same uniqueness pattern as the other lookup saves: code is checked first,
			// then name, and each is compared against the record's current value.
			if (!dao.isPropertyUnique("code", code, category.getCode())) {
				this.renderText("编号不允许重复！");
				return;
			}
			if (!dao.isPropertyUnique("name", name, category.getName())) {
				this.renderText("名称不允许重复！");
				return;
			}
			category.setCode(code);
			category.setDescription(description);
			category.setName(name);
			category.setUseStatus(useStatus);
			dao.save(category);
			this.renderText("success");
		} catch (Exception e) {
			this.renderText("fail");
			e.printStackTrace();
		}
	}

}
