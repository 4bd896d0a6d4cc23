/*
 * Per-page collection of uploaded files, stored in the HTTP session under "upload_" plus a page
 * uuid; DutyBusiness.dutysave reads it to attach files.
 */
package com.welvitor.common.components.upload;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个页面(uuid)在会话中上传的文件列表
 */
public class UploadSessionManager {

	private List<UploadFile> uploadfilelist = new ArrayList<UploadFile>();
	private int fileCount;

	public List<UploadFile> getUploadfilelist() {
		// Returns the live list, so callers add to it directly; fileCount is kept separately and
		// does not follow list changes.
		return uploadfilelist;
	}

	public int getFileCount() {
		return fileCount;
	}

	public void setFileCount(int fileCount) {
		this.fileCount = fileCount;
	}
}
