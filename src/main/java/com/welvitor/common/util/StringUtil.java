/*
 * Static helpers that take file names apart.
 */
package com.welvitor.common.util;

/**
 * 字符串工具类
 */
public class StringUtil {

	// 去掉客户端路径，只留文件名
	public static String getFileName(String path) {
		if (path == null) {
			return null;
		}
		// Both separators are checked because a client may send a Windows or Unix path:
		// "C:\docs\a.txt" gives "a.txt". With no separator the index is -1 and the whole string is
		// kept.
		int index = Math.max(path.lastIndexOf('\\'), path.lastIndexOf('/'));
		return path.substring(index + 1);
	}

	// 文件扩展名(不含点)，没有扩展名时返回默认值
	public static String getFileType(String fileName, String defaultType) {
		if (fileName == null) {
			return defaultType;
		}
		int index = fileName.lastIndexOf('.');
		// "a.tar.gz" gives "gz"; "report." and "report" give the default.
		if (index < 0 || index == fileName.length() - 1) {
			return defaultType;
		}
		return fileName.substring(index + 1);
	}
}
