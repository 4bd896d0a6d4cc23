package org.britenor.fm.dao;

import com.welvitor.dao.hibernate.BaseHibernateDAO;

import org.britenor.fm.domain.FMRole;

/**
 * Binds the inherited generic BaseHibernateDAO to FMRole, adding no members.
 */
public class FMRoleDAO extends BaseHibernateDAO<FMRole> {

}
