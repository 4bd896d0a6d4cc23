package org.britenor.fm.dao;

import com.welvitor.dao.hibernate.BaseHibernateDAO;

import org.britenor.fm.domain.FMYear;

/**
 * Binds the inherited generic BaseHibernateDAO to FMYear, adding no members.
 */
public class FMYearDAO extends BaseHibernateDAO<FMYear>{
	
}
