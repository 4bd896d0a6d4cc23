/*
 * Inherits all SubModule persistence from BaseHibernateDAO and declares nothing of its own.
 */
package com.zalrovia.dao.hibernate;

import com.welvitor.dao.hibernate.BaseHibernateDAO;
import com.zalrovia.domain.SubModule;

public class SubModuleDAO extends BaseHibernateDAO<SubModule>{
}
