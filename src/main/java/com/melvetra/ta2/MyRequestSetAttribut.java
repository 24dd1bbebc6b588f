/*
 * Fills empty file-upload fields of a Struts ActionForm from a multipart request. On the first
 * form it sees, setAttribute caches the request's parameter map in mParm and keeps it until
 * destory runs. For each null field whose type name ends in ".FormFile", it builds an object of
 * that field's type from the uploaded FormFile stored under the field's name.
 */
package com.melvetra.ta2;

import com.melvetra.core.common.IConst;
import com.melvetra.core.tools.MTXLoadJar;
import com.melvetra.face.FormFile;
import com.melvetra.face.IRequestSetAttribut;
import com.melvetra.plugin.requestinputstream.requeststream.MultipartRequestWrapper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;

/**
 * @ClassName: MyRequestSetAttribut
 * @Description: 设置请求属性
 */
public class MyRequestSetAttribut implements IRequestSetAttribut {
    private Map mParm = null;

    @Override
    public void destory() {
        // Clears the cached map and drops the reference, so the next ActionForm call reads the
        // request's map again.
        if (null != mParm) {
            mParm.clear();
        }
        mParm = null;
    }

    @Override
    public Object setAttribute(String name, Object value, MultipartRequestWrapper request,
                               HttpServletResponse response) {
        Object _value = value;
        // Non-form values are returned untouched; for a form, the upload fields are set on the
        // same object that is returned.
        if (value instanceof ActionForm) {
            if (null == mParm) mParm = request.getParameterMap();
            if (null != value) {
                // getDeclaredFields covers only fields declared on the form's own class, not
                // inherited ones.
                Field[] fields = value.getClass().getDeclaredFields();
                for (Field f : fields) {
                    try {
                        f.setAccessible(true);
                        Object obj = f.get(value);
                        String className = f.getType().getName();
                        // Fields that already hold a value are also left alone.
                        if (null != obj || (className.endsWith(".FormFile") == false)) {//不包含接口FormFile
                            continue;
                        }
                        // Looked up by field name in the cached map. A field with no matching
                        // entry is skipped, and later fields are still processed.
                        obj = mParm.get(f.getName());
                        if (null != obj) {
                            // Only an array entry is converted; any other non-null entry is
                            // assigned to the field as it is, and a type mismatch there is logged
                            // by the catch below.
                            if (null != obj && obj instanceof Object[]) {
                                Object[] objs = (Object[]) obj;
                                if (0 < objs.length) {
                                    // When several files share the field name, only the first is
                                    // used.
                                    FormFile ff = (FormFile) objs[0];
                                    Class clz = Class.forName(className);
                                    Object cobj = null;
                                    if (clz.isInterface()) {
                                        // For an interface type, the Struts DiskFile is used only
                                        // if it directly declares that interface; otherwise the
                                        // framework's DiskFile class is loaded.
                                        Class clzs = Class.forName("org.apache.struts.upload.DiskFile");
                                        Class[] claszs = clzs.getInterfaces();
                                        boolean isInterface = false;
                                        for (Class clss : claszs) {
                                            if (clss.equals(clz)) {
                                                isInterface = true;
                                                break;
                                            }
                                        }
                                        if (!isInterface) {
                                            clzs = Class.forName("com.yinhai.xui.taglib.paramer.DiskFile");
                                        }
                                        if (null != clzs) {//寻找可用的对象
                                            cobj = null;
                                            Constructor cons = null;
                                            try {
                                                // A constructor taking the file path is tried first.
                                                // If it is missing or throws, a no-argument
                                                // constructor is used and the filePath field is set
                                                // by reflection.
                                                cons = clzs.getConstructor(new Class<?>[]{String.class});
                                                if (null != cons) {
                                                    cobj = cons.newInstance(ff.getFilePath());
                                                }
                                            } catch (Throwable e) {
                                                IConst.debug(e);
                                                try {
                                                    cons = clzs.getConstructor(new Class<?>[0]);
                                                    if (null != cons) {
                                                        cobj = cons.newInstance(new Object[0]);
                                                        Field fl = cobj.getClass().getDeclaredField("filePath");
                                                        if (null != fl) {
                                                            fl.setAccessible(true);
                                                            fl.set(cobj, ff.getFilePath());
                                                        }
                                                    }
                                                } catch (Throwable e2) {
                                                    IConst.debug(e2);
                                                }
                                            }
                                        }
                                    } else {
                                        // A concrete field type needs an accessible no-argument
                                        // constructor.
                                        cobj = clz.newInstance();
                                    }
                                    // Content type, file name and size are copied by calling
                                    // setters by name on whichever object was built.
                                    MTXLoadJar.doCallInstanceMethod(cobj, "setContentType", ff.getContentType());
                                    MTXLoadJar.doCallInstanceMethod(cobj, "setFileName", ff.getFileName());
                                    MTXLoadJar.doCallInstanceMethod(cobj, "setFileSize", ff.getFileSize());
                                    obj = cobj;
                                    request.parameters.remove(f.getName());
                                } else {
                                    // An empty array leaves obj null, so the field stays unset.
                                    obj = null;
                                }

                            }
                            if (null != obj) {
                                f.set(value, obj);
                                IConst.debug("上传文件：", f.getName(), " 反射设置成功!");
                            }
                        } else {
                            continue;
                        }
                    } catch (Exception e) {
                        // A failure on one field is logged, and the loop goes on to the next
                        // field.
                        IConst.debug(e);
                    }
                }
            }
        }
        return _value;
    }
}
