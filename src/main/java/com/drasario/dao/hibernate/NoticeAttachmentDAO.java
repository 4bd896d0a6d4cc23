/*
 * Hibernate DAO bound to NoticeAttachment; adds nothing beyond the inherited generic base.
 */
package com.drasario.dao.hibernate;

import com.welvitor.dao.hibernate.BaseHibernateDAO;
import com.drasario.domain.NoticeAttachment;

public class NoticeAttachmentDAO extends BaseHibernateDAO<NoticeAttachment> {

}
