/*
 * Base for manager classes: it implements the init and destroy lifecycle interfaces with empty
 * bodies and is serializable, so subclasses override only the hooks they need.
 */
package com.melvetra.core.common.manager;

import com.melvetra.face.IDestroy;
import com.melvetra.face.IInit;

import java.io.Serializable;

import javax.servlet.FilterConfig;

/**
 * 所有管理类均应继承此类
 */
public class BaseManager implements IDestroy, IInit, Serializable {
    private static final long serialVersionUID = 1432946645072901047L;

    protected BaseManager() {
        super();
    }

    public void init(FilterConfig filterConfig) {
    }

    public void destroy() {
    }
}
