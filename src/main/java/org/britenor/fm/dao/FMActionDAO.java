package org.britenor.fm.dao;

import com.welvitor.dao.hibernate.BaseHibernateDAO;

import org.britenor.fm.domain.FMAction;

/**
 * Binds the inherited generic BaseHibernateDAO to FMAction, adding no members.
 */
public class FMActionDAO extends BaseHibernateDAO<FMAction> {

}
