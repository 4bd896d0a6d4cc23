/*
 * Plain holder for one uploaded file: its id, its type, the name it had on the client, and the
 * File it was stored as on the server. DutyBusiness.dutysave reads the stored file's absolute path
 * and the client name from each entry to build attachments.
 */
package com.welvitor.common.components.upload;

import java.io.File;

/**
 * 上传的文件
 */
public class UploadFile {

	private Integer fileId;
	private String fileType;
	private String realFileName;
	private File serverFile;

	public Integer getFileId() {
		return fileId;
	}

	public void setFileId(Integer fileId) {
		this.fileId = fileId;
	}

	public String getFileType() {
		return fileType;
	}

	public void setFileType(String fileType) {
		this.fileType = fileType;
	}

	public String getRealFileName() {
		return realFileName;
	}

	public void setRealFileName(String realFileName) {
		this.realFileName = realFileName;
	}

	public File getServerFile() {
		return serverFile;
	}

	public void setServerFile(File serverFile) {
		this.serverFile = serverFile;
	}
}
