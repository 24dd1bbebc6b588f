/*
 * Locates classes on the classpath in two ways: it turns a class name into the path of the jar or
 * directory that holds its .class resource, and it lists fully qualified class names under a
 * package. getClassName resolves the package path through the context class loader and sends each
 * resource URL by protocol, walking "file" URLs as directories with getClassNameByFile and
 * scanning "jar" URLs entry by entry with getClassNameByJar. Each scanner either hands every name
 * to a ListItemCallBack or, when the callback is null, collects names into a list. In callback
 * mode each scanner empties its list and returns null, so callers get results through one channel
 * only.
 */
package com.melvetra.core.common.utils;

import com.melvetra.core.common.GeneConst;
import com.melvetra.core.common.IConst;
import com.melvetra.face.ListItemCallBack;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class GetClassInfo {

	/**
	 * 
	 * @param className
	 *            此类必须是 能被classLoader 识别 例如：com.melvetra.core.common.IConst
	 * @return
	 */
	public static String getClassJarInfo(String className, boolean relativePath) {
		try {
			// Loading fails for an unknown name, and the exception falls to the catch, which
			// returns null.
			Class clazz = Class.forName(className);
			// Looked up through the system class loader, so a class visible only to another loader
			// yields null; for example, com.a.B becomes the resource com/a/B.class.
			URL url = ClassLoader.getSystemResource(className.replaceAll(
					"\\.", "/") + ".class");
			if (null == url) {
				return null;
			}
			String jarPathPrefix = "^jar\\s*:\\s*file\\s*:\\s*\\/";
			// For jar:file:/opt/app/lib/y.jar!/com/a/B.class, cutting after ".jar" and stripping
			// the jar:file:/ prefix gives opt/app/lib/y.jar. A file: URL does not match the prefix
			// pattern and is left as it is.
			String url_ = url.toString().replaceAll("\\.jar.*$", ".jar")
					.replaceAll(jarPathPrefix, "");
			if (relativePath) {
				// Lazily drops everything up to the first /lib/ or /classes/, so opt/app/lib/y.jar
				// becomes y.jar and a .../classes/com/a/B.class path becomes com/a/B.class.
				url_ = url_.replaceAll("^.*?((\\/lib\\/)|(\\/classes\\/))", "");
			}
			return url_;
		} catch (Exception e) {
			return null;
		}

	}
	
	/**
	 * 
	 * @param className
	 *            此类必须是 能被classLoader 识别 例如：com.melvetra.core.common.IConst
	 * @return
	 */
	public static String getClassJarInfoForClear(String className) {
		return getClassJarInfo(className,true);
	}

	/**
	 * 获取某包下（包括该包的所有子包）所有类
	 * 
	 * @param packageName
	 *            包名
	 * @return 类的完整名称
	 */
	public static List<String> getClassName(String packageName,ListItemCallBack<String> itemcallBack) {
		return getClassName(packageName, true, itemcallBack);
	}

	/**
	 * 获取某包下所有类
	 * 
	 * @param packageName
	 *            包名
	 * @param childPackage
	 *            是否遍历子包
	 * @return 类的完整名称
	 */
	public static List<String> getClassName(String packageName,
			boolean childPackage, ListItemCallBack<String> itemcallBack) {
		List<String> fileNames = new ArrayList<String>();
		// 从上下文类加载器中获取资源
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		String packagePath = packageName.replace(".", "/");
		URL url;
		Enumeration<URL> urls = null;
		try {
			// On IOException, urls stays null and no scanning happens, so the result is an empty
			// list, or null in callback mode.
			urls = loader.getResources(packagePath);
		} catch (IOException e) {
			GeneConst.log(e);
		}
		if (urls != null) {
			url = null;
			while (urls.hasMoreElements()) {
				url = (URL) urls.nextElement();
				if (url != null) {
					String type = url.getProtocol();
					if (type.equals("file")) {
						// URI.getPath decodes percent escapes such as %20, giving a real file
						// system path for File.
						List<String>fileNames_ = getClassNameByFile(URI.create(url.toString()).getPath(), null, childPackage, itemcallBack);
						if(null != fileNames_) {
							fileNames.addAll(fileNames_);
						}
					} else if (type.equals("jar")) {
						// For a jar URL, getPath has the form file:/x/y.jar!/com/a, which
						// getClassNameByJar splits at "!".
						List<String> fileNames_ = getClassNameByJar(url.getPath(),childPackage, itemcallBack);
						if(null != fileNames_) {
							fileNames.addAll(fileNames_);
						}
					}
				} else {
					// A null element falls back to scanning every URL of the loader; the cast
					// throws ClassCastException when the context loader is not a URLClassLoader.
					List<String>fileNames_ = getClassNameByJars(
							((URLClassLoader) loader).getURLs(), packagePath,childPackage, itemcallBack);
					if(null != fileNames_) {
						fileNames.addAll(fileNames_);
					}
				}
			}
		}
		
		// In callback mode, names were already delivered one by one, so the collected list is
		// discarded and null returned.
		if(null != itemcallBack) {
			fileNames.clear();
			fileNames = null;
		}
		return fileNames;
	}

	/**
	 * 从项目文件获取某包下所有类
	 * 
	 * @param filePath
	 *            文件路径
	 * @param className
	 *            类名集合
	 * @param childPackage
	 *            是否遍历子包
	 * @return 类的完整名称
	 */
	private static List<String> getClassNameByFile(String filePath,
			List<String> className, boolean childPackage, ListItemCallBack<String> itemcallBack) {
		List<String> myClassName = new ArrayList<String>();
		File file = new File(filePath);
		File[] childFiles = file.listFiles();
		for (File childFile : childFiles) {
			if (childFile.isDirectory()) {
				if (childPackage) {
					// The recursive call returns its own list, which is appended here; in callback
					// mode it returns null and nothing is added.
					List<String>myClassName_ = getClassNameByFile(childFile.getPath(), myClassName,
							childPackage, itemcallBack);
					if(null != myClassName_) {
						myClassName.addAll(myClassName_);;
					}
				}
			} else {
				String childFilePath = childFile.getPath();
				// Files that do not end in .class are ignored.
				if (childFilePath.endsWith(".class")) {
					// Keeps the part after "/classes/" and drops ".class", then turns separators
					// into dots: .../classes/a/b/C.class becomes a.b.C. The 9 skips "/classes"
					// plus the following separator, using the platform separator.
					childFilePath = childFilePath.substring(childFilePath
							.indexOf(File.separator + "classes") + 9, childFilePath
							.lastIndexOf("."));
					childFilePath = childFilePath.replace(File.separatorChar, '.');
					if(null != itemcallBack) {
						itemcallBack.doItem(childFilePath);
					}else{
						myClassName.add(childFilePath);
					}
				}
			}
		}
		if(null != itemcallBack) {
			myClassName.clear();
			myClassName = null;
		}
		return myClassName;
	}

	/**
	 * 从jar获取某包下所有类
	 * 
	 * @param jarPath
	 *            jar文件路径
	 * @param childPackage
	 *            是否遍历子包
	 * @return 类的完整名称
	 */
	private static List<String> getClassNameByJar(String jarPath,
			boolean childPackage, ListItemCallBack<String> itemcallBack) {
		List<String> myClassName = new ArrayList<String>();
		String[] jarInfo = jarPath.split("!");
		// For file:/x/y.jar!/com/a, the split gives file:/x/y.jar and /com/a; cutting from the
		// first slash leaves /x/y.jar, and dropping the leading slash leaves com/a. A path with no
		// "!" throws ArrayIndexOutOfBoundsException here, outside the try.
		String jarFilePath = jarInfo[0].substring(jarInfo[0].indexOf("/"));
		String packagePath = jarInfo[1].substring(1);
		try {
			JarFile jarFile = new JarFile(IConst.urlDecode(jarFilePath, false));
			Enumeration<JarEntry> entrys = jarFile.entries();
			while (entrys.hasMoreElements()) {
				JarEntry jarEntry = entrys.nextElement();
				String entryName = jarEntry.getName();
				if (entryName.endsWith(".class")) {
					if (childPackage) {
						// This is a plain string prefix test, so entries in nested packages under
						// packagePath are included as well.
						if (entryName.startsWith(packagePath)) {
							// com/a/B.class becomes com.a.B; lastIndexOf on the original name
							// still fits, because replacing one character with another keeps the
							// length.
							entryName = entryName.replace("/", ".").substring(
									0, entryName.lastIndexOf("."));
							if(null != itemcallBack) {
								itemcallBack.doItem(entryName);
							}else{
								myClassName.add(entryName);
							}
						}
					} else {
						// Without child packages, the entry's directory part must equal
						// packagePath exactly; a root-level entry has no slash and is compared
						// with its full name.
						int index = entryName.lastIndexOf("/");
						String myPackagePath;
						if (index != -1) {
							myPackagePath = entryName.substring(0, index);
						} else {
							myPackagePath = entryName;
						}
						if (myPackagePath.equals(packagePath)) {
							entryName = entryName.replace("/", ".").substring(
									0, entryName.lastIndexOf("."));
							if(null != itemcallBack) {
								itemcallBack.doItem(entryName);
							}else{
								myClassName.add(entryName);
							}
						}
					}
				}
			}
		} catch (Exception e) {
			// A failure while opening or reading the jar is logged, and the names gathered so far
			// are still returned.
			GeneConst.log(e);
		}
		if(null != itemcallBack) {
			myClassName.clear();
			myClassName = null;
		}
		return myClassName;
	}

	/**
	 * 从所有jar中搜索该包，并获取该包下所有类
	 * 
	 * @param urls
	 *            URL集合
	 * @param packagePath
	 *            包路径
	 * @param childPackage
	 *            是否遍历子包
	 * @return 类的完整名称
	 */
	private static List<String> getClassNameByJars(URL[] urls,
			String packagePath, boolean childPackage, ListItemCallBack<String> itemcallBack) {
		List<String> myClassName = new ArrayList<String>();
		if (urls != null) {
			for (int i = 0; i < urls.length; i++) {
				URL url = urls[i];
				String urlPath = url.getPath();
				// 不必搜索classes文件夹
				if (urlPath.endsWith("classes/")) {
					continue;
				}
				// Builds the path!/package shape that getClassNameByJar splits, for example
				// /x/y.jar!/com/a.
				String jarPath = urlPath + "!/" + packagePath;
				List<String>myClassName_ = getClassNameByJar(jarPath, childPackage, itemcallBack);
				if(null != myClassName_) {
					myClassName.addAll(myClassName_);
				}
			}
		}
		return myClassName;
	}

	public static void main(String args[]) {
		String className = "org.apache.mina.core.session.IoSession";
	}

}
