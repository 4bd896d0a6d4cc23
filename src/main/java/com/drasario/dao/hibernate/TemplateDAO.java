/*
 * Hibernate DAO typed to Template; adds nothing to the inherited generic base.
 */
package com.drasario.dao.hibernate;

import com.welvitor.dao.hibernate.BaseHibernateDAO;
import com.drasario.domain.Template;

public class TemplateDAO extends BaseHibernateDAO<Template> {

}
