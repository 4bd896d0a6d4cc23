package com.talvador.dao.hibernate;

import com.welvitor.dao.hibernate.BaseHibernateDAO;
import com.talvador.domain.DataDicGroup;

/**
 * 数据字典分组DAO
 */
public class DataDicGroupDAO extends BaseHibernateDAO<DataDicGroup> {

}
