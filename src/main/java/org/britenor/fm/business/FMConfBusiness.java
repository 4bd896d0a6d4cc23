/*
 * Handles configuration requests for the finance module. These cover accounts, accounting years
 * with their monthly periods, and fixed-asset alteration types, use statuses and categories. Each
 * public action reads request parameters, validates them, persists through a DAO or its Hibernate
 * session, and answers through renderText. The answer is "success", a message naming the rule that
 * blocked it, or "fail" when an exception is caught. Later years are derived from the previous
 * year's end date, and year edits and deletes first find the latest date already in use. The
 * category actions keep each parent's leaf flag in step with its children, using hasFACategoryUsed
 * to test references.
 */
package org.britenor.fm.business;

import com.welvitor.business.AbstractBusiness;
import com.welvitor.common.util.FormatUtil;
import com.welvitor.common.util.ValidateUtil;
import com.welvitor.dao.hibernate.HibernateSessionFactory;
import com.drasario.domain.Employee;
import com.zalrovia.dao.hibernate.SystemDAO;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.time.DateUtils;
import org.britenor.fa.dao.FAAlterTypeDAO;
import org.britenor.fa.dao.FACategoryDAO;
import org.britenor.fa.dao.FAUseStatusDAO;
import org.britenor.fa.domain.FAAlterType;
import org.britenor.fa.domain.FACategory;
import org.britenor.fa.domain.FAUseStatus;
import org.britenor.fm.dao.AccountDAO;
import org.britenor.fm.dao.FMYearDAO;
import org.britenor.fm.domain.Account;
import org.britenor.fm.domain.FMPeriod;
import org.britenor.fm.domain.FMYear;
import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * Declares no fields of its own; every action works from the request and response passed to the
 * constructor.
 */
public class FMConfBusiness extends AbstractBusiness {

	public FMConfBusiness(HttpServletRequest request,
			HttpServletResponse response) {
		super(request, response);
	}

	/**
	 * Creates an account when "id" is empty, otherwise updates the stored one, and replies
	 * "success" only after every check passes and save returns.
	 */
	public void saveAccount() {
		try {
			String id = request.getParameter("id");
			String code = request.getParameter("code");
			String name = request.getParameter("name");
			String shortName = request.getParameter("shortName");
			String email = request.getParameter("email");
			String legalPerson =request.getParameter("legalPerson");
			String telephone = request.getParameter("telephone");
			String fax =request.getParameter("fax");
			String address = request.getParameter("address");
			String postCode = request.getParameter("postCode");
			String taxNo = request.getParameter("taxNo");
			String useStatus = request.getParameter("useStatus");
			String description = request.getParameter("description");

			// The code is checked before any lookup, so a non-numeric code is rejected without
			// touching the database.
			if (!ValidateUtil
					.isNumeric(code)) {
				this.renderText("编号应该输入数字！");
				return;
			}
			
			// New accounts get a random 64-bit id taken from the high half of a UUID, so the id
			// may be negative.
			Account account = null;
			AccountDAO accountdao = new AccountDAO();
			Date now = new Date();
			// Only new records get a create time; an existing record keeps its original one while
			// its modify time is refreshed below.
			if (ValidateUtil.isNull(id)) {
				account = new Account();
				account.setId(UUID.randomUUID()
						.getMostSignificantBits());
				account.setCreateTime(now);

			} else {
				// Long.valueOf throws on a non-numeric id, which ends in the "fail" reply from the
				// catch block.
				account = accountdao.findById(Long.valueOf(id));
			}
			
			// Code, name and short name are checked in that order, and the first clash stops the
			// save with its own message; the record's current value is passed along with the new
			// one.
			if(!accountdao.isPropertyUnique("code", code, account.getCode())){
				this.renderText("编号不允许重复！");
				return;
			}
			
			if(!accountdao.isPropertyUnique("name", name, account.getName())){
				this.renderText("名称不允许重复！");
				return;
			}
			
			if(!accountdao.isPropertyUnique("shortName", shortName, account.getShortName())){
				this.renderText("简称不允许重复！");
				return;
			}

			// Fields are copied only after all uniqueness checks, so a rejected request leaves the
			// loaded account unchanged.
			account.setCode(code);
			account.setName(name);
			account.setShortName(shortName);
			account.setAddress(address);
			account.setTelephone(telephone);
			account.setPostCode(postCode);
			account.setEmail(email);
			account.setFax(fax);
			account.setLegalPerson(legalPerson);
			account.setTaxNo(taxNo);
			// A missing or non-numeric useStatus makes Short.valueOf throw, so the request fails
			// after validation but before the save.
			account.setUseStatus(Short.valueOf(useStatus));
			account.setDescription(description);
			account.setModifyTime(now);
			

			accountdao.save(account);

			this.renderText("success");

		} catch (Exception e) {
			this.renderText("fail");
			e.printStackTrace();
		}
	}
	
	/**
	 * Starts the finance system by creating its first, possibly partial, accounting year plus
	 * further full years, then marking system record 9 as in use, all in one transaction.
	 */
	public void start() {
		try {
			SystemDAO systemdao = new SystemDAO();
			
			// Year, starting month and the total number of years must parse as integers; otherwise
			// the catch block replies "fail".
			Integer year = Integer.valueOf(request.getParameter("year"));
			Integer month = Integer.valueOf(request.getParameter("month"));
			int nextYearNum = Integer.valueOf(request.getParameter("nextYearNum"));
			
			// Accepted counts are 1 to 99 inclusive.
			if(nextYearNum<1){
				renderText("会计年度个数不允许小于2！");
				return;
			}else if(nextYearNum>99){
				renderText("会计年度个数不允许大于99！");
				return;
			}
			
			Date begDate = null;
			Date endDate = null;
			
			//第一年
			FMYear firstyear = new FMYear();
			// The first year runs from the start of the chosen month to the end of period 12, as
			// posted in begDate<month> and endDate12.
			firstyear.setId(UUID.randomUUID().getMostSignificantBits());
			// java.sql.Date.valueOf expects yyyy-[m]m-[d]d text and throws
			// IllegalArgumentException otherwise.
			begDate = java.sql.Date.valueOf(request.getParameter("begDate"+month));
			endDate = java.sql.Date.valueOf(request.getParameter("endDate"+12));
			firstyear.setBegDate(begDate);
			firstyear.setEndDate(endDate);
			firstyear.setYear(year);
			
			// Periods are created only from the starting month to 12, keeping their month numbers;
			// for example month 4 gives periods 4 to 12, nine in all.
			for(int i=month;i<=12;i++){
				begDate = java.sql.Date.valueOf(request.getParameter("begDate"+i));
				endDate = java.sql.Date.valueOf(request.getParameter("endDate"+i));
				
				FMPeriod period = new FMPeriod();
				period.setId(UUID.randomUUID().getMostSignificantBits());
				period.setBegDate(begDate);
				period.setEndDate(endDate);
				period.setPeriodNo(i);
				period.setYear(firstyear);
				
				firstyear.getPeriods().add(period);
			}
			
			// The years are saved before the system check below, so the rollback on that path is
			// what discards them.
			FMYearDAO dao = new FMYearDAO();
			Session hsession = dao.getSession();
			Transaction tx = hsession.beginTransaction();
			
			// The periods are added only to the year's collection and are not saved one by one
			// here.
			hsession.save(firstyear);
			
			// Each generated year is derived from the one before it, starting from the first year.
			FMYear lastYear = firstyear;
			//下一年
			for(int i=0;i<nextYearNum-1;i++){
				// The loop runs nextYearNum-1 times, so nextYearNum counts the first year too; 3
				// yields the first year plus two generated years.
				year++;
				// A generated year starts the day after the previous year ends.
				begDate = DateUtils.addDays(lastYear.getEndDate(), 1);
				FMYear thisyear = new FMYear();
				thisyear.setId(UUID.randomUUID().getMostSignificantBits());
				thisyear.setBegDate(begDate);
				thisyear.setYear(year);
				for(int j=1;j<=12;j++){
					// Every period end is added to the previous year's fixed end date, not chained
					// from the last period. The Calendar arithmetic clamps the day to the target
					// month's length, so an end on the 31st becomes the 30th in a 30-day month and
					// returns to the 31st in later 31-day months.
					endDate = DateUtils.addMonths(lastYear.getEndDate(), j);
					if(j==12){
						thisyear.setEndDate(endDate);
					}
					
					FMPeriod period = new FMPeriod();
					period.setId(UUID.randomUUID().getMostSignificantBits());
					period.setBegDate(begDate);
					period.setEndDate(endDate);
					period.setPeriodNo(j);
					period.setYear(thisyear);
					
					thisyear.getPeriods().add(period);
					
					// The next period begins the day after this one ends, so generated periods
					// leave no gap and do not overlap.
					begDate = DateUtils.addDays(endDate, 1);
				}
				
				hsession.save(thisyear);
				
				lastYear = thisyear;
			}
			
			
			// System record 9 carries the module's use status; 1 means it has already been
			// started.
			com.zalrovia.domain.System system = systemdao.findById(9);
			
			// A second start is refused and the transaction is rolled back, discarding the years
			// saved above.
			if(system.getUseStatus().shortValue()==1){
				this.renderText("财务系统已启用，不允许重复启用！");
				tx.rollback();
				return;
			}
			
			// The starting employee is read from the HTTP session; without a session_employee
			// attribute the getEmpId call throws and the request fails.
			Employee self = (Employee) request.getSession().getAttribute(
					"session_employee");
			
			system.setUseStatus((short) 1);
			system.setStartDate(new Date());
			system.setStartEmpId(self.getEmpId());
			hsession.save(system);
			
			// Years, periods and the system flag are committed together, so a partial start is
			// never kept.
			tx.commit();

			this.renderText("success");

		} catch (Exception e) {
			HibernateSessionFactory.rollback();
			this.renderText("fail");
			e.printStackTrace();
		}
	}
	
	/**
	 * Deletes an accounting year and its periods. It refuses when two or fewer years exist, or
	 * when the year is not at least two years past the year that holds the latest date already in
	 * use.
	 */
	public void delPeriod() {
		try {
			long yearId =  Long.valueOf(request.getParameter("id"));
			
			FMYearDAO dao = new FMYearDAO();
			
			FMYear evalueyear = dao.findById(yearId);
			if(evalueyear==null){
				this.renderText("该会计年度已删除，不允许重复删除！");
				return;
			}
			Session session = dao.getSession();
			
			String hql = "select count(*) from org.britenor.fm.domain.FMYear";
			// The count covers every year; two or fewer blocks the delete.
			int yearnum = dao.queryCountByHQL(hql);
			if(yearnum<=2){
				this.renderText("系统要求至少存在二个可使用的会计年度，本年度不能删除！");
				return;
			}
			
			// maxDate becomes the latest of five dates: the general-ledger start period end, the
			// asset start period end, the last closed ledger period end, the newest voucher make
			// date and the last closed asset period end. Null results are skipped.
			Date maxDate = null;
			
			//账户启用期间
			String maxGLStartDateSQL = "select max(period.endDate) from fm_tbl_accountconfig as conf,fm_tbl_period as period where conf.glbegperiodId=period.id and conf.glbegperiodId!=0";
			// Start periods with id 0 are excluded, and max() over no rows yields null, which
			// leaves maxDate unset.
			Date maxGLStartDate = (Date)session.createSQLQuery(maxGLStartDateSQL).uniqueResult();
			if(maxGLStartDate!=null){
				maxDate = maxGLStartDate;
			}
			// Each later query replaces maxDate only when its own result is non-null and strictly
			// later.
			String maxFAStartDateSQL = "select max(period.endDate) from fm_tbl_accountconfig as conf,fm_tbl_period as period where conf.fabegperiodId=period.id and conf.fabegperiodId!=0";
			Date maxFAStartDate = (Date) session.createSQLQuery(maxFAStartDateSQL).uniqueResult();
			if(maxFAStartDate!=null){
				if(maxDate==null){
					maxDate = maxFAStartDate;
				}else if(maxFAStartDate.after(maxDate)){
					maxDate = maxFAStartDate;
				}
			}
			
			//总账结账期间
			String maxGLCloseDateSQL = "select max(period.endDate) from fm_tbl_gl_period as glperiod,fm_tbl_period as period where glperiod.periodId=period.id";
			// Uses the same keep-the-later pattern for ledger periods that have been closed.
			Date maxGLCloseDate = (Date) session.createSQLQuery(maxGLCloseDateSQL).uniqueResult();
			if(maxGLCloseDate!=null){
				if(maxDate==null){
					maxDate = maxGLCloseDate;
				}else if(maxGLCloseDate.after(maxDate)){
					maxDate = maxGLCloseDate;
				}
			}
			
			//凭证制单日期
			String maxDocMakeDateSQL = "select max(makeDate) from fm_tbl_gl_accdoc";
			// Voucher make dates are compared directly, not through the period table.
			Date maxMakeDate = (Date) session.createSQLQuery(maxDocMakeDateSQL).uniqueResult();
			if(maxMakeDate!=null){
				if(maxDate==null){
					maxDate = maxMakeDate;
				}else if(maxMakeDate.after(maxDate)){
					maxDate = maxMakeDate;
				}
			}
			
			// 资产结账期间
			String maxFACloseDateSQL = "select max(period.endDate) from fm_tbl_fa_period as glperiod,fm_tbl_period as period where glperiod.periodId=period.id";
			// Asset closing periods are folded in the same way.
			Date maxFACloseDate = (Date) session.createSQLQuery(maxFACloseDateSQL).uniqueResult();
			if(maxFACloseDate!=null){
				if(maxDate==null){
					maxDate = maxFACloseDate;
				}else if(maxFACloseDate.after(maxDate)){
					maxDate = maxFACloseDate;
				}
			}
			
			// With no used date anywhere, any year past the two-year minimum may be deleted.
			if(maxDate!=null){
				// The formatted date is embedded as text in the HQL range test below.
				String date = FormatUtil.formatDate("yyyy-MM-dd", maxDate);
				// Finds the year whose begin and end range contains the latest used date; if
				// several match, the first is used.
				List<FMYear> yearList = dao.queryByHQL("from org.britenor.fm.domain.FMYear where begDate<='"+date+"' and endDate>='"+date+"'");
				FMYear maxYear = yearList.isEmpty() ? null : yearList.get(0);
				if(maxYear==null){
					this.renderText("当前最大的会计年度被删除，数据有可能发生了错误，不允许删除！");
					return;
				}
				// If the year holding the latest used date is N, deleting year N or N+1 is
				// refused, while N+2 and later are allowed.
				if(evalueyear.getYear()<=maxYear.getYear()+1){
					this.renderText("系统要求至少存在二个可使用的会计年度，本年度不能删除！");
					return;
				}
			}
			
			
			// The transaction opens only after every check, so refused requests never start one.
			Transaction tx = session.beginTransaction();
			// HQL bulk deletes do not cascade, so the periods referencing the year are removed
			// before the year itself.
			String delhql = "delete from org.britenor.fm.domain.FMPeriod where year.id="+yearId;
			session.createQuery(delhql).executeUpdate();
			delhql = "delete from org.britenor.fm.domain.FMYear where id="+yearId;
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
	 * Adds nextYearNum accounting years directly after the current last year. The first one takes
	 * all twelve period dates from the request, and the rest are derived from it.
	 */
	public void savePeriod() {
		try {
			// The count must be between 1 and 99 inclusive.
			int nextYearNum = Integer.valueOf(request.getParameter("nextYearNum"));
			if(nextYearNum<1){
				this.renderText("要建立的会计年度个数必须大于0");
				return;
			}
			if(nextYearNum>99){
				this.renderText("要建立的会计年度个数不允许大于99");
				return;
			}
			FMYearDAO dao = new FMYearDAO();
			
			Session hsession = dao.getSession();
			
			//验证是否为最大的新建
			int year = Integer.valueOf(request.getParameter("year"));

			// The new first year must equal the stored maximum year plus one; for example, a
			// maximum of 7 accepts only 8.
			String maxYearHQL = "select max(year) from org.britenor.fm.domain.FMYear";		
			int maxYear =(Integer) hsession.createQuery(maxYearHQL).uniqueResult();
			
			if(maxYear+1!=year){
				this.renderText("新建的会计年度与最大会计年度不连续！最大的会计年度为"+maxYear+"。");
				return;
			}
			
			Date begDate = null;
			Date endDate = null;
			
			//第一年
			FMYear firstyear = new FMYear();
			// Unlike start(), the first year here always covers periods 1 to 12 and begins at
			// begDate1.
			firstyear.setId(UUID.randomUUID().getMostSignificantBits());
			begDate = java.sql.Date.valueOf(request.getParameter("begDate"+1));
			endDate = java.sql.Date.valueOf(request.getParameter("endDate"+12));
			firstyear.setBegDate(begDate);
			firstyear.setEndDate(endDate);
			firstyear.setYear(year);
			
			// Each period n takes its dates from begDate<n> and endDate<n>.
			for(int i=1;i<=12;i++){
				begDate = java.sql.Date.valueOf(request.getParameter("begDate"+i));
				endDate = java.sql.Date.valueOf(request.getParameter("endDate"+i));
				
				FMPeriod period = new FMPeriod();
				period.setId(UUID.randomUUID().getMostSignificantBits());
				period.setBegDate(begDate);
				period.setEndDate(endDate);
				period.setPeriodNo(i);
				period.setYear(firstyear);
				
				firstyear.getPeriods().add(period);
			}
			
			
			
			// The transaction opens after validation and the first year's in-memory build, so
			// parse failures above never begin one.
			Transaction tx = hsession.beginTransaction();
			
			hsession.save(firstyear);
			
			FMYear lastYear = firstyear;
			//下一年
			for(int i=0;i<nextYearNum-1;i++){
				// Later years are generated exactly as in start(), each anchored on the previous
				// year's end date.
				year++;
				begDate = DateUtils.addDays(lastYear.getEndDate(), 1);
				FMYear thisyear = new FMYear();
				thisyear.setId(UUID.randomUUID().getMostSignificantBits());
				thisyear.setBegDate(begDate);
				thisyear.setYear(year);
				for(int j=1;j<=12;j++){
					// Each period end is an offset from the previous year's end, so month-length
					// clamping does not build up across periods.
					endDate = DateUtils.addMonths(lastYear.getEndDate(), j);
					if(j==12){
						thisyear.setEndDate(endDate);
					}
					
					FMPeriod period = new FMPeriod();
					period.setId(UUID.randomUUID().getMostSignificantBits());
					period.setBegDate(begDate);
					period.setEndDate(endDate);
					period.setPeriodNo(j);
					period.setYear(thisyear);
					
					thisyear.getPeriods().add(period);
					
					begDate = DateUtils.addDays(endDate, 1);
				}
				
				hsession.save(thisyear);
				
				lastYear = thisyear;
			}

			tx.commit();

			this.renderText("success");

		} catch (Exception e) {
			HibernateSessionFactory.rollback();
			this.renderText("fail");
			e.printStackTrace();
		}
	}
	
	/**
	 * Updates the dates of one accounting year and of the periods the form marks as editable. Only
	 * years after the year holding the latest used date may change.
	 */
	public void editPeriod() {
		try {
			FMYearDAO dao = new FMYearDAO();
			Session session = dao.getSession();
			
			long yearId = Long.valueOf(request.getParameter("id"));
			FMYear evalueyear = dao.findById(yearId);
			if(evalueyear==null){
				this.renderText("该会计年度已删除，不允许修改！");
				return;
			}
			// The latest used date is found from the same five sources as in delPeriod.
			Date maxDate = null;
			
			//账户启用期间
			String maxGLStartDateSQL = "select max(period.endDate) from fm_tbl_accountconfig as conf,fm_tbl_period as period where conf.glbegperiodId=period.id and conf.glbegperiodId!=0";
			// Null results from any query are skipped when choosing the latest date.
			Date maxGLStartDate = (Date)session.createSQLQuery(maxGLStartDateSQL).uniqueResult();
			if(maxGLStartDate!=null){
				maxDate = maxGLStartDate;
			}
			String maxFAStartDateSQL = "select max(period.endDate) from fm_tbl_accountconfig as conf,fm_tbl_period as period where conf.fabegperiodId=period.id and conf.fabegperiodId!=0";
			Date maxFAStartDate = (Date) session.createSQLQuery(maxFAStartDateSQL).uniqueResult();
			if(maxFAStartDate!=null){
				if(maxDate==null){
					maxDate = maxFAStartDate;
				}else if(maxFAStartDate.after(maxDate)){
					maxDate = maxFAStartDate;
				}
			}
			
			//总账结账期间
			String maxGLCloseDateSQL = "select max(period.endDate) from fm_tbl_gl_period as glperiod,fm_tbl_period as period where glperiod.periodId=period.id";
			Date maxGLCloseDate = (Date) session.createSQLQuery(maxGLCloseDateSQL).uniqueResult();
			if(maxGLCloseDate!=null){
				if(maxDate==null){
					maxDate = maxGLCloseDate;
				}else if(maxGLCloseDate.after(maxDate)){
					maxDate = maxGLCloseDate;
				}
			}
			
			//凭证制单日期
			String maxDocMakeDateSQL = "select max(makeDate) from fm_tbl_gl_accdoc";
			Date maxMakeDate = (Date) session.createSQLQuery(maxDocMakeDateSQL).uniqueResult();
			if(maxMakeDate!=null){
				if(maxDate==null){
					maxDate = maxMakeDate;
				}else if(maxMakeDate.after(maxDate)){
					maxDate = maxMakeDate;
				}
			}
			
			// 资产结账期间
			String maxFACloseDateSQL = "select max(period.endDate) from fm_tbl_fa_period as glperiod,fm_tbl_period as period where glperiod.periodId=period.id";
			Date maxFACloseDate = (Date) session.createSQLQuery(maxFACloseDateSQL).uniqueResult();
			if(maxFACloseDate!=null){
				if(maxDate==null){
					maxDate = maxFACloseDate;
				}else if(maxFACloseDate.after(maxDate)){
					maxDate = maxFACloseDate;
				}
			}
			
			// With no used date, any existing year may be edited.
			if(maxDate!=null){
				String date = FormatUtil.formatDate("yyyy-MM-dd", maxDate);
				List<FMYear> yearList = dao.queryByHQL("from org.britenor.fm.domain.FMYear where begDate<='"+date+"' and endDate>='"+date+"'");
				FMYear maxYear = yearList.isEmpty() ? null : yearList.get(0);
				if(maxYear==null){
					this.renderText("当前最大的会计年度被删除，数据有可能发生了错误，不允许修改！");
					return;
				}
				// If the latest used date falls in year N, only years after N may change; the
				// message names N+1 as the earliest editable year.
				if(evalueyear.getYear()<=maxYear.getYear()){
					this.renderText("当前允许修改的最大年度为"+(maxYear.getYear()+1)+"年，最大年度之前的年度不允许修改！");
					return;
				}
			}
			// The transaction starts only after the range checks pass.
			Transaction tx = session.beginTransaction();
			
			// num names the first period whose begin date becomes the year's begin date, while the
			// year's end always comes from period 12.
			String num = request.getParameter("num");
			Date begDate = java.sql.Date.valueOf(request.getParameter("begDate"+num));
			Date endDate = java.sql.Date.valueOf(request.getParameter("endDate"+12));
			evalueyear.setBegDate(begDate);
			evalueyear.setEndDate(endDate);
			
			// Periods are matched to form fields by their own period number, not by position in
			// the collection.
			Iterator<FMPeriod> iter = evalueyear.getPeriods().iterator();
			while(iter.hasNext()){
				FMPeriod period = iter.next();
				int i = period.getPeriodNo();
				
				
				// Only periods whose usestatus<n> value is exactly "true" are changed; others keep
				// their stored dates.
				String usestatus = request.getParameter("usestatus"+i);
				
				// Any other value, or a missing field, leaves that period untouched.
				if("true".equals(usestatus)){
					begDate = java.sql.Date.valueOf(request.getParameter("begDate"+i));
					endDate = java.sql.Date.valueOf(request.getParameter("endDate"+i));
					period.setBegDate(begDate);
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
	 * Creates or updates an asset alteration type after checking that the code is numeric, that
	 * code and name are unique, and that a preset entry is not being edited.
	 */
	public void saveFAAlterType() {
		try {
			String id = request.getParameter("id");
			String code = request.getParameter("code");
			String name = request.getParameter("name");
			String description = request.getParameter("description");
			// useStatus is parsed before validation, so a missing value fails the request even
			// when the code is invalid.
			short useStatus = Short.valueOf(request.getParameter("useStatus"));

			if (!ValidateUtil.isNumeric(code)) {
				this.renderText("编号应该输入数字！");
				return;
			}
			FAAlterType type = null;
			FAAlterTypeDAO dao = new FAAlterTypeDAO();
			// The alteration kind is set only at creation, and edits never change it.
			if (ValidateUtil.isNull(id)) {
				type = new FAAlterType();
				// alterType is read only for new records, so a missing value fails only a create.
				short alterType = Short.valueOf(request.getParameter("alterType"));
				type.setId(UUID.randomUUID().getMostSignificantBits());
				type.setAlterType(alterType);
			} else {
				type = dao.findById(Long.valueOf(id));
				// Ids 11, 12 and 13 are the preset entries named in the message and may not be
				// edited.
				if(type.getId().longValue()==11L || type.getId().longValue()==12L ||
						type.getId().longValue()==13L){
					this.renderText("盘盈、盘亏、毁损不允许修改！");
					return;
				}
			}
			
			if(!dao.isPropertyUnique("code", code, type.getCode())){
				this.renderText("编号不允许重复！");
				return;
			}
			
			if(!dao.isPropertyUnique("name", name, type.getName())){
				this.renderText("名称不允许重复！");
				return;
			}

			type.setCode(code);
			type.setName(name);
			type.setDescription(description);
			type.setUseStatus(useStatus);
			

			dao.save(type);

			this.renderText("success");

		} catch (Exception e) {
			this.renderText("fail");
			e.printStackTrace();
		}
	}
	
	/**
	 * Deletes an alteration type only when it exists and no asset row refers to it through
	 * alterTypeId.
	 */
	public void delFAAlterType() {
		try{
			long id = Long.valueOf(request.getParameter("id"));
			
			FAAlterTypeDAO dao = new FAAlterTypeDAO();
			
			// A null result means the type is already gone, which gives its own message rather
			// than "fail".
			FAAlterType type = dao.findById(Long.valueOf(id));
			if(type==null){
				this.renderText("此增减方式已删除，不允许重复删除！");
				return;
			}
			//已使用（资产卡片的增减方式），不允许删除
			Number used = (Number) dao.getSession().createSQLQuery("select count(*) from fm_tbl_fa_asset where alterTypeId=?").setLong(0, id).uniqueResult();
			// Any referencing asset blocks the delete; the count is read as a Number so any
			// numeric type the driver returns works.
			if(used.intValue()>0){
				this.renderText("此增减方式已使用，不允许删除！");
				return;
			}
			
			dao.delete(type);
			
			this.renderText("success");
		}catch(Exception e){
			this.renderText("fail");
			e.printStackTrace();
		}
	}
	
	/**
	 * Creates or updates an asset use status and refuses edits to the six preset ids named in the
	 * message.
	 */
	public void saveFAUseStatus() {
		try {
			String id = request.getParameter("id");
			String code = request.getParameter("code");
			String name = request.getParameter("name");
			String description = request.getParameter("description");
			// Boolean.valueOf yields true only for "true" in any case, so a missing isDeprecicate
			// stores false.
			String isDeprecicate = request.getParameter("isDeprecicate");
			short useStatus = Short.valueOf(request.getParameter("useStatus"));

			if (!ValidateUtil.isNumeric(code)) {
				this.renderText("编号应该输入数字！");
				return;
			}
			FAUseStatus status = null;
			FAUseStatusDAO dao = new FAUseStatusDAO();
			if (ValidateUtil.isNull(id)) {
				status = new FAUseStatus();
				status.setId(UUID.randomUUID().getMostSignificantBits());
				
				// The status type is taken only when creating; an update keeps the stored one.
				int useStatusType = Integer.valueOf(request.getParameter("useStatusType"));
				status.setUseStatusType(useStatusType);

			} else {
				status = dao.findById(Long.valueOf(id));
				// The preset ids are 11, 12, 13, 14, 21 and 31.
				if(status.getId().longValue()==11L || status.getId().longValue()==12L ||
						status.getId().longValue()==13L || status.getId().longValue()==14L ||
						status.getId().longValue()==21L || status.getId().longValue()==31L){
					this.renderText("预置值在用、季节性停用、经营性出租、大修理停用、未使用、无需用不允许修改！");
					return;
				}
			}
			
			if(!dao.isPropertyUnique("code", code, status.getCode())){
				this.renderText("编号不允许重复！");
				return;
			}
			
			if(!dao.isPropertyUnique("name", name, status.getName())){
				this.renderText("名称不允许重复！");
				return;
			}

			status.setCode(code);
			status.setName(name);
			status.setDescription(description);
			status.setUseStatus(useStatus);
			// The depreciation flag is set on every save, so an edit without the parameter resets
			// it to false.
			status.setIsDeprecicate(Boolean.valueOf(isDeprecicate));
			

			dao.save(status);

			this.renderText("success");

		} catch (Exception e) {
			this.renderText("fail");
			e.printStackTrace();
		}
	}
	
	/**
	 * Deletes a use status only when no asset, stock-check detail or alteration form refers to it.
	 */
	public void delFAUseStatus() {
		try{
			long id = Long.valueOf(request.getParameter("id"));
			
			FAUseStatusDAO dao = new FAUseStatusDAO();
			
			FAUseStatus status = dao.findById(Long.valueOf(id));
			if(status==null){
				this.renderText("此使用状况已删除，不允许重复删除！");
				return;
			}
			//已使用（资产卡片、盘点明细、变动单），不允许删除
			String useSQL = "select (select count(*) from fm_tbl_fa_asset where useStatusId=:id)"
					+ "+(select count(*) from fm_tbl_fa_stockdetail where useStatusId=:id)"
					+ "+(select count(*) from fm_tbl_fa_alterform where InitValue=:text or CurrentValue=:text)";
			// The single query adds three counts. The id is bound as a number for the two id
			// columns and as text for the two value columns, where a reference is stored as the id
			// string.
			Number used = (Number) dao.getSession().createSQLQuery(useSQL).setLong("id", id)
					.setString("text", String.valueOf(id)).uniqueResult();
			if(used.intValue()>0){
				this.renderText("此使用状况已使用，不允许删除！");
				return;
			}
			
			dao.delete(status);
			
			this.renderText("success");
		}catch(Exception e){
			this.renderText("fail");
			e.printStackTrace();
		}
	}
	
	/**
	 * Creates or updates an asset category in a tree keyed by parentId, where 0 means top level.
	 * Use status 0 marks a category in use and 1 marks it stopped, as the messages state.
	 */
	public void saveFACategory() {
		try {
			String id = request.getParameter("id");
			// parentId is required; a missing or non-numeric value makes the request fail.
			long parentId =  Long.valueOf(request.getParameter("parentId"));
			
			String code = request.getParameter("code");
			String name = request.getParameter("name");
			String description = request.getParameter("description");
			String usefulPeriods = request.getParameter("usefulPeriods");
			String salvageRate =  request.getParameter("salvageRate");
			String depreMethodId =  request.getParameter("depreMethodId");
			short useStatus = Short.valueOf(request.getParameter("useStatus"));

			if (!ValidateUtil.isNumeric(code)) {
				this.renderText("编号应该输入数字！");
				return;
			}
			FACategory category = null;
			FACategoryDAO dao = new FACategoryDAO();
			if (ValidateUtil.isNull(id)) {
				category = new FACategory();
				category.setId(UUID.randomUUID().getMostSignificantBits());
				// A new category starts as a leaf; it loses that flag once a child is added under
				// it.
				category.setIsFinal(true);
			} else {
				category = dao.findById(Long.valueOf(id));
				if(category==null){
					this.renderText("此类别已删除，不允许修改！");
					return;
				}
				
				//上级停用，不允许下级启用
				if(useStatus==0){
					// Re-enabling is refused while the parent is stopped.
					if(parentId!=0){
						FACategory parent = dao.findById(Long.valueOf(parentId));
						if(parent.getUseStatus()==1){
							this.renderText("上级是停用状态时，不允许启用！");
							return;
						}
					}
				}else{
					//存在在用下级，不允许停用
					String subhql = "select count(*) from org.britenor.fa.domain.FACategory where useStatus=0 and parentId="+id;
					// Stopping is refused while any direct child is still in use.
					if(dao.queryCountByHQL(subhql)>0){
						this.renderText("存在在用下级，不允许停用！");
						return;
					}
				}
			}
			// The transaction opens before the parent and uniqueness checks, so each refusal below
			// must roll it back.
			Session hsession = dao.getSession();
			Transaction tx = hsession.beginTransaction();
			
			// A parent that is stopped cannot receive new children.
			if(parentId!=0){
				FACategory parentCategory = dao.findById(Long.valueOf(parentId));
				//上级停用，不允许增加下级
				if(parentCategory.getUseStatus()==1){
					// Rolled back so the transaction opened above is not left open.
					this.renderText("上级类别已停用，不允许增加下级！");
					tx.rollback();
					return;
				}
				// A leaf parent may gain its first child only if nothing uses it yet; it then
				// stops being a leaf.
				if(parentCategory.getIsFinal()){
					//上级已经使用，不允许新增下级
					if(hasFACategoryUsed(parentCategory)){
						// A parent already referenced by assets, stock details or alteration forms
						// keeps its leaf status.
						this.renderText("上级类别已使用，不允许增加下级！");
						tx.rollback();
						return;
					}
					// Only the leaf flag of the parent changes here.
					parentCategory.setIsFinal(false);
				}
			}
			
			// Uniqueness is checked inside the transaction, and a clash rolls it back.
			if(!dao.isPropertyUnique("code", code, category.getCode())){
				this.renderText("编号不允许重复！");
				tx.rollback();
				return;
			}
			
			if(!dao.isPropertyUnique("name", name, category.getName())){
				this.renderText("名称不允许重复！");
				tx.rollback();
				return;
			}

			// Depreciation fields are reset to 0 first, so any value not supplied below is stored
			// as 0.
			category.setSalvageRate(0d);
			category.setUsefulPeriods(0);
			category.setDepreMethodId(0);
			
			// A supplied period count must be numeric and above zero; for example "0" is refused
			// and "36" is stored.
			if(!ValidateUtil.isNull(usefulPeriods)){
				if(!ValidateUtil.isNumeric(usefulPeriods)){
					this.renderText("可使用期间数只允许是正整数！");
					tx.rollback();
					return;
				}
				if(Integer.valueOf(usefulPeriods)<=0){
					this.renderText("可使用期间数只允许是正整数！");
					tx.rollback();
					return;
				}
				category.setUsefulPeriods(Integer.valueOf(usefulPeriods));
			}else{
				// Only an empty string is stored as -1; the other cases in this branch keep the 0
				// set above.
				if("".equals(usefulPeriods)){
					category.setUsefulPeriods(-1);
				}
			}
			
			// A supplied salvage rate must parse as a number in the closed range 0 to 100; for
			// example 100 is accepted and 100.5 is refused.
			if(!ValidateUtil.isNull(salvageRate)){
				if(!ValidateUtil.isFloat(salvageRate)){
					this.renderText("净残值率只允许是数字！");
					tx.rollback();
					return;
				}
				// The empty then-branch means the in-range case simply continues.
				if(Double.valueOf(salvageRate)>=0 && Double.valueOf(salvageRate)<=100){
					
				}else{
					this.renderText("净残值率只允许在[0-100]之间！");
					tx.rollback();
					return;
				}
				category.setSalvageRate(Double.valueOf(salvageRate));
			}else{
				if("".equals(usefulPeriods)){
					category.setSalvageRate(-1d);
				}
			}
			// The depreciation method id is stored only when given and must be an integer,
			// otherwise the request fails.
			if(!ValidateUtil.isNull(depreMethodId)){
				category.setDepreMethodId(Integer.valueOf(depreMethodId));
			}
			

			// Code, name and status are applied last, after every rule that can abort.
			category.setCode(code);
			category.setName(name);
			category.setParentId(parentId);
			category.setDescription(description);
			category.setUseStatus(useStatus);
			
			hsession.save(category);

			tx.commit();
			
			this.renderText("success");

		} catch (Exception e) {
			HibernateSessionFactory.rollback();
			this.renderText("fail");
			e.printStackTrace();
		}
	}
	
	/**
	 * Deletes a category that nothing uses and that has no children. If it was its parent's last
	 * child, the parent is marked as a leaf again.
	 */
	public void delFACategory() {
		try{
			long id = Long.valueOf(request.getParameter("id"));
			
			FACategoryDAO dao = new FACategoryDAO();
			
			FACategory category = dao.findById(Long.valueOf(id));
			if(category==null){
				this.renderText("此类别已删除，不允许重复删除！");
				return;
			}
			//已使用，不允许删除
			if(this.hasFACategoryUsed(category)){
				// Any reference from assets, stock-check details or alteration forms blocks the
				// delete.
				this.renderText("此类别已使用，不允许删除！");
				return;
			}
			//存在下级，不允许删除
			String subhql = "select count(*) from org.britenor.fa.domain.FACategory where parentId="+id;
			// Any direct child blocks the delete, whatever its status.
			if(dao.queryCountByHQL(subhql)>0){
				this.renderText("存在下级类别，不允许删除！");
				return;
			}
			
			// The transaction covers both the parent update and the delete, so they commit
			// together.
			Session hsession = dao.getSession();
			Transaction tx = hsession.beginTransaction();
			
			// Top-level categories (parentId 0) have no parent to update.
			if(category.getParentId()!=0){
				FACategory parentCategory = dao.findById(category.getParentId());
				// Counts the parent's other children, excluding this one; zero means the parent
				// will have none left.
				long parentSubCount = dao.queryCountByHQL("select count(*) from org.britenor.fa.domain.FACategory where parentId="+parentCategory.getId()+" and id!="+category.getId());
				if(parentSubCount==0){
					parentCategory.setIsFinal(true);
					hsession.save(parentCategory);
				}
			}
			
			// The category is removed after the parent update, in the same transaction.
			hsession.delete(category);
			
			tx.commit();
			
			this.renderText("success");
		}catch(Exception e){
			HibernateSessionFactory.rollback();
			this.renderText("fail");
			e.printStackTrace();
		}
	}
	
	/**
	 * Reports whether anything refers to a category, checking asset cards, then stock-check
	 * details, then alteration forms, and stops at the first non-zero count.
	 */
	public boolean hasFACategoryUsed(FACategory category){
		FACategoryDAO dao = new FACategoryDAO();
		// The category id is inserted into the SQL text as a number for the two id columns.
		String useSQL_Asset = "select count(*) from fm_tbl_fa_asset where categoryId="+category.getId();
		long useCount = dao.queryCountBySQL(useSQL_Asset);
		if(useCount>0){
			return true;
		}
		// Reached only when no asset uses the category.
		String useSQL_Stock = "select count(*) from fm_tbl_fa_stockdetail where categoryId="+category.getId();
		useCount = dao.queryCountBySQL(useSQL_Stock);
		if(useCount>0){
			return true;
		}
		// Alteration forms hold the id as text in InitValue or CurrentValue, so it is quoted here.
		String useSQL_Log = "select count(*) from fm_tbl_fa_alterform where InitValue='"+category.getId()+"' or CurrentValue='"+category.getId()+"'";
		useCount = dao.queryCountBySQL(useSQL_Log);
		if(useCount>0){
			return true;
		}
		
		return false;
	}

}
