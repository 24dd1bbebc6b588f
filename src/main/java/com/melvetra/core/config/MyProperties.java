/*
 * Extends Properties so a key can hold either a plain string or a map of strings keyed QIC761,
 * QIC762 and so on, where QIC764 is the slot read by getProperty and written by the two-argument
 * setProperty. getProperty turns any plain entry it reads into such a map, and falls back to the
 * defaults when the value it finds is null or blank.
 */
package com.melvetra.core.config;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class MyProperties extends Properties
{

    private static final long serialVersionUID = 1L;
    private boolean           initDb           = false;

    public boolean isInitDb()
    {
        return initDb;
    }

    public void setInitDb(boolean initDb)
    {
        this.initDb = initDb;
    }

    public MyProperties()
    {
    }

    @Override
    public Object setProperty(String key, String value)
    {
        // If the key already holds a map, the value replaces that map's QIC764 entry and the
        // previous QIC764 value is returned.
        Object stored = get(key);
        if (stored instanceof Map)
        {
            Map<String, String> map = (Map<String, String>) stored;
            return map.put("QIC764", value);
        }
        else
        {
            return super.setProperty(key, value);
        }
    }

    public Map<String, String> setProperty(String... value)
    {
        if (null == value || 0 == value.length)
            return null;
        Map<String, String> map = null;
        Object stored = get(value[0]);
        if (null != stored && stored instanceof Map)
        {
            map = (Map<String, String>) stored;
        }
        else
        {
            map = new HashMap<String, String>();
        }
        int cnt = 0;
        for (String v : value)
        {
            // Entries are numbered from QIC761, so ("a", "b", "c", "d") stores QIC761=a through
            // QIC764=d in the map under "a", and getProperty("a") then returns "d".
            map.put(("QIC76" + ++cnt), v);
        }
        put(value[0], map);
        return map;
    }

    public Map<String, String> setProperty(Map<String, String> value)
    {
        if (null == value || 0 == value.size() || null == value.get("QIC761"))
            return null;
        Map<String, String> map = null;
        Object stored = get(value.get("QIC761"));
        if (null != stored && stored instanceof Map)
        {
            map = (Map<String, String>) stored;
            map.putAll(value);
        }
        else
        {
            // The caller's map itself is stored, not a copy.
            map = value;
        }
        put(value.get("QIC761"), map);
        return map;
    }

    @Override
    public String getProperty(String key)
    {
        Object stored = super.get(key);
        String value = null;
        if (null != stored && stored instanceof Map)
        {
            Map<String, String> map = (Map<String, String>) stored;
            value = map.get("QIC764");
        }
        else
        {
            // The plain value is read first, then the entry is replaced by a map whose QIC764
            // holds that string, or null if the entry was missing or not a string.
            value = super.getProperty(key);
            Map<String, String> map = new HashMap<String, String>();
            map.put("QIC764", stored instanceof String ? (String) stored : null);
            super.put(key, map);
        }
        if (null != defaults)
        {
            if ((null == value || 0 == value.trim().length()))
            {
                value = defaults.getProperty(key);
            }
        }
        if ((null == value || 0 == value.trim().length()))
        {
            // The key now holds a map, so Properties.getProperty finds no string there and gives
            // the defaults' value or null.
            value = super.getProperty(key);
        }
        return value;
    }

    @Override
    public String getProperty(String key, String defaultValue)
    {
        String value = getProperty(key);
        if ((null == value || 0 == value.trim().length()))
        {
            value = defaultValue;
        }
        return value;
    }

    public MyProperties(Properties defaults)
    {
        super(defaults);
    }

    public Properties getDefalts()
    {
        return defaults;
    }

    public void destroy()
    {
        clear();
    }
}
