<%@ page import="java.util.ResourceBundle,java.util.Vector,com.ibm.ldap.IDSConfiguration.*,com.ibm.ldap.IDSSecurity.IDSUserSecurity" %>
<html>
<head><title>IBM Directory Server Web Administration</title></head>
<body>
<h1>IBM Directory Server Web Administration</h1>
<% if (request.getParameter("error") != null) { %>
<p><%= ResourceBundle.getBundle("com.ibm.ldap.console_nls.IDSConsoleProp", request.getLocale()).getString("LoginError" + request.getParameter("error")) %></p>
<% } %>
<form method="post" action="IDSHome">
<p>User ID: <input name="idsuserid"></p>
<p>Password: <input type="password" name="idspasswd"></p>
<p>Server: <select name="idsserver">
<% Vector servers = ((IDSServersInfo) application.getAttribute("IDSServersInfo")).getServers();
   for (int i = 0; i < servers.size(); i++) { %>
<option><%= ((IDSServerInfo) servers.elementAt(i)).getHost() %></option>
<% } %>
<option><%= IDSUserSecurity.CONSOLE_ADMIN %></option>
</select></p>
<p>Locale: <input name="idslocale" value="en"></p>
<p><input type="submit" value="Log in"></p>
</form>
</body>
</html>
