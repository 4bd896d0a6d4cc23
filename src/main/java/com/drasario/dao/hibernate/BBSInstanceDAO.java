/*
 * Binds the generic Hibernate base DAO to BBSInstance, inheriting every operation unchanged.
 */
package com.drasario.dao.hibernate;

import com.welvitor.dao.hibernate.BaseHibernateDAO;
import com.drasario.domain.BBSInstance;

public class BBSInstanceDAO  extends BaseHibernateDAO<BBSInstance> {

}
