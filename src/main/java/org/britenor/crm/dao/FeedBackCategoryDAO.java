/*
 * Binds the inherited generic BaseHibernateDAO to FeedBackCategory, adding no members.
 */
package org.britenor.crm.dao;

import com.welvitor.dao.hibernate.BaseHibernateDAO;

import org.britenor.crm.domain.FeedBackCategory;

public class FeedBackCategoryDAO extends BaseHibernateDAO<FeedBackCategory>{

}
