/*
 * Queries department detail rows that belong to an organisation template. findDeptRootList returns
 * a template's top-level departments, and isUnique checks that no other department in the same
 * template uses a given property value.
 */
package com.talvador.dao.hibernate;

import com.welvitor.dao.hibernate.BaseHibernateDAO;
import com.talvador.domain.OrgDeptDetail;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.criterion.Expression;

/** 
 * 组织机构部门子表DAO
 */
public class OrgDeptDetailDAO extends BaseHibernateDAO<OrgDeptDetail>
{
	/**
	 * 日志
	 */
	private static final Log log = LogFactory.getLog(OrgDeptDetailDAO.class);
	
	/**
	 * Root departments are the rows with parentId 0, returned in deptCode order; if the query
	 * fails, the error is logged and rethrown.
	 */
	public List findDeptRootList(Integer templateId){
		try
		{
			String queryString = "from OrgDeptDetail as model where model.templateId=? and model.parentId=0 order by deptCode";
			Query query = getSession().createQuery(queryString);
			query.setParameter(0, templateId);
			return query.list();
		}catch
		(	
			RuntimeException re)
		{
			log.error("find by property name failed", re);
			throw re;
		}
	}

	/**
	 * 判断相同属性是否重复
	 * 
	 * @param propertyName 属性名称
	 * @param propertyValue 属性值 
	 * @param deptId 部门ID
	 * @param templateId 模板ID
	 * @return 不重复 true 重复 false
	 */
	public boolean isUnique(String propertyName, String propertyValue, Integer deptId, Integer templateId)
	{
		List dataList;
		Criteria crit = this.getSession().createCriteria(OrgDeptDetail.class.getName());
		crit.add(Expression.eq(propertyName, propertyValue));
		crit.add(Expression.eq("templateId", templateId));
		// The department being edited is left out, so it does not clash with its own value; for
		// example, deptId 5 holding code A alone in template 2 gives true.
		crit.add(Expression.not(Expression.eq("deptId", deptId)));
		dataList = crit.list();
		if (dataList.size() == 0)
			return true;
		return false;

	}
	
}
