/* Placeholder: the console's own scripts (mainjs.js, JsonRpcClient.js) do not use jQuery, which is not bundled. */
