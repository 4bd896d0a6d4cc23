package com.talvador.dao.hibernate;

import com.welvitor.dao.hibernate.BaseHibernateDAO;
import com.talvador.domain.ContractCategoryAttachment;

/**
 * 合同种别附件表
*/
public class ContractCategoryAttachmentDAO extends BaseHibernateDAO<ContractCategoryAttachment> {
}
