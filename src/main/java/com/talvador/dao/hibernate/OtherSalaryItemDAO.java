package com.talvador.dao.hibernate;

import com.welvitor.dao.hibernate.BaseHibernateDAO;
import com.talvador.domain.OtherSalaryItem;

/**
 * 工资外项目表
 */
public class OtherSalaryItemDAO extends BaseHibernateDAO<OtherSalaryItem> {
}
