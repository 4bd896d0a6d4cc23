package com.talvador.dao.hibernate;

import com.welvitor.dao.hibernate.BaseHibernateDAO;
import com.talvador.domain.DataDicItem;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Criteria;
import org.hibernate.criterion.Expression;

/** 
 * 数据字典类DAO
 */
public class DataDicItemDAO extends BaseHibernateDAO<DataDicItem>
{

	private static final Log log = LogFactory.getLog(DataDicItemDAO.class);

	/**
	 * 判断同属性是否重复
	 * 
	 * @param propertyName 字段名称
	 * @param propertyValue 字段值
	 * @param itemId 项目名称ID
	 * @param groupId 组ID
	 * @return 无重复 true 重复 false
	 */
	public boolean isUnique(String propertyName, String propertyValue, Integer itemId, Integer groupId)
	{
		List dataList;
		Criteria crit = this.getSession().createCriteria(DataDicItem.class.getName());
		crit.add(Expression.eq(propertyName, propertyValue));
		// Leaves out the item with this ID, so an item being edited is not counted as its own
		// duplicate.
		crit.add(Expression.not(Expression.eq("itemId", itemId)));
		// The check covers only one group. The same value in another group does not count as a
		// duplicate.
		crit.add(Expression.eq("hrTblDatadicgroups.groupId", groupId));
		dataList = crit.list();
		if (dataList.size() == 0)
			return true;
		return false;

	}

	/**
	 * 根据数据字典ID判断是否包含子项
	 * 
	 * @param itemId 数据字典ID
	 * @return 包含 true 不包含 false
	 */
	public boolean isContainsSub(Integer itemId)
	{
		List dataList;
		Criteria crit = this.getSession().createCriteria(DataDicItem.class.getName());
		crit.add(Expression.eq("parentId", itemId));
		// Only children with useStatus 0 count. Children with any other status do not block.
		crit.add(Expression.eq("useStatus", Short.valueOf("0")));
		dataList = crit.list();
		if (dataList.size() == 0)
			return false;
		return true;
	}
}
