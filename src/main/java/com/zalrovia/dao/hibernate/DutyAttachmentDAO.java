/*
 * Inherits all DutyAttachment persistence from BaseHibernateDAO and declares nothing of its own.
 */
package com.zalrovia.dao.hibernate;

import com.welvitor.dao.hibernate.BaseHibernateDAO;
import com.zalrovia.domain.DutyAttachment;

public class DutyAttachmentDAO extends BaseHibernateDAO<DutyAttachment>{

}
