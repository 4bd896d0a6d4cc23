/*
 * Stores uploaded help files for action records in four menu tables and clears the stored names
 * again. Each save handler reads actionId and uploadtype and loads the record through its table's
 * DAO. It makes sure the folder HELP_DIR plus a per-table subfolder exists, streams every named
 * file part of the multipart request into that folder under a fresh UUID, puts the UUID into the
 * record's text or course field, and saves the record once after all parts. The delete handlers
 * only blank the chosen field and save, leaving the folder alone. Save handlers answer with a span
 * whose id is span_result; delete handlers answer with bare success or fail text.
 */
package com.zalrovia.business;

import com.welvitor.business.AbstractBusiness;
import com.welvitor.common.util.ConfigUtil;
import com.welvitor.common.util.UUIDUtil;
import com.talvador.dao.hibernate.HRActionDAO;
import com.talvador.domain.HRAction;
import com.zalrovia.dao.hibernate.ActionDAO;
import com.zalrovia.domain.Action;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItemIterator;
import org.apache.commons.fileupload.FileItemStream;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.britenor.cp.dao.CPActionDAO;
import org.britenor.cp.domain.CPAction;

/**
 * Request handlers that attach help files to, or detach them from, action records in four
 * separate tables (ActionDAO, HRActionDAO, CPActionDAO, drasario ActionDAO), each writing to its
 * own subfolder under HELP_DIR.
 */
public class HelpBusiness extends AbstractBusiness {

	/**
	 * The request and response go to AbstractBusiness, which supplies the request field and the
	 * renderText method used by every handler.
	 */
	public HelpBusiness(HttpServletRequest request, HttpServletResponse response) {
		super(request, response);
	}
	
	/**
	 * Uploads for the ActionDAO table into the admin subfolder. A missing or non-numeric actionId
	 * makes Integer.valueOf throw, which ends in the failure span before anything is written.
	 */
	public void adminsave(){
		try {
			Integer actionId =Integer.valueOf(request.getParameter("actionId"));
			String type=request.getParameter("uploadtype");
			ActionDAO actiondao=new ActionDAO();
			Action action=actiondao.findById(actionId);
			
			
			// HELP_DIR is read from drasario.properties on every call, and the subfolder name
			// keeps each table's files apart.
			String filepath = ConfigUtil.getInstance().getPropertyValue("drasario.properties", "HELP_DIR");
			filepath+=File.separator+"admin";
			File uploadfiledir = new File(filepath);
			if (!uploadfiledir.exists()) {
				uploadfiledir.mkdirs();
			}
			// The size threshold is 0 and the repository is the upload folder, so any temporary
			// data the factory keeps lands beside the saved files.
			DiskFileItemFactory factory = new DiskFileItemFactory(0, uploadfiledir);
			ServletFileUpload upload = new ServletFileUpload(factory);
			// The limit is 200 * 1024 * 1024 = 209,715,200 bytes for the whole request body, and
			// it is checked before any part is read. getContentLength returns -1 when no length is
			// sent, and that passes this test.
			if (request.getContentLength() > 200 * 1024 * 1024) {

				renderText("上传失败，文件超过最大上传长度！");
				return;
			}
			FileItemIterator iter;
			// With the streaming iterator, parts come in request order and each part's stream is
			// usable only until the next hasNext call, which is why the stream is opened, copied
			// and closed inside the loop.
			iter = upload.getItemIterator(request);
			while (iter.hasNext()) {
				FileItemStream item = iter.next();
				InputStream stream = item.openStream();
				// Plain form fields have a null name and are skipped, as are file inputs left
				// empty, whose name is blank; their streams are still closed below.
				if (item.getName() != null && !"".equals(item.getName().trim())) {
					// The record keeps the bare UUID, and only the file on disk gets the .swf or
					// .flv ending, so the stored name and the file name differ by that extension.
					String serverFileName = UUIDUtil.getUUID().toString();
					// For any uploadtype other than text or course, the file is still written,
					// with no extension, and the record keeps its old names.
					if("text".equals(type)){
						action.setHelpTextFileName(serverFileName);
						serverFileName+=".swf";
					}else if("course".equals(type)){
						action.setHelpCourseFileName(serverFileName);
						serverFileName+=".flv";
					}
					// When several file parts arrive, the field is overwritten for each one, so
					// the last part wins while earlier files stay in the folder.
					File localFile = new File(uploadfiledir, serverFileName);
					FileOutputStream fos = new FileOutputStream(localFile);
					byte buf[] = new byte[4096];
					int count = 0;
					// The copy works in 4096-byte blocks until read returns -1. The last block can
					// be shorter, which is why only count bytes are written each time.
					while (-1 != (count = stream.read(buf))) {
						fos.write(buf, 0, count);
					}
					fos.close();
				}
				stream.close();
			}
			// This runs even when no file part came, saving the record unchanged and still
			// reporting success. If an exception stops the loop partway, files already written
			// remain, but the record is not saved.
			actiondao.save(action);
			renderText("<span id=span_result>success</span>");
			return;
		} catch (Exception e) {
			// A bad actionId, an I/O error and a DAO error all give the same failure span; the
			// cause goes only to standard error.
			renderText("<span id=span_result>上传失败</span>");
			e.printStackTrace();
		}
	}
	
	/**
	 * Same steps as adminsave, against HRActionDAO and writing to the hr subfolder.
	 */
	public void hrsave(){
		try {
			Integer actionId =Integer.valueOf(request.getParameter("actionId"));
			String type=request.getParameter("uploadtype");
			HRActionDAO actiondao=new HRActionDAO();
			HRAction action=actiondao.findById(actionId);
			
			
			
			String filepath = ConfigUtil.getInstance().getPropertyValue("drasario.properties", "HELP_DIR");
			filepath+=File.separator+"hr";
			File uploadfiledir = new File(filepath);
			if (!uploadfiledir.exists()) {
				uploadfiledir.mkdirs();
			}
			DiskFileItemFactory factory = new DiskFileItemFactory(0, uploadfiledir);
			ServletFileUpload upload = new ServletFileUpload(factory);
			if (request.getContentLength() > 200 * 1024 * 1024) {

				renderText("上传失败，文件超过最大上传长度！");
				return;
			}
			FileItemIterator iter;
			iter = upload.getItemIterator(request);
			while (iter.hasNext()) {
				FileItemStream item = iter.next();
				InputStream stream = item.openStream();
				if (item.getName() != null && !"".equals(item.getName().trim())) {
					String serverFileName = UUIDUtil.getUUID().toString();
					if("text".equals(type)){
						action.setHelpTextFileName(serverFileName);
						serverFileName+=".swf";
					}else if("course".equals(type)){
						action.setHelpCourseFileName(serverFileName);
						serverFileName+=".flv";
					}
					File localFile = new File(uploadfiledir, serverFileName);
					FileOutputStream fos = new FileOutputStream(localFile);
					byte buf[] = new byte[4096];
					int count = 0;
					while (-1 != (count = stream.read(buf))) {
						fos.write(buf, 0, count);
					}
					fos.close();
				}
				stream.close();
			}
			actiondao.save(action);
			renderText("<span id=span_result>success</span>");
			return;
		} catch (Exception e) {
			renderText("<span id=span_result>上传失败</span>");
			e.printStackTrace();
		}
		
	}
	
	/**
	 * 协同办公系统菜单的帮助文件上传，流程同adminsave，写入"oa"子目录
	 */
	public void oasave(){
		try {
			Integer actionId =Integer.valueOf(request.getParameter("actionId"));
			String type=request.getParameter("uploadtype");
			// This handler uses the Action and ActionDAO types from com.drasario, not the imported
			// com.zalrovia types that adminsave uses.
			com.drasario.dao.hibernate.ActionDAO actiondao=new com.drasario.dao.hibernate.ActionDAO();
			com.drasario.domain.Action action=actiondao.findById(actionId);
			
			String filepath = ConfigUtil.getInstance().getPropertyValue("drasario.properties", "HELP_DIR");
			filepath+=File.separator+"oa";
			File uploadfiledir = new File(filepath);
			if (!uploadfiledir.exists()) {
				uploadfiledir.mkdirs();
			}
			DiskFileItemFactory factory = new DiskFileItemFactory(0, uploadfiledir);
			ServletFileUpload upload = new ServletFileUpload(factory);
			if (request.getContentLength() > 200 * 1024 * 1024) {

				renderText("上传失败，文件超过最大上传长度！");
				return;
			}
			FileItemIterator iter;
			iter = upload.getItemIterator(request);
			while (iter.hasNext()) {
				FileItemStream item = iter.next();
				InputStream stream = item.openStream();
				if (item.getName() != null && !"".equals(item.getName().trim())) {
					String serverFileName = UUIDUtil.getUUID().toString();
					if("text".equals(type)){
						action.setHelpTextFileName(serverFileName);
						serverFileName+=".swf";
					}else if("course".equals(type)){
						action.setHelpCourseFileName(serverFileName);
						serverFileName+=".flv";
					}
					File localFile = new File(uploadfiledir, serverFileName);
					FileOutputStream fos = new FileOutputStream(localFile);
					byte buf[] = new byte[4096];
					int count = 0;
					while (-1 != (count = stream.read(buf))) {
						fos.write(buf, 0, count);
					}
					fos.close();
				}
				stream.close();
			}
			actiondao.save(action);
			renderText("<span id=span_result>success</span>");
			return;
		} catch (Exception e) {
			renderText("<span id=span_result>上传失败</span>");
			e.printStackTrace();
		}
	}
	
	/**
	 * Same steps as adminsave, against CPActionDAO and writing to the pb subfolder.
	 */
	public void pbsave(){
		try {
			Integer actionId =Integer.valueOf(request.getParameter("actionId"));
			String type=request.getParameter("uploadtype");
			CPActionDAO actiondao=new CPActionDAO();
			CPAction action=actiondao.findById(actionId);
			
			
			
			String filepath = ConfigUtil.getInstance().getPropertyValue("drasario.properties", "HELP_DIR");
			filepath+=File.separator+"pb";
			File uploadfiledir = new File(filepath);
			if (!uploadfiledir.exists()) {
				uploadfiledir.mkdirs();
			}
			DiskFileItemFactory factory = new DiskFileItemFactory(0, uploadfiledir);
			ServletFileUpload upload = new ServletFileUpload(factory);
			if (request.getContentLength() > 200 * 1024 * 1024) {

				renderText("上传失败，文件超过最大上传长度！");
				return;
			}
			FileItemIterator iter;
			iter = upload.getItemIterator(request);
			while (iter.hasNext()) {
				FileItemStream item = iter.next();
				InputStream stream = item.openStream();
				if (item.getName() != null && !"".equals(item.getName().trim())) {
					String serverFileName = UUIDUtil.getUUID().toString();
					if("text".equals(type)){
						action.setHelpTextFileName(serverFileName);
						serverFileName+=".swf";
					}else if("course".equals(type)){
						action.setHelpCourseFileName(serverFileName);
						serverFileName+=".flv";
					}
					File localFile = new File(uploadfiledir, serverFileName);
					FileOutputStream fos = new FileOutputStream(localFile);
					byte buf[] = new byte[4096];
					int count = 0;
					while (-1 != (count = stream.read(buf))) {
						fos.write(buf, 0, count);
					}
					fos.close();
				}
				stream.close();
			}
			actiondao.save(action);
			renderText("<span id=span_result>success</span>");
			return;
		} catch (Exception e) {
			renderText("<span id=span_result>上传失败</span>");
			e.printStackTrace();
		}
	}
	
	/**
	 * Blanks the help field chosen by deltype, using the same empty string MenuBusiness gives new
	 * records, and saves. The uploaded file stays on disk. Any other deltype saves the record
	 * unchanged and still answers success.
	 */
	public void pbdelete(){
		try{
			Integer actionId =Integer.valueOf(request.getParameter("actionId"));
			String type = request.getParameter("deltype");
			CPActionDAO actiondao=new CPActionDAO();
			CPAction action=actiondao.findById(actionId);
			if("text".equals(type)){
				action.setHelpTextFileName("");
			}else if("course".equals(type)){
				action.setHelpCourseFileName("");
			}
			actiondao.save(action);
			renderText("success");
		}catch(Exception e){
			renderText("fail");
			e.printStackTrace();
		}
	}
	
	/**
	 * Same as pbdelete, for HRActionDAO records.
	 */
	public void hrdelete(){
		try{
			Integer actionId =Integer.valueOf(request.getParameter("actionId"));
			String type = request.getParameter("deltype");
			HRActionDAO actiondao=new HRActionDAO();
			HRAction action=actiondao.findById(actionId);
			if("text".equals(type)){
				action.setHelpTextFileName("");
			}else if("course".equals(type)){
				action.setHelpCourseFileName("");
			}
			actiondao.save(action);
			renderText("success");
		}catch(Exception e){
			renderText("fail");
			e.printStackTrace();
		}
	}
	
	/**
	 * Same as pbdelete, for ActionDAO records.
	 */
	public void admindelete(){
		try{
			Integer actionId =Integer.valueOf(request.getParameter("actionId"));
			String type = request.getParameter("deltype");
			ActionDAO actiondao=new ActionDAO();
			Action action=actiondao.findById(actionId);
			if("text".equals(type)){
				action.setHelpTextFileName("");
			}else if("course".equals(type)){
				action.setHelpCourseFileName("");
			}
			actiondao.save(action);
			renderText("success");
		}catch(Exception e){
			renderText("fail");
			e.printStackTrace();
		}
	}
}
