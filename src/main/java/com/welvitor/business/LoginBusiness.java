/*
 * Signs a back-office employee in from request parameters and signs them out again, keeping the
 * HTTP session, the online-user cache and the system log in step. login() runs its checks in a
 * fixed order, and each rejection returns "fail" with a message in the request attribute
 * "validuser". Only after every check passes does it rotate the session id, build the URL
 * allow-list with initAuth, register the user and write a log entry. logout() depends on the
 * "session_employee" and "remoteip" session attributes that a successful login leaves behind.
 */
package com.welvitor.business;

import com.welvitor.common.components.onlineuser.OnlineUserManager;
import com.welvitor.common.util.MD5;
import com.welvitor.common.util.SysConfUtil;
import com.welvitor.common.util.ValidateUtil;
import com.welvitor.common.util.WebUtil;
import com.drasario.dao.hibernate.EmployeeDAO;
import com.drasario.dao.hibernate.SysLogDAO;
import com.drasario.domain.Employee;
import com.drasario.domain.SysLog;
import com.zalrovia.dao.hibernate.ActionDAO;
import com.zalrovia.dao.hibernate.CCRoleDAO;
import com.zalrovia.dao.hibernate.SystemDAO;
import com.zalrovia.domain.Action;
import com.zalrovia.domain.CCRole;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.hibernate.Criteria;
import org.hibernate.criterion.Expression;

public class LoginBusiness extends AbstractBusiness {

    public LoginBusiness(HttpServletRequest request,
            HttpServletResponse response) {

        super(request, response);

    }

    /**
     * Returns the forward name, "success" or "fail", and leaves the reason in "validuser". Most
     * failures also echo "loginId" back so the form can be refilled.
     */
    public String login() {

        // step 1.初始化变量
        String forward = "success";
        HttpSession httpsession = request.getSession();

        String loginId = request.getParameter("loginId");
        String password = request.getParameter("password");
        // A session that is already registered as logged in is refused before any password or
        // database work is done.
        if (OnlineUserManager.getInstance().checkSessionId(httpsession)) {
            forward = "fail";
            request.setAttribute("validuser", "当前窗口已登录了一个用户，同一窗口中不允许登录多个用户！" +
                    "可能是已有人在这台电脑上登录了本系统，或者上次使用本系统后未正常退出。" +
                    "您可以重新打开IE，点击“文件>新建会话”，在弹出的新窗口中登录。");
            request.setAttribute("loginId", loginId);
            return forward;
        }

        MD5 md5 = new MD5();
        // Stored passwords are compared as the literal prefix "MD5" followed by the hash of the
        // submitted text, so the query below matches on this encoded form.
        String encodepassword = "MD5"
                + md5.getMD5ofStr(password);
        // step 2.读取系统配置并校验登录条件
        SystemDAO sysdao = new SystemDAO();
        // System record 1000 holds the switches read below: security status (captcha), use status
        // (system enabled) and authorize type (extra key required).
        com.zalrovia.domain.System sys = sysdao
                .findById(Integer.valueOf(1000));
        String remoteIp = WebUtil.getRemoteIP(request);

        // The captcha is removed from the session before it is compared, so a wrong guess also
        // uses it up. A missing session code always fails.
        if (sys.getSecurityStatus().shortValue() == 1) {
           String validata=request.getParameter("validata");
           String rand=(String)httpsession.getAttribute("rand");
           // 验证码只能使用一次
           httpsession.removeAttribute("rand");
           if(rand==null||!rand.equals(validata)){
               forward="fail";
               request.setAttribute("validuser", "验证码错误，请重新输入！");
               return forward;
           }
        }
        if (sys.getUseStatus().shortValue() == 0) {
            forward = "fail";
            request.setAttribute("validuser", "主控管理系统尚未启用！");
            request.setAttribute("loginId", loginId);
            return forward;
        }
        try {

            EmployeeDAO empdao = new EmployeeDAO();
            // Matches only employees with useStatus 0 whose loginId and encoded password are equal
            // to the submitted ones.
            Criteria criteria = empdao.createCriteria().add(
                    Expression.eq("useStatus", (short) 0)).add(
                    Expression.eq("loginId", loginId)).add(
                    Expression.eq("password", encodepassword));

            if (sys.getAuthorizeType().shortValue() == 1) {
                String authorizeKey = request.getParameter("authorizeKey");
                criteria.add(Expression.eq("authorizeKey", authorizeKey));
            }

            List<Employee> emplist = criteria.list();
            // Exactly one match is required. Zero or several matches fall through to the generic
            // message, which does not tell which field was wrong.
            if (emplist.size() == 1) {
                Employee emp = emplist.get(0);

                // From an IP outside the configured ranges, the employee must appear in the
                // exception list as "P<empId>,". With the list "P7,P42,", employee 42 passes,
                // while employee 4 searches for "P4," and is rejected.
                if (!ValidateUtil.isIpAccessable(SysConfUtil.getInstance().getIpParas(), remoteIp)) {
                    // 可信任的用户
                    String list = SysConfUtil.getInstance()
                            .getOutAsscessEmpList();
                    if (list.indexOf("P" + emp.getEmpId() + ",") < 0) {
                        forward = "fail";
                        request.setAttribute("validuser", "您的终端IP受限，请与系统管理员联系！");
                        request.setAttribute("loginId", loginId);
                        return forward;
                    }
                }

                if (emp.getOaTblDuty().getUseStatus() == 1) {
                    // 该岗位已停用
                    forward = "fail";
                    request.setAttribute("validuser", "您的岗位已停用，不允许登录任何系统，请与系统管理员联系！");
                    request.setAttribute("loginId", loginId);
                    return forward;
                }

                // A duty whose role id is 0 gives no back-office access and goes to the else
                // branch.
                int roleId = emp.getOaTblDuty().getCcRoleId();
                if (roleId != 0) {// 0：不许进入后台系统。
                    // 登录成功后更换会话id(保留会话属性)，登录前的会话id不能再使用
                    request.changeSessionId();
                    httpsession.setAttribute("session_roleid", roleId);
                    // Stores the role's allowed URLs in the session as "authlist".
                    initAuth(roleId);

                    request.setAttribute("validuser", "success");

                    httpsession.setAttribute("session_employee", emp);
                    // 将当前用户加入在线用户缓存中
                    OnlineUserManager.getInstance().addUserForLogin(
                            httpsession, emp);
                    // 获得员工的上次登录信息
                    SysLogDAO syslogdao = new SysLogDAO();
                    // The last log is read before this login is saved, so it describes the
                    // previous visit and not the current one.
                    SysLog lastlog = syslogdao.findLastLog(emp);
                    if (lastlog != null) {
                        httpsession.setAttribute("lastLoginTime",
                                                 lastlog.getLogTime());
                        httpsession.setAttribute("lastLoginIp",
                                                 lastlog.getLogIp());
                        SysLog lastout = syslogdao.findLastOut(lastlog);
                        if (lastout != null) {
                            httpsession.setAttribute("lastLogoutTime",
                                                     lastout.getLogTime());
                        }
                    }
                    httpsession.setAttribute("remoteip", remoteIp);
                    httpsession.setAttribute("session_docnum", 0);
                    // 将登录记录写入系统日志
                    SysLog syslog = new SysLog();
                    syslog.setLogRelaId(httpsession.getId());// sessionId
                    syslog.setLogTime(new Date());
                    // Type 1 marks a login. logout() writes type 2 with the same session id in
                    // logRelaId.
                    syslog.setLogType((short) 1);
                    syslog.setOaTblEmployee(emp);
                    syslog.setLogIp(remoteIp);
                    syslog.setLogContent("登录系统");
                    syslog.setLogSysCode("1000");
                    syslogdao.save(syslog);
                    // 设置cookie
                    Cookie namecookie = new Cookie(
                            "cookie_sysadmin_loginid", loginId);
                    // 31536000 seconds is 365 days. The session timeout set next is configured in
                    // minutes and multiplied by 60, so 30 gives 1800 seconds.
                    namecookie.setMaxAge(31536000);
                    response.addCookie(namecookie);
                    // 设置httpsession的有效时间
                    httpsession
                            .setMaxInactiveInterval(SysConfUtil.getInstance()
                                    .getMaxInactiveInterval() * 60);
                } else {
                    forward = "fail";
                    request.setAttribute("validuser",
                            "您没有该系统权限，请与系统管理员联系！");
                    request.setAttribute("loginId", loginId);
                }
            } else {
                // 不区分具体错误原因
                forward = "fail";
                String result = "登录名或密码错误，请重试！";
                // The message mentions the authorization code only when that code was part of the
                // query.
                if (sys.getAuthorizeType().shortValue() == 1)
                    result = "登录名、密码或认证码错误，请重试！";
                request.setAttribute("validuser", result);
                request.setAttribute("loginId", loginId);
            }
        } catch (Exception e) {
            // Any exception from the query, initAuth or the success steps ends in "fail". Steps
            // that already ran, such as the session id change, are not undone.
            forward = "fail";
            request.setAttribute("validuser", "服务器异常！请联系系统管理员！");
            request.setAttribute("loginId", loginId);
            e.printStackTrace();
        }

        // step 3. 返回结果
        return forward;
    }

    /**
     * Does nothing when no employee is in the session. Any failure is ignored, so the caller never
     * sees an exception.
     */
    public void logout(HttpSession httpsession) {
        try {
            Employee emp = (Employee) httpsession
                    .getAttribute("session_employee");
            if (emp != null) {
                // 从缓存中删除当前用户
                OnlineUserManager.getInstance().removeUserForLogout(
                        emp.getEmpId(), httpsession.getId());
                // 将退出记录写入系统日志
                SysLogDAO syslogdao = new SysLogDAO();
                SysLog syslog = new SysLog();
                syslog.setLogRelaId(httpsession.getId());//sessionId
                syslog.setLogTime(new Date());
                syslog.setLogType((short) 2);
                syslog.setOaTblEmployee(emp);
                // The IP comes from the "remoteip" value saved at login, not from the current
                // request.
                syslog.setLogIp((String) httpsession.getAttribute("remoteip"));
                syslog.setLogContent("退出系统");
                syslog.setLogSysCode("1000");
                syslogdao.save(syslog);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Builds the list of URL prefixes the role may use: a fixed base set plus the paths named by
     * each of the role's actions. The result replaces "authlist" in the current session.
     */
    private void initAuth(Integer roleId) {
        List<String> myRes = new ArrayList<String>();
        // Every entry starts with the context path and a slash, so under "/app" the entry
        // "role.do" becomes "/app/role.do", and under the root context it becomes "/role.do".
        String ctx = request.getContextPath() + "/";
        myRes.add(ctx + "common/");
        myRes.add(ctx + "index.jsp");
        myRes.add(ctx + "autherror.jsp");
        myRes.add(ctx + "jsp/admin/desktop");
        myRes.add(ctx + "refresh.do");
        myRes.add(ctx + "role.do");
        myRes.add(ctx + "help.do");
        myRes.add(ctx + "system.do");
        myRes.add(ctx + "dept.do");
        myRes.add(ctx + "sellcorp.do");
        myRes.add(ctx + "provcorp.do");
        myRes.add(ctx + "title.do");
        myRes.add(ctx + "duty.do");
        myRes.add(ctx + "employee.do");
        myRes.add(ctx + "datadic.do");
        myRes.add(ctx + "xloadtree.do");
        myRes.add(ctx + "salary.do");
        myRes.add(ctx + "welfare.do");
        myRes.add(ctx + "attendance.do");
        myRes.add(ctx + "hrconf.do");
        myRes.add(ctx + "sysconf.do");
        myRes.add(ctx + "orgtemplate.do");
        myRes.add(ctx + "taxrate.do");
        myRes.add(ctx + "bssonlineconf.do");
        myRes.add(ctx + "contractconf.do");
        myRes.add(ctx + "elearnconf.do");
        myRes.add(ctx + "externalelearnconf.do");
        myRes.add(ctx + "oaconf.do");
        myRes.add(ctx + "rolegroup.do");
        myRes.add(ctx + "upload.do");
        myRes.add(ctx + "publicdoc.do");
        myRes.add(ctx + "menu.do");
        myRes.add(ctx + "update.do");
        myRes.add(ctx + "fws.do");
        myRes.add(ctx + "ficonf.do");
        myRes.add(ctx + "fmconf.do");
        myRes.add(ctx + "provider.do");
        myRes.add(ctx + "customer.do");
        myRes.add(ctx + "area.do");

        // 进行权限统计
        CCRoleDAO roledao = new CCRoleDAO();
        ActionDAO actiondao = new ActionDAO();
        CCRole role = roledao.findById(roleId);
        // roleActions is a comma-separated list of action ids, and each action's description is a
        // comma-separated list of paths. For example, "3,5", where action 3 has
        // "report.do,jsp/report", adds ctx+"report.do" and ctx+"jsp/report".
        String[] actionIds = role.getRoleActions().split(",");
        for (String actionId : actionIds) {
            // An id that is not a number, including the single empty entry that an empty
            // roleActions splits into, throws here, and login() then reports the server error. Ids
            // with no matching action are skipped.
            Action action = actiondao.findById(Integer.valueOf(actionId));
            if (action != null) {
                String[] actionAuths = action.getActionDesc().split(",");
                for (String actionAuth : actionAuths) {
                    myRes.add(ctx + actionAuth);
                }
            }
        }
        // 将权限信息放在session中
        request.getSession().setAttribute("authlist",
                myRes);
    }
}
