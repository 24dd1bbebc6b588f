/*
 * Reads configuration rows from a database table through IbatisUtil and writes their values by
 * reflection into static fields of IConst and into fields of plugin filter instances. In each row,
 * qic761 holds a class-name-dot-field key, qic764 the value and qic766 a version number.
 * refreshGlobalConfigFromDB reloads the rows, applies the IConst pass and then each BaseFilter
 * plugin, and stores the highest version seen into the inherited lastRefreshDbConfigTime.
 * getCurPluginConfig narrows the shared configList to one class, and getQic766 with updateCurFeild
 * decides per key whether its version is recent enough to apply.
 */
package com.melvetra.core.common.manager;

import com.melvetra.core.common.BaseFilter;
import com.melvetra.core.common.CommonTools;
import com.melvetra.core.common.IConst;
import com.melvetra.core.pluginengine.FilterPlugManager;
import com.melvetra.core.pluginengine.FilterPlugsArrayList;
import com.melvetra.core.tools.MTXLoadJar;
import com.melvetra.core.tools.dbtools.IbatisUtil;
import com.melvetra.face.IPlugIn;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DbConfigManager extends IConst {
    // 配置表中版本控制字段:公共参数表版本控制
    public static String qic766 = "qic766";
    // 配置表数据记录
    public static List<Map<String, Object>> configList = null;

    /**
     * 更新配置内容.
     * 
     * @param list
     * void
     */
    public void refreshGlobalConfigFromDB(List<Map<String, Object>> list) {
        // 取出插件列表
        FilterPlugsArrayList<IPlugIn> list_1 = FilterPlugManager.getInstance().getData();
        // 暂时记录过滤器全局配置的最后更新时间
        Long oldLastRefreshDbConfigTime = lastRefreshDbConfigTime;
        // 初始化配置表的所有内容
        configList = getNewConfigList(false);
        // 刷新全局静态量
        Long maxQic766 = Math.max(oldLastRefreshDbConfigTime, refreshIConstPlugin(true));
        // 逐个刷新插件的配置
        for (int i = 0, size = list_1.size(); i < size; i++) {
            IPlugIn plug = list_1.get(i);
            // Only BaseFilter plugins are refreshed; other IPlugIn entries are skipped.
            if (plug instanceof BaseFilter) {
                Long number = refreshCurPlugin(false, plug);
                maxQic766 = Math.max(maxQic766, number);
            }
        }
        // The IConst pass runs with init true, so its map has no version keys and it contributes
        // 0. For example, with a previous time of 100 and a filter row at 150, the new baseline is
        // 150.
        lastRefreshDbConfigTime = maxQic766;
    }

    public List<Map<String, Object>> getNewConfigList(boolean force) {
        List<Map<String, Object>> list = null;
        Map<String, Object> map = new HashMap<String, Object>();
        if (!force) {
            // With force false, the last refresh time is passed to the query under the qic766 key;
            // with force true, an empty map is sent.
            map.put(qic766, lastRefreshDbConfigTime);
        }
        list = IbatisUtil.queryForList("getQi76AllInfo", map);
        return list;
    }

    public Long refreshIConstPlugin(boolean init) {
        // bUpdateIConst is cleared at the end of each pass, so later calls return 0 and leave
        // IConst untouched until the flag is set again.
        if (!bUpdateIConst) return 0L;
        Long maxQic766 = 0L;
        Map<String, Object> map = getCurPluginConfig(init, "IConst");
        // Null here means configList was never loaded.
        if (null == map || 0 == map.size()) {
            return maxQic766;
        }

        for (String key : map.keySet()) {
            Long number = getQic766(key, map);
            // 是否刷新当前字段
            if (!updateCurFeild(key, map, init, number)) {
                continue;
            }
            maxQic766 = Math.max(number, maxQic766);
            // The key is looked up as a field of IConst; keys with no matching field are skipped.
            Field field = MTXLoadJar.getField(IConst.class, key);
            if (field == null) {
                continue;
            }
            field.setAccessible(true);
            if (null == field) {
                continue;
            }
            Object typeValue = CommonTools.stringToTypeValue(field.getType(), valueOf(map.get(key)));
            try {
                // For a static field the target object is ignored, so null is passed. If that
                // fails, a second attempt uses IConst.class, and only that attempt's errors are
                // logged.
                field.set(null, typeValue);
            } catch (Throwable e) {
                try {
                    field.set(IConst.class, typeValue);
                } catch (IllegalArgumentException e1) {
                    log(e1);
                } catch (IllegalAccessException e1) {
                    log(e1);
                }
            }
        }
        bUpdateIConst = false;
        return maxQic766;
    }

    public Long refreshCurPlugin(boolean init, IPlugIn plug) {
        Long maxQic766 = 0L;
        Class<?> cls = plug.getClass();
        Map<String, Object> map = getCurPluginConfig(init, getClassName(cls));
        for (String key : map.keySet()) {
            Long number = getQic766(key, map);
            if (!updateCurFeild(key, map, init, number)) {
                continue;
            }
            maxQic766 = Math.max(number, maxQic766);
            // Unlike the IConst pass, the value is written into the plugin instance plug.
            setFieldValue(cls, key, valueOf(map.get(key)), plug, false);
        }
        return maxQic766;
    }

    /**
     * 获取当前类中配置参数.
     */
    private Map<String, Object> getCurPluginConfig(boolean init, String... args) {
        // 如果配置表不存在，则直接返回空
        if (null == configList) return null;
        // 当前类名称
        String clsName = (null != args && args.length > 0) ? args[0] : getClassName(this.getClass());
        Map<String, Object> result = new HashMap<String, Object>();
        // The trailing dot keeps the prefix match exact: class Foo matches "Foo.x" but not
        // "FooBar.x".
        String key = clsName + '.';
        for (Map<String, Object> temp : configList) {
            String word = valueOf(temp.get("qic761"));
            if (!(String.valueOf(word)).startsWith(key)) {
                continue;
            }
            word = word.substring(key.length());
            result.put(word, temp.get("qic764"));
            if (!init) {
                // Outside init, each field also gets a companion key such as "timeout_qic766"
                // carrying its row version; getQic766 reads it back, and updateCurFeild refuses it
                // as a field.
                result.put(word + '_' + qic766, temp.get(qic766));
            }
        }
        return result;
    }

    public boolean updateCurFeild(String key, Map<String, Object> map, boolean init, Long number) {
        // 当前key已经是版本号，则忽略
        if (key.endsWith("_" + qic766)) {
            return false;
        }
        if (!init) {
            // Rows older than the last refresh are skipped. An equal version still passes: version
            // 100 against a baseline of 100 gives 0, which is not below zero.
            if (number - lastRefreshDbConfigTime < 0) {
                return false;
            }
        }
        return true;
    }

    public Long getQic766(String key, Map<String, Object> map) {
        Object value = map.get(key + "_" + qic766);
        // A missing version counts as 0, so outside init it is skipped whenever the baseline is
        // above 0.
        if (null == value) return 0L;
        return Long.parseLong(String.valueOf(value));
    }
}
