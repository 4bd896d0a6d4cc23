<%@ page contentType="text/html;charset=UTF-8" %>
<html>
<head><title>主控管理系统</title></head>
<body><p>您没有访问该页面的权限，请与系统管理员联系！</p></body>
</html>
