/*
 * Eagerly created singleton manager with no state of its own; after destroy, getInstance returns
 * null.
 */
package com.melvetra.core.common.manager;

public class UrlsManager extends BaseManager {

    private static final long serialVersionUID = 1032336068671159168L;

    protected static UrlsManager _ins = new UrlsManager();

    public static UrlsManager getInstance() {
        return _ins;
    }

    public void destroy() {
        _ins = null;
        super.destroy();
    }
}
