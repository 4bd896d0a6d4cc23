/*
 * Singleton that extracts every entry of a zip file under a target directory, creating folders as
 * needed and overwriting files of the same name.
 */
package com.welvitor.common.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.commons.io.IOUtils;

/**
 * 解压工具类
 */
public class ZipUtil {

	private static final ZipUtil instance = new ZipUtil();

	private ZipUtil() {
	}

	public static ZipUtil getInstance() {
		return instance;
	}

	// 解压zip文件到目录
	public void unzip(String zipPath, String destDir) throws Exception {
		ZipFile zip = new ZipFile(zipPath);
		try {
			Enumeration<? extends ZipEntry> entries = zip.entries();
			while (entries.hasMoreElements()) {
				ZipEntry entry = entries.nextElement();
				// Entry names are resolved relative to destDir, so nested entries keep their
				// folder structure.
				File file = new File(destDir, entry.getName());
				if (entry.isDirectory()) {
					file.mkdirs();
					continue;
				}
				// Needed because an archive may list a file before its directory entry, or without
				// one at all.
				file.getParentFile().mkdirs();
				InputStream in = zip.getInputStream(entry);
				OutputStream out = new FileOutputStream(file);
				try {
					IOUtils.copy(in, out);
				} finally {
					// Both streams are closed for each entry, and the ZipFile itself in the outer
					// finally, even when a copy fails.
					in.close();
					out.close();
				}
			}
		} finally {
			zip.close();
		}
	}
}
