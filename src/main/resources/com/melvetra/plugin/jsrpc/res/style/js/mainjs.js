/* Console actions: switch a plug-in on or off, show and set its parameters, show the log counts. */
var SG_RPC_OBJ = "com.melvetra.plugin.jsrpc.BaseRpcObj";
function sgRpc() {
  return new JsonRpcClient(document.body.getAttribute("data-rpc"));
}
function sgSetEnabled(box) {
  var item = {};
  item[box.name] = box.checked;
  sgRpc().call(SG_RPC_OBJ + ".saveMonitor", [item], function (result, error) {
    if (error || 1 > result) { alert("未能修改 " + box.name); box.checked = !box.checked; }
  });
}
function sgDetail(name) {
  document.getElementById("detail").setAttribute("data-name", name);
  sgRpc().call(SG_RPC_OBJ + ".getMonitorDetailInfo", [name], function (result, error) {
    document.getElementById("detail").innerHTML = error ? error.message : result;
  });
}
function sgSaveDetail(param) {
  var item = { monitorName: document.getElementById("detail").getAttribute("data-name") };
  item[param] = document.getElementById("sg_" + param).value;
  sgRpc().call(SG_RPC_OBJ + ".saveMonitorDetail", [item], function (result, error) {
    if (error || "0" === result) alert("未能修改 " + param);
  });
}
function sgLogs() {
  sgRpc().call(SG_RPC_OBJ + ".getFilterLogsCount", [""], function (result, error) {
    document.getElementById("logs").innerHTML = error ? error.message : (result && result.sHtml ? result.sHtml : result);
  });
}
