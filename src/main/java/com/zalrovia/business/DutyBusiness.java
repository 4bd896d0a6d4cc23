/*
 * Request handlers for positions (Duty), their levels and sequences, and draft positions
 * (DutyTemp) that can later become real ones. Each public method reads request parameters and
 * answers through renderText or renderJSON, usually with "success", "fail" or a message for the
 * user. Writes that must be all-or-nothing begin a transaction on a DAO's session and commit only
 * after the whole loop succeeds. saveDuty, newDuty, setRefs and id are shared by the single, batch
 * and draft-to-real paths, so all of these paths apply the same checks and defaults.
 */
package com.zalrovia.business;

import com.welvitor.business.AbstractBusiness;
import com.welvitor.common.components.upload.UploadFile;
import com.welvitor.common.components.upload.UploadSessionManager;
import com.welvitor.common.util.StringUtil;
import com.welvitor.common.util.ValidateUtil;
import com.welvitor.dao.hibernate.BaseHibernateDAO;
import com.talvador.dao.hibernate.DutyLevelDAO;
import com.talvador.dao.hibernate.DutySequenceDAO;
import com.talvador.domain.DutyLevel;
import com.talvador.domain.DutySequence;
import com.drasario.dao.hibernate.DutyDAO;
import com.drasario.domain.Department;
import com.drasario.domain.Duty;
import com.drasario.domain.Title;
import com.zalrovia.dao.hibernate.DutyAttachmentDAO;
import com.zalrovia.domain.DutyAttachment;
import com.zalrovia.exception.DutyCodeRepeatException;
import com.zalrovia.exception.ValidateException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.io.FileUtils;
import org.britenor.cc.dao.DutyTempDAO;
import org.britenor.cc.domain.DutyTemp;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.Expression;
import org.hibernate.criterion.Order;

/**
 * 岗位、岗位等级、岗位序列及岗位临时数据的维护。useStatus 0为在用，1为停用；多个id以";"分隔，如"3;7"
 */
public class DutyBusiness extends AbstractBusiness {

	/** 岗位的主管/审核标志，请求参数与属性同名 */
	private static final String[] FLAGS = { "isDeptLeader", "isHRLeader", "isSalaryLeader", "isWelfareLeader", "isRandom",
			"isHRApprover", "isSalaryApprover", "isWelfareApprover", "isEmployeeApprover" };

	/** 岗位在各子系统的角色及数据权限，请求参数与属性同名 */
	private static final String[] AUTHS = { "ccRoleId", "oaRoleId", "oaUserDataAuthType", "oaUserDataAuthId", "hrRoleId",
			"hrEmployeeDataAuthType", "hrEmployeeDataAuthId", "pbRoleId", "pbContractDataAuthType", "pbContractDataAuthId",
			"pbExpenseDataAuthType", "pbExpenseDataAuthId", "crmRoleId", "crmContractDataAuthType", "crmContractDataAuthId",
			"crmCustomerDataAuthType", "crmCustomerDataAuthId", "fmRoleId", "fmAccountDataAuthType", "fmAccountDataAuthString",
			"tcRoleId" };

	/**
	 * The actions below read from request and write through response.
	 */
	public DutyBusiness(HttpServletRequest request, HttpServletResponse response) {
		super(request, response);
	}

	/**
	 * 保存一个岗位及其附件(upload.do?actionmethod=uploadduty上传到会话"upload_"+uuid的文件)
	 */
	public void dutysave() {
		// Numbers are parsed before any check, so a missing deptId, parentId or useStatus throws
		// NumberFormatException and the user sees "fail".
		try {
			String dutyId = request.getParameter("dutyId");
			String dutyCode = request.getParameter("dutyCode");
			String dutyName = request.getParameter("dutyName");
			Integer deptId = Integer.valueOf(request.getParameter("deptId"));
			int parentId = Integer.parseInt(request.getParameter("parentId"));
			Short useStatus = Short.valueOf(request.getParameter("useStatus"));
			if (!ValidateUtil.isNumeric(dutyCode)) {
				renderText("编号应该输入数字！");
				return;
			}
			Duty duty = null;
			DutyDAO dutydao = new DutyDAO();
			// An empty dutyId means a new position with newDuty's defaults, and the status rules
			// are skipped; otherwise the stored position is loaded and checked.
			if (ValidateUtil.isNull(dutyId)) {
				duty = newDuty();
			} else {
				duty = dutydao.findById(Integer.valueOf(dutyId));
				// Stopping (useStatus 1) is refused while isContainsSub reports subordinates, or
				// while any employee with empStatus or useStatus 0 is still in this position.
				if (useStatus.shortValue() == 1) {
					if (dutydao.isContainsSub(duty.getDutyId())) {
						renderText("存在在用下级，不允许停用！");
						return;
					}
					String empinduty = "select count(*) from com.drasario.domain.Employee as emp where emp.oaTblDuty.dutyId=?"
							+ " and (emp.empStatus=0 or emp.useStatus=0)";
					if (((Number) dutydao.getSession().createQuery(empinduty).setParameter(0, duty.getDutyId()).uniqueResult())
							.intValue() > 0) {
						renderText("本岗位下存在在职员工或虚拟用户，不允许停用！");
						return;
					}
				} else if (parentId != 0 && dutydao.findById(parentId).getUseStatus() == 1) {
					// Reached when the status is not 1 and the parent is stopped; parentId 0 means
					// top level and skips the parent lookup.
					renderText("上级状态为停用，不允许启用！");
					return;
				}
			}
			// A department may have only one leader position: the query counts other positions in
			// deptId with the flag set, excluding this one by id.
			if ("1".equals(request.getParameter("isDeptLeader"))) {
				String leaderhql = "select count(*) from com.drasario.domain.Duty as duty where duty.isDeptLeader=1 and duty.dept.deptId=?"
						+ " and duty.dutyId!=?";
				if (((Number) dutydao.getSession().createQuery(leaderhql).setParameter(0, deptId).setParameter(1, duty.getDutyId())
						.uniqueResult()).intValue() > 0) {
					renderText("本部门已存在负责岗位，本岗位不能再设为部门负责岗位!");
					return;
				}
			}
			// The record's current value (null for a new position) is passed along with the new
			// one, and both checks run before anything is written.
			if (!dutydao.isPropertyUnique("dutyCode", dutyCode, duty.getDutyCode())) {
				renderText("编号不允许重复！");
				return;
			}
			if (!dutydao.isPropertyUnique("dutyName", dutyName, duty.getDutyName())) {
				renderText("名称不允许重复！");
				return;
			}
			// The transaction starts only after all checks, so the early returns above leave no
			// transaction open.
			Session session = dutydao.getSession();
			Transaction tx = session.beginTransaction();
			// 同合同类别：先删除原有附件，再按会话中的上传文件重建
			for (DutyAttachment attach : duty.getDutyAttachments()) {
				session.delete(attach);
			}
			duty.getDutyAttachments().clear();
			duty.setDutyCode(dutyCode);
			duty.setDutyName(dutyName);
			duty.setDutyDesc(request.getParameter("dutyDesc"));
			duty.setDutyContent(request.getParameter("dutyContent"));
			duty.setParentId(parentId);
			duty.setUseStatus(useStatus);
			// titleId must be present (Integer.valueOf throws otherwise), while level and sequence
			// may be blank.
			setRefs(duty, deptId, Integer.valueOf(request.getParameter("titleId")), id("dutyLevelId"), id("dutySequenceId"));
			// Each flag parameter is copied to the property of the same name; BeanUtils converts
			// the string to the property's type.
			for (String flag : FLAGS) {
				BeanUtils.setProperty(duty, flag, request.getParameter(flag));
			}
			session.save(duty);
			UploadSessionManager uploadmanager = (UploadSessionManager) request.getSession().getAttribute(
					"upload_" + request.getParameter("uuid"));
			if (uploadmanager != null) {
				for (UploadFile uploadFile : uploadmanager.getUploadfilelist()) {
					DutyAttachment attach = new DutyAttachment();
					// Stores the server-side absolute path, which downloaddutyattach reads back,
					// and the client's original name for the download header.
					attach.setAttachUrl(uploadFile.getServerFile().getAbsolutePath());
					attach.setAttachName(uploadFile.getRealFileName());
					attach.setAttachCreateTime(new Date());
					attach.setDuty(duty);
					session.save(attach);
					duty.getDutyAttachments().add(attach);
				}
			}
			tx.commit();
			renderText("success");
		} catch (Exception e) {
			renderText("fail");
			e.printStackTrace();
		}
	}

	/**
	 * 岗位授权：各子系统的角色及数据权限(类型与id须一并设置)
	 */
	public void authorize() {
		// Copies every role and data-permission parameter named in AUTHS onto the loaded position;
		// an absent parameter reaches BeanUtils as null.
		try {
			DutyDAO dutydao = new DutyDAO();
			Duty duty = dutydao.findById(Integer.valueOf(request.getParameter("dutyId")));
			for (String auth : AUTHS) {
				BeanUtils.setProperty(duty, auth, request.getParameter(auth));
			}
			dutydao.save(duty);
			renderText("success");
		} catch (Exception e) {
			renderText("fail");
			e.printStackTrace();
		}
	}

	/**
	 * 批量设置岗位的主管、审核岗位：propertyName(如hrLeaderId)设为leaderId
	 */
	public void batchset() {
		try {
			// The property to change comes from the request: dutyIds "3;7", propertyName
			// "hrLeaderId" and leaderId "12" set hrLeaderId to 12 on both positions in one
			// transaction.
			batch(new DutyDAO(), request.getParameter("dutyIds"), request.getParameter("propertyName"),
					request.getParameter("leaderId"));
			renderText("success");
		} catch (Exception e) {
			renderText("fail");
			e.printStackTrace();
		}
	}

	/**
	 * 保存岗位等级
	 */
	public void levelsave() {
		try {
			String levelId = request.getParameter("levelId");
			String levelCode = request.getParameter("levelCode");
			String levelName = request.getParameter("levelName");
			Short useStatus = Short.valueOf(request.getParameter("useStatus"));
			// Follows dutysave's checks without attachments or status rules: a numeric code, then
			// a unique code and name, then save.
			if (!ValidateUtil.isNumeric(levelCode)) {
				renderText("编号应该输入数字！");
				return;
			}
			DutyLevelDAO dao = new DutyLevelDAO();
			// An empty levelId creates a level; otherwise the existing level is edited, and its
			// own code and name are passed to the uniqueness checks.
			DutyLevel level = ValidateUtil.isNull(levelId) ? new DutyLevel() : dao.findById(Integer.valueOf(levelId));
			if (!dao.isPropertyUnique("levelCode", levelCode, level.getLevelCode())) {
				renderText("编号不允许重复！");
				return;
			}
			if (!dao.isPropertyUnique("levelName", levelName, level.getLevelName())) {
				renderText("名称不允许重复！");
				return;
			}
			level.setLevelCode(levelCode);
			level.setLevelName(levelName);
			level.setLevelDesc(request.getParameter("levelDesc"));
			level.setUseStatus(useStatus);
			dao.save(level);
			renderText("success");
		} catch (Exception e) {
			renderText("fail");
			e.printStackTrace();
		}
	}

	/**
	 * 保存岗位序列
	 */
	public void sequencesave() {
		try {
			String sequenceId = request.getParameter("sequenceId");
			String sequenceCode = request.getParameter("sequenceCode");
			String sequenceName = request.getParameter("sequenceName");
			Short useStatus = Short.valueOf(request.getParameter("useStatus"));
			if (!ValidateUtil.isNumeric(sequenceCode)) {
				renderText("编号应该输入数字！");
				return;
			}
			DutySequenceDAO dao = new DutySequenceDAO();
			DutySequence sequence = ValidateUtil.isNull(sequenceId) ? new DutySequence() : dao.findById(Integer
					.valueOf(sequenceId));
			if (!dao.isPropertyUnique("sequenceCode", sequenceCode, sequence.getSequenceCode())) {
				renderText("编号不允许重复！");
				return;
			}
			if (!dao.isPropertyUnique("sequenceName", sequenceName, sequence.getSequenceName())) {
				renderText("名称不允许重复！");
				return;
			}
			sequence.setSequenceCode(sequenceCode);
			sequence.setSequenceName(sequenceName);
			sequence.setSequenceDesc(request.getParameter("sequenceDesc"));
			sequence.setUseStatus(useStatus);
			dao.save(sequence);
			renderText("success");
		} catch (Exception e) {
			renderText("fail");
			e.printStackTrace();
		}
	}

	/**
	 * 在用岗位树(JSON)：{"id":"0","name":"岗位信息","nodes":[{"id":..,"name":..,"nodes":[..]}]}，按编号排序
	 */
	public void loadtree() {
		// The whole tree is built in memory before rendering; the root is synthetic, and its id
		// "0" matches the parentId of top-level positions.
		Map<String, Object> root = new HashMap<String, Object>();
		root.put("id", "0");
		root.put("name", "岗位信息");
		root.put("nodes", treeNodes(new DutyDAO(), 0));
		renderJSON(root);
	}

	private List<Map<String, Object>> treeNodes(DutyDAO dutydao, int parentId) {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		// One query per node. Only positions with useStatus 0 are returned, ordered by code, so a
		// stopped position hides its whole subtree even if its children are in use.
		List<Duty> querylist = dutydao.createCriteria().add(Expression.eq("parentId", parentId))
				.add(Expression.eq("useStatus", (short) 0)).addOrder(Order.asc("dutyCode")).list();
		for (Duty element : querylist) {
			Map<String, Object> node = new HashMap<String, Object>();
			node.put("id", element.getDutyId() + "");
			node.put("name", element.getDutyName());
			node.put("nodes", treeNodes(dutydao, element.getDutyId()));
			list.add(node);
		}
		return list;
	}

	/**
	 * 下载岗位附件
	 */
	public void downloaddutyattach() throws IOException {
		// There is no try block, so a bad attachId or a missing file propagates as an exception
		// instead of rendering "fail".
		DutyAttachment attach = new DutyAttachmentDAO().findById(Integer.valueOf(request.getParameter("attachId")));
		String fileName = StringUtil.getFileName(attach.getAttachName());
		response.setContentType("application/x-msdownload");
		// Re-reading the GBK bytes as ISO-8859-1 maps one byte to one char, so the header carries
		// the GBK encoding of the name byte for byte.
		response.addHeader("Content-Disposition", "attachment; filename=\""
				+ new String(fileName.getBytes("GBK"), "ISO-8859-1") + "\"");
		FileUtils.copyFile(new File(attach.getAttachUrl()), response.getOutputStream());
	}

	/**
	 * 岗位路径：从顶级岗位到本岗位的名称，以"/"分隔
	 */
	public void getdutypath() {
		DutyDAO dutydao = new DutyDAO();
		Duty duty = dutydao.findById(Integer.valueOf(request.getParameter("dutyId")));
		String path = duty.getDutyName();
		// Walks up to a top-level position: for C under B under top-level A the result is "A/B/C",
		// with one query per level.
		while (duty.getParentId() != 0) {
			duty = dutydao.findById(duty.getParentId());
			path = duty.getDutyName() + "/" + path;
		}
		renderText(path);
	}

	/**
	 * 批量新增岗位：dutyCodes与dutyNames一一对应，同属一个部门、职务、等级、序列和上级岗位；有一个不合格则都不保存
	 */
	public void batchaddsave() {
		try {
			// Codes and names pair by index: "101;102" with "A;B" makes two positions. Fewer names
			// than codes throws and shows "fail"; extra names are ignored.
			String[] dutyCodes = request.getParameter("dutyCodes").split(";");
			String[] dutyNames = request.getParameter("dutyNames").split(";");
			// All positions share one transaction; if saveDuty rejects any entry, commit is never
			// reached and none of them is stored.
			Session session = new DutyDAO().getSession();
			Transaction tx = session.beginTransaction();
			for (int i = 0; i < dutyCodes.length; i++) {
				// The shared fields are read again on every pass; a missing titleId becomes null
				// and saveDuty rejects it.
				saveDuty(session, dutyCodes[i].trim(), dutyNames[i].trim(), null, id("deptId"), id("titleId"),
						id("dutyLevelId"), id("dutySequenceId"), Integer.parseInt(request.getParameter("parentId")));
			}
			tx.commit();
			renderText("success");
		} catch (DutyCodeRepeatException | ValidateException e) {
			renderText(e.getMessage());
		} catch (Exception e) {
			renderText("fail");
			e.printStackTrace();
		}
	}

	/**
	 * 批量设置岗位临时数据：propertyName(如levelId)设为value
	 */
	public void batchtempset() {
		try {
			batch(new DutyTempDAO(), request.getParameter("ids"), request.getParameter("propertyName"),
					request.getParameter("value"));
			renderText("success");
		} catch (Exception e) {
			renderText("fail");
			e.printStackTrace();
		}
	}

	/**
	 * 新增、修改一条岗位临时数据
	 */
	public void dutytempsave() {
		try {
			String id = request.getParameter("id");
			String dutyCode = request.getParameter("dutyCode");
			String dutyName = request.getParameter("dutyName");
			if (!ValidateUtil.isNumeric(dutyCode)) {
				renderText("编号应该输入数字！");
				return;
			}
			DutyTempDAO dao = new DutyTempDAO();
			// A blank id creates a draft; otherwise the draft is loaded and edited.
			DutyTemp temp = ValidateUtil.isNull(id) ? new DutyTemp() : dao.findById(Integer.valueOf(id));
			if (!dao.isPropertyUnique("dutyCode", dutyCode, temp.getDutyCode())) {
				renderText("编号不允许重复！");
				return;
			}
			if (!dao.isPropertyUnique("dutyName", dutyName, temp.getDutyName())) {
				renderText("名称不允许重复！");
				return;
			}
			temp.setDutyCode(dutyCode);
			temp.setDutyName(dutyName);
			temp.setDutyDesc(request.getParameter("dutyDesc"));
			// Blank reference ids are stored as null, but parentId on the line after them must be
			// a number.
			temp.setDeptId(id("deptId"));
			temp.setTitleId(id("titleId"));
			temp.setLevelId(id("levelId"));
			temp.setSequenceId(id("sequenceId"));
			temp.setParentId(Integer.valueOf(request.getParameter("parentId")));
			dao.save(temp);
			renderText("success");
		} catch (Exception e) {
			renderText("fail");
			e.printStackTrace();
		}
	}

	/**
	 * 删除岗位临时数据
	 */
	public void batchtempdelete() {
		try {
			DutyTempDAO dao = new DutyTempDAO();
			Session session = dao.getSession();
			Transaction tx = session.beginTransaction();
			// Every id is deleted in one transaction. An empty piece, as in "3;;7", throws
			// NumberFormatException and nothing is committed; a trailing ";" is fine because split
			// drops trailing empty strings.
			for (String id : request.getParameter("ids").split(";")) {
				session.delete(dao.findById(Integer.valueOf(id.trim())));
			}
			tx.commit();
			renderText("success");
		} catch (Exception e) {
			renderText("fail");
			e.printStackTrace();
		}
	}

	/**
	 * 修改岗位临时数据的编号
	 */
	public void saveDutyTempCode() {
		String dutyCode = request.getParameter("dutyCode");
		if (!ValidateUtil.isNumeric(dutyCode)) {
			renderText("编号应该输入数字！");
			return;
		}
		savetemp("dutyCode", dutyCode, "编号不允许重复！");
	}

	/**
	 * 修改岗位临时数据的名称
	 */
	public void saveDutyTempName() {
		savetemp("dutyName", request.getParameter("dutyName"), "名称不允许重复！");
	}

	private void savetemp(String propertyName, String value, String repeatText) {
		try {
			DutyTempDAO dao = new DutyTempDAO();
			DutyTemp temp = dao.findById(Integer.valueOf(request.getParameter("id")));
			// PropertyUtils reads the current value unconverted for the uniqueness check;
			// BeanUtils then converts the new string to the property's type when setting it.
			if (!dao.isPropertyUnique(propertyName, value, PropertyUtils.getProperty(temp, propertyName))) {
				renderText(repeatText);
				return;
			}
			BeanUtils.setProperty(temp, propertyName, value);
			dao.save(temp);
			renderText("success");
		} catch (Exception e) {
			renderText("fail");
			e.printStackTrace();
		}
	}

	/**
	 * 一条岗位临时数据转为正式岗位
	 */
	public void tempToReal() {
		toreal(request.getParameter("id"));
	}

	/**
	 * 多条岗位临时数据转为正式岗位，有一条不合格则都不转
	 */
	public void tempToRealBatch() {
		toreal(request.getParameter("ids"));
	}

	private void toreal(String ids) {
		try {
			DutyTempDAO dao = new DutyTempDAO();
			Session session = dao.getSession();
			Transaction tx = session.beginTransaction();
			// tempToReal passes one id and tempToRealBatch a ";" list such as "3;7"; both go
			// through this loop.
			for (String id : ids.split(";")) {
				DutyTemp temp = dao.findById(Integer.valueOf(id.trim()));
				// Each draft gets the same checks as in batchaddsave and is deleted only after its
				// position is saved. One rejected draft stops the loop before commit, so no draft
				// is converted.
				saveDuty(session, temp.getDutyCode(), temp.getDutyName(), temp.getDutyDesc(), temp.getDeptId(),
						temp.getTitleId(), temp.getLevelId(), temp.getSequenceId(), temp.getParentId());
				session.delete(temp);
			}
			tx.commit();
			renderText("success");
		} catch (DutyCodeRepeatException | ValidateException e) {
			renderText(e.getMessage());
		} catch (Exception e) {
			renderText("fail");
			e.printStackTrace();
		}
	}

	/**
	 * 将选中的正式岗位复制为岗位临时数据
	 */
	public void copyRealBatch() {
		try {
			DutyDAO dutydao = new DutyDAO();
			Session session = dutydao.getSession();
			Transaction tx = session.beginTransaction();
			// Only code, name, description, the four reference ids and parentId are copied, and a
			// missing reference becomes a null id. Flags, permissions and attachments are not
			// copied.
			for (String dutyId : request.getParameter("dutyIds").split(";")) {
				Duty duty = dutydao.findById(Integer.valueOf(dutyId.trim()));
				DutyTemp temp = new DutyTemp();
				temp.setDutyCode(duty.getDutyCode());
				temp.setDutyName(duty.getDutyName());
				temp.setDutyDesc(duty.getDutyDesc());
				temp.setDeptId(duty.getDept() == null ? null : duty.getDept().getDeptId());
				temp.setTitleId(duty.getTitle() == null ? null : duty.getTitle().getTitleId());
				temp.setLevelId(duty.getDutyLevel() == null ? null : duty.getDutyLevel().getLevelId());
				temp.setSequenceId(duty.getDutySequence() == null ? null : duty.getDutySequence().getSequenceId());
				temp.setParentId(duty.getParentId());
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
	 * 将ids(";"分隔)的每条记录的propertyName设为value，在一个事务中
	 */
	private void batch(BaseHibernateDAO<?> dao, String ids, String propertyName, String value) throws Exception {
		// Each id is loaded, changed by property name through BeanUtils and saved; commit runs
		// only after every id has succeeded.
		Session session = dao.getSession();
		Transaction tx = session.beginTransaction();
		for (String id : ids.split(";")) {
			Object obj = dao.findById(Integer.valueOf(id.trim()));
			BeanUtils.setProperty(obj, propertyName, value);
			session.save(obj);
		}
		tx.commit();
	}

	/**
	 * 新建并保存一个岗位，检查同按模板建岗位(OrgTemplateDAO)：编号、名称不能与其他岗位重复，编号只能是数字，须设置职务
	 */
	private void saveDuty(Session session, String dutyCode, String dutyName, String dutyDesc, Integer deptId,
			Integer titleId, Integer levelId, Integer sequenceId, int parentId) {
		// The checks run in this order, so a duplicate non-numeric code reports the duplicate
		// first. null is passed as the current value because the position is new, and deptId is
		// not checked.
		DutyDAO dutydao = new DutyDAO();
		if (!dutydao.isPropertyUnique("dutyCode", dutyCode, null)) {
			throw new DutyCodeRepeatException("岗位" + dutyName + "编码与其他岗位重复！");
		}
		if (!ValidateUtil.isNumeric(dutyCode)) {
			throw new ValidateException("岗位编号中存在不允许的字符！");
		}
		if (!dutydao.isPropertyUnique("dutyName", dutyName, null)) {
			throw new DutyCodeRepeatException("岗位" + dutyName + "名称与其他岗位重复！");
		}
		if (titleId == null) {
			throw new ValidateException("岗位" + dutyName + "的职务还未设置！");
		}
		Duty duty = newDuty();
		duty.setDutyCode(dutyCode);
		duty.setDutyName(dutyName);
		duty.setDutyDesc(dutyDesc);
		duty.setParentId(parentId);
		setRefs(duty, deptId, titleId, levelId, sequenceId);
		session.save(duty);
	}

	/**
	 * 新岗位：在用，各角色及权限id为0，OA非公开信息权限类型为1，人数0(同按模板建岗位)
	 */
	private Duty newDuty() {
		// Only the creation date, an empty content, OA user-data type 1 and an empty FM account
		// string are set; other fields keep whatever a new Duty starts with.
		Duty duty = new Duty();
		duty.setCreateDate(new Date());
		duty.setDutyContent("");
		duty.setOaUserDataAuthType((short) 1);
		duty.setFmAccountDataAuthString("");
		return duty;
	}

	/**
	 * 以只有id的对象引用部门、职务、等级、序列；等级、序列可为空
	 */
	private void setRefs(Duty duty, Integer deptId, Integer titleId, Integer levelId, Integer sequenceId) {
		// These objects carry only ids, so the duty records each reference without loading its
		// row; their other fields are empty and must not be read. Department and title are always
		// set, even with a null id, while level and sequence become null when their id is null.
		Department dept = new Department();
		dept.setDeptId(deptId);
		duty.setDept(dept);
		Title title = new Title();
		title.setTitleId(titleId);
		duty.setTitle(title);
		DutyLevel level = new DutyLevel();
		level.setLevelId(levelId);
		duty.setDutyLevel(levelId == null ? null : level);
		DutySequence sequence = new DutySequence();
		sequence.setSequenceId(sequenceId);
		duty.setDutySequence(sequenceId == null ? null : sequence);
	}

	/** 请求中的id，空时为null */
	private Integer id(String name) {
		String value = request.getParameter(name);
		// " 12 " becomes 12, and a blank or missing value becomes null; any other non-number
		// throws NumberFormatException.
		return ValidateUtil.isNull(value) ? null : Integer.valueOf(value.trim());
	}
}
