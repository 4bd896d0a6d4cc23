/*
 * Hibernate DAO for Customer, declaring nothing beyond what BaseHibernateDAO provides.
 */
package org.britenor.cc.dao;

import com.welvitor.dao.hibernate.BaseHibernateDAO;

import org.britenor.cc.domain.Customer;

public class CustomerDAO extends BaseHibernateDAO<Customer> {

}
