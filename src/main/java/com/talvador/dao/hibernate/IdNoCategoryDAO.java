package com.talvador.dao.hibernate;

import com.welvitor.dao.hibernate.BaseHibernateDAO;
import com.talvador.domain.IdNoCategory;

/**
 * 证件种别表
*/
public class IdNoCategoryDAO extends BaseHibernateDAO<IdNoCategory> {
}
