/*
 * Receives multipart file uploads for a servlet request and keeps each upload's bookkeeping in the
 * HTTP session, keyed by a client-supplied uuid. Four upload methods stream each named file part
 * to a configured directory under a random name, record it in an UploadSessionManager stored as
 * "upload_"+uuid, and publish an UploadProgress stored as "progress_"+uuid, which getprogress
 * reads. downloadfile, removefile and getlastuploadfile look files up in that same session manager
 * by uuid and fileId, so they find only files that an upload call in the same session recorded.
 * uploadlogo instead stores just the saved file name under the bare uuid attribute, and results go
 * back through renderText or the response stream.
 */
package com.zalrovia.business;

import com.welvitor.business.AbstractBusiness;
import com.welvitor.common.components.upload.UploadFile;
import com.welvitor.common.components.upload.UploadProgress;
import com.welvitor.common.components.upload.UploadProgressListener;
import com.welvitor.common.components.upload.UploadSessionManager;
import org.json.JSONObject;
import com.welvitor.common.util.ConfigUtil;
import com.welvitor.common.util.FormatUtil;
import com.welvitor.common.util.StringUtil;
import com.welvitor.common.util.UUIDUtil;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItemIterator;
import org.apache.commons.fileupload.FileItemStream;
import org.apache.commons.fileupload.ProgressListener;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.apache.commons.fileupload.util.Streams;

public class UploadBusiness extends AbstractBusiness {

	/**
	 * Hands request and response to AbstractBusiness; every method here works on those inherited
	 * fields, so one instance serves one request.
	 */
	public UploadBusiness(HttpServletRequest request , HttpServletResponse response){
		super(request,response);
	}
	
	/**
	 * Accepts only swf or flv parts: swf files go to UPLOAD_COURSE_SWF_DIR and flv files to
	 * UPLOAD_COURSE_FLV_DIR, each recorded in the session manager for this uuid.
	 */
	public void uploadcourse(){
		//文件上传进度对象
		UploadProgress progress = new UploadProgress();
		// The progress object reaches the session only when a uuid is given; without one, every
		// update below lands on this local object and no poller can see it.
		try {
			// A request that is not multipart skips all parsing but still falls through to
			// setIsfinish(1).
			boolean isfile = ServletFileUpload.isMultipartContent(request);
			if(isfile){
				//UUID
				String uuid = request.getParameter("uuid");
				// String concatenation turns a null uuid into "upload_null", so every request
				// without a uuid shares that one manager.
				UploadSessionManager uploadmanager = (UploadSessionManager)request.getSession().getAttribute("upload_"+uuid);
				if(uploadmanager==null){
					uploadmanager = new UploadSessionManager();
					request.getSession().setAttribute("upload_"+uuid, uploadmanager);
				}
				
				 DiskFileItemFactory factory = new DiskFileItemFactory();  
				 // 1*1024 = 1024 bytes: items this factory builds that are larger than this are
				 // kept in the temp repository instead of memory.
				 factory.setSizeThreshold(1*1024);
				 //upload.tmpdir
				 factory.setRepository(new File(ConfigUtil.getInstance().getPropertyValue("drasario.properties", "UPLOAD_TEMP_DIR")));  
				 // The size cap set just below is 209715200 bytes = 200 * 1024 * 1024, i.e. 200 MB
				 // for the whole request; going over it makes the parser throw, which ends in the
				 // generic failure text in the catch.
				 ServletFileUpload upload = new ServletFileUpload(factory); 
				 //上传文件的大小上限，未带uuid的请求同样受限
				 upload.setSizeMax(209715200);
				 //进度监听器
				 ProgressListener progressListener = null;  
				//上传进度处理
				if(uuid!=null && !"".equals(uuid)){
					//初始化文件上传进度对象
					progress.setIsfinish((short) 0);
					progress.setIserror((short) 0);
					progress.setErrorstring("");
					// Begin time is stored in whole seconds: 1500 ms since the epoch would store
					// 1.
					progress.setBegintime(System.currentTimeMillis()/1000);
					// Stored before the length check so a poller also sees a too-large error.
					// getContentLength returns -1 when the length is unknown, so such requests
					// pass the check below and only the sizeMax limit catches them during parsing.
					request.getSession().setAttribute("progress_"+uuid, progress);
					
					//设置最多上传文件的大小
					if(request.getContentLength()>209715200){
						//超过最大值
						progress.setIserror((short) 1);
						progress.setErrorstring("上传失败，文件超过最大上传长度！");
						// Returning here skips setIsfinish(1), so pollers see iserror 1 while
						// isfinish stays 0.
						return;
					}else{
						// The listener writes byte counts into the same progress object that sits
						// in the session, which is what getprogress reports.
						progressListener = new UploadProgressListener(progress);  
						upload.setProgressListener(progressListener);
					}
				}
				
				//解析文件流
				FileItemIterator iter = upload.getItemIterator(request);  
                
				// Parts are visited in request order through the streaming API; each part's stream
				// has to be read before next() is called, which is why the copy happens inside the
				// loop.
				while(iter.hasNext()){
					//文件流数据
					FileItemStream item = iter.next();         
                    InputStream stream = item.openStream();  
                       
                    // Plain form fields have no file name and are skipped, but their stream is
                    // still closed at the end of the loop body.
                    if(item.getName()!=null && !"".equals(item.getName().trim())){
                    	 //文件真实名称:只获取文件名，不取路径名称
                    	 String realFileName = StringUtil.getFileName(item.getName());
                    	 //文件类型
                    	 String fileType = StringUtil.getFileType(realFileName, "unkown");
                    	 //课件只能是swf或flv文件
                    	 if(!"swf".equalsIgnoreCase(fileType) && !"flv".equalsIgnoreCase(fileType)){
                    		 // Rejecting a part stops the whole request; files saved from earlier
                    		 // parts of the same request stay on disk and in the manager.
                    		 progress.setIserror((short) 1);
                    		 progress.setErrorstring("上传失败，课件只能是swf或flv文件！");
                    		 return;
                    	 }
                    	 //文件服务器重命名
                    	 String serverFileName = UUIDUtil.getUUID() + "." + fileType; 
                    	 //课程swf目录，flv文件另存
                    	 String filepath = ConfigUtil.getInstance().getPropertyValue("drasario.properties", "UPLOAD_COURSE_SWF_DIR");
                    	 // The flv test picks the second configured directory; any other accepted
                    	 // type uses the swf directory.
                    	 if("flv".equals(fileType)){
                    		 filepath = ConfigUtil.getInstance().getPropertyValue("drasario.properties", "UPLOAD_COURSE_FLV_DIR");
                    	 }
                    	 // The directory is not created here; if it does not exist,
                    	 // FileOutputStream throws and the catch marks the upload as failed.
                    	 File uploadfiledir = new File(filepath);
                    	//数据写入服务器文件
                    	 File localFile = new File(uploadfiledir,serverFileName);
                         FileOutputStream fos = new FileOutputStream(localFile);  
                         byte[] buffer = new byte[4096];  
                         int count = 0;  
                         // Copies in 4096-byte chunks until read returns -1 at the end of the
                         // part.
                         while (-1 != (count = stream.read(buffer))) {  
                             fos.write(buffer, 0, count);  
                         }  	
                         fos.close(); 	
                         
                         //文件上传管理器            	
                     	int fileCount = uploadmanager.getFileCount()+1;
                     	// The id is the manager's running count plus one, so ids run 1, 2, 3 per
                     	// uuid. removefile does not lower the count, so after uploading ids 1 and
                     	// 2 and removing 2, the next upload gets id 3 and ids are not reused.
                     	UploadFile uploadfile = new UploadFile();
         				uploadfile.setFileId(fileCount);
         				uploadfile.setFileType(fileType);
         				uploadfile.setRealFileName(realFileName);
         				uploadfile.setServerFile(localFile);
         				uploadmanager.getUploadfilelist().add(uploadfile);
         				// The count is updated after the add, keeping it equal to the highest id
         				// handed out.
         				uploadmanager.setFileCount(fileCount);
                    }
                    stream.close();                         
                
				}
			}
			//文件上传完成
			progress.setIsfinish((short) 1);
		} catch (Exception e) {
			//文件上传失败
			progress.setIserror((short) 1);
			// Reached for any exception, including the parser's size-limit error and a missing
			// target directory.
			progress.setErrorstring("附件上传失败!");
			e.printStackTrace();
		}	
	}
	
	/**
	 * Same flow as uploadcourse, but saves to the UPLOAD_DEMO_SWF_DIR or UPLOAD_DEMO_FLV_DIR
	 * directories. Both methods use the "upload_"+uuid key, so course and demo uploads sent with
	 * one uuid end up in one list and share one id sequence.
	 */
	public void uploaddemocourse(){
		//文件上传进度对象
		UploadProgress progress = new UploadProgress();
		try {
			boolean isfile = ServletFileUpload.isMultipartContent(request);
			if(isfile){
				//UUID
				String uuid = request.getParameter("uuid");
				UploadSessionManager uploadmanager = (UploadSessionManager)request.getSession().getAttribute("upload_"+uuid);
				if(uploadmanager==null){
					uploadmanager = new UploadSessionManager();
					request.getSession().setAttribute("upload_"+uuid, uploadmanager);
				}
				
				 DiskFileItemFactory factory = new DiskFileItemFactory();  
				 factory.setSizeThreshold(1*1024);
				 //upload.tmpdir
				 factory.setRepository(new File(ConfigUtil.getInstance().getPropertyValue("drasario.properties", "UPLOAD_TEMP_DIR")));  
				 ServletFileUpload upload = new ServletFileUpload(factory); 
				 //上传文件的大小上限，未带uuid的请求同样受限
				 upload.setSizeMax(209715200);
				 //进度监听器
				 ProgressListener progressListener = null;  
				//上传进度处理
				if(uuid!=null && !"".equals(uuid)){
					//初始化文件上传进度对象
					progress.setIsfinish((short) 0);
					progress.setIserror((short) 0);
					progress.setErrorstring("");
					progress.setBegintime(System.currentTimeMillis()/1000);
					request.getSession().setAttribute("progress_"+uuid, progress);
					
					//设置最多上传文件的大小
					if(request.getContentLength()>209715200){
						//超过最大值
						progress.setIserror((short) 1);
						progress.setErrorstring("上传失败，文件超过最大上传长度！");
						return;
					}else{
						progressListener = new UploadProgressListener(progress);  
						upload.setProgressListener(progressListener);
					}
				}
				
				//解析文件流
				FileItemIterator iter = upload.getItemIterator(request);  
                
				while(iter.hasNext()){
					//文件流数据
					FileItemStream item = iter.next();         
                    InputStream stream = item.openStream();  
                       
                    if(item.getName()!=null && !"".equals(item.getName().trim())){
                    	 //文件真实名称:只获取文件名，不取路径名称
                    	 String realFileName = StringUtil.getFileName(item.getName());
                    	 //文件类型
                    	 String fileType = StringUtil.getFileType(realFileName, "unkown");
                    	 //课件只能是swf或flv文件
                    	 if(!"swf".equalsIgnoreCase(fileType) && !"flv".equalsIgnoreCase(fileType)){
                    		 progress.setIserror((short) 1);
                    		 progress.setErrorstring("上传失败，课件只能是swf或flv文件！");
                    		 return;
                    	 }
                    	 //文件服务器重命名
                    	 String serverFileName = UUIDUtil.getUUID() + "." + fileType; 
                    	 //演示课程swf目录，flv文件另存
                    	 String filepath = ConfigUtil.getInstance().getPropertyValue("drasario.properties", "UPLOAD_DEMO_SWF_DIR");
                    	 if("flv".equals(fileType)){
                    		 filepath = ConfigUtil.getInstance().getPropertyValue("drasario.properties", "UPLOAD_DEMO_FLV_DIR");
                    	 }
                    	 File uploadfiledir = new File(filepath);
                    	//数据写入服务器文件
                    	 File localFile = new File(uploadfiledir,serverFileName);
                         FileOutputStream fos = new FileOutputStream(localFile);  
                         byte[] buffer = new byte[4096];  
                         int count = 0;  
                         while (-1 != (count = stream.read(buffer))) {  
                             fos.write(buffer, 0, count);  
                         }  	
                         fos.close(); 	
                         
                         //文件上传管理器            	
                     	int fileCount = uploadmanager.getFileCount()+1;
                     	UploadFile uploadfile = new UploadFile();
         				uploadfile.setFileId(fileCount);
         				uploadfile.setFileType(fileType);
         				uploadfile.setRealFileName(realFileName);
         				uploadfile.setServerFile(localFile);
         				uploadmanager.getUploadfilelist().add(uploadfile);
         				uploadmanager.setFileCount(fileCount);
                    }
                    stream.close();                         
                
				}
			}
			//文件上传完成
			progress.setIsfinish((short) 1);
		} catch (Exception e) {
			//文件上传失败
			progress.setIserror((short) 1);
			progress.setErrorstring("附件上传失败!");
			e.printStackTrace();
		}	
	}
	
	/**
	 * Accepts any file type and saves each part under UPLOAD_HRCONTRACT_DIR in a subfolder named
	 * by the current four-digit year, creating the folder when it is missing.
	 */
	public void uploadhrcontract(){
		//文件上传进度对象
		UploadProgress progress = new UploadProgress();
		try {
			boolean isfile = ServletFileUpload.isMultipartContent(request);
			if(isfile){
				//UUID
				String uuid = request.getParameter("uuid");
				UploadSessionManager uploadmanager = (UploadSessionManager)request.getSession().getAttribute("upload_"+uuid);
				if(uploadmanager==null){
					uploadmanager = new UploadSessionManager();
					request.getSession().setAttribute("upload_"+uuid, uploadmanager);
				}
				
				 DiskFileItemFactory factory = new DiskFileItemFactory();  
				 factory.setSizeThreshold(1*1024);
				 //upload.tmpdir
				 factory.setRepository(new File(ConfigUtil.getInstance().getPropertyValue("drasario.properties", "UPLOAD_TEMP_DIR")));  
				 ServletFileUpload upload = new ServletFileUpload(factory); 
				 //上传文件的大小上限，未带uuid的请求同样受限
				 upload.setSizeMax(209715200);
				 //进度监听器
				 ProgressListener progressListener = null;  
				//上传进度处理
				if(uuid!=null && !"".equals(uuid)){
					//初始化文件上传进度对象
					progress.setIsfinish((short) 0);
					progress.setIserror((short) 0);
					progress.setErrorstring("");
					progress.setBegintime(System.currentTimeMillis()/1000);
					request.getSession().setAttribute("progress_"+uuid, progress);
					
					//设置最多上传文件的大小
					if(request.getContentLength()>209715200){
						//超过最大值
						progress.setIserror((short) 1);
						progress.setErrorstring("上传失败，文件超过最大上传长度！");
						return;
					}else{
						progressListener = new UploadProgressListener(progress);  
						upload.setProgressListener(progressListener);
					}
				}
				
				//解析文件流
				FileItemIterator iter = upload.getItemIterator(request);  
                
				while(iter.hasNext()){
					//文件流数据
					FileItemStream item = iter.next();         
                    InputStream stream = item.openStream();  
                       
                    if(item.getName()!=null && !"".equals(item.getName().trim())){
                    	 // The date is taken per part, so one request that crosses a year boundary
                    	 // can spread its files over two year folders.
                    	 Date now = new Date();  
                    	 //文件真实名称:只获取文件名，不取路径名称
                    	 String realFileName = StringUtil.getFileName(item.getName());
                    	 //文件类型
                    	 String fileType = StringUtil.getFileType(realFileName, "unkown");
                    	 //文件服务器重命名
                    	 String serverFileName = UUIDUtil.getUUID() + "." + fileType; 
                    	 //合同附件保存目录，按年份分目录
                    	 String filepath = ConfigUtil.getInstance().getPropertyValue("drasario.properties", "UPLOAD_HRCONTRACT_DIR")+File.separator+FormatUtil.formatDate("yyyy", now);
                    	 // For a part uploaded in a given year, the file lands in
                    	 // UPLOAD_HRCONTRACT_DIR, then File.separator, then that year, then the
                    	 // random name and extension.
                    	 File uploadfiledir = new File(filepath);
                    	 //目录不存在创建
                    	 if(!uploadfiledir.exists()){
                    		 uploadfiledir.mkdirs();
                    	 }
                    	 //数据写入服务器文件
                    	 File localFile = new File(uploadfiledir,serverFileName);
                         FileOutputStream fos = new FileOutputStream(localFile);  
                         byte[] buffer = new byte[4096];  
                         int count = 0;  
                         while (-1 != (count = stream.read(buffer))) {  
                             fos.write(buffer, 0, count);  
                         }  	
                         fos.close(); 	
                         
                         //文件上传管理器            	
                     	int fileCount = uploadmanager.getFileCount()+1;
                     	UploadFile uploadfile = new UploadFile();
         				uploadfile.setFileId(fileCount);
         				uploadfile.setFileType(fileType);
         				uploadfile.setRealFileName(realFileName);
         				uploadfile.setServerFile(localFile);
         				uploadmanager.getUploadfilelist().add(uploadfile);
         				uploadmanager.setFileCount(fileCount);
                    }
                    stream.close();                         
                
				}
			}
			//文件上传完成
			progress.setIsfinish((short) 1);
		} catch (Exception e) {
			//文件上传失败
			progress.setIserror((short) 1);
			progress.setErrorstring("附件上传失败!");
			e.printStackTrace();
		}	
	}
	
	/**
	 * Same flow as uploadhrcontract, with UPLOAD_DUTY_DIR as the base folder, also split into
	 * yearly subfolders.
	 */
	public void uploadduty(){
		//文件上传进度对象
		UploadProgress progress = new UploadProgress();
		try {
			boolean isfile = ServletFileUpload.isMultipartContent(request);
			if(isfile){
				//UUID
				String uuid = request.getParameter("uuid");
				UploadSessionManager uploadmanager = (UploadSessionManager)request.getSession().getAttribute("upload_"+uuid);
				if(uploadmanager==null){
					uploadmanager = new UploadSessionManager();
					request.getSession().setAttribute("upload_"+uuid, uploadmanager);
				}
				
				 DiskFileItemFactory factory = new DiskFileItemFactory();  
				 factory.setSizeThreshold(1*1024);
				 //upload.tmpdir
				 factory.setRepository(new File(ConfigUtil.getInstance().getPropertyValue("drasario.properties", "UPLOAD_TEMP_DIR")));  
				 ServletFileUpload upload = new ServletFileUpload(factory); 
				 //上传文件的大小上限，未带uuid的请求同样受限
				 upload.setSizeMax(209715200);
				 //进度监听器
				 ProgressListener progressListener = null;  
				//上传进度处理
				if(uuid!=null && !"".equals(uuid)){
					//初始化文件上传进度对象
					progress.setIsfinish((short) 0);
					progress.setIserror((short) 0);
					progress.setErrorstring("");
					progress.setBegintime(System.currentTimeMillis()/1000);
					request.getSession().setAttribute("progress_"+uuid, progress);
					
					//设置最多上传文件的大小
					if(request.getContentLength()>209715200){
						//超过最大值
						progress.setIserror((short) 1);
						progress.setErrorstring("上传失败，文件超过最大上传长度！");
						return;
					}else{
						progressListener = new UploadProgressListener(progress);  
						upload.setProgressListener(progressListener);
					}
				}
				
				//解析文件流
				FileItemIterator iter = upload.getItemIterator(request);  
                
				while(iter.hasNext()){
					//文件流数据
					FileItemStream item = iter.next();         
                    InputStream stream = item.openStream();  
                       
                    if(item.getName()!=null && !"".equals(item.getName().trim())){
                    	 Date now = new Date();  
                    	 //文件真实名称:只获取文件名，不取路径名称
                    	 String realFileName = StringUtil.getFileName(item.getName());
                    	 //文件类型
                    	 String fileType = StringUtil.getFileType(realFileName, "unkown");
                    	 //文件服务器重命名
                    	 String serverFileName = UUIDUtil.getUUID() + "." + fileType; 
                    	 //岗位附件保存目录，按年份分目录
                    	 String filepath = ConfigUtil.getInstance().getPropertyValue("drasario.properties", "UPLOAD_DUTY_DIR")+File.separator+FormatUtil.formatDate("yyyy", now);
                    	 File uploadfiledir = new File(filepath);
                    	 //目录不存在创建
                    	 if(!uploadfiledir.exists()){
                    		 uploadfiledir.mkdirs();
                    	 }
                    	 //数据写入服务器文件
                    	 File localFile = new File(uploadfiledir,serverFileName);
                         FileOutputStream fos = new FileOutputStream(localFile);  
                         byte[] buffer = new byte[4096];  
                         int count = 0;  
                         while (-1 != (count = stream.read(buffer))) {  
                             fos.write(buffer, 0, count);  
                         }  	
                         fos.close(); 	
                         
                         //文件上传管理器            	
                     	int fileCount = uploadmanager.getFileCount()+1;
                     	UploadFile uploadfile = new UploadFile();
         				uploadfile.setFileId(fileCount);
         				uploadfile.setFileType(fileType);
         				uploadfile.setRealFileName(realFileName);
         				uploadfile.setServerFile(localFile);
         				uploadmanager.getUploadfilelist().add(uploadfile);
         				uploadmanager.setFileCount(fileCount);
                    }
                    stream.close();                         
                
				}
			}
			//文件上传完成
			progress.setIsfinish((short) 1);
		} catch (Exception e) {
			//文件上传失败
			progress.setIserror((short) 1);
			progress.setErrorstring("附件上传失败!");
			e.printStackTrace();
		}	
	}
	
	/**
	 * 上传标志图片，存入UPLOAD_LOGO_DIR，会话中以uuid保存图片文件名(system.do save、sellcorp.do companysave读取)
	 */
	public void uploadlogo(){
		// Unlike the other uploads there is no progress object, no session manager and no size
		// cap; only the last saved file name is kept.
		try {
			String uuid = request.getParameter("uuid");
			// Built without a factory, so parts are only streamed through the streaming iterator.
			FileItemIterator iter = new ServletFileUpload().getItemIterator(request);
			while(iter.hasNext()){
				FileItemStream item = iter.next();
				// The extension is lower-cased and must match one whole alternative of the
				// pattern, so "PNG" passes but "png2" does not.
				if(item.getName()!=null && !"".equals(item.getName().trim())){
					//标志只能是图片文件
					if(!StringUtil.getFileType(StringUtil.getFileName(item.getName()), "unkown").toLowerCase().matches("jpg|jpeg|gif|png|bmp")){
						// Rendering "fail" and returning keeps "success" from being sent as well;
						// images saved from earlier parts stay on disk.
						renderText("fail");
						return;
					}
					String serverFileName = UUIDUtil.getUUID() + "." + StringUtil.getFileType(StringUtil.getFileName(item.getName()), "unkown");
					File uploadfiledir = new File(ConfigUtil.getInstance().getPropertyValue("drasario.properties", "UPLOAD_LOGO_DIR"));
					uploadfiledir.mkdirs();
					// Passing true makes Streams.copy close the output file when the copy is done.
					Streams.copy(item.openStream(), new FileOutputStream(new File(uploadfiledir, serverFileName)), true);
					// Each accepted image overwrites this attribute, so with several images in one
					// request only the last name is kept.
					request.getSession().setAttribute(uuid, serverFileName);
				}
			}
			// Also sent when the request held no file part at all.
			renderText("success");
		} catch (Exception e) {
			renderText("fail");
			e.printStackTrace();
		}
	}
	
	/**
	 * Serializes the stored UploadProgress through its getters into JSON. Once isfinish is 1, the
	 * entry is removed after the reply, so the next poll renders nothing. An error that returned
	 * early leaves isfinish at 0, so that entry stays in the session.
	 */
	public void getprogress(){
		String uuid = request.getParameter("uuid");
		UploadProgress progress = (UploadProgress)request.getSession().getAttribute("progress_"+uuid);
		// With no progress under this uuid, nothing is rendered.
		if(progress!=null){
			JSONObject jsonobj = new JSONObject(progress);
			renderText(jsonobj.toString());
			if(progress.getIsfinish()==1 ){
				request.getSession().removeAttribute("progress_"+uuid);
			}
		}
	}
	
	/**
	 * Sends the first recorded file whose id matches as an attachment; when no id matches, the
	 * response is left empty.
	 */
	public void downloadfile(){
		try {
			String uuid = request.getParameter("uuid");
			// A missing or non-numeric fileId throws NumberFormatException, which is printed and
			// ends the method.
			int fileId = Integer.valueOf(request.getParameter("fileId"));
			UploadSessionManager uploadmanager = (UploadSessionManager)request.getSession().getAttribute("upload_"+uuid);
			List<UploadFile> filelist = uploadmanager.getUploadfilelist();
			for(UploadFile uploadFile:filelist){
				if(uploadFile.getFileId().intValue()==fileId){
					response.setContentType("application/x-msdownload"); 
					// The name is encoded to GBK bytes and each byte is read back as one
					// ISO-8859-1 char, so the header carries the raw GBK bytes: a name of two
					// Chinese characters becomes four header chars.
					response.addHeader("Content-Disposition",
							"attachment; filename=\""
									+ new String(uploadFile.getRealFileName().getBytes("GBK"), "ISO-8859-1") + "\"");
					//读取文件output到客户端
					DataInputStream is = new DataInputStream(new FileInputStream(uploadFile.getServerFile()));
					DataOutputStream  os = new DataOutputStream (response.getOutputStream());
					byte[] readBytes = new byte[128];
					int buffflag = -1;
					while((buffflag=is.read(readBytes))>-1){
						os.write(readBytes,0,buffflag);
					}
					os.close();
					is.close();
					// Ids are unique within one manager, so stopping at the first match loses
					// nothing.
					break;
				}
			}
			
		}catch (NumberFormatException e) {
			e.printStackTrace();
		}catch (FileNotFoundException e) {
			e.printStackTrace();
		}catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 移除上传文件
	 */
	public void removefile(){
		// Deletes the matching file from disk and drops it from the session list; fileCount is
		// left unchanged, so removed ids are not handed out again.
		try {
			String uuid = request.getParameter("uuid");
			int fileId = Integer.valueOf(request.getParameter("fileId"));
			UploadSessionManager uploadmanager = (UploadSessionManager)request.getSession().getAttribute("upload_"+uuid);
			List<UploadFile> filelist = uploadmanager.getUploadfilelist();
			Iterator<UploadFile> iterator = filelist.iterator();
			while(iterator.hasNext()){
				UploadFile uploadFile = iterator.next();
				// When no id matches, nothing is removed but "success" is still rendered.
				if(uploadFile.getFileId().intValue()==fileId){
					//删除硬盘文件
					uploadFile.getServerFile().delete();
					//移除缓存
					iterator.remove();
					break;
				}
			}
			this.renderText("success");
		} catch (Exception e) {
			this.renderText("fail");
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns the most recently added file that is still in the list; removing that file makes the
	 * previous one the last.
	 */
	public void getlastuploadfile(){
		String uuid = request.getParameter("uuid");
		UploadSessionManager uploadmanager = (UploadSessionManager)request.getSession().getAttribute("upload_"+uuid);
		// A missing manager, like an empty list, renders nothing.
		if(uploadmanager!=null){
			List<UploadFile> filelist = uploadmanager.getUploadfilelist();
			//所有文件都已移除时无可返回
			if(filelist.isEmpty()){
				return;
			}
			// The list grows only by appends in the upload methods, so the last index holds the
			// newest remaining entry.
			UploadFile lastfile = filelist.get(filelist.size()-1);
			// JSONObject builds the reply from the UploadFile getters, so the fields sent are
			// those the bean exposes.
			JSONObject jsonobj = new JSONObject(lastfile);
			renderText(jsonobj.toString());
		}
	}

}
