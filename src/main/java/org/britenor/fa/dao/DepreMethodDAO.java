/*
 * Binds the inherited generic BaseHibernateDAO to DepreMethod, adding no members.
 */
package org.britenor.fa.dao;

import com.welvitor.dao.hibernate.BaseHibernateDAO;

import org.britenor.fa.domain.DepreMethod;

public class DepreMethodDAO extends BaseHibernateDAO<DepreMethod>{
	
}
