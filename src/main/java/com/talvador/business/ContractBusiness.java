/*
 * Saves contract categories, which form a tree through parentId and carry uploaded file
 * attachments, and streams one attachment back as a download. contractCategorySave runs its checks
 * and writes inside one Hibernate transaction taken from the DAO's session. It rolls back on each
 * rejected case, and through HibernateSessionFactory.rollback() on any exception. Attachments are
 * built from files gathered in an UploadSessionManager stored in the HTTP session under "upload_"
 * plus the request's uuid. The download method later opens the absolute path saved on an
 * attachment.
 */
package com.talvador.business;

import com.welvitor.business.AbstractBusiness;
import com.welvitor.common.components.upload.UploadFile;
import com.welvitor.common.components.upload.UploadSessionManager;
import com.welvitor.common.util.StringUtil;
import com.welvitor.common.util.ValidateUtil;
import com.welvitor.dao.hibernate.HibernateSessionFactory;
import com.talvador.dao.hibernate.ContractCategoryAttachmentDAO;
import com.talvador.dao.hibernate.ContractCategoryDAO;
import com.talvador.domain.ContractCategoryAttachment;
import com.talvador.domain.HRContractCategory;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.hibernate.Session;
import org.hibernate.Transaction;

public class ContractBusiness extends AbstractBusiness {

	public ContractBusiness(HttpServletRequest request,
			HttpServletResponse response) {
		super(request, response);
	}

	/**
	 * A useStatus of 1 is treated as disabled and 0 as in use, as the child-count query shows. On
	 * update, a category with in-use children cannot be disabled, and one under a disabled parent
	 * cannot be enabled.
	 */
	public void contractCategorySave() {
		try {

			Date now = new Date();
			
			String categoryId = request.getParameter("categoryId");
			
			// parentId and useStatus are parsed before the code check. A missing or non-numeric
			// value throws and ends in the catch block with "fail". A parentId of 0 skips the
			// parent check below.
			long parentId = Long.valueOf(request.getParameter("parentId"));
			String categoryCode = request.getParameter("categoryCode");
			String categoryName = request.getParameter("categoryName");
			String categoryDesc = request.getParameter("categoryDesc");
			Short useStatus = Short.valueOf(request.getParameter("useStatus"));
			if (!ValidateUtil.isNumeric(categoryCode)) {
				renderText("编号应该输入数字！");
				return;
			}

			HRContractCategory category = null;
			ContractCategoryDAO dao = new ContractCategoryDAO();
			Session hsession = dao.getSession();
			// The transaction starts before any read, so the attachment deletes and the final save
			// commit or roll back together.
			Transaction tx = hsession.beginTransaction();
			
			if (ValidateUtil.isNull(categoryId)) {
				category = new HRContractCategory();
				// A new category's id is the upper 64 bits of a random UUID, which can be
				// negative.
				category.setId(UUID.randomUUID().getMostSignificantBits());
			} else {
				category = dao.findById(Long.valueOf(categoryId));
				
				//停用类别的时候判断是否存在在用下级
				if(useStatus==1){
					String hql = "select count(*) from com.talvador.domain.HRContractCategory where useStatus=0 and parentId="+categoryId;
					if(dao.queryCountByHQL(hql)>0){
						renderText("存在在用下级，不允许停用！");
						tx.rollback();
						return;
					}
				}else{
					if(parentId!=0){ 
					//启用类别的时候判断上级状态是否为停用
					HRContractCategory parentCategory = dao.findById(Long.valueOf(parentId));
					if(parentCategory.getUseStatus().shortValue()==1){
						renderText("上级为停用状态，不允许启用！");
						tx.rollback();
						return;
					}}
				}
				
				//先删除关系表于契约类别的关联
				Iterator<ContractCategoryAttachment> attachIter = category.getContractCategoryAttachments().iterator();
				// Existing attachments are deleted and also removed from the collection. After a
				// save, the category holds only the files uploaded with this request. A later
				// rejection rolls these deletes back.
				while(attachIter.hasNext()){
					hsession.delete(attachIter.next());
					attachIter.remove();
				}
			}
			
			// Checked before the setters, so getCode() and getName() still return the stored
			// values, or null for a new category.
			if (!dao.isPropertyUnique("code", categoryCode, category.getCode())) {
				renderText("编号不允许重复！");
				tx.rollback();
				return;
			}
			if (!dao.isPropertyUnique("name", categoryName, category.getName())) {
				renderText("名称不允许重复！");
				tx.rollback();
				return;
			}

			category.setCode(categoryCode);
			category.setName(categoryName);
			category.setParentId(parentId);
			category.setDescription(categoryDesc);
			category.setUseStatus(useStatus.shortValue());
			
			String uuid = request.getParameter("uuid");
			UploadSessionManager uploadmanager = (UploadSessionManager) request.getSession().getAttribute("upload_" + uuid);
			// With no upload manager for this uuid, the category is saved with no attachments. For
			// an existing category, the old ones were already removed above.
			if (uploadmanager != null) {
				List<UploadFile> filelist = uploadmanager.getUploadfilelist();
				if (filelist.size() > 0) {
					for (UploadFile uploadFile : filelist) {
						ContractCategoryAttachment attach = new ContractCategoryAttachment();
						attach.setAttachId(UUID.randomUUID().getMostSignificantBits());
						// The absolute server path stored here is the file the download method
						// opens.
						attach.setAttachUrl(uploadFile.getServerFile().getAbsolutePath());
						attach.setAttachName(uploadFile.getRealFileName());
						attach.setAttachCreateTime(now);
						attach.setCategory(category);
						category.getContractCategoryAttachments().add(attach);
					}
				}
			}
			
			hsession.save(category);
			tx.commit();
			
			renderText("success");
		} catch (Exception e) {
			HibernateSessionFactory.rollback();
			renderText("fail");
			e.printStackTrace();
		}
	}

/**
 * Streams the attachment named by attachId to the response as a download, using the stored display
 * name and file path.
 */
public void downloacontractcateogryattach() {
		
		ContractCategoryAttachmentDAO attachdao = new ContractCategoryAttachmentDAO();
		String attachId = request.getParameter("attachId");
		ContractCategoryAttachment attach = attachdao.findById(Long.valueOf(attachId));
		String fileName = StringUtil.getFileName(attach.getAttachName());
		String filePath = attach.getAttachUrl();
		try {
			response.setContentType("application/x-msdownload");
			// The filename is turned into GBK bytes, and those bytes are carried as ISO-8859-1
			// characters, so the header holds the GBK byte sequence unchanged.
			response.addHeader("Content-Disposition", "attachment; filename=\"" + new String(fileName.getBytes("GBK"), "ISO-8859-1") + "\"");
			
			File uploadedFile = new File(filePath);
			DataInputStream is = new DataInputStream(new FileInputStream(uploadedFile));
			DataOutputStream os = new DataOutputStream(response.getOutputStream());
			// Copies in 128-byte chunks. read returns -1 at end of file, which ends the loop, and
			// each pass writes only the buffflag bytes actually read.
			byte[] readBytes = new byte[128];
			int buffflag = -1;
			while ((buffflag = is.read(readBytes)) > -1) {
				os.write(readBytes, 0, buffflag);
			}
			os.close();
			is.close();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			
		}
	}
}
