/* Password rules of the page, as the server checks them: at least 6 characters, not one repeated
   character, not a run of consecutive characters, and at least two kinds of letter, digit, other. */
function sgCheckPass(p) {
  if (null == p || p.length < 6) return false;
  var same = true, up = true, down = true;
  for (var i = 1; i < p.length; i++) {
    var d = p.charCodeAt(i) - p.charCodeAt(i - 1);
    if (0 !== d) same = false;
    if (1 !== d) up = false;
    if (-1 !== d) down = false;
  }
  if (same || up || down) return false;
  var kinds = (/[a-zA-Z]/.test(p) ? 1 : 0) + (/[0-9]/.test(p) ? 1 : 0) + (/[^a-zA-Z0-9]/.test(p) ? 1 : 0);
  return kinds >= 2;
}
