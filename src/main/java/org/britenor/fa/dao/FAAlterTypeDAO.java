/*
 * Binds the inherited generic BaseHibernateDAO to FAAlterType, adding no members.
 */
package org.britenor.fa.dao;

import com.welvitor.dao.hibernate.BaseHibernateDAO;

import org.britenor.fa.domain.FAAlterType;

public class FAAlterTypeDAO extends BaseHibernateDAO<FAAlterType> {
	
}
