/*
 * Computes the MD5 digest of a string's UTF-8 bytes as 32 uppercase hex characters; null is hashed
 * as the empty string.
 */
package com.welvitor.common.util;

import java.security.MessageDigest;

/**
 * MD5摘要，结果为大写十六进制
 */
public class MD5 {

	public String getMD5ofStr(String str) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(
					(str == null ? "" : str).getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// Masking gives the unsigned value 0–255, e.g. byte -1 becomes 255 and prints as
				// "FF".
				sb.append(String.format("%02X", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
