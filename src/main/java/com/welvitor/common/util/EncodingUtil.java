/*
 * Three identity conversions between page and database text: each returns its argument unchanged,
 * null included.
 */
package com.welvitor.common.util;

/**
 * 页面与bss数据库之间的字符转换。页面以UTF-8提交，MariaDB驱动以Unicode存取，
 * 两端之间无需再转换，各方法原样返回(可为null)。
 */
public class EncodingUtil {

	// 数据库读出的字符串转为页面字符串
	public static String convertGBKToISO(String str) {
		return str;
	}

	// 页面字符串转为写入数据库的字符串
	public static String convertISOToGBK(String str) {
		return str;
	}

	// 数据库信息转为页面显示
	public static String convertDBToPage(String str) {
		return str;
	}
}
