/*
 * Handles save requests for nine CRM lookup tables: credit levels, customer levels, customer
 * stages, sales stages, sales action types, feedback categories, service categories, service types
 * and sales contract categories. Every save method follows one path. It reads id, code, name,
 * description and useStatus from the request and requires a numeric code. It creates a record with
 * a random long id when id is absent, or loads the record by id otherwise. It rejects a duplicate
 * code or name, copies the fields, then saves and commits in one transaction. The reply is always
 * plain text: an error message, "success", or "fail" after any exception, which also triggers a
 * rollback.
 */
package org.britenor.crm.business;

import com.welvitor.business.AbstractBusiness;
import com.welvitor.common.util.ValidateUtil;
import com.welvitor.dao.hibernate.HibernateSessionFactory;

import java.util.UUID;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.britenor.crm.dao.CreditLevelDAO;
import org.britenor.crm.dao.CustomerLevelDAO;
import org.britenor.crm.dao.CustomerStageDAO;
import org.britenor.crm.dao.FeedBackCategoryDAO;
import org.britenor.crm.dao.SalesActionTypeDAO;
import org.britenor.crm.dao.SalesContractCategoryDAO;
import org.britenor.crm.dao.SalesStageDAO;
import org.britenor.crm.dao.ServiceCategoryDAO;
import org.britenor.crm.dao.ServiceTypeDAO;
import org.britenor.crm.domain.CreditLevel;
import org.britenor.crm.domain.CustomerLevel;
import org.britenor.crm.domain.CustomerStage;
import org.britenor.crm.domain.FeedBackCategory;
import org.britenor.crm.domain.SalesActionType;
import org.britenor.crm.domain.SalesContractCategory;
import org.britenor.crm.domain.SalesStage;
import org.britenor.crm.domain.ServiceCategory;
import org.britenor.crm.domain.ServiceType;
import org.hibernate.Session;
import org.hibernate.Transaction;

public class CRMConfBusiness extends AbstractBusiness {

	/**
	 * Hands the request and response to the base class; every save method reads its parameters
	 * from the inherited request field and answers through renderText.
	 */
	public CRMConfBusiness(HttpServletRequest request, HttpServletResponse response) {
		super(request, response);
	}

	/**
	 * Creates or updates a CreditLevel. Nothing is returned, so the caller learns the outcome only
	 * from the single text reply.
	 */
	public void saveCreditLevel() {
		try {
			String id = request.getParameter("id");
			String code = request.getParameter("code");
			String name = request.getParameter("name");
			String description = request.getParameter("description");
			// Short.valueOf throws NumberFormatException on a missing or non-numeric useStatus
			// such as "abc", and the catch turns that into "fail". Because this parse runs before
			// the code check, such a request never receives the code message.
			short useStatus = Short.valueOf(request.getParameter("useStatus"));
			// The code must pass ValidateUtil.isNumeric before any database access. The message
			// tells the user to enter digits.
			if (!ValidateUtil.isNumeric(code)) {
				renderText("编号应该输入数字！");
				return;
			}

			CreditLevelDAO dao = new CreditLevelDAO();
			CreditLevel level = null;
			// When the id is absent, a new record is built. Its id is the high 64 bits of a random
			// UUID, so ids are not sequential and may be negative.
			if (ValidateUtil.isNull(id)) {
				level = new CreditLevel();
				level.setId(UUID.randomUUID().getMostSignificantBits());
			} else {
				// A non-numeric id makes Long.valueOf throw, and a null result from findById would
				// throw at getCode below. Either way the request ends in "fail".
				level = dao.findById(Long.valueOf(id));
			}

			// Both uniqueness checks run before any setter, so a rejected request leaves the
			// record's fields unchanged. The record's current code, or its current name, is passed
			// as the third argument of isPropertyUnique.
			if (!dao.isPropertyUnique("code", code, level.getCode())) {
				renderText("编号不允许重复！");
				return;
			}

			if (!dao.isPropertyUnique("name", name, level.getName())) {
				renderText("名称不允许重复！");
				return;
			}

			level.setCode(code);
			level.setName(name);
			level.setDescription(description);
			level.setUseStatus(useStatus);

			Session hsession = dao.getSession();
			// If save or commit throws, the catch rolls the transaction back, and the reply is
			// "fail".
			Transaction tx = hsession.beginTransaction();
			hsession.save(level);
			tx.commit();
			// "success" is written only after commit has returned.
			renderText("success");
		} catch (Exception e) {
			// tx is out of scope here and never exists when parsing or lookup fails, so the
			// rollback goes through HibernateSessionFactory instead.
			HibernateSessionFactory.rollback();
			renderText("fail");
			// The stack trace goes to standard error; the client sees only "fail".
			e.printStackTrace();
		}
	}

	/**
	 * Creates or updates a CustomerLevel through CustomerLevelDAO, with the same checks, check
	 * order and reply texts as saveCreditLevel.
	 */
	public void saveCustomerLevel() {
		try {
			String id = request.getParameter("id");
			String code = request.getParameter("code");
			String name = request.getParameter("name");
			String description = request.getParameter("description");
			short useStatus = Short.valueOf(request.getParameter("useStatus"));
			if (!ValidateUtil.isNumeric(code)) {
				renderText("编号应该输入数字！");
				return;
			}

			CustomerLevelDAO dao = new CustomerLevelDAO();
			CustomerLevel level = null;
			if (ValidateUtil.isNull(id)) {
				level = new CustomerLevel();
				level.setId(UUID.randomUUID().getMostSignificantBits());
			} else {
				level = dao.findById(Long.valueOf(id));
			}

			if (!dao.isPropertyUnique("code", code, level.getCode())) {
				renderText("编号不允许重复！");
				return;
			}

			if (!dao.isPropertyUnique("name", name, level.getName())) {
				renderText("名称不允许重复！");
				return;
			}

			level.setCode(code);
			level.setName(name);
			level.setDescription(description);
			level.setUseStatus(useStatus);

			Session hsession = dao.getSession();
			// The transaction begins only after every check has passed, so each early return above
			// leaves nothing open to commit or roll back.
			Transaction tx = hsession.beginTransaction();
			hsession.save(level);
			tx.commit();
			renderText("success");
		} catch (Exception e) {
			HibernateSessionFactory.rollback();
			renderText("fail");
			e.printStackTrace();
		}
	}

	/**
	 * Creates or updates a CustomerStage. stageType is read only on create, so an edit keeps the
	 * stored stage type whatever the request sends.
	 */
	public void saveCustomerStage() {
		try {
			String id = request.getParameter("id");
			String code = request.getParameter("code");
			String name = request.getParameter("name");
			String description = request.getParameter("description");
			short useStatus = Short.valueOf(request.getParameter("useStatus"));
			if (!ValidateUtil.isNumeric(code)) {
				renderText("编号应该输入数字！");
				return;
			}

			CustomerStageDAO dao = new CustomerStageDAO();
			CustomerStage stage = null;
			if (ValidateUtil.isNull(id)) {
				stage = new CustomerStage();
				stage.setId(UUID.randomUUID().getMostSignificantBits());

				// On create, a missing or non-numeric stageType makes Integer.valueOf throw and
				// the request ends in "fail". It is parsed after the code check, so a bad code is
				// reported first.
				int stageType = Integer.valueOf(request.getParameter("stageType"));
				stage.setStageType(stageType);
			} else {
				stage = dao.findById(Long.valueOf(id));
			}

			if (!dao.isPropertyUnique("code", code, stage.getCode())) {
				renderText("编号不允许重复！");
				return;
			}

			if (!dao.isPropertyUnique("name", name, stage.getName())) {
				renderText("名称不允许重复！");
				return;
			}

			stage.setCode(code);
			stage.setName(name);
			stage.setDescription(description);
			stage.setUseStatus(useStatus);

			Session hsession = dao.getSession();
			Transaction tx = hsession.beginTransaction();
			hsession.save(stage);
			tx.commit();
			renderText("success");
		} catch (Exception e) {
			HibernateSessionFactory.rollback();
			renderText("fail");
			e.printStackTrace();
		}
	}

	/**
	 * Creates or updates a SalesStage, adding successChance and stageType to the common fields;
	 * both are written on create and on edit.
	 */
	public void saveSalesStage() {
		try {
			String id = request.getParameter("id");
			String code = request.getParameter("code");
			String name = request.getParameter("name");
			String description = request.getParameter("description");
			short useStatus = Short.valueOf(request.getParameter("useStatus"));
			// successChance and stageType are parsed before the code check, so a missing or
			// non-numeric value gives "fail" even when the code is also wrong.
			int successChance = Integer.valueOf(request.getParameter("successChance"));
			int stageType = Integer.valueOf(request.getParameter("stageType"));
			if (!ValidateUtil.isNumeric(code)) {
				renderText("编号应该输入数字！");
				return;
			}

			SalesStageDAO dao = new SalesStageDAO();
			SalesStage stage = null;
			if (ValidateUtil.isNull(id)) {
				stage = new SalesStage();
				stage.setId(UUID.randomUUID().getMostSignificantBits());
			} else {
				stage = dao.findById(Long.valueOf(id));
			}

			if (!dao.isPropertyUnique("code", code, stage.getCode())) {
				renderText("编号不允许重复！");
				return;
			}

			if (!dao.isPropertyUnique("name", name, stage.getName())) {
				renderText("名称不允许重复！");
				return;
			}

			// The range check is inclusive and comes after both uniqueness checks. A chance of 0
			// or 100 passes, while -1 or 101 gets the 0-100 message. A duplicate code is reported
			// before an out-of-range chance.
			if (successChance < 0 || successChance > 100) {
				renderText("可能性仅允许输入0-100的整数！");
				return;
			}

			stage.setCode(code);
			stage.setName(name);
			stage.setDescription(description);
			stage.setUseStatus(useStatus);
			stage.setSuccessChance(successChance);
			stage.setStageType(stageType);

			Session hsession = dao.getSession();
			Transaction tx = hsession.beginTransaction();
			hsession.save(stage);
			tx.commit();
			renderText("success");
		} catch (Exception e) {
			HibernateSessionFactory.rollback();
			renderText("fail");
			e.printStackTrace();
		}
	}

	/**
	 * Creates or updates a SalesActionType with only the common fields: code, name, description
	 * and useStatus.
	 */
	public void saveSalesActionType() {
		try {
			String id = request.getParameter("id");
			String code = request.getParameter("code");
			String name = request.getParameter("name");
			String description = request.getParameter("description");
			short useStatus = Short.valueOf(request.getParameter("useStatus"));
			if (!ValidateUtil.isNumeric(code)) {
				renderText("编号应该输入数字！");
				return;
			}

			SalesActionTypeDAO dao = new SalesActionTypeDAO();
			SalesActionType element = null;
			if (ValidateUtil.isNull(id)) {
				element = new SalesActionType();
				element.setId(UUID.randomUUID().getMostSignificantBits());
			} else {
				element = dao.findById(Long.valueOf(id));
			}

			// The code check comes before the name check, so a request that duplicates both gets
			// only the code message.
			if (!dao.isPropertyUnique("code", code, element.getCode())) {
				renderText("编号不允许重复！");
				return;
			}

			if (!dao.isPropertyUnique("name", name, element.getName())) {
				renderText("名称不允许重复！");
				return;
			}

			element.setCode(code);
			element.setName(name);
			element.setDescription(description);
			element.setUseStatus(useStatus);

			Session hsession = dao.getSession();
			Transaction tx = hsession.beginTransaction();
			hsession.save(element);
			tx.commit();
			renderText("success");
		} catch (Exception e) {
			HibernateSessionFactory.rollback();
			renderText("fail");
			e.printStackTrace();
		}
	}

	/**
	 * Creates or updates a FeedBackCategory with the common fields. Unlike
	 * saveSalesContractCategory, it sets no parentId.
	 */
	public void saveFeedBackCategory() {
		try {
			String id = request.getParameter("id");
			String code = request.getParameter("code");
			String name = request.getParameter("name");
			String description = request.getParameter("description");
			short useStatus = Short.valueOf(request.getParameter("useStatus"));
			// This check runs after all request parameters have been read, so a malformed
			// useStatus wins over a non-numeric code.
			if (!ValidateUtil.isNumeric(code)) {
				renderText("编号应该输入数字！");
				return;
			}

			FeedBackCategoryDAO dao = new FeedBackCategoryDAO();
			FeedBackCategory element = null;
			if (ValidateUtil.isNull(id)) {
				element = new FeedBackCategory();
				element.setId(UUID.randomUUID().getMostSignificantBits());
			} else {
				element = dao.findById(Long.valueOf(id));
			}

			if (!dao.isPropertyUnique("code", code, element.getCode())) {
				renderText("编号不允许重复！");
				return;
			}

			if (!dao.isPropertyUnique("name", name, element.getName())) {
				renderText("名称不允许重复！");
				return;
			}

			element.setCode(code);
			element.setName(name);
			element.setDescription(description);
			element.setUseStatus(useStatus);

			Session hsession = dao.getSession();
			Transaction tx = hsession.beginTransaction();
			hsession.save(element);
			tx.commit();
			renderText("success");
		} catch (Exception e) {
			HibernateSessionFactory.rollback();
			renderText("fail");
			e.printStackTrace();
		}
	}

	/**
	 * Creates or updates a ServiceCategory with the common fields and replies exactly as the other
	 * lookup saves do.
	 */
	public void saveServiceCategory() {
		try {
			String id = request.getParameter("id");
			String code = request.getParameter("code");
			String name = request.getParameter("name");
			String description = request.getParameter("description");
			short useStatus = Short.valueOf(request.getParameter("useStatus"));
			if (!ValidateUtil.isNumeric(code)) {
				renderText("编号应该输入数字！");
				return;
			}

			ServiceCategoryDAO dao = new ServiceCategoryDAO();
			ServiceCategory element = null;
			// ValidateUtil.isNull chooses between create and update; any id it does not treat as
			// null must parse as a long.
			if (ValidateUtil.isNull(id)) {
				element = new ServiceCategory();
				element.setId(UUID.randomUUID().getMostSignificantBits());
			} else {
				element = dao.findById(Long.valueOf(id));
			}

			if (!dao.isPropertyUnique("code", code, element.getCode())) {
				renderText("编号不允许重复！");
				return;
			}

			if (!dao.isPropertyUnique("name", name, element.getName())) {
				renderText("名称不允许重复！");
				return;
			}

			element.setCode(code);
			element.setName(name);
			element.setDescription(description);
			element.setUseStatus(useStatus);

			Session hsession = dao.getSession();
			Transaction tx = hsession.beginTransaction();
			hsession.save(element);
			tx.commit();
			renderText("success");
		} catch (Exception e) {
			HibernateSessionFactory.rollback();
			renderText("fail");
			e.printStackTrace();
		}
	}

	/**
	 * Creates or updates a ServiceType with the common fields, using the same validation order and
	 * replies.
	 */
	public void saveServiceType() {
		try {
			String id = request.getParameter("id");
			String code = request.getParameter("code");
			String name = request.getParameter("name");
			String description = request.getParameter("description");
			short useStatus = Short.valueOf(request.getParameter("useStatus"));
			if (!ValidateUtil.isNumeric(code)) {
				renderText("编号应该输入数字！");
				return;
			}

			ServiceTypeDAO dao = new ServiceTypeDAO();
			ServiceType element = null;
			if (ValidateUtil.isNull(id)) {
				element = new ServiceType();
				element.setId(UUID.randomUUID().getMostSignificantBits());
			} else {
				element = dao.findById(Long.valueOf(id));
			}

			if (!dao.isPropertyUnique("code", code, element.getCode())) {
				renderText("编号不允许重复！");
				return;
			}

			// The name is checked only once the code has passed, and each failure returns its own
			// message without touching the record.
			if (!dao.isPropertyUnique("name", name, element.getName())) {
				renderText("名称不允许重复！");
				return;
			}

			element.setCode(code);
			element.setName(name);
			element.setDescription(description);
			element.setUseStatus(useStatus);

			Session hsession = dao.getSession();
			Transaction tx = hsession.beginTransaction();
			hsession.save(element);
			tx.commit();
			renderText("success");
		} catch (Exception e) {
			HibernateSessionFactory.rollback();
			renderText("fail");
			e.printStackTrace();
		}
	}

	/**
	 * Creates or updates a SalesContractCategory and also stores a parentId, which the request
	 * must supply on both create and edit.
	 */
	public void saveSalesContractCategory() {
		try {
			String id = request.getParameter("id");
			String code = request.getParameter("code");
			String name = request.getParameter("name");
			String description = request.getParameter("description");
			short useStatus = Short.valueOf(request.getParameter("useStatus"));
			// parentId is kept as a raw string here and parsed only when it is stored below.
			String parentId = request.getParameter("parentId");
			if (!ValidateUtil.isNumeric(code)) {
				renderText("编号应该输入数字！");
				return;
			}

			SalesContractCategoryDAO dao = new SalesContractCategoryDAO();
			SalesContractCategory element = null;
			if (ValidateUtil.isNull(id)) {
				element = new SalesContractCategory();
				element.setId(UUID.randomUUID().getMostSignificantBits());
			} else {
				element = dao.findById(Long.valueOf(id));
			}

			if (!dao.isPropertyUnique("code", code, element.getCode())) {
				renderText("编号不允许重复！");
				return;
			}

			if (!dao.isPropertyUnique("name", name, element.getName())) {
				renderText("名称不允许重复！");
				return;
			}

			element.setCode(code);
			element.setName(name);
			element.setDescription(description);
			element.setUseStatus(useStatus);
			// Long.valueOf throws on a missing or non-numeric parentId, which ends in "fail"
			// before any transaction begins. By then the code, name, description and useStatus
			// setters above have already run on the in-memory record.
			element.setParentId(Long.valueOf(parentId));

			Session hsession = dao.getSession();
			Transaction tx = hsession.beginTransaction();
			hsession.save(element);
			tx.commit();
			renderText("success");
		} catch (Exception e) {
			HibernateSessionFactory.rollback();
			renderText("fail");
			e.printStackTrace();
		}
	}
}
