/*
 * Decrypts a hex-encoded DES value with the configured key and returns the plain text decoded as
 * UTF-8; every failure, including a missing key or bad hex, is rethrown as
 * IllegalArgumentException.
 */
package com.welvitor.common.util;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * 页面参数中的主键以DES(ECB/PKCS5Padding)加密并以十六进制传递；密钥为drasario.properties的DES_KEY
 */
public class DESUtil {

	// 解密页面传来的主键；失败时抛出非受检异常（downloadattach在try之外调用）
	public static String doDecrypt(String hex) {
		try {
			// The key is read again on each call; DESKeySpec uses its first 8 bytes and rejects a
			// shorter key.
			String key = ConfigUtil.getInstance().getPropertyValue(
					"drasario.properties", "DES_KEY");
			Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES")
					.generateSecret(new DESKeySpec(key.getBytes("UTF-8"))));
			// Each pair of hex digits gives one byte, e.g. "0A1F" gives 10 and 31; an odd trailing
			// digit is dropped by the integer division.
			byte[] data = new byte[hex.length() / 2];
			for (int i = 0; i < data.length; i++) {
				data[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
			}
			return new String(cipher.doFinal(data), "UTF-8");
		} catch (Exception e) {
			throw new IllegalArgumentException(e);
		}
	}
}
