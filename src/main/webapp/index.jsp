<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" import="com.melvetra.plugin.safePassVerify.JsPrinter" %><!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>melvetra-safe</title>
<script type="text/javascript">
<%= JsPrinter.print() %>
<%= JsPrinter.printfnEcd() %>
/* The password fields leave the page encoded for the user (fnEcd), as the filter's password rules read them. */
function sgEncode(form, user, names) {
  for (var i = 0; i < names.length; i++) {
    var f = form.elements[names[i]];
    if (f.value) f.value = fnEcd(f.value, form.elements[user].value);
  }
  return true;
}
</script>
</head>
<body>
<h1>Protected application</h1>
<form method="post" action="logon.do" onsubmit="return sgEncode(this, 'dto(username)', ['dto(password)'])">
  <p>Login: <input name="dto(username)" value="developer"> Password: <input type="password" name="dto(password)">
  <input type="submit" value="Log in"></p>
</form>
<form method="post" action="changePass.do" onsubmit="return sgEncode(this, 'dto(loginId)', ['dto(oldPass)', 'dto(newPass)', 'dto(confirmPass)'])">
  <p>Change password: <input name="dto(loginId)" value="developer"> old <input type="password" name="dto(oldPass)">
  new <input type="password" name="dto(newPass)"> again <input type="password" name="dto(confirmPass)">
  <input type="submit" value="Change"></p>
</form>
<form method="get" action="page.do">
  <p>Page: <input name="q" value="hello"> <input type="submit" value="Open"></p>
</form>
<form method="post" action="page.do" enctype="multipart/form-data">
  <p>Upload: <input name="title" value="report"> <input type="file" name="file"> <input type="submit" value="Send"></p>
</form>
</body>
</html>
