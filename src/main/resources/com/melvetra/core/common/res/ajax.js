<script type="text/javascript">
/* Page marks of the web security filter: every form and every XMLHttpRequest of this page carries
   the encrypted page path (_thisJspPath_) and the request token (__sRandom__). */
(function () {
  var jspPath = "_myThisJspPath_", token = "_szRandom_";
  function mark(form) {
    var names = ["_thisJspPath_", "__sRandom__"], values = [jspPath, token];
    for (var i = 0; i < names.length; i++) {
      if (form.elements[names[i]]) continue;
      var input = document.createElement("input");
      input.type = "hidden"; input.name = names[i]; input.value = values[i];
      form.appendChild(input);
    }
  }
  function markAll() {
    for (var i = 0; i < document.forms.length; i++) mark(document.forms[i]);
  }
  if (window.addEventListener) window.addEventListener("load", markAll, false);
  else if (window.attachEvent) window.attachEvent("onload", markAll);
  if (window.XMLHttpRequest) {
    var open = XMLHttpRequest.prototype.open;
    XMLHttpRequest.prototype.open = function (method, url) {
      var args = Array.prototype.slice.call(arguments);
      args[1] = url + (url.indexOf("?") < 0 ? "?" : "&") + "_thisJspPath_=" + encodeURIComponent(jspPath)
        + "&__sRandom__=" + encodeURIComponent(token);
      return open.apply(this, args);
    };
  }
})();
</script>
