/*
 * Stores and queries employee file records that belong to an employee. save writes an employee and
 * its file record together, linking the file to the employee between the two saves.
 * findUnFormalEmpfiles lists file records whose formalStatus is 0, limited by a department
 * condition. Both methods work on the session returned by the base class's getSession.
 */
package com.talvador.dao.hibernate;

import com.welvitor.common.util.JDBCUtil;
import com.welvitor.dao.hibernate.BaseHibernateDAO;
import com.welvitor.dao.hibernate.HibernateSessionFactory;
import com.talvador.domain.EmployeeFile;
import com.drasario.domain.Employee;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

public class EmployeeFileDAO
    extends BaseHibernateDAO
{
    private static final Log log = LogFactory.getLog(EmployeeFileDAO.class);
    
    public EmployeeFileDAO()
    {
    }
    
    public void save(Employee emp, EmployeeFile empfile)
    {
        log.debug("saving EmployeeFile instance");
        try
        {
            Session session = getSession();
            Transaction transaction = session.beginTransaction();
            // The employee is saved before the file record is linked to it and saved, so both
            // writes land in the same commit.
            session.save(emp);
            empfile.setOaTblEmployee(emp);
            session.save(empfile);
            transaction.commit();
            log.debug("save successful");
        }
        catch (RuntimeException re)
        {
            // On a runtime failure the transaction is rolled back through the session factory, and
            // the exception is then rethrown to the caller.
            HibernateSessionFactory.rollback();
            re.printStackTrace();
            throw re;
        }
    }
    
    public List findUnFormalEmpfiles(String deptStr)
    {
        try
        {
            // The department string becomes a where-fragment on the employee's department id path.
            // The query wraps it in parentheses so that all its conditions combine with
            // formalStatus=0 as one group.
            String deptWhere = JDBCUtil.parseDeptWhere(deptStr,
                "model.oaTblEmployee.oaTblDepartment.deptId");
            String hql = "from EmployeeFile as model where formalStatus=0 and (" + deptWhere + ")";
            
            Query query = getSession().createQuery(hql);
            
            return query.list();
        }
        catch (RuntimeException re)
        {
            log.error("find by property name failed", re);
            throw re;
        }
    }
    
}
