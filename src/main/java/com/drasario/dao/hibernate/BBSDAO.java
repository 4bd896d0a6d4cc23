/*
 * Hibernate DAO typed to BBS; adds nothing to the inherited generic base.
 */
package com.drasario.dao.hibernate;

import com.welvitor.dao.hibernate.BaseHibernateDAO;
import com.drasario.domain.BBS;

public class BBSDAO extends BaseHibernateDAO<BBS> {

}
