/*
 * Finds a request's client address, preferring the proxy header.
 */
package com.welvitor.common.util;

import javax.servlet.http.HttpServletRequest;

/**
 * Web工具类
 */
public class WebUtil {

	// 客户端IP，经过代理时取X-Forwarded-For的第一个地址
	public static String getRemoteIP(HttpServletRequest request) {
		String ip = request.getHeader("X-Forwarded-For");
		if (ValidateUtil.isNull(ip) || "unknown".equalsIgnoreCase(ip)) {
			return request.getRemoteAddr();
		}
		return ip.split(",")[0].trim();
	}
}
