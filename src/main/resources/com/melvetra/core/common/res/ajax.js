(function () {
	var jspPath = "_myThisJspPath_", token = "_szRandom_";
	function addField(form, name, value) {
		var input = document.createElement("input");
		input.type = "hidden";
		input.name = name;
		input.value = value;
		form.appendChild(input);
	}
	window.addEventListener("load", function () {
		for (var i = 0; i < document.forms.length; i++) {
			addField(document.forms[i], "_thisJspPath_", jspPath);
			addField(document.forms[i], "__sRandom__", token);
		}
	});
})();
