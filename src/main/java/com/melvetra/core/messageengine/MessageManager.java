/*
 * Records plugin and request messages at normal, warning or error level through MsgDbTools, and
 * for the error-by-class variants also raises the class's error count in FilterPlugManager. Every
 * send method first joins its arguments through getString, which overwrites szLastMessage, so that
 * field holds the text of the latest getString call. Instances are obtained through
 * GenericsInstanceFactory via getInstance.
 */
package com.melvetra.core.messageengine;

import com.melvetra.annotations.MBean;
import com.melvetra.annotations.Property;
import com.melvetra.core.common.GenericsInstanceFactory;
import com.melvetra.core.common.IConst;
import com.melvetra.core.common.manager.BaseManager;
import com.melvetra.core.pluginengine.FilterPlugManager;
import com.melvetra.core.tools.dbtools.MsgDbTools;
import com.melvetra.face.IPlugIn;

import java.util.Collection;
import java.util.Map;

import javax.servlet.ServletRequest;

@MBean(description = "<h3>\u6d88\u606f\u7ba1\u7406</h3><li>\u63a5\u53d7\u5404\u79cd\u975e\u6cd5\u8bf7\u6c42\u3001\u53c2\u6570\u7b49\u6d88\u606f</li><li>\u5c06\u4fe1\u606f\u5206\u53d1\u7ed9\u76d1\u63a7\u7684\u5ba2\u6237\u7aef\u3001\u5176\u4ed6\u96c6\u7fa4\u73af\u5883\u4e2d\u7684server</li><li>\u6d88\u606f\u53d1\u9001\u6210\u529f\u540e\u8fdb\u884c\u9500\u6bc1</li><li>\u5206\u53d1\u7684\u6570\u636e\u9700\u8981\u8bb0\u5f55\u4e00\u4e2a\u7248\u672c\uff0c\u4fbf\u4e8e\u786e\u4fdd\u63a5\u53d7\u65f6\u8fdb\u884c\u5224\u65ad\u662f\u5426\u9700\u8981\u66f4\u65b0</li><li>\u6d88\u606f\u63a5\u53d7\u914d\u7f6e\u8c03\u7528\u63a5\u53e3\u5217\u8868\uff1a\u5404\u79cd\u6d88\u606f\u63a5\u53d7\u5230\u540e\u5e94\u8be5\u901a\u8fc7\u7edf\u4e00\u7684\u914d\u7f6e\u548c\u63a5\u53e3\u8c03\u7528\u5bf9\u5e94\u7684\u65b9\u6cd5\u6765\u56de\u5199\u6570\u636e\u3001\u5408\u5e76\u6570\u636e</li>", objectName = "MessageManager")
public class MessageManager extends BaseManager
{
    private static final long serialVersionUID = -1877681188308424639L;

    /**
     * Static instance field, cleared by destroy.
     */
    protected static transient MessageManager _ins = null;

    /**
     * Exposed as a non-writable property; concurrent senders on the same instance overwrite each
     * other's value.
     */
    @Property(description = "插件启用标志", writable = false)
    protected String szLastMessage = null;

    /**
     * Kept on the instance, but the request-taking sendErrMsgClass uses its own argument instead.
     */
    public transient ServletRequest request = null;

    public MessageManager(ServletRequest request)
    {
        this.request = request;
    }

    public MessageManager()
    {

    }

    public static MessageManager getInstance(ServletRequest request)
    {
        // Passes false, the class and the request to the factory; whether a shared instance comes
        // back is decided there.
        return GenericsInstanceFactory.getInstance3_1(false, MessageManager.class, request);
    }

    public static MessageManager getInstance()
    {
        return GenericsInstanceFactory.getInstance3_1(false, MessageManager.class);
    }

    /**
     * 消息发送 发送配置更新消息
     * @param configs
     */
    public <T> void sendConfigMsg(Collection<Map<String, String>> configs)
    {
    }

    public <T> void sendMessage(NetData nd)
    {

    }

    public String getString(String[] szMessage)
    {
        szLastMessage = IConst.getString(szMessage);
        return szLastMessage;
    }

    /**
     * 发送一般消息
     * @param plugin
     * @param szMessage
     */
    public <T> void sendMsg(Class<?> plugin, String... szMessage)
    {
        MsgDbTools.insertMsg(this, getString(szMessage), plugin, IConst.LOGLV_NORMAL);
    }

    public void sendExceptionMsg(String... szMessage)
    {
        // Tags the message with this manager's class rather than with a plugin's class.
        MsgDbTools.insertMsg(this, getString(szMessage), this.getClass(), IConst.LOGLV_ERROR);
    }

    public <T> void sendWarnMsg(IPlugIn plugin, String... szMessage)
    {
        // plugin must not be null, since its class is read before the message is stored.
        MsgDbTools.insertMsg(this, getString(szMessage), plugin.getClass(), IConst.LOGLV_WARNING);
    }

    public <T> void sendErrMsg(IPlugIn plugin, String... szMessage)
    {
        MsgDbTools.insertMsg(this, getString(szMessage), plugin.getClass(), IConst.LOGLV_ERROR);
    }

    public <T> void sendErrMsgClass(Class<?> pclass, String... szMessage)
    {
        MsgDbTools.insertMsg(this, getString(szMessage), pclass, IConst.LOGLV_ERROR);
        // Counts the error for pclass only after the insert call returns.
        FilterPlugManager.addErrCnt((Class) pclass);
    }

    public <T> void sendErrMsgClass(ServletRequest request, Class<?> pclass, String... szMessage)
    {
        // Uses the request argument, not the request field, so the message is tied to the caller's
        // request.
        MsgDbTools.insertMsgForRequest(request, this, getString(szMessage), pclass, IConst.LOGLV_ERROR);
        FilterPlugManager.addErrCnt((Class) pclass);
    }

    public void sendBreakRequestMessage(IPlugIn plugin)
    {
    }

    @Override
    public void destroy()
    {
        // Drops the static reference before BaseManager's own teardown runs.
        _ins = null;
        super.destroy();
    }

}
