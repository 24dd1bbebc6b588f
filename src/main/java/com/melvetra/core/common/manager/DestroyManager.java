/*
 * Keeps a registry of IDestroy objects in a shared map obtained from GeneConst, keyed by each
 * object's hashCode. A JVM shutdown hook calls destroyAll, which invokes every registered destroy,
 * logs and continues past any failure, and then clears and drops the map.
 */
package com.melvetra.core.common.manager;

import com.melvetra.core.common.GeneConst;
import com.melvetra.face.IDestroy;

import java.util.Map;

public class DestroyManager {
    private static Map<Long, IDestroy> map = GeneConst.getMap();

    static {
        Runtime.getRuntime().addShutdownHook(new Thread() {
            public void run() {
                // 最后需要处理的工作
                destroyAll();
            }
        });
    }

    /**
     * 注册到集合.
     * 
     * @param destroy
     * void
     */
    public static void registerDestroy(IDestroy destroy) {
        // Objects with equal hash codes share one key, so a later registration replaces the
        // earlier one and only the later object gets destroyed.
        if (null == destroy || null == map) return;
        // 放入退出程序回收集合
        map.put((long) destroy.hashCode(), destroy);
    }

    /**
     * 是否存在.
     * 
     * @param destroy
     * boolean
     */
    public static boolean isHaveObj(IDestroy destroy) {
        if (null == destroy || null == map) return false;
        return null != map.get((long) destroy.hashCode());
    }

    /**
     * 销毁所有.
     */
    public static void destroyAll() {
        if (null != map) {
            synchronized (map) {
                if (null != map) {
                    for (IDestroy destroy : map.values()) {
                        if (null != destroy) {
                            try {
                                destroy.destroy();
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                        if (null == map) {
                            break;
                        }
                    }
                }
                if (null != map) {
                    map.clear();
                }
            }
        }
        // With the static map now null, registerDestroy and isHaveObj do nothing, and a second
        // destroyAll call, such as the hook running after a manual call, finds nothing to do.
        map = null;
    }
}
