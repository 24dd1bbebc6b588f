/* JSON-RPC client of the console: POSTs {"id":n,"method":"Object.method","params":[...]} to the RPC URL
   and hands the result (or the error) to the callback. */
function JsonRpcClient(url) {
  this.url = url;
  this.id = 0;
}
JsonRpcClient.prototype.call = function (method, params, callback) {
  var xhr = new XMLHttpRequest();
  xhr.open("POST", this.url, true);
  xhr.setRequestHeader("Content-Type", "application/json;charset=UTF-8");
  xhr.onreadystatechange = function () {
    if (4 !== xhr.readyState) return;
    var r = null;
    try { r = JSON.parse(xhr.responseText); } catch (e) { r = { error: { message: xhr.status + " " + xhr.responseText } }; }
    if (callback) callback(r.result, r.error);
  };
  xhr.send(JSON.stringify({ id: ++this.id, method: method, params: params || [] }));
};
