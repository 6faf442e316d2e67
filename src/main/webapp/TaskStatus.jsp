<%@ page import="com.ibm.ldap.IDSTaskStatus.IDSStatusObject" %>
<% IDSStatusObject so = (IDSStatusObject) request.getAttribute("IDStatusObject"); %>
<html>
<head><title>Task status</title></head>
<body>
<p>Task: <%= so.getTaskName() %></p>
<p>Status: <%= so.getStatus() %></p>
<p>Message: <%= so.getMessage() %></p>
</body>
</html>
