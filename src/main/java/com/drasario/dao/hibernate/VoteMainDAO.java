/*
 * Hibernate DAO typed to VoteMain; adds nothing to the inherited generic base.
 */
package com.drasario.dao.hibernate;

import com.welvitor.dao.hibernate.BaseHibernateDAO;
import com.drasario.domain.VoteMain;

public class VoteMainDAO extends BaseHibernateDAO<VoteMain> {

}
