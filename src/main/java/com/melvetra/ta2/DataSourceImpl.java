/*
 * Exposes connection settings of a data source that is reached only by reflection. The constructor
 * gets a ServiceLocator instance, asks it for the service named by the "dataSource" config entry
 * and keeps the result in bds. Each getter calls the getter of the same name on that object
 * through getSourceParam.
 */
package com.melvetra.ta2;

import com.melvetra.core.common.IConst;
import com.melvetra.core.common.manager.ConfigManager;
import com.melvetra.core.tools.MTXLoadJar;
import com.melvetra.face.impl.BaseDataSourceImpl;

import javax.sql.DataSource;
import java.sql.Connection;

/**
 * @ClassName: DataSourceImpl
 * @Description: 数据源
 */
public class DataSourceImpl extends BaseDataSourceImpl {
    private Object bds = null;

    public DataSourceImpl() {
        Object o1 = MTXLoadJar.doCallStaticMethod("com.yinhai.sysframework.service.ServiceLocator",
                "getInstance");
        Object ob = MTXLoadJar.doCallInstanceMethod(o1, "getService",
                ConfigManager.getInstance().getConfig("dataSource"));
        bds = ob;
    }

    @Override
    public String getDriverClassName() {
        return this.getSourceParam("getDriverClassName");
    }

    @Override
    public String getUrl() {
        return this.getSourceParam("getUrl");
    }

    @Override
    public String getUsername() {
        return this.getSourceParam("getUsername");
    }

    @Override
    public String getPassword() {
        return this.getSourceParam("getPassword");
    }

    @Override
    public String getJndiName() {
        return this.getSourceParam("getJndiName");
    }

    // 通过反射调用数据源对象上的同名取值方法
    private String getSourceParam(String name) {
        if (null == bds) return null;
        try {
            Object obj = MTXLoadJar.doCallInstanceMethod(bds, name);
            // When getJndiName gives null, the first entry of getJNDINames is used instead, after
            // a connection is opened and closed. An empty array, a failed connection, or a bds
            // that is not a DataSource ends in the catch and yields null.
            if ("getJndiName".equals(name) && null == obj) {
                obj = MTXLoadJar.doCallInstanceMethod(bds, "getJNDINames");
                try (Connection conn = ((DataSource) bds).getConnection()) {
                    // 仅用于确认数据源可用，随即关闭连接
                }
                String[] objs = (String[]) obj;
                if (null != objs) {
                    return objs[0];
                }
            }
            if (null == obj) return null;
            return (String) obj;
        } catch (Throwable e) {
            // Any failure, including a missing method or a non-String result, is logged and
            // becomes null.
            IConst.debug(e);
        }
        return null;
    }

}
