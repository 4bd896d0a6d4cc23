/*
 * Adapter that forwards commons-fileupload progress callbacks into one shared UploadProgress, so
 * anyone holding that same object can see how far the upload has got.
 */
package com.welvitor.common.components.upload;

import org.apache.commons.fileupload.ProgressListener;

/**
 * 把commons-fileupload的进度写入UploadProgress
 */
public class UploadProgressListener implements ProgressListener {

	private final UploadProgress progress;

	public UploadProgressListener(UploadProgress progress) {
		this.progress = progress;
	}

	/**
	 * Overwrites all three values on each call; contentLength is whatever the library reports,
	 * which is -1 when the size is unknown.
	 */
	public void update(long bytesRead, long contentLength, int items) {
		progress.setBytesRead(bytesRead);
		progress.setContentLength(contentLength);
		progress.setItems(items);
	}
}
