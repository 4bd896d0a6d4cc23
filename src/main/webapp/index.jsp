<%@ page contentType="text/html;charset=UTF-8" %>
<%@ page import="com.drasario.domain.Employee" %>
<% Employee emp = (Employee) session.getAttribute("session_employee"); %>
<html>
<head><title>主控管理系统</title></head>
<body>
<p>欢迎，<%=emp.getEmpName()%>　<a href="<%=request.getContextPath()%>/login.do?actionmethod=logout">退出</a></p>
<p>在线人数：<span id="onlinecount"></span></p>
<script type="text/javascript">
function refresh() {
	var xhr = new XMLHttpRequest();
	xhr.open("GET", "<%=request.getContextPath()%>/refresh.do", true);
	xhr.onload = function() {
		var info = xhr.responseXML.documentElement;
		document.getElementById("onlinecount").innerHTML = info.getAttribute("OnlineCount");
	};
	xhr.send();
}
refresh();
setInterval(refresh, 60000);
</script>
</body>
</html>
