package com.talvador.dao.hibernate;

import com.welvitor.dao.hibernate.BaseHibernateDAO;
import com.talvador.domain.HRContractCategory;

/**
 * 合同种别表
*/
public class ContractCategoryDAO extends BaseHibernateDAO<HRContractCategory> {
}
