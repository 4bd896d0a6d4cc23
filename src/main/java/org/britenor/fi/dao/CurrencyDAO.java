package org.britenor.fi.dao;

import com.welvitor.dao.hibernate.BaseHibernateDAO;

import org.britenor.fi.domain.Currency;

/**
 * Empty subclass that binds BaseHibernateDAO to Currency; add entity-specific queries here.
 */
public class CurrencyDAO extends BaseHibernateDAO<Currency> {

}
