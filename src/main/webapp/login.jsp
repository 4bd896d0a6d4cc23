<%@ page contentType="text/html;charset=UTF-8" %>
<%@ page import="com.zalrovia.dao.hibernate.SystemDAO" %>
<%
	com.zalrovia.domain.System sys = new SystemDAO().findById(Integer.valueOf(1000));
	boolean captcha = sys != null && sys.getSecurityStatus() != null && sys.getSecurityStatus().shortValue() == 1;
	boolean authorize = sys != null && sys.getAuthorizeType() != null && sys.getAuthorizeType().shortValue() == 1;
	String validuser = (String) request.getAttribute("validuser");
	String loginId = (String) request.getAttribute("loginId");
%>
<html>
<head><title>主控管理系统</title></head>
<body>
<form method="post" action="<%=request.getContextPath()%>/login.do">
	<% if (validuser != null) { %><p id="validuser"><%=validuser%></p><% } %>
	<p>登录名：<input type="text" name="loginId" value="<%=loginId == null ? "" : loginId.replace("\"", "&quot;")%>" /></p>
	<p>密码：<input type="password" name="password" /></p>
	<% if (authorize) { %><p>认证码：<input type="password" name="authorizeKey" /></p><% } %>
	<% if (captcha) { %><p>验证码：<input type="text" name="validata" /> <img src="<%=request.getContextPath()%>/image.jsp" /></p><% } %>
	<p><input type="submit" value="登录" /></p>
</form>
</body>
</html>
