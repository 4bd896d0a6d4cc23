/*
 * Handles requests that create or edit providers and that create, edit or delete provider
 * categories. All input comes from request parameters, and each request answers through renderText
 * with "success", with "fail" after an exception, or with a validation message. Categories form a
 * tree through parentId, where 0 marks a top-level node and isFinal marks a leaf. Saving and
 * deleting keep each parent's isFinal flag in step with its children. hasProvCategoryUsed counts
 * the providers that reference a category, and a used category can be neither deleted nor given
 * children.
 */
package org.britenor.cc.business;

import com.welvitor.business.AbstractBusiness;
import com.welvitor.common.util.ValidateUtil;
import com.welvitor.dao.hibernate.HibernateSessionFactory;

import java.util.Date;
import java.util.UUID;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.britenor.cc.dao.ProvCategoryDAO;
import org.britenor.cc.dao.ProviderDAO;
import org.britenor.cc.domain.ProvCategory;
import org.britenor.cc.domain.Provider;
import org.hibernate.Session;
import org.hibernate.Transaction;

public class ProviderBusiness extends AbstractBusiness {
	public ProviderBusiness(HttpServletRequest request,
			HttpServletResponse response) {
		super(request, response);
	}

	/**
	 * With no id it creates a provider with a random id and the current time as its registration
	 * date; otherwise it loads the provider with that id. Checks run in order: a numeric code,
	 * then unique code, name, business number, tax number and bank account, then no comma in the
	 * name, bank account or bank. The first failure renders its message and stops. Any exception,
	 * such as a non-numeric useStatus, categoryId or areaId, renders "fail".
	 */
	public void saveProvider() {
		try {

			String id = request.getParameter("id");
			String code = request.getParameter("code");
			String name = request.getParameter("name");
			String shortName = request.getParameter("shortName");
			String website = request.getParameter("website");
			String email = request.getParameter("email");
			String telephone = request.getParameter("telephone");
			String fax = request.getParameter("fax");
			String address = request.getParameter("address");
			String postcode = request.getParameter("postcode");
			String contactor = request.getParameter("contactor");
			String mobilephone = request.getParameter("mobilephone");
			String regFund = request.getParameter("regFund");
			String taxNo = request.getParameter("taxNo");
			String bankAccount = request.getParameter("bankAccount");
			String bank = request.getParameter("bank");
			String useStatus = request.getParameter("useStatus");
			String legalPerson = request.getParameter("legalPerson");
			String businessNo = request.getParameter("businessNo");
			String categoryId = request.getParameter("categoryId");
			String description = request.getParameter("description");
			String areaId = request.getParameter("areaId");
			String sendAddress = request.getParameter("sendAddress");
			if (!ValidateUtil.isNumeric(code)) {
				renderText("编号应该输入数字！");
				return;
			}
			Provider prov = null;
			ProviderDAO provdao = new ProviderDAO();
			if (ValidateUtil.isNull(id)) {
				prov = new Provider();
				// The upper half of a random UUID gives a random 64-bit id, which may be negative.
				prov.setId(UUID.randomUUID().getMostSignificantBits());
				prov.setRegDate(new Date());
			} else {
				prov = provdao.findById(Long.valueOf(id));
			}
			// Each uniqueness check passes the loaded record's stored value along with the
			// submitted one.
			if (!provdao.isPropertyUnique("code", code, prov.getCode())) {
				renderText("编号不允许重复！");
				return;
			}
			if (!provdao.isPropertyUnique("name", name, prov.getName())) {

				renderText("名称不允许重复！");
				return;
			}
			if (!provdao.isPropertyUnique("businessNo", businessNo,
					prov.getBusinessNo())) {

				renderText("工商注册号不允许重复！");
				return;
			}
			if (!provdao.isPropertyUnique("taxNo", taxNo, prov.getTaxNo())) {

				renderText("税务登记号不允许重复！");
				return;
			}
			if (!provdao.isPropertyUnique("bankAccount", bankAccount,
					prov.getBankAccount())) {

				renderText("银行账号不允许重复！");
				return;
			}
			if (name.contains(",")) {
				renderText("名称中不允许特殊符号“,”");
				return;
			}
			if (bankAccount.contains(",")) {
				renderText("银行账号中不允许特殊符号“,”");
				return;
			}
			if (bank != null && bank.contains(",")) {
				renderText("开户行中不允许特殊符号“,”");
				return;
			}
			prov.setBankAccount(bankAccount);
			prov.setContactor(contactor);
			prov.setAddress(address);
			prov.setCode(code);
			prov.setBusinessNo(businessNo);
			prov.setName(name);
			// A blank fund becomes 0.00; "1500.5" is stored as 1500.5, while "abc" throws and ends
			// in "fail".
			prov.setRegFund(ValidateUtil.isNull(regFund) ? 0.00 : Double
					.valueOf(regFund));
			prov.setWebsite(website);
			prov.setEmail(email);
			prov.setFax(fax);
			prov.setLegalPerson(legalPerson);
			prov.setMobilephone(mobilephone);
			prov.setBank(bank);
			prov.setTelephone(telephone);
			prov.setPostcode(postcode);
			prov.setTaxNo(taxNo);
			prov.setUseStatus(Short.valueOf(useStatus));
			prov.setCategoryId(Long.valueOf(categoryId));
			prov.setShortName(shortName);
			prov.setDescription(description);
			prov.setAreaId(Long.valueOf(areaId));
			prov.setSendAddress(sendAddress);
			provdao.save(prov);
			renderText("success");
		} catch (Exception ex) {
			renderText("fail");
			ex.printStackTrace();
		}
	}

	/**
	 * On edit it refuses a deleted category. It refuses status 0 while the parent has status 1,
	 * and refuses any other status while a child with status 0 exists. New categories start as
	 * leaves.
	 */
	public void saveProvCategory() {
		try {
			String id = request.getParameter("id");
			long parentId = Long.valueOf(request.getParameter("parentId"));
			String code = request.getParameter("code");
			String name = request.getParameter("name");
			String description = request.getParameter("description");
			short useStatus = Short.valueOf(request.getParameter("useStatus"));
			if (!ValidateUtil.isNumeric(code)) {
				renderText("编号应该输入数字！");
				return;
			}
			ProvCategory category = null;
			ProvCategoryDAO dao = new ProvCategoryDAO();

			if (ValidateUtil.isNull(id)) {
				category = new ProvCategory();
				category.setId(UUID.randomUUID().getMostSignificantBits());
				category.setIsFinal(true);
			} else {
				category = dao.findById(Long.valueOf(id));
				if (category == null) {
					renderText("此类别已删除，不允许修改！");
					return;
				}
				if (useStatus == 0) {
					if (parentId != 0
							&& dao.findById(Long.valueOf(parentId))
									.getUseStatus() == 1) {
						renderText("上级是停用状态时，不允许启用！");
						return;
					}
				} else {
					String subhql = "select count(*) from org.britenor.cc.domain.ProvCategory where useStatus=0 and parentId="
							+ id;
					if (dao.queryCountByHQL(subhql) > 0) {
						renderText("存在在用下级，不允许停用！");
						return;
					}
				}
			}
			// The parent's isFinal change and the category save share this transaction, so they
			// commit together or not at all.
			Session hsession = dao.getSession();
			Transaction tx = hsession.beginTransaction();
			if (parentId != 0) {
				ProvCategory parentCategory = dao.findById(Long
						.valueOf(parentId));
				if (parentCategory.getUseStatus() == 1) {
					renderText("上级类别已停用，不允许增加下级！");
					tx.rollback();
					return;
				}
				// Adding a child to a leaf turns the parent into a branch, but only while no
				// provider references the parent.
				if (parentCategory.getIsFinal()) {
					if (hasProvCategoryUsed(parentCategory)) {
						renderText("上级类别已使用，不允许增加下级！");
						tx.rollback();
						return;
					}
					parentCategory.setIsFinal(false);
					hsession.save(parentCategory);
				}
			}
			if (!dao.isPropertyUnique("code", code, category.getCode())) {
				renderText("编号不允许重复！");
				// Rolling back also undoes the parent's isFinal change saved above.
				tx.rollback();
				return;
			}
			if (!dao.isPropertyUnique("name", name, category.getName())) {
				renderText("名称不允许重复！");
				tx.rollback();
				return;
			}
			category.setCode(code);
			category.setName(name);
			category.setParentId(parentId);
			category.setDescription(description);
			category.setUseStatus(useStatus);
			hsession.save(category);
			tx.commit();
			renderText("success");

		} catch (Exception ex) {
			// tx is declared inside the try block and is not visible here, so the rollback goes
			// through HibernateSessionFactory.
			HibernateSessionFactory.rollback();
			renderText("fail");
			ex.printStackTrace();
		}
	}

	/**
	 * Deletes a category only if it exists, no provider references it and it has no children. A
	 * parent left without children is marked as a leaf again in the same transaction.
	 */
	public void delProvCategory() {
		try {
			long id = Long.valueOf(request.getParameter("id"));
			ProvCategoryDAO dao = new ProvCategoryDAO();
			ProvCategory category = dao.findById(id);
			if (category == null) {
				renderText("此类别已删除，不允许重复删除！");
				return;
			}
			if (hasProvCategoryUsed(category)) {
				renderText("此类别已使用，不允许删除！");
				return;
			}
			String subhql = "select count(*) from org.britenor.cc.domain.ProvCategory where parentId="
					+ id;
			if (dao.queryCountByHQL(subhql) > 0) {
				renderText("存在下级类别，不允许删除！");
				return;
			}
			Session hsession = dao.getSession();
			Transaction tx = hsession.beginTransaction();
			if (category.getParentId() != 0) {
				ProvCategory parentCategory = dao.findById(category
						.getParentId());
				// Counts the parent's other children. For a parent with children A and B, deleting
				// A gives 1 and the parent stays a branch; deleting B afterwards gives 0 and the
				// parent becomes a leaf.
				long parentSubCount = dao
						.queryCountByHQL("select count(*) from org.britenor.cc.domain.ProvCategory where parentId="
								+ parentCategory.getId()
								+ " and id!="
								+ category.getId());
				if (parentSubCount == 0) {// 父级类别下的子级都已经删除
					parentCategory.setIsFinal(true);
					hsession.save(parentCategory);
				}
			}
			hsession.delete(category);
			tx.commit();
			renderText("success");
		} catch (Exception ex) {
			HibernateSessionFactory.rollback();
			renderText("fail");
			ex.printStackTrace();
		}
	}

	/**
	 * Only providers whose categoryId equals this id are counted, not those in descendant
	 * categories.
	 */
	public boolean hasProvCategoryUsed(ProvCategory category) {
		ProvCategoryDAO dao = new ProvCategoryDAO();
		String useHQL = "select count(*) from org.britenor.cc.domain.Provider where categoryId="
				+ category.getId();
		int useCount = dao.queryCountByHQL(useHQL);
		if (useCount > 0) {// 此类别已使用
			return true;
		}
		return false;
	}
}
