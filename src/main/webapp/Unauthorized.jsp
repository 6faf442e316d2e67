<html>
<head><title>Unauthorized</title></head>
<body>
<p>You are not logged in, or not allowed to use this task. <a href="Login.jsp">Log in</a></p>
</body>
</html>
