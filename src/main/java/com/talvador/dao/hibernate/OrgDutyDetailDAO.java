package com.talvador.dao.hibernate;

import com.welvitor.dao.hibernate.BaseHibernateDAO;
import com.talvador.domain.OrgDutyDetail;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Criteria;
import org.hibernate.criterion.Expression;

/** 
 * 组织机构职位子表DAO
 */
public class OrgDutyDetailDAO extends BaseHibernateDAO<OrgDutyDetail>
{

	/**
	 * 日志
	 */
	private static final Log log = LogFactory.getLog(OrgDutyDetailDAO.class);
	
	/**
	 * 是否含有部门负责人
	 * 
	 * @param deptId 部门ID
	 * @param dutyId 排除的职位ID
	 * @return 含有 true 不含有 false
	 */
	public boolean isHaveDeptLeader(Integer deptId, Integer dutyId)
	{
		List dataList;
		Criteria crit = this.getSession().createCriteria(OrgDutyDetail.class.getName());
		crit.add(Expression.eq("deptId", deptId));
		// isDeptLeader is a Byte, so the value must be a Byte. A value of 1 marks a leader.
		crit.add(Expression.eq("isDeptLeader", Byte.valueOf("1")));
		// Leaves out this duty, so only another leader already in the department makes this true.
		crit.add(Expression.not(Expression.eq("dutyId", dutyId)));
		dataList = crit.list();
		if (dataList.size() == 0)
			return false;
		return true;
	}
	
	/**
	 * 判断相同属性是否重复
	 * 
	 * @param propertyName 属性名称
	 * @param propertyValue 属性值 
	 * @param dutyId 职位ID
	 * @param templateId 模板ID
	 * @return 不重复 true 重复 false
	 */
	public boolean isUnique(String propertyName, String propertyValue, Integer dutyId, Integer templateId)
	{
		List dataList;
		Criteria crit = this.getSession().createCriteria(OrgDutyDetail.class.getName());
		crit.add(Expression.eq(propertyName, propertyValue));
		// Uniqueness holds only within one template. The duty's own row is left out, so an edit
		// does not clash with itself.
		crit.add(Expression.eq("templateId", templateId));
		crit.add(Expression.not(Expression.eq("dutyId", dutyId)));
		dataList = crit.list();
		if (dataList.size() == 0)
			return true;
		return false;

	}
}
