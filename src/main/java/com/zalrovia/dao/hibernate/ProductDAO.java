/*
 * Hibernate DAO for Product; all of its data-access methods come from BaseHibernateDAO typed with
 * Product.
 */
package com.zalrovia.dao.hibernate;

import com.welvitor.dao.hibernate.BaseHibernateDAO;
import com.zalrovia.domain.Product;

public class ProductDAO extends BaseHibernateDAO<Product>{

}
