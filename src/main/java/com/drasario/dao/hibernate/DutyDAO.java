/*
 * Extends the generic DAO for Duty with one Criteria query that detects child duties.
 */
package com.drasario.dao.hibernate;

import com.welvitor.dao.hibernate.BaseHibernateDAO;
import com.drasario.domain.Duty;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Session;
import org.hibernate.criterion.Expression;

public class DutyDAO extends BaseHibernateDAO<Duty> {
	
	private static final Log log = LogFactory.getLog(DutyDAO.class);
	
	/**
	 * Returns true when any Duty has parentId equal to dutyId and useStatus 0. Rows with another
	 * useStatus are not counted, and all matches are fetched only to test the list size.
	 */
	public boolean isContainsSub(Integer dutyId){
		Session session = getSession();
		 List resultList=session.createCriteria("com.drasario.domain.Duty")
		 						 .add(Expression.eq("parentId",dutyId))
		 						 .add(Expression.eq("useStatus", Short.valueOf("0"))).list();
		 
		 if(resultList.size()==0)
			 return false;
		 else
			 return true;
	}

}
