/*
 * Binds the inherited generic BaseHibernateDAO to FAUseStatus, adding no members.
 */
package org.britenor.fa.dao;

import com.welvitor.dao.hibernate.BaseHibernateDAO;

import org.britenor.fa.domain.FAUseStatus;

public class FAUseStatusDAO extends BaseHibernateDAO<FAUseStatus> {

}
