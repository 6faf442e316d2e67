<%@ page import="java.util.Vector,com.ibm.ldap.IDSConfiguration.*" %>
<html>
<head><title>Console administration</title></head>
<body>
<h1>Console administration</h1>
<h2>Servers</h2>
<% Vector servers = ((IDSServersInfo) application.getAttribute("IDSServersInfo")).getServers();
   for (int i = 0; i < servers.size(); i++) { %>
<p><%= ((IDSServerInfo) servers.elementAt(i)).getURL() %></p>
<% } %>
<h2>Session timeout</h2>
<p><%= ((IDSSessionMgmt) application.getAttribute("IDSSessionMgmt")).getSessionTimeout() %> minutes</p>
</body>
</html>
