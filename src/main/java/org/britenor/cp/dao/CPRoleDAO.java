/*
 * Hibernate DAO for CPRole entities, adding nothing beyond BaseHibernateDAO.
 */
package org.britenor.cp.dao;

import com.welvitor.dao.hibernate.BaseHibernateDAO;

import org.britenor.cp.domain.CPRole;

public class CPRoleDAO extends BaseHibernateDAO<CPRole> {

}
