/*
 * Static helpers that turn dates and doubles into display strings.
 */
package com.welvitor.common.util;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 格式化工具类
 */
public class FormatUtil {

	public static String formatDate(String pattern, Date date) {
		if (date == null) {
			return "";
		}
		// A new SimpleDateFormat is made on each call because that class is not thread-safe.
		return new SimpleDateFormat(pattern).format(date);
	}

	// 按小数位数四舍五入
	public static String formatDouble(double value, int scale) {
		// Going through String.valueOf keeps the decimal the user sees: 2.675 becomes BigDecimal
		// "2.675" and rounds half-up to "2.68", whereas the raw double 2.67499… would give "2.67".
		// toPlainString avoids exponent notation.
		return new BigDecimal(String.valueOf(value)).setScale(scale,
				BigDecimal.ROUND_HALF_UP).toPlainString();
	}
}
