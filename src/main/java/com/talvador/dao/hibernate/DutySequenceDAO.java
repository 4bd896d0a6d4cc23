package com.talvador.dao.hibernate;

import com.welvitor.dao.hibernate.BaseHibernateDAO;
import com.talvador.domain.DutySequence;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 职务序列表
*/
public class DutySequenceDAO extends BaseHibernateDAO<DutySequence> {
	/**
	 * 日志
	 */
	private static final Log log = LogFactory.getLog(DutySequenceDAO.class);
}
