/*
 * Binds the inherited generic BaseHibernateDAO to FACategory, adding no members.
 */
package org.britenor.fa.dao;

import com.welvitor.dao.hibernate.BaseHibernateDAO;

import org.britenor.fa.domain.FACategory;

public class FACategoryDAO extends BaseHibernateDAO<FACategory> {

}
