<html>
<head><title>Welcome</title></head>
<body>
<h1>Welcome to IBM Directory Server Web Administration</h1>
<iframe src="IDSTaskStatusServlet" width="100%"></iframe>
</body>
</html>
