<html>
<head><title>Error</title></head>
<body>
<h1>Error</h1>
<p><%= request.getAttribute("IDSException") %></p>
</body>
</html>
