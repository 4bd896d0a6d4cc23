/*
 * Static checks on request strings, plus an IP allow-list test that turns dotted addresses into
 * numbers and compares them against configured ranges.
 */
package com.welvitor.common.util;

/**
 * 校验工具类
 */
public class ValidateUtil {

	// 是否为空
	public static boolean isNull(String str) {
		return str == null || str.trim().length() == 0;
	}

	// 是否由数字组成
	public static boolean isNumeric(String str) {
		// No trimming and no sign: "12" passes, " 12" and "-1" do not, and the empty string fails
		// because + needs at least one digit.
		return str != null && str.matches("[0-9]+");
	}

	// 是否为整数
	public static boolean isInteger(String str) {
		// Allows a sign and surrounding spaces but checks no range, so a value too large for int
		// still passes.
		return str != null && str.trim().matches("[-+]?[0-9]+");
	}

	// 是否为浮点数
	public static boolean isFloat(String str) {
		// Accepts "3", "-3.", "+.5" and "3.25"; exponents such as "1e3" are rejected.
		return str != null && str.trim().matches("[-+]?([0-9]+(\\.[0-9]*)?|\\.[0-9]+)");
	}

	// 货币符号：不超过3位的大写英文字母
	public static boolean isCurrencyNo(String str) {
		return str != null && str.matches("[A-Z]{1,3}");
	}

	/**
	 * IP是否允许访问。ipParas为分号分隔的IP段，每段为单个IP或"起始IP-结束IP"，为空时不限制
	 */
	public static boolean isIpAccessable(String ipParas, String ip) {
		if (isNull(ipParas)) {
			return true;
		}
		long value = ipToLong(ip);
		for (String para : ipParas.split(";")) {
			if (isNull(para)) {
				continue;
			}
			String[] range = para.trim().split("-");
			long begin = ipToLong(range[0].trim());
			// A single address is treated as a range of one.
			long end = range.length > 1 ? ipToLong(range[1].trim()) : begin;
			if (value >= 0 && value >= begin && value <= end) {
				return true;
			}
		}
		return false;
	}

	private static long ipToLong(String ip) {
		String[] parts = ip == null ? new String[0] : ip.split("\\.");
		if (parts.length != 4) {
			return -1;
		}
		long value = 0;
		for (String part : parts) {
			if (!isNumeric(part)) {
				return -1;
			}
			value = value * 256 + Long.parseLong(part);
		}
		return value;
	}
}
