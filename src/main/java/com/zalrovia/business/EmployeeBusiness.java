/*
 * Handles the servlet actions for employee categories, employees and advisers (virtual users),
 * password changes, and a spreadsheet import that stages rows as temporary employee records before
 * they become real employees. Each public method reads request parameters, checks them through the
 * DAOs, persists the result, and sends one text reply through renderText. The reply is "success",
 * "fail" on an unexpected exception, or a readable message when a check fails. The import runs in
 * this order: downemployeexls gives the template, importxls stages the rows, saveEmployeeTemp and
 * delEmployeeTemp edit them, and tempToReal or tempToRealBatch promotes them. Column c of the
 * sheet is read into COLUMNS[c] and titled by TITLES[c], so those two arrays must keep the same
 * order and length.
 */
package com.zalrovia.business;

import com.welvitor.business.AbstractBusiness;
import com.welvitor.common.util.FormatUtil;
import com.welvitor.common.util.MD5;
import com.welvitor.common.util.ValidateUtil;
import com.drasario.dao.hibernate.DutyDAO;
import com.drasario.dao.hibernate.EmployeeDAO;
import com.drasario.domain.Department;
import com.drasario.domain.Duty;
import com.drasario.domain.Employee;
import com.drasario.domain.Title;
import com.zalrovia.dao.hibernate.EmpCategoryDAO;
import com.zalrovia.domain.EmpCategory;
import com.zalrovia.exception.ValidateException;

import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.fileupload.FileItemIterator;
import org.apache.commons.fileupload.FileItemStream;
import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.BuiltinFormats;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.britenor.cc.dao.EmployeeTempDAO;
import org.britenor.cc.domain.EmployeeTemp;
import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * 人员类别、员工、顾问(虚拟用户)的维护及员工信息导入。员工empStatus 0为在职，顾问为1；useStatus 0为账号可用。
 * 密码存为"MD5"+MD5值
 */
public class EmployeeBusiness extends AbstractBusiness {

	/** 员工信息导入模板的列，即员工临时数据的属性 */
	private static final String[] COLUMNS = { "empCode", "empName", "sex", "idNo", "birthday", "loginId", "password",
			"dutyCode", "empCategoryCode", "inductionDate", "telephone", "mobilephone", "email", "remarks" };

	/** 导入模板的列标题 */
	private static final String[] TITLES = { "员工编号", "姓名", "性别(男/女)", "身份证号", "出生日期(yyyy-mm-dd)", "登录名", "登录密码",
			"岗位编号", "人员类别编号", "入职日期(yyyy-mm-dd)", "电话", "手机", "电子邮件", "备注" };

	/** 员工的文字属性，请求参数与属性同名 */
	private static final String[] TEXTS = { "empName", "idNo", "email", "telephone", "mobilephone", "homePhone",
			"homeAddress", "remarks", "authorizeKey" };

	/**
	 * AbstractBusiness keeps the request and response; every action below reads its parameters
	 * from request and replies through renderText.
	 */
	public EmployeeBusiness(HttpServletRequest request, HttpServletResponse response) {
		super(request, response);
	}

	/**
	 * 保存人员类别
	 */
	public void empcategorysave() {
		try {
			String categoryId = request.getParameter("categoryId");
			// parentId and useStatus are parsed before any check, so a missing or non-numeric
			// value throws and the reply is "fail"; a parentId of 0 marks a top-level category.
			Integer parentId = Integer.valueOf(request.getParameter("parentId"));
			String categoryCode = request.getParameter("empCategoryCode");
			String categoryName = request.getParameter("empCategoryName");
			Short useStatus = Short.valueOf(request.getParameter("useStatus"));
			if (!ValidateUtil.isNumeric(categoryCode)) {
				renderText("编号应该输入数字！");
				return;
			}
			EmpCategory category = null;
			EmpCategoryDAO dao = new EmpCategoryDAO();
			// An empty categoryId means a new category, and new categories skip the enable and
			// disable checks below; those checks run only on edit.
			if (ValidateUtil.isNull(categoryId)) {
				category = new EmpCategory();
			} else {
				category = dao.findById(Integer.valueOf(categoryId));
				// Enabling (0) is refused while a non-root parent is stopped (1), and stopping is
				// refused whenever isContainsSub returns true, so an edit never enables a category
				// under a stopped parent.
				if (useStatus.shortValue() == 0) {
					if (parentId.intValue() != 0 && dao.findById(parentId).getUseStatus().shortValue() == 1) {
						renderText("上级是停用状态时，不允许启用！");
						return;
					}
				} else if (dao.isContainsSub(category.getEmpCategoryId())) {
					renderText("存在在用下级，不允许停用！");
					return;
				}
			}
			// Code and name uniqueness are checked with the record's current value as the third
			// argument (null for a new category), and both checks run before any field is changed.
			if (!dao.isPropertyUnique("empCategoryCode", categoryCode, category.getEmpCategoryCode())) {
				renderText("编号不允许重复！");
				return;
			}
			if (!dao.isPropertyUnique("empCategoryName", categoryName, category.getEmpCategoryName())) {
				renderText("名称不允许重复！");
				return;
			}
			// Fields are set only after every check has passed, so a rejected request leaves the
			// loaded category unchanged.
			category.setEmpCategoryCode(categoryCode);
			category.setEmpCategoryName(categoryName);
			category.setEmpCategoryDesc(request.getParameter("empCategoryDesc"));
			category.setParentId(parentId);
			category.setUseStatus(useStatus);
			dao.save(category);
			renderText("success");
		} catch (Exception e) {
			renderText("fail");
			e.printStackTrace();
		}
	}

	/**
	 * 修改当前登录用户的密码：先核对原密码(password)，再存新密码(newPassword)
	 */
	public void updatepassword() {
		try {
			// A logged-in session is required; without the attribute, self is null, the next line
			// throws, and the reply is "fail".
			Employee self = (Employee) request.getSession().getAttribute("session_employee");
			MD5 md5 = new MD5();
			// Stored passwords are "MD5" followed by the hash of the plain text, so the old
			// password the user enters is hashed the same way and compared with the session copy.
			if (!self.getPassword().equals("MD5" + md5.getMD5ofStr(request.getParameter("password")))) {
				renderText("输入的密码错误，请重新输入！");
				return;
			}
			EmployeeDAO empdao = new EmployeeDAO();
			// The employee is reloaded instead of saving the session object. The session attribute
			// is then replaced with the saved copy, so the next password check sees the new hash.
			Employee emp = empdao.findById(self.getEmpId());
			emp.setPassword("MD5" + md5.getMD5ofStr(request.getParameter("newPassword")));
			empdao.save(emp);
			request.getSession().setAttribute("session_employee", emp);
			renderText("success");
		} catch (Exception e) {
			renderText("fail");
			e.printStackTrace();
		}
	}

	/**
	 * 新增或编辑员工
	 */
	public void saveEmployee() {
		// The status comes from the request, so this form can save either status; saveVirtualUser
		// fixes it at 1.
		save(request.getParameter("empStatus"));
	}

	/**
	 * 新增或编辑顾问：账号可登录(useStatus 0)而非在职员工(empStatus 1)
	 */
	public void saveVirtualUser() {
		save("1");
	}

	private void save(String empStatus) {
		try {
			String empId = request.getParameter("empId");
			String empCode = request.getParameter("empCode");
			String loginId = request.getParameter("loginId");
			String password = request.getParameter("password");
			if (!ValidateUtil.isNumeric(empCode)) {
				renderText("编号应该输入数字！");
				return;
			}
			EmployeeDAO empdao = new EmployeeDAO();
			// An empty empId creates a new employee; otherwise findById loads the existing one and
			// the code below overwrites its fields.
			Employee emp = ValidateUtil.isNull(empId) ? new Employee() : empdao.findById(Integer.valueOf(empId));
			// 新员工以0排除自身
			Integer id = emp.getEmpId() == null ? Integer.valueOf(0) : emp.getEmpId();
			if (!empdao.isUnique("empCode", empCode, id)) {
				renderText("编号不允许重复！");
				return;
			}
			// loginId is optional and its uniqueness is checked only when one is given, so several
			// employees can have no login.
			if (!ValidateUtil.isNull(loginId) && !empdao.isUnique("loginId", loginId, id)) {
				renderText("登录名不允许重复！");
				return;
			}
			// Each TEXTS name is both a request parameter and a bean property, and BeanUtils
			// copies them by name, so every listed property is overwritten with the parameter's
			// value, even when the parameter was not sent.
			for (String text : TEXTS) {
				BeanUtils.setProperty(emp, text, request.getParameter(text));
			}
			emp.setEmpCode(empCode);
			emp.setLoginId(loginId);
			// 密码为空时保留原密码
			if (!ValidateUtil.isNull(password)) {
				emp.setPassword("MD5" + new MD5().getMD5ofStr(password));
			}
			// sex, useStatus, deptId, dutyId, titleId and empCategoryId must all be numeric. A
			// missing or bad value throws after the uniqueness checks but before save, and the
			// reply is "fail".
			emp.setSex(Short.valueOf(request.getParameter("sex")));
			// A malformed date makes date() throw ValidateException, which the broad catch below
			// turns into the reply "fail" rather than a message.
			emp.setBirthday(date(request.getParameter("birthday"), ""));
			emp.setInductionDate(date(request.getParameter("inductionDate"), ""));
			emp.setSeparationDate(date(request.getParameter("separationDate"), ""));
			emp.setEmpStatus(Short.valueOf(empStatus));
			emp.setUseStatus(Short.valueOf(request.getParameter("useStatus")));
			// Department, duty, title and category are new objects that carry only their id, so
			// the employee is linked to existing rows by key.
			Department dept = new Department();
			dept.setDeptId(Integer.valueOf(request.getParameter("deptId")));
			emp.setOaTblDepartment(dept);
			Duty duty = new Duty();
			duty.setDutyId(Integer.parseInt(request.getParameter("dutyId")));
			emp.setOaTblDuty(duty);
			Title title = new Title();
			title.setTitleId(Integer.valueOf(request.getParameter("titleId")));
			emp.setOaTblTitle(title);
			EmpCategory category = new EmpCategory();
			category.setEmpCategoryId(Integer.valueOf(request.getParameter("empCategoryId")));
			emp.setEmpCategory(category);
			empdao.save(emp);
			renderText("success");
		} catch (Exception e) {
			renderText("fail");
			e.printStackTrace();
		}
	}

	/**
	 * 顾问转为在职员工
	 */
	public void transToEmployee() {
		try {
			EmployeeDAO empdao = new EmployeeDAO();
			// Only empStatus changes, to 0 (employed); useStatus and every other field are kept.
			Employee emp = empdao.findById(Integer.valueOf(request.getParameter("empId")));
			emp.setEmpStatus((short) 0);
			empdao.save(emp);
			renderText("success");
		} catch (Exception e) {
			renderText("fail");
			e.printStackTrace();
		}
	}

	/**
	 * 员工信息导入：上传的xls(按导入模板，第一行为标题)每行存为一条员工临时数据；
	 * 编号或姓名为空的行报错，整个文件不导入
	 */
	public void importxls() {
		try {
			HSSFWorkbook workbook = null;
			// The multipart body is streamed and the loop stops at the first file part, so later
			// files are ignored. With no file part, workbook stays null, getSheetAt throws, and
			// the reply is "fail".
			FileItemIterator iter = new ServletFileUpload().getItemIterator(request);
			while (workbook == null && iter.hasNext()) {
				FileItemStream item = iter.next();
				if (!item.isFormField()) {
					workbook = new HSSFWorkbook(item.openStream());
				}
			}
			// Only the first sheet is read.
			Sheet sheet = workbook.getSheetAt(0);
			DataFormatter formatter = new DataFormatter();
			EmployeeTempDAO tempdao = new EmployeeTempDAO();
			Session session = tempdao.getSession();
			Transaction tx = session.beginTransaction();
			// Row 0 holds the titles, so data starts at row 1. getLastRowNum is zero-based and
			// inclusive, and rows that POI returns as null are skipped.
			for (int r = 1; r <= sheet.getLastRowNum(); r++) {
				Row row = sheet.getRow(r);
				if (row == null) {
					continue;
				}
				EmployeeTemp temp = new EmployeeTemp();
				for (int c = 0; c < COLUMNS.length; c++) {
					// A missing cell formats to an empty string, so every COLUMNS property gets a
					// value. A date-formatted numeric cell is written as yyyy-MM-dd so that date()
					// can parse it later.
					Cell cell = row.getCell(c);
					// 日期单元格按yyyy-MM-dd读取，其余取显示的文字
					String value = cell != null && cell.getCellType() == CellType.NUMERIC && DateUtil.isCellDateFormatted(cell)
							? FormatUtil.formatDate("yyyy-MM-dd", cell.getDateCellValue())
							: formatter.formatCellValue(cell).trim();
					BeanUtils.setProperty(temp, COLUMNS[c], value);
				}
				// A row with both code and name blank counts as empty and is skipped; a row with
				// only one of them blank stops the whole import.
				if (ValidateUtil.isNull(temp.getEmpCode()) && ValidateUtil.isNull(temp.getEmpName())) {
					continue;
				}
				if (ValidateUtil.isNull(temp.getEmpCode()) || ValidateUtil.isNull(temp.getEmpName())) {
					// r is zero-based, so r + 1 is the row number the user sees; for example, r =
					// 1 reports row 2. The method returns before tx.commit(), so this method never
					// commits the rows saved earlier in the loop.
					renderText("第" + (r + 1) + "行的员工编号或姓名为空！");
					return;
				}
				// All rows are saved in one session and transaction and committed together after
				// the loop.
				session.save(temp);
			}
			tx.commit();
			renderText("success");
		} catch (Exception e) {
			renderText("fail");
			e.printStackTrace();
		}
	}

	/**
	 * 下载员工信息导入模板(各列为文本格式)
	 */
	public void downemployeexls() {
		try {
			HSSFWorkbook workbook = new HSSFWorkbook();
			Sheet sheet = workbook.createSheet("员工信息");
			CellStyle textStyle = workbook.createCellStyle();
			// "@" is the built-in text format. Making it each column's default style keeps long
			// numbers and values with leading zeros, typed into the template, as text.
			textStyle.setDataFormat((short) BuiltinFormats.getBuiltinFormat("@"));
			Row row = sheet.createRow(0);
			for (int c = 0; c < TITLES.length; c++) {
				row.createCell(c).setCellValue(TITLES[c]);
				sheet.setDefaultColumnStyle(c, textStyle);
			}
			response.setContentType("application/x-msdownload");
			// The file name is encoded to GBK bytes and reread as ISO-8859-1, so the header
			// carries the raw GBK bytes for clients that decode it as GBK.
			response.addHeader("Content-Disposition", "attachment; filename=\""
					+ new String("员工信息导入模板.xls".getBytes("GBK"), "ISO-8859-1") + "\"");
			// Errors are only printed and no text reply is written, because the response body is
			// the file itself.
			workbook.write(response.getOutputStream());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 新增或修改一条员工临时数据
	 */
	public void saveEmployeeTemp() {
		try {
			String id = request.getParameter("id");
			EmployeeTempDAO tempdao = new EmployeeTempDAO();
			// An empty id creates a new record; otherwise the existing record is loaded, and every
			// COLUMNS property is replaced from the request, including parameters that were not
			// sent.
			EmployeeTemp temp = ValidateUtil.isNull(id) ? new EmployeeTemp() : tempdao.findById(Integer.valueOf(id));
			for (String column : COLUMNS) {
				BeanUtils.setProperty(temp, column, request.getParameter(column));
			}
			tempdao.save(temp);
			renderText("success");
		} catch (Exception e) {
			renderText("fail");
			e.printStackTrace();
		}
	}

	/**
	 * 删除员工临时数据
	 */
	public void delEmployeeTemp() {
		try {
			EmployeeTempDAO tempdao = new EmployeeTempDAO();
			Session session = tempdao.getSession();
			Transaction tx = session.beginTransaction();
			// ids is a list separated by ";" with each entry trimmed, and all deletes commit
			// together. String.split drops trailing empty entries, so "3;5;" deletes 3 and 5,
			// while "3;;5" fails to parse and the reply is "fail".
			for (String id : request.getParameter("ids").split(";")) {
				session.delete(tempdao.findById(Integer.valueOf(id.trim())));
			}
			tx.commit();
			renderText("success");
		} catch (Exception e) {
			renderText("fail");
			e.printStackTrace();
		}
	}

	/**
	 * 一条员工临时数据转为正式员工
	 */
	public void tempToReal() {
		// A single id contains no ";", so the split in toreal yields one element and one code path
		// serves both actions.
		toreal(request.getParameter("id"));
	}

	/**
	 * 多条员工临时数据转为正式员工，有一条不合格则都不转
	 */
	public void tempToRealBatch() {
		toreal(request.getParameter("ids"));
	}

	/**
	 * 员工的部门、职务取自其岗位；在职，账号可用
	 */
	private void toreal(String ids) {
		try {
			EmployeeTempDAO tempdao = new EmployeeTempDAO();
			EmployeeDAO empdao = new EmployeeDAO();
			DutyDAO dutydao = new DutyDAO();
			EmpCategoryDAO categorydao = new EmpCategoryDAO();
			MD5 md5 = new MD5();
			Session session = tempdao.getSession();
			Transaction tx = session.beginTransaction();
			// Each id is checked in this order: numeric code, unused code, unused login, existing
			// duty code, then the category code if one is given. The first failure throws
			// ValidateException, which skips tx.commit(), so the reply is that message, naming the
			// employee, and none of the batch is converted.
			for (String id : ids.split(";")) {
				EmployeeTemp temp = tempdao.findById(Integer.valueOf(id.trim()));
				String name = "员工" + temp.getEmpName();
				if (!ValidateUtil.isNumeric(temp.getEmpCode())) {
					throw new ValidateException(name + "的编号应该输入数字！");
				}
				// Uniqueness is checked against saved employees with 0 as the id to exclude,
				// because the new employee has no id yet.
				if (!empdao.isUnique("empCode", temp.getEmpCode(), 0)) {
					throw new ValidateException(name + "的编号不允许重复！");
				}
				if (!ValidateUtil.isNull(temp.getLoginId()) && !empdao.isUnique("loginId", temp.getLoginId(), 0)) {
					throw new ValidateException(name + "的登录名不允许重复！");
				}
				Duty duty = dutydao.findByUnique("dutyCode", temp.getDutyCode());
				if (duty == null) {
					throw new ValidateException(name + "的岗位编号不存在！");
				}
				EmpCategory category = null;
				if (!ValidateUtil.isNull(temp.getEmpCategoryCode())) {
					category = categorydao.findByUnique("empCategoryCode", temp.getEmpCategoryCode());
					if (category == null) {
						throw new ValidateException(name + "的人员类别编号不存在！");
					}
				}
				Employee emp = new Employee();
				emp.setEmpCode(temp.getEmpCode());
				emp.setEmpName(temp.getEmpName());
				// "女" maps to sex 1; any other text, blank included, maps to 0.
				emp.setSex((short) ("女".equals(temp.getSex()) ? 1 : 0));
				emp.setIdNo(temp.getIdNo());
				// date() turns a blank value into null and rejects a non-blank value that is not
				// year-month-day with a ValidateException that names this employee.
				emp.setBirthday(date(temp.getBirthday(), name));
				emp.setLoginId(temp.getLoginId());
				if (!ValidateUtil.isNull(temp.getPassword())) {
					emp.setPassword("MD5" + md5.getMD5ofStr(temp.getPassword()));
				}
				emp.setInductionDate(date(temp.getInductionDate(), name));
				emp.setTelephone(temp.getTelephone());
				emp.setMobilephone(temp.getMobilephone());
				emp.setEmail(temp.getEmail());
				emp.setRemarks(temp.getRemarks());
				emp.setEmpStatus((short) 0);
				emp.setUseStatus((short) 0);
				emp.setOaTblDuty(duty);
				// Department and title come from the duty, because the temp record has no columns
				// for them.
				emp.setOaTblDepartment(duty.getDept());
				emp.setOaTblTitle(duty.getTitle());
				// category stays null when no category code was given.
				emp.setEmpCategory(category);
				session.save(emp);
				// The temp record is deleted in the same transaction that saves the new employee,
				// so a committed batch leaves no staged rows for the converted ids.
				session.delete(temp);
			}
			tx.commit();
			renderText("success");
		} catch (ValidateException e) {
			renderText(e.getMessage());
		} catch (Exception e) {
			renderText("fail");
			e.printStackTrace();
		}
	}

	/** yyyy-mm-dd形式的日期，空时为null */
	private Date date(String value, String name) {
		try {
			// After trimming, java.sql.Date.valueOf accepts year-month-day with one- or two-digit
			// month and day. Anything else throws IllegalArgumentException, which is rethrown as
			// ValidateException; that exception must be unchecked, because date() declares
			// nothing.
			return ValidateUtil.isNull(value) ? null : java.sql.Date.valueOf(value.trim());
		} catch (IllegalArgumentException e) {
			throw new ValidateException(name + "的日期格式不正确！");
		}
	}
}
