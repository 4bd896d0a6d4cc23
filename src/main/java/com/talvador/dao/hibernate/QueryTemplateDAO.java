package com.talvador.dao.hibernate;

import com.welvitor.dao.hibernate.BaseHibernateDAO;
import com.talvador.domain.QueryTemplate;

/**
 * 查询模板
 */
public class QueryTemplateDAO extends BaseHibernateDAO<QueryTemplate> {

}
