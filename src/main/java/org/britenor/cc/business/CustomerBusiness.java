/*
 * Saves customers, and saves or deletes customer categories. saveCustomer first reads the system
 * record with id 8 and refuses to run when its status is 1. Otherwise it validates the code, loads
 * or creates the customer, rejects a duplicate code, a duplicate name or a name containing a
 * comma, and then saves. The category methods keep a tree linked by parentId (0 for none) with an
 * isFinal leaf flag: new categories start as leaves, a parent loses the flag when it gets a child
 * and regains it when its last child is deleted. hasCustCategoryUsed counts the customers assigned
 * to a category.
 */
package org.britenor.cc.business;

import com.welvitor.business.AbstractBusiness;
import com.welvitor.common.util.ValidateUtil;
import com.welvitor.dao.hibernate.HibernateSessionFactory;
import com.zalrovia.dao.hibernate.SystemDAO;

import java.util.UUID;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.britenor.cc.dao.CustCategoryDAO;
import org.britenor.cc.dao.CustomerDAO;
import org.britenor.cc.domain.CustCategory;
import org.britenor.cc.domain.Customer;
import org.hibernate.Session;
import org.hibernate.Transaction;

public class CustomerBusiness extends AbstractBusiness {
	public CustomerBusiness(HttpServletRequest request,
			HttpServletResponse response) {
		super(request, response);
	}

	public void saveCustomer() {
		try {

			SystemDAO sysDAO = new SystemDAO();
			// The status check runs before any request field is read, so while it is 1 no customer
			// can be saved through this method.
			com.zalrovia.domain.System sys = sysDAO.findById(Integer.valueOf(8));
			if (sys.getUseStatus().shortValue() == 1) {
				renderText("CRM系统已启用，请登录CRM系统进行客户信息的管理！");
				return;
			}

			String id = request.getParameter("id");
			String code = request.getParameter("code");
			String name = request.getParameter("name");
			String shortName = request.getParameter("shortName");
			String telephone = request.getParameter("telephone");
			String address = request.getParameter("address");
			String postcode = request.getParameter("postcode");
			String useStatus = request.getParameter("useStatus");
			String categoryId = request.getParameter("categoryId");
			String description = request.getParameter("description");
			String areaId = request.getParameter("areaId");

			if (!ValidateUtil.isNumeric(code)) {
				renderText("编号应该输入数字！");
				return;
			}

			Customer cust = null;
			CustomerDAO custdao = new CustomerDAO();
			// An empty id creates a customer whose id is the high 64 bits of a random UUID.
			// Otherwise the stored record is loaded and edited in place.
			if (ValidateUtil.isNull(id)) {
				cust = new Customer();
				cust.setId(UUID.randomUUID().getMostSignificantBits()); // 使用UUID类来生成一个唯一的ID
			} else {
				cust = custdao.findById(Long.valueOf(id));
			}
			if (!custdao.isPropertyUnique("code", code, cust.getCode())) {
				renderText("编号不允许重复！");
				return;
			}
			// The comma check is reached only when the name passes the duplicate check, so a
			// duplicate name gets the duplicate message first.
			if (!custdao.isPropertyUnique("name", name, cust.getName())) {
				renderText("名称不允许重复！");
				return;
			} else if (name.contains(",")) {
				renderText("名称中不允许特殊符号“,”");
				return;
			}

			cust.setAddress(address);
			cust.setCode(code);
			cust.setName(name);
			cust.setTelephone(telephone);
			cust.setPostcode(postcode);
			// useStatus, categoryId and areaId are parsed without prior checks, so a missing or
			// non-numeric value throws here and the reply is "fail", with nothing saved.
			cust.setUseStatus(Short.valueOf(useStatus));
			cust.setCategoryId(Long.valueOf(categoryId));
			cust.setShortName(shortName);
			cust.setDescription(description);
			cust.setAreaId(Long.valueOf(areaId));
			custdao.save(cust);

			renderText("success");
		} catch (Exception e) {
			renderText("fail");
			e.printStackTrace();
		}
	}

	// 客户类别
	public void saveCustCategory() {
		try {
			String id = request.getParameter("id");
			// parentId and useStatus are parsed up front, so bad values fail before any lookup.
			long parentId = Long.valueOf(request.getParameter("parentId"));
			String code = request.getParameter("code");
			String name = request.getParameter("name");
			String description = request.getParameter("description");
			short useStatus = Short.valueOf(request.getParameter("useStatus"));

			if (!ValidateUtil.isNumeric(code)) {
				renderText("编号应该输入数字！");
				return;
			}

			CustCategory category = null;
			CustCategoryDAO dao = new CustCategoryDAO();
			if (ValidateUtil.isNull(id)) {
				category = new CustCategory();
				category.setId(UUID.randomUUID().getMostSignificantBits()); // 使用UUID类来生成一个唯一的ID
				category.setIsFinal(true);
			} else {
				category = dao.findById(Long.valueOf(id));
				if (category == null) {
					renderText("此类别已删除，不允许修改！");
					return;
				}
				// When editing, status 0 is the enabling branch and is refused under a parent with
				// status 1. Any other status is refused while a child with status 0 exists.
				if (useStatus == 0) {// 要启用
					if (parentId != 0
							&& dao.findById(Long.valueOf(parentId))
									.getUseStatus().shortValue() == 1) {
						renderText("上级是停用状态时，不允许启用！");
						return;
					}
				} else {// 要停用
					String subhql = new StringBuilder(
							"select count(*) from org.britenor.cc.domain.CustCategory where useStatus=0 and parentId=")
							.append(id).toString();
					if (dao.queryCountByHQL(subhql) > 0) {
						renderText("存在在用下级，不允许停用！");
						return;
					}
				}
			}

			// Checks past this point run inside the transaction and roll it back on refusal,
			// because the parent's isFinal flag may already have been changed.
			Session hsession = dao.getSession();
			Transaction tx = hsession.beginTransaction();
			// 维护上级
			if (parentId != 0) {
				CustCategory parentCategory = dao
						.findById(Long.valueOf(parentId));
				// The stopped-parent check applies to new and edited categories alike, whatever
				// status is requested.
				if (parentCategory.getUseStatus().shortValue() == 1) {
					renderText("上级类别已停用，不允许增加下级！");
					tx.rollback();
					return;
				}
				// A leaf parent that customers already use cannot gain a child. Otherwise it is
				// marked non-final: giving leaf category A its first child sets A.isFinal to
				// false.
				if (parentCategory.getIsFinal()) {
					if (hasCustCategoryUsed(parentCategory)) {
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
		} catch (Exception e) {
			HibernateSessionFactory.rollback();
			renderText("fail");
			e.printStackTrace();
		}
	}

	// 删除
	public void delCustCategory() {
		try {
			long id = Long.valueOf(request.getParameter("id"));
			CustCategoryDAO dao = new CustCategoryDAO();
			CustCategory category = dao.findById(Long.valueOf(id));
			if (category == null) {
				renderText("此类别已删除，不允许重复删除！");
				return;
			}
			// Deletion is refused while customers use the category, or while it has any child,
			// whatever that child's status.
			if (hasCustCategoryUsed(category)) {
				renderText("此类别已使用，不允许删除！");
				return;
			}
			String subhql = new StringBuilder(
					"select count(*) from org.britenor.cc.domain.CustCategory where parentId=")
					.append(id).toString();
			if (dao.queryCountByHQL(subhql) > 0) {
				renderText("存在下级类别，不允许删除！");
				return;
			}

			Session hsession = dao.getSession();
			Transaction tx = hsession.beginTransaction();
			if (category.getParentId().longValue() != 0) {
				CustCategory parentCategory = dao
						.findById(category.getParentId());
				// Siblings are counted excluding this category, because it is still stored. If the
				// parent has no other child, it is marked final again in the same transaction as
				// the delete.
				long parentSubCount = dao.queryCountByHQL(new StringBuilder(
						"select count(*) from org.britenor.cc.domain.CustCategory where parentId=")
						.append(parentCategory.getId()).append(" and id!=")
						.append(category.getId()).toString());
				if (parentSubCount == 0) {
					parentCategory.setIsFinal(true);
					hsession.save(parentCategory);
				}
			}
			hsession.delete(category);

			tx.commit();

			renderText("success");
		} catch (Exception e) {
			HibernateSessionFactory.rollback();
			renderText("fail");
			e.printStackTrace();
		}
	}

	/**
	 * The query runs through CustCategoryDAO but counts Customer rows whose categoryId equals this
	 * category's id.
	 */
	public boolean hasCustCategoryUsed(CustCategory category) {
		CustCategoryDAO dao = new CustCategoryDAO();
		String useHQL = new StringBuilder(
				"select count(*) from org.britenor.cc.domain.Customer where categoryId=")
				.append(category.getId()).toString();
		int useCount = dao.queryCountByHQL(useHQL);
		if (useCount > 0) {
			return true;
		}

		return false;
	}

}
