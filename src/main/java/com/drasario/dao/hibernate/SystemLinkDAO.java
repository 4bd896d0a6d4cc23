/*
 * Hibernate DAO typed to SystemLink; adds nothing to the inherited generic base.
 */
package com.drasario.dao.hibernate;

import com.welvitor.dao.hibernate.BaseHibernateDAO;
import com.drasario.domain.SystemLink;

public class SystemLinkDAO extends BaseHibernateDAO<SystemLink> {

}
