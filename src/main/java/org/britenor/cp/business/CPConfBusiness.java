/*
 * Handles saves posted from configuration screens for contract categories, invoice types, pay
 * types, expense categories and tracking rules, reading every field from request parameters. Each
 * save method checks the input, loads the record by id or builds a new one, then rejects duplicate
 * codes or names. Results go back only as short text through renderText: "success", "fail" on any
 * exception, or a Chinese validation message. Category saves also enforce a parent/child status
 * rule, where status 1 means stopped and 0 in use. The tracking rule save keeps the rule and its
 * two query templates in one Hibernate transaction.
 */
package org.britenor.cp.business;

import com.welvitor.business.AbstractBusiness;
import com.welvitor.common.components.custquery.helper.ParseJSON;
import com.welvitor.common.util.ValidateUtil;
import com.welvitor.dao.hibernate.HibernateSessionFactory;
import com.talvador.dao.hibernate.QueryTemplateDAO;
import com.talvador.domain.QueryTemplate;
import com.talvador.domain.QueryTemplateItem;
import com.drasario.domain.Employee;

import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.britenor.cp.dao.ContractCategoryDAO;
import org.britenor.cp.dao.ExpenseCategoryDAO;
import org.britenor.cp.dao.InvoiceTypeDAO;
import org.britenor.cp.dao.PayTypeDAO;
import org.britenor.cp.dao.TrackRuleDAO;
import org.britenor.cp.domain.ContractCategory;
import org.britenor.cp.domain.ExpenseCategory;
import org.britenor.cp.domain.InvoiceType;
import org.britenor.cp.domain.PayType;
import org.britenor.cp.domain.TrackRule;
import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * Holds no state of its own; every method works from the request and response held by
 * AbstractBusiness.
 */
public class CPConfBusiness extends AbstractBusiness {

	public CPConfBusiness(HttpServletRequest request,
			HttpServletResponse response) {
		super(request, response);
	}
	
	/**
	 * A blank categoryId creates a category, otherwise it edits one. A missing or non-numeric
	 * parentId or useStatus makes valueOf throw, which the catch turns into "fail".
	 */
	public void contractcategorysave(){
		try {
			String categoryId = request.getParameter("categoryId");
			Integer parentId = Integer.valueOf(request
					.getParameter("parentId"));
			String categoryCode = request.getParameter("categoryCode");
			String categoryName = request.getParameter("categoryName");
			String categoryDesc = request.getParameter("categoryDesc");
			Short useStatus = Short.valueOf(request.getParameter("useStatus"));
			
			// The code must be numeric before any lookup, so a bad code never reaches the
			// database.
			if(!ValidateUtil.isNumeric(categoryCode)){
				this.renderText("编号应该输入数字！");
				return ;
			}
			
			ContractCategory category = null;
			ContractCategoryDAO dao = new ContractCategoryDAO();
			// Status rules only apply when editing, so a new category may be saved as stopped or
			// in use without any parent check.
			if (ValidateUtil.isNull(categoryId)) {
				category = new ContractCategory();
			} else {
				category = dao.findById(Integer.valueOf(categoryId));
				// Stopping a category (status 1) is refused while any direct child is still in use
				// (status 0). For example, stopping id 7 is blocked if one row has parentId 7 and
				// useStatus 0.
				if (useStatus.shortValue() == 1) {
					String hql = "select count(*) from org.britenor.cp.domain.ContractCategory where useStatus=0"
							+ " and parentId="
							+ categoryId;
					int count = dao.queryCountByHQL(hql);
					if (count > 0) {
						this.renderText("存在在用下级，不允许停用！");
						return;
					}
				} else {
					// Enabling is refused when the parent is stopped; parentId 0 marks a top-level
					// category and skips the parent lookup.
					if(parentId!=0&&dao.findById(parentId).getUseStatus().shortValue()==1){
						this.renderText("上级为停用状态，不允许启用！");
						return ;
					}
				}
			}
			// The record's current code and name go to the uniqueness check alongside the new
			// values. Code is checked before name, so only the first clash is reported.
			if (!dao.isPropertyUnique("categoryCode", categoryCode, category.getCategoryCode())) {
				this.renderText("编号不允许重复！");
				return;
			} else if (!dao.isPropertyUnique("categoryName", categoryName, category.getCategoryName())) {
				this.renderText("名称不允许重复！");
				return;
			} else {
				// Fields are only set once every check has passed, so a rejected request leaves
				// the loaded entity unchanged.
				category.setCategoryCode(categoryCode);
				category.setCategoryName(categoryName);
				category.setParentId(parentId);
				category.setCategoryDesc(categoryDesc);
				category.setUseStatus(useStatus.shortValue());
				dao.save(category);

				this.renderText("success");
			}
		} catch (Exception e) {
			this.renderText("fail");
			e.printStackTrace();
		}
	}
	
	/**
	 * Follows the same path as the category save but has no parent, so there are no status rules
	 * between records.
	 */
	public void invoicetypesave(){
		try {
			String typeId = request.getParameter("typeId");
			String typeCode = request.getParameter("typeCode");
			String typeName = request.getParameter("typeName");
			String typeDesc = request.getParameter("typeDesc");
			Short useStatus = Short.valueOf(request.getParameter("useStatus"));
			
			if(!ValidateUtil.isNumeric(typeCode)){
				this.renderText("编号应该输入数字！");
				return ;
			}
			
			InvoiceType type = null;
			InvoiceTypeDAO typedao = new InvoiceTypeDAO();
			if(ValidateUtil.isNull(typeId)){
				type = new InvoiceType();
			}else{
				type = typedao.findById(Integer.valueOf(typeId));
			}
			// A record loaded with an unknown id would be null here, and the NullPointerException
			// ends in "fail".
			if (!typedao.isPropertyUnique("typeCode", typeCode, type.getTypeCode())) {
				this.renderText("编号不允许重复！");
				return;
			} else if (!typedao.isPropertyUnique("typeName", typeName, type.getTypeName())) {
				this.renderText("名称不允许重复！");
				return;
			} else {
				type.setTypeCode(typeCode);
				type.setTypeDesc(typeDesc);
				type.setTypeName(typeName);
				type.setUseStatus(useStatus);
				
				typedao.save(type);

				this.renderText("success");
			}
			
		} catch (Exception e) {
			this.renderText("fail");
			e.printStackTrace();
		}
		
	}
	
	/**
	 * The form uses the same parameter names as invoice types (typeId, typeCode...), although the
	 * entity fields are payTypeCode and payTypeName.
	 */
	public void paytypesave(){
		try {
			String payTypeId = request.getParameter("typeId");
			String payTypeCode = request.getParameter("typeCode");
			String payTypeName = request.getParameter("typeName");
			String payTypeDesc = request.getParameter("typeDesc");
			Short useStatus = Short.valueOf(request.getParameter("useStatus"));
			
			// the pay type with id 1 ("cash") is built in and may not be changed
			if("1".equals(payTypeId)){
				this.renderText("“现金”方式为系统预置，不允许删除！");
				return ;
			}
			// This runs after the id 1 guard, so the built-in record is refused even when its code
			// is valid.
			if(!ValidateUtil.isNumeric(payTypeCode)){
				this.renderText("编号应该输入数字！");
				return ;
			}
			
			PayTypeDAO typedao = new PayTypeDAO();
			PayType paytype = null;
			if(ValidateUtil.isNull(payTypeId)){
				paytype = new PayType();
			}else{
				paytype = typedao.findById(Integer.valueOf(payTypeId));
			}
			if (!typedao.isPropertyUnique("payTypeCode", payTypeCode, paytype.getPayTypeCode())) {
				this.renderText("编号不允许重复！");
				return;
			} else if (!typedao.isPropertyUnique("payTypeName", payTypeName, paytype.getPayTypeName())) {
				this.renderText("名称不允许重复！");
				return;
			} else {
				paytype.setPayTypeCode(payTypeCode);
				paytype.setPayTypeDesc(payTypeDesc);
				paytype.setPayTypeName(payTypeName);
				paytype.setUseStatus(useStatus);
				// The parent is always reset to 0, so pay types saved here are kept as a flat
				// list.
				paytype.setParentId(0);
				
				typedao.save(paytype);

				this.renderText("success");
			}
			
		} catch (Exception e) {
			this.renderText("fail");
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Works like the contract category save, with formType as one extra required integer. A
	 * missing formType throws and returns "fail" before any checks run.
	 */
	public void expensecategorysave(){
		try {
			String categoryId = request.getParameter("categoryId");
			String categoryName = request.getParameter("categoryName");
			String categoryCode = request.getParameter("categoryCode");
			String categoryDesc = request.getParameter("categoryDesc");
			Integer parentId = Integer.valueOf(request.getParameter("parentId"));
			Integer formType = Integer.valueOf(request.getParameter("formType"));
			Short useStatus = Short.valueOf(request.getParameter("useStatus"));
			
			if(!ValidateUtil.isNumeric(categoryCode)){
				this.renderText("编号应该输入数字！");
				return ;
			}
			
			ExpenseCategory category = null;
			ExpenseCategoryDAO categorydao = new ExpenseCategoryDAO();
			if(ValidateUtil.isNull(categoryId)){
				category = new ExpenseCategory();
			}else{
				category = categorydao.findById(Integer.valueOf(categoryId));
				// This is the same child check as for contract categories, here run against
				// ExpenseCategory rows.
				if (useStatus.shortValue() == 1) {
					String hql = "select count(*) from org.britenor.cp.domain.ExpenseCategory where useStatus=0"
							+ " and parentId="
							+ categoryId;
					int count = categorydao.queryCountByHQL(hql);
					if (count > 0) {
						this.renderText("存在在用下级，不允许停用！");
						return;
					}
				} else {
					if(parentId!=0&&categorydao.findById(parentId).getUseStatus().shortValue()==1){
						this.renderText("上级为停用状态，不允许启用！");
						return ;
					}
				}
			}
			if (!categorydao.isPropertyUnique("categoryCode", categoryCode, category.getCategoryCode())) {
				this.renderText("编号不允许重复！");
				return;
			} else if (!categorydao.isPropertyUnique("categoryName", categoryName, category.getCategoryName())) {
				this.renderText("名称不允许重复！");
				return;
			} else {
				category.setCategoryCode(categoryCode);
				category.setCategoryName(categoryName);
				category.setParentId(parentId);
				category.setFormType(formType);
				category.setCategoryDesc(categoryDesc);
				category.setUseStatus(useStatus);
				
				categorydao.save(category);
				this.renderText("success");
			}
		} catch (Exception e) {
			this.renderText("fail");
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Creates or updates a tracking rule together with two query templates, one for business
	 * traits and one for user traits, whose items come from JSON parameters.
	 */
	@SuppressWarnings({ "unused", "unchecked" })
	public void saveTrackRule() {

		try {
			String ruleId = request.getParameter("id");
			String relaObject = request.getParameter("relaObject");
			// The logged-in employee is required. Without it, the first getEmpId call throws and
			// the request ends in "fail".
			Employee self = (Employee) request.getSession().getAttribute(
					"session_employee");
			Date now = new Date();

			TrackRuleDAO ruledao = new TrackRuleDAO();
			TrackRule rule = null;
			QueryTemplate bizTemplate = null;
			QueryTemplate userTemplate = null;

			String ruleCode = request.getParameter("code");
			String ruleName = request.getParameter("name");
			String ruleDesc = request.getParameter("ruleDesc");
			String useStatus = request.getParameter("useStatus");
			String constraintType = request.getParameter("constraintType");
			String bizRuleJSON = request.getParameter("bizRuleJSON");
			String userRuleJSON = request.getParameter("userRuleJSON");

			Session session = ruledao.getSession();
			// The transaction starts before the duplicate checks, so every early return must roll
			// it back.
			Transaction tx = session.beginTransaction();

			ParseJSON parser = new ParseJSON();
			QueryTemplateDAO templatedao = new QueryTemplateDAO();

			// Name and code must each be unique within one relaObject. The values are escaped
			// because they sit inside quoted HQL literals.
			if (ValidateUtil.isNull(ruleId)) {
				String repeatNameHQL = "select count(*) from org.britenor.cp.domain.TrackRule as rule where rule.relaObject='"
						+ escapeHql(relaObject)
						+ "' and rule.ruleName ='"
						+ escapeHql(ruleName)
						+ "'";
				if (ruledao.queryCountByHQL(repeatNameHQL) > 0) {
					this.renderText("描述不允许重复！");
					tx.rollback();
					return;
				}

				String repeatCodeHQL = "select count(*) from org.britenor.cp.domain.TrackRule as rule where rule.relaObject='"
						+ escapeHql(relaObject)
						+ "' and rule.ruleCode ='"
						+ escapeHql(ruleCode)
						+ "'";
				if (ruledao.queryCountByHQL(repeatCodeHQL) > 0) {
					this.renderText("编号不允许重复！");
					tx.rollback();
					return;
				}

				rule = new TrackRule();
				rule.setCreateTime(now);

				bizTemplate = new QueryTemplate();
				bizTemplate.setCreateTime(now);
				bizTemplate.setCreateEmpId(self.getEmpId());
				// Each new template gets fixed page id, type and status values, so the rule's two
				// templates are stored in the same shape.
				bizTemplate.setPageId(100315);
				bizTemplate.setUseStatus((short) 0);
				bizTemplate.setModifyTime(now);
				bizTemplate.setTemplateCode("");
				bizTemplate.setTemplateDesc("");
				bizTemplate.setTemplateType((short) 5);
				bizTemplate.setTemplateName("业务特征");

				List<QueryTemplateItem> bizitemlist = parser.parseJsonToItems(bizRuleJSON);
				// The template is saved before its items, so each item can reference it. Its
				// generated id is read for the rule only after the save.
				session.save(bizTemplate);

				for (QueryTemplateItem item : bizitemlist) {
					item.setTemplate(bizTemplate);
					session.save(item);
				}
				rule.setBizTemplateId(bizTemplate.getTemplateId());

				userTemplate = new QueryTemplate();
				userTemplate.setCreateTime(now);
				userTemplate.setCreateEmpId(self.getEmpId());
				userTemplate.setPageId(100316);
				userTemplate.setUseStatus((short) 0);
				userTemplate.setModifyTime(now);
				userTemplate.setTemplateCode("");
				userTemplate.setTemplateDesc("");
				userTemplate.setTemplateType((short) 5);
				userTemplate.setTemplateName("用户特征");

				List<QueryTemplateItem> useritemlist = parser.parseJsonToItems(userRuleJSON);
				session.save(userTemplate);
				for (QueryTemplateItem item : useritemlist) {
					item.setTemplate(userTemplate);
					session.save(item);
				}

				rule.setUserTemplateId(userTemplate.getTemplateId());

			} else {
				// On edit the duplicate queries exclude the rule's own id, so keeping an unchanged
				// name or code is not reported as a clash.
				rule = ruledao.findById(Integer.valueOf(ruleId));
				String repeatNameHQL = "select count(*) from org.britenor.cp.domain.TrackRule as rule where rule.ruleId!="
						+ rule.getRuleId()
						+ " and rule.relaObject='"
						+ escapeHql(relaObject)
						+ "' and rule.ruleName ='"
						+ escapeHql(ruleName)
						+ "'";
				if (ruledao.queryCountByHQL(repeatNameHQL) > 0) {
					this.renderText("描述不允许重复！");
					tx.rollback();
					return;
				}

				String repeatCodeHQL = "select count(*) from org.britenor.cp.domain.TrackRule as rule where rule.ruleId!="
						+ rule.getRuleId()
						+ " and rule.relaObject='"
						+ escapeHql(relaObject)
						+ "' and rule.ruleCode ='"
						+ escapeHql(ruleCode)
						+ "'";
				if (ruledao.queryCountByHQL(repeatCodeHQL) > 0) {
					this.renderText("编号不允许重复！");
					tx.rollback();
					return;
				}

				// A blank JSON parameter leaves that template and its items as they are; only a
				// supplied JSON replaces them.
				if (!ValidateUtil.isNull(bizRuleJSON)) {
					bizTemplate = templatedao.findById(rule
							.getBizTemplateId());
					bizTemplate.setCreateEmpId(self.getEmpId());
					bizTemplate.setModifyTime(now);

					// The JSON is parsed before the bulk delete, so a parse error aborts the
					// request before the old items are removed.
					List<QueryTemplateItem> bizitemlist = parser.parseJsonToItems(bizRuleJSON);

					String delbizitemhql = "delete from com.talvador.domain.QueryTemplateItem where template.templateId="
							+ bizTemplate.getTemplateId();
					// The bulk delete removes every stored item of this template, so the saved
					// list is exactly the one parsed from the request.
					session.createQuery(delbizitemhql).executeUpdate();

					session.save(bizTemplate);

					for (QueryTemplateItem item : bizitemlist) {
						item.setTemplate(bizTemplate);
						session.save(item);
					}
				}

				if (!ValidateUtil.isNull(userRuleJSON)) {
					userTemplate = templatedao.findById(rule
							.getUserTemplateId());
					userTemplate.setCreateEmpId(self.getEmpId());
					userTemplate.setModifyTime(now);
					List<QueryTemplateItem> useritemlist = parser.parseJsonToItems(userRuleJSON);
					String deluseritemhql = "delete from com.talvador.domain.QueryTemplateItem where template.templateId="
							+ userTemplate.getTemplateId();
					session.createQuery(deluseritemhql).executeUpdate();
					session.save(userTemplate);

					for (QueryTemplateItem item : useritemlist) {
						item.setTemplate(userTemplate);
						session.save(item);
					}
				}
			}

			// useStatus and constraintType must be numeric strings; a null or bad value throws
			// here, after the templates were written, and the catch rolls back.
			rule.setConstraintType(Short.valueOf(constraintType));
			rule.setModifyTime(now);
			rule.setOperatorId(self.getEmpId());
			rule.setRelaObject(relaObject);
			rule.setRuleCode(ruleCode);
			rule.setRuleName(ruleName);
			rule.setRuleDesc(ruleDesc);
			rule.setUseStatus(Short.valueOf(useStatus));
			session.save(rule);

			// The commit covers the template, item and rule writes together, so a failure at any
			// earlier step saves none of them.
			tx.commit();

			this.renderText("success");

		} catch (Exception e) {
			// Rolls back through the shared session factory rather than tx, which is out of scope
			// in this block.
			HibernateSessionFactory.rollback();
			this.renderText("fail");
			e.printStackTrace();
		}

	}

	// doubles single quotes so the value can sit inside an HQL string literal
	private static String escapeHql(String value) {
		// Doubling quotes keeps a value inside its literal, for example it's becomes it''s. A null
		// input is passed through unchanged.
		return value == null ? null : value.replace("'", "''");
	}

}
