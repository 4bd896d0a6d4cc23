/*
 * Data access for Provider records; every operation comes from BaseHibernateDAO typed to Provider.
 */
package org.britenor.cc.dao;

import com.welvitor.dao.hibernate.BaseHibernateDAO;

import org.britenor.cc.domain.Provider;

public class ProviderDAO extends BaseHibernateDAO<Provider> {

}
