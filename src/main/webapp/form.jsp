<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %><!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Form page</title>
<%= com.melvetra.core.common.IConst.setJspPath(pageContext) %>
</head>
<body>
<h1>A page of the application (JSP)</h1>
<form method="post" action="page.do">
  <p>Amount: <input name="amount" value="100"> <input type="submit" value="Send"></p>
</form>
</body>
</html>
