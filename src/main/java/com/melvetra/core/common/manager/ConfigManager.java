/*
 * Singleton holder for two kinds of settings: a properties file, located through
 * ConfigConst.getConfigProperties and loaded in the constructor, and an in-memory string map
 * filled by setParameter. getConfig and setConfig use the properties; getParameter uses the map.
 * getParams merges both, with map entries winning. The instance is created in a static block;
 * destroy clears it, and the next getInstance builds a new one that rereads the file.
 */
package com.melvetra.core.common.manager;

import com.gene.common.resources.Resources;
import com.melvetra.core.config.MyProperties;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class ConfigManager extends BaseManager {
    private static final long serialVersionUID = 5002425902719723475L;

    protected static ConfigManager _ins = null;

    static {
        _ins = new ConfigManager();
    }

    public static ConfigManager getInstance() {
        // Only null after destroy; a new instance then reloads the properties file.
        if (null == _ins) _ins = new ConfigManager();
        return _ins;
    }

    protected Map<String, String> data = new HashMap<String, String>();
    
    public ConfigManager setParameter(String key, String value) {
        data.put(key, value);
        return this;
    }
    
    private MyProperties properties = null;
    
    public Map<String, Object> getParams() {
        Map<String,Object> map=new HashMap<String, Object>();
        // The entries returned by getDefalts go in first, so that putAll lets a parameter with the
        // same key replace them.
        for(Map.Entry<?, ?> entry:properties.getDefalts().entrySet()) {
            map.put(String.valueOf(entry.getKey()), entry.getValue());
        }
        map.putAll(this.data);
        return map;
    }

    public String getParameter(String key) {
        return data.get(key);
    }
    
    public Integer getParameterAsInteger(String key) {
    	// Throws NumberFormatException when the key is absent or not numeric, because parseInt
    	// rejects null.
    	return Integer.parseInt(data.get(key));
    }

    @Override
    public void destroy() {
        _ins = null;
        if (null != data) {
            data.clear();
        }
        data = null;
        properties.destroy();
        properties = null;
        super.destroy();
    }

    public String getConfig(String key) {
        if (null != this.properties && null != key) {
            return this.properties.getProperty(key);
        }
        return null;
    }

    public ConfigManager setConfig(String key, String value) {
        if (null != this.properties && null != key) {
            this.properties.setProperty(key, value);
        }
        return this;
    }

    protected ConfigManager() {
        super();

        try {
            InputStream in = Resources.getResourceAsStream(ConfigConst.getConfigProperties());
            if (null != in) {
                try {
                    Properties prop = new Properties();
                    prop.load(in);
                    this.properties = new MyProperties(prop);
                } finally {
                    in.close();
                }
            }
            // If the file is not found, an empty MyProperties is used and lookups simply return no
            // value. If load throws an IOException, this step is skipped and properties stays
            // null, so getConfig returns null and setConfig does nothing.
            if (null == this.properties) {
                this.properties = new MyProperties();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
