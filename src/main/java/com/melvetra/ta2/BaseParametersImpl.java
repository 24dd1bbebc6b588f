/*
 * Exposes a form's InputDTO as a servlet-style map of String arrays whose writes flow back into
 * the DTO. getInputParams gets the DTO from the subclass hook, then fills an anonymous HashMap
 * with one single-element array per DTO parameter. The put and putAll overrides copy each array's
 * first element into both the InputDTO and its parameter map. convertDiskFile copies a FormFile's
 * path, content type, name and size into a new DiskFile.
 */
package com.melvetra.ta2;

import com.melvetra.core.common.GeneConst;
import com.melvetra.face.FormFile;
import com.melvetra.face.IParameters;
import com.yinhai.sysframework.app.dto.InputDTO;
import com.yinhai.xui.taglib.paramer.DiskFile;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

/**
 * @ClassName: BaseParametersImpl
 * @Description: 参数包装
 */
public abstract class BaseParametersImpl implements IParameters {

    /**
     * Starts true and turns false at the end of the first getInputParams call that builds a map;
     * from then on, putAll on any map from this instance also writes back to the DTO.
     */
    boolean firstCall = true;

    @Override
    public Object convertDiskFile(FormFile file, HttpServletRequest request) {
        DiskFile df = new DiskFile(file.getFilePath());
        df.setContentType(file.getContentType());
        df.setFileName(file.getFileName());
        df.setFileSize(file.getFileSize());
        return df;
    }

    @Override
    public Map<String, String[]> getInputParams(Object req, Object form, ServletRequest request) {
        final InputDTO in = this.getInputParamsInputDTO(req, form, request);
        if (null == in) {
            return null;
        }
        final Map params = in.getParameters();
        Map map = new HashMap<String, String[]>() {
            private static final long serialVersionUID = 8832514162358208611L;

            @Override
            public String[] put(String key, String[] in2) {
                // A null or empty array is not stored and the argument itself is returned, so such
                // a key never reaches the DTO.
                if (null == in2 || 0 == in2.length) {
                    return in2;
                }
                String[] s = super.put(key, in2);
                in.put(key, in2[0]);
                params.put(key, in2[0]);
                return s;
            }

            @Override
            public void putAll(Map<? extends String, ? extends String[]> m) {
                // 初始填充完成后，批量写入的值同步到 InputDTO
                if (!firstCall && null != m && 0 < m.size()) {
                    for (String key : m.keySet()) {
                        String[] in2 = m.get(key);
                        if (null == in2 || 0 == in2.length) {
                            continue;
                        }
                        in.put(key, in2[0]);
                        params.put(key, in2[0]);
                    }
                }
                super.putAll(m);
            }
        };

        for (String key : (Set<String>) params.keySet()) {
            // Each value becomes a one-element array, and this overridden put writes that string
            // back to in and params under the same key.
            map.put(key, new String[]{GeneConst.valueOf(params.get(key))});
        }
        firstCall = false;
        return map;
    }

    /**
     * Returning null here makes getInputParams return null.
     */
    public abstract InputDTO getInputParamsInputDTO(Object req, Object form, ServletRequest request);


}
