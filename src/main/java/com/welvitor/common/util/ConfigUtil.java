/*
 * Singleton that reads one key from a properties file under /conf on the classpath, loading the
 * file again on every call so edits on disk show up at once. Every failure is printed and turned
 * into null.
 */
package com.welvitor.common.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Properties;

/**
 * 读取classpath下conf目录的配置文件；每次读取文件，InitServlet改写后立即生效
 */
public class ConfigUtil {

	private static final ConfigUtil instance = new ConfigUtil();

	private ConfigUtil() {
	}

	public static ConfigUtil getInstance() {
		return instance;
	}

	public String getPropertyValue(String file, String key) {
		try {
			URL url = ConfigUtil.class.getResource("/conf/" + file);
			// Works only when the resource is a plain file on disk; a missing file leaves url
			// null, which ends in the catch.
			InputStream in = new FileInputStream(new File(url.toURI()));
			try {
				Properties p = new Properties();
				p.load(in);
				// A key absent from the file also gives null.
				return p.getProperty(key);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
