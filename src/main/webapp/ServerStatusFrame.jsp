<%@ page import="javax.naming.NamingEnumeration,com.ibm.ldap.IDSServerStatus.IDSServerStatusBean" %>
<% IDSServerStatusBean bean = (IDSServerStatusBean) request.getAttribute("IDSServerStatusBean"); %>
<html>
<head><title>Server status</title></head>
<body>
<h1>Server status: <%= bean.getServerInfo().getURL() %></h1>
<% if (bean.isRunning()) {
     NamingEnumeration attributes = bean.getRootDSE().getAll();
     while (attributes.hasMore()) { %>
<p><%= attributes.next() %></p>
<%   }
   } else { %>
<p>The server can't be reached: <%= bean.getError() %></p>
<% } %>
</body>
</html>
