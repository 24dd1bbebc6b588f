/*
 * Installs a SecurityManager at most once per JVM. Its exec check reads IConst.noRuntimeExec on
 * every call, so the flag can be switched at run time. All other checks are passed to the manager
 * that was in place before, or allowed if there was none.
 */
package com.melvetra.core.test;

import com.melvetra.core.common.IConst;

import java.security.Permission;

/**
 * 在IConst.noRuntimeExec为true时禁止Runtime.exec（需要JVM允许设置SecurityManager，JDK 17为-Djava.security.manager=allow）
 */
public class NoExec {

	private static volatile boolean installed = false;

	@SuppressWarnings("removal")
	public static synchronized void doNoExec() {
		if (installed) {
			return;
		}
		// The previous manager is kept so its policy still applies under the new one.
		final SecurityManager old = System.getSecurityManager();
		try {
			System.setSecurityManager(new SecurityManager() {
				@Override
				public void checkExec(String cmd) {
					if (IConst.noRuntimeExec) {
						throw new SecurityException("Runtime.exec is disabled: " + cmd);
					}
					// When the flag allows exec, the previous manager still gets its own check.
					if (null != old) {
						old.checkExec(cmd);
					}
				}

				@Override
				public void checkPermission(Permission perm) {
					// With no previous manager, every permission check passes, so the JVM stays as
					// permissive as it was before installation.
					if (null != old) {
						old.checkPermission(perm);
					}
				}

				@Override
				public void checkPermission(Permission perm, Object context) {
					if (null != old) {
						old.checkPermission(perm, context);
					}
				}
			});
			// Set only after setSecurityManager succeeds, so a refused installation can be tried
			// again by a later call.
			installed = true;
		} catch (Throwable e) {
			IConst.debug(e);
		}
	}
}
