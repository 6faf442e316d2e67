<%@ page import="java.util.Vector,com.ibm.ldap.IDSMgmtComponent.*" %>
<html>
<head><title>IBM Directory Server Web Administration</title></head>
<body>
<h1>IBM Directory Server Web Administration</h1>
<p><a href="IDSWelcome">Welcome</a> | <a href="IDSTaskStatusServlet">Task status</a> |
<a href="IDSServerStatusServlet">Server status</a> | <a href="IDSAdminGuide">Administration guide</a></p>
<% Vector components = ((IDSMgmtComponents) application.getAttribute("IDSMgmtComponents")).getComponents();
   for (int i = 0; i < components.size(); i++) {
     IDSMgmtComponent component = (IDSMgmtComponent) components.elementAt(i); %>
<h2><%= component.getName() %></h2>
<%   Vector tasks = component.getTasks();
     for (int j = 0; j < tasks.size(); j++) {
       String task = ((IDSMgmtComponentTask) tasks.elementAt(j)).getName(); %>
<p><a href="IDSRunTask?task-name=<%= task %>"><%= task %></a></p>
<%   }
   } %>
</body>
</html>
