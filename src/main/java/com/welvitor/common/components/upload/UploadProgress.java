/*
 * Mutable record of one upload's progress. UploadProgressListener copies bytesRead, contentLength
 * and items into it on every callback from commons-fileupload. The finish and error flags, the
 * error text and the start time are only stored and returned here, and other callers set them.
 */
package com.welvitor.common.components.upload;

/**
 * 上传进度
 */
public class UploadProgress {

	private short isfinish;
	private short iserror;
	/**
	 * Starts as an empty string rather than null, so a reader that never saw an error can use it
	 * directly.
	 */
	private String errorstring = "";
	private long begintime;
	private long bytesRead;
	private long contentLength;
	private int items;

	public short getIsfinish() {
		return isfinish;
	}

	public void setIsfinish(short isfinish) {
		this.isfinish = isfinish;
	}

	public short getIserror() {
		return iserror;
	}

	public void setIserror(short iserror) {
		this.iserror = iserror;
	}

	public String getErrorstring() {
		return errorstring;
	}

	public void setErrorstring(String errorstring) {
		this.errorstring = errorstring;
	}

	public long getBegintime() {
		return begintime;
	}

	public void setBegintime(long begintime) {
		this.begintime = begintime;
	}

	public long getBytesRead() {
		return bytesRead;
	}

	public void setBytesRead(long bytesRead) {
		this.bytesRead = bytesRead;
	}

	public long getContentLength() {
		return contentLength;
	}

	public void setContentLength(long contentLength) {
		this.contentLength = contentLength;
	}

	public int getItems() {
		return items;
	}

	public void setItems(int items) {
		this.items = items;
	}
}
