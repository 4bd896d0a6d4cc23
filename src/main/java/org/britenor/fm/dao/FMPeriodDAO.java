package org.britenor.fm.dao;

import com.welvitor.dao.hibernate.BaseHibernateDAO;

import org.britenor.fm.domain.FMPeriod;

/**
 * Binds the inherited generic BaseHibernateDAO to FMPeriod, adding no members.
 */
public class FMPeriodDAO extends BaseHibernateDAO<FMPeriod>{
	
}
