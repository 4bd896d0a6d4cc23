/*
 * Builds the selector string for a company type. It loads every SybaseSell record and, for each
 * one, adds to a single Select a Company entry plus that corp's departments with useStatus 0 and
 * its employees, then returns Select.toString. Types other than 20 and 10 add nothing, so only the
 * header with null values is written.
 */
package com.torvoro.common.select;

import com.torvoro.dao.hibernate.DepartmentDAO;
import com.torvoro.dao.hibernate.EmployeeDAO;
import com.zalrovia.dao.hibernate.SybaseSellDAO;
import com.zalrovia.domain.SybaseSell;

import java.util.Iterator;
import java.util.List;

import org.hibernate.criterion.Expression;

public class SelectBuilder {

	/**
	 * 获取客户端选择器数据字符串
	 */
	@SuppressWarnings("deprecation")
    public String buildSelect(Integer empid, Integer corpid, Short corptype) {
		SybaseSellDAO selldao = new SybaseSellDAO();
		EmployeeDAO empdao = new EmployeeDAO();
		DepartmentDAO deptdao = new DepartmentDAO();
		Select select = new Select();

		// corptype is unboxed for these comparisons, so a null argument throws
		// NullPointerException.
		if (corptype == 20) {
			List sellcorplist = selldao.createCriteria().list();
			for (Iterator iterator = sellcorplist.iterator(); iterator
					.hasNext();) {
				SybaseSell sell = (SybaseSell) iterator.next();
				Company sellcompany = new Company();
				sellcompany.setCompanyId(sell.getSybaseCorpId());
				sellcompany.setCompanyCode(sell.getSellCorp().getCorpCode());
				sellcompany.setCompanyName(sell.getSellCorp().getCorpName());
				sellcompany.setCompanyType(corptype);
				select.addCompany(sellcompany);
				// The header fields are overwritten on every pass, so after the loop they describe
				// the last SybaseSell record in list order.
				select.setCorpId(sell.getSybaseCorpId());
				select.setCorpName(sell.getSellCorp().getCorpName());
				select.setCorpType(corptype);
				// Only departments with this corp id and useStatus 0 are added; Expression is the
				// deprecated Hibernate criterion API, which is why the warning is suppressed.
				List selldepts = deptdao.createCriteria().add(
						Expression.eq("corpId", sell.getSybaseCorpId())).add(
						Expression.eq("useStatus", new Short((short) 0))).list();
				select.getDepartments().addAll(selldepts);

				List sellemps = empdao.findByCorpId(sell.getSybaseCorpId());
				select.getEmployees().addAll(sellemps);
			}
		} else if (corptype == 10) {
			List sellcorps = selldao.createCriteria().list();
			for (Iterator iterator = sellcorps.iterator(); iterator.hasNext();) {
				SybaseSell sell = (SybaseSell) iterator.next();
				Company sellcompany = new Company();
				sellcompany.setCompanyId(sell.getSybaseCorpId());
				sellcompany.setCompanyCode(sell.getSellCorp().getCorpCode());
				sellcompany.setCompanyName(sell.getSellCorp().getCorpName());
				sellcompany.setCompanyType(new Short("10"));
				select.addCompany(sellcompany);

				List selldepts = deptdao.createCriteria().add(
						Expression.eq("corpId", sell.getSybaseCorpId())).add(
						Expression.eq("useStatus", new Short((short) 0))).list();
				select.getDepartments().addAll(selldepts);

				List sellemps = empdao.findByCorpId(sell.getSybaseCorpId());
				select.getEmployees().addAll(sellemps);
			}
		}

		return select.toString();
	}
}
