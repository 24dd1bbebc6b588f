/*
 * Adapts the framework's form, code-table, session and Struts module APIs to the IParameters
 * operations. The InputDTO comes from a CommonActionForm, and getCollAsMap turns a collection into
 * a set of key values. The code-list methods read the shared CodeTableLocator or the session.
 * doClientJScript injects a page script, and getMenuUrl turns the queried menu paths into full
 * action URLs through getActionMappingURL.
 */
package com.melvetra.ta2;

import com.melvetra.core.common.FieldEnumType;
import com.melvetra.core.common.IConst;
import com.melvetra.core.common.MyHashMap;
import com.melvetra.face.impl.DaoTools;
import com.yinhai.sysframework.app.domain.VO;
import com.yinhai.sysframework.app.dto.InputDTO;
import com.yinhai.sysframework.codetable.domain.AppCode;
import com.yinhai.sysframework.util.CodeTableLocator;
import com.yinhai.webframework.CommonActionForm;
import com.yinhai.xui.base.common.property.PropertyUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.FilterConfig;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.struts.config.ModuleConfig;
import org.apache.struts.util.ModuleUtils;

/**
 * @ClassName: ParametersImpl
 * @Description: 参数封装
 */
@SuppressWarnings("deprecation")
public class ParametersImpl extends BaseParametersImpl {
    private static CodeTableLocator ctl = CodeTableLocator.getInstance();

    @Override
    public InputDTO getInputParamsInputDTO(Object req, Object form, ServletRequest request) {
        // A null form, or a form that is not a CommonActionForm, yields null, which makes
        // getInputParams return null.
        if (null == form) return null;

        InputDTO in = null;
        if (form instanceof CommonActionForm) {
            in = ((CommonActionForm) form).getInputDTO();
        }
        return in;
    }

    @Override
    public Map<String, Object> getCollAsMap(String key, Collection<?> coll) {
        boolean isA = false;
        boolean isM = false;
        boolean isV = false;
        Map<String, Object> res = null;
        res = new MyHashMap<String, Object>();

        Map<String, Object> tm = null;
        int count = 0;

        for (Object obj : coll) {
            tm = new HashMap<String, Object>();
            // The element kind is decided from the first element only, and later elements are cast
            // to that same kind.
            if (count == 0) {
                isA = obj instanceof AppCode;
                if (!isA) {
                    isM = obj instanceof Map;
                    if (!isM) {
                        isV = obj instanceof VO;
                    }
                }
            }

            if (isA) {
                tm = ((AppCode) obj).toMap();
            } else if (isM) {
                tm = (Map<String, Object>) obj;
            } else if (isV) {
                tm = ((VO) obj).toMap();
            } else {
                try {
                    tm.put(key, BeanUtils.getProperty(obj, key));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Each element adds the string form of its value under key, mapped to true. For
            // elements {id:1} and {id:2} with key "id", the result is {"1"=true, "2"=true}.
            // Duplicates collapse, a missing value becomes "null", and an empty collection gives
            // an empty map.
            res.put(String.valueOf(tm.get(key)), true);
            count++;
        }
        return res;
    }

    @Override
    public String[] getInputKey(String key) {
        if (null == key) return null;
        // Returns the wrapped form and then the bare form: "dto(name)" and "name" both give
        // ["dto(name)", "name"]. Every ")" is removed for the bare form.
        if (key.indexOf("dto(") > -1) {
            return new String[]{key, key.replace("dto(", "").replace(")", "")};
        }
        return new String[]{"dto(" + key + ")", key};
    }

    @Override
    public Collection<?> getSysAppCodeList(String code, Map<String, Object> mDTO,
                                           HttpServletRequest request) {
        if (null == code || 0 == code.trim().length()) return null;
        List<AppCode> ls = null;
        // Bit test: qic790 (0 when absent) is ANDed with the showOrg index and must keep all of
        // its bits. With an index of 4, a qic790 of 6 gives 6 & 4 = 4, so the list is filtered by
        // the user's org id, while 2 gives 0 and the unfiltered list is returned.
        if (FieldEnumType.showOrg.getIndex().longValue() == (Long.valueOf(String.valueOf(null == mDTO
                .get("qic790") ? Integer.valueOf(0) : mDTO.get("qic790"))).longValue()
                & FieldEnumType.showOrg.getIndex().longValue())) {
            Map<String, String> mUser = (new DBToolsImpl()).getUserInfo(request);
            ls = ctl.getCodeList(String.valueOf(code).toUpperCase(),
                    (String) mUser.get(IConst.orgID));
        } else {
            ls = ctl.getCodeList(String.valueOf(code).toUpperCase());
        }
        return ls;
    }

    @Override
    public Collection<?> getHandleCodeList(HttpServletRequest request, String classObj,
                                           String code) {
        if (null == code || 0 == code.trim().length()) return null;
        if (null == request) return null;
        // getSession(false) creates no session. Without one, or with a blank code or a null
        // request, the result is null.
        HttpSession session = request.getSession(false);
        if (null == session) return null;
        List<AppCode> ls = (List<AppCode>) session.getAttribute(code);
        return ls;
    }

    @Override
    public void doClientJScript(ServletRequest request, String jsFormCode) {
        if (null == jsFormCode) {
            StringBuilder sb = new StringBuilder();
            sb.append("(function(){var _w = window.open;top.open = window.open = function(u,w,p) { ");
            sb.append("    var s = encodeURIComponent(String(self.location.href).replace(/(.*?\\").append(IConst.contextPath)
                    .append(")|([\\?;!#].*$)/g,''));");
            sb.append("    if(-1 < u.indexOf('?'))u += '&';");
            sb.append("    else u += '?';");
            sb.append("    u += 'referer='+s;");
            sb.append("    return _w(u,w,p);");
            sb.append(" };");
            sb.append("})();");
            jsFormCode = sb.toString();
        }
        // Runs of whitespace collapse to single spaces before the script is added to the request.
        PropertyUtils.addScript((HttpServletRequest) request, jsFormCode.replaceAll("\\s+", " "));
    }

    @Override
    public Map<String, Object> getMenuUrl(HttpServletRequest request, FilterConfig filterConfig) {
        List<String> ls = (List<String>) DaoTools.queryForList("getAd52Info");
        Map<String, Object> m = new HashMap<String, Object>();
        // Walks the rows from last to first and skips null or empty paths; each full URL maps to
        // true.
        for (int i = ls.size(); --i >= 0; ) {
            String key = ls.get(i);
            if (null == key || 0 >= key.length()) continue;
            m.put(getActionMappingURL(key, request, filterConfig), true);
        }
        return m;
    }

    // 拼接上下文路径、模块前缀与资源路径
    public String getActionMappingURL(String uri, HttpServletRequest request,
                                      FilterConfig filterConfig) {
        // A null module prefix leaves the choice of module to ModuleUtils and the request. With
        // context path /app, prefix /admin and uri "menu.do", the result is /app/admin/menu.do; a
        // context path of length 0 or 1 is left out.
        String module = null;
        String contextPath = request.getContextPath();
        StringBuffer sb = new StringBuffer();
        if (contextPath.length() > 1) {
            sb.append(contextPath);
        }
        ModuleConfig config = ModuleUtils.getInstance().getModuleConfig(module, request,
                filterConfig.getServletContext());
        if (config != null) {
            sb.append(config.getPrefix());
        }
        if (!uri.startsWith("/")) {
            sb.append("/");
        }
        sb.append(uri);
        return sb.toString();
    }

    @Override
    public Object doResultData(Object obj, Map<String, Object[]> parms) {
        return obj;
    }

}
