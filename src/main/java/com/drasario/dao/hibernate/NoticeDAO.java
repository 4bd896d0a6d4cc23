/*
 * Hibernate DAO typed to Notice; adds nothing to the inherited generic base.
 */
package com.drasario.dao.hibernate;

import com.welvitor.dao.hibernate.BaseHibernateDAO;
import com.drasario.domain.Notice;

public class NoticeDAO extends BaseHibernateDAO<Notice> {

}
