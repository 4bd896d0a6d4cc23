package org.britenor.fm.dao;

import com.welvitor.dao.hibernate.BaseHibernateDAO;

import org.britenor.fm.domain.Account;

/**
 * Binds the inherited generic BaseHibernateDAO to Account, adding no members.
 */
public class AccountDAO extends BaseHibernateDAO<Account> {

}
