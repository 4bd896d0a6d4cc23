/*
 * Hibernate DAO for TrackRule with no members beyond BaseHibernateDAO.
 */
package org.britenor.cp.dao;

import com.welvitor.dao.hibernate.BaseHibernateDAO;

import org.britenor.cp.domain.TrackRule;

public class TrackRuleDAO extends BaseHibernateDAO<TrackRule> {

}
