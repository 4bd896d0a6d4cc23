/*
 * Controls a software update. start and pause set the lock status of four system records and the
 * update status of product 1 inside one Hibernate transaction. update streams uploaded zip
 * packages into the configured UPDATE_DIR and unpacks them. It checks that update.properties lists
 * the product's current version, then runs update.sql as a JDBC batch on a connection with
 * auto-commit off. Next it copies the package's webapps folder into the server, and it commits the
 * SQL only after that copy succeeds.
 */
package com.zalrovia.business;

import com.welvitor.Constants;
import com.welvitor.business.AbstractBusiness;
import com.welvitor.common.util.ConfigUtil;
import com.welvitor.common.util.UUIDUtil;
import com.welvitor.common.util.ZipUtil;
import com.welvitor.dao.hibernate.HibernateSessionFactory;
import com.zalrovia.dao.hibernate.ProductDAO;
import com.zalrovia.dao.hibernate.SystemDAO;
import com.zalrovia.domain.Product;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItemIterator;
import org.apache.commons.fileupload.FileItemStream;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.apache.commons.io.FileUtils;
import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * 说明：软件更新
 */
public class UpdateBusiness extends AbstractBusiness{

	public UpdateBusiness(HttpServletRequest request,
			HttpServletResponse response) {
		super(request, response);
	}
	
	/**
	 * Sets lock status 0 on the systems with ids SYSTEM_DRASARIO_ID, 4, 2 and 3, and update status
	 * 0 on product 1. The changes persist only at the commit, so a failed lookup or save before it
	 * answers "fail" without committing.
	 */
	public void start(){
		try {
			SystemDAO sysdao = new SystemDAO();
			ProductDAO productdao = new ProductDAO();
			Session session = sysdao.getSession();
			Transaction tx = session.beginTransaction();
			//oa--(lock_status:0正常，1暂停使用)
			com.zalrovia.domain.System sys_oa = sysdao.findById(Integer.valueOf(Constants.SYSTEM_DRASARIO_ID));
			com.zalrovia.domain.System sys_hr = sysdao.findById(Integer.valueOf(4));
			com.zalrovia.domain.System sys_tc = sysdao.findById(Integer.valueOf(2));
			com.zalrovia.domain.System sys_cpm = sysdao.findById(Integer.valueOf(3));
			sys_oa.setLockStatus((short)0);
			sys_tc.setLockStatus((short)0);
			sys_cpm.setLockStatus((short)0);
			sys_hr.setLockStatus((short)0);
			session.save(sys_oa);
			session.save(sys_tc);
			session.save(sys_cpm);
			session.save(sys_hr);
			
			//产品信息
			Product product = productdao.findById(Integer.valueOf(1));
			product.setUpdateStatus((short)0);
			session.save(product);
			
			tx.commit();//提交
			renderText("success");
		} catch (Exception ex) {
			renderText("fail");
			ex.printStackTrace();
		}
	}
	
	/**
	 * Mirrors start, but writes 1 (paused) to the same four systems and to product 1.
	 */
	public void pause(){
		try {
			SystemDAO sysdao = new SystemDAO();
			ProductDAO productdao = new ProductDAO();
			Session session = sysdao.getSession();
			Transaction tx = session.beginTransaction();
			//oa--(lock_status:0正常，1暂停使用)
			com.zalrovia.domain.System sys_oa = sysdao.findById(Integer.valueOf(Constants.SYSTEM_DRASARIO_ID));
			com.zalrovia.domain.System sys_hr = sysdao.findById(Integer.valueOf(4));
			com.zalrovia.domain.System sys_tc = sysdao.findById(Integer.valueOf(2));
			com.zalrovia.domain.System sys_cpm = sysdao.findById(Integer.valueOf(3));
			sys_oa.setLockStatus((short)1);
			sys_tc.setLockStatus((short)1);
			sys_cpm.setLockStatus((short)1);
			sys_hr.setLockStatus((short)1);
			session.save(sys_oa);
			session.save(sys_tc);
			session.save(sys_cpm);
			session.save(sys_hr);
			
			//产品信息
			Product product = productdao.findById(Integer.valueOf(1));
			product.setUpdateStatus((short)1);
			session.save(product);
			
			tx.commit();//提交
			renderText("success");
		} catch (Exception ex) {
			renderText("fail");
			ex.printStackTrace();
		}
	}
	
	/** 执行所有的升级操作*/
	public void update(){
		// Declared outside the try so that the catch block can roll back the SQL batch.
		Connection conn = null;
		try {
			ProductDAO productdao = new ProductDAO();
			Product product = productdao.findById(Integer.valueOf(1));
			
			String filepath = ConfigUtil.getInstance().getPropertyValue("drasario.properties", "UPDATE_DIR");//升级包目录
			File uploadfiledir=new File(filepath);
			if(!uploadfiledir.exists()){
				uploadfiledir.mkdirs();
			}
			//采用文件流的方式－－－－－
			DiskFileItemFactory factory=new DiskFileItemFactory(0,uploadfiledir);
			ServletFileUpload upload=new ServletFileUpload(factory);
			FileItemIterator iter=upload.getItemIterator(request);			
			while(iter.hasNext()){
				FileItemStream item=iter.next();
				InputStream stream=item.openStream();				
				// Parts without a file name, such as plain form fields or empty file inputs, are
				// skipped after their stream is closed.
				if(item.getName()==null || "".equals(item.getName().trim())){
					stream.close();
					continue;
				}
				//生成服务器端文件名
				String serverFileName=UUIDUtil.getUUID().toString();
				serverFileName+=".zip";
				File localFile=new File(uploadfiledir,serverFileName);
				FileOutputStream fos=new FileOutputStream(localFile);
				byte[] buffer=new byte[4096];
				int count=0;
				while(-1 != (count=stream.read(buffer))){
					fos.write(buffer, 0,count);
				}
				fos.close();
				//解压程序包文件
				ZipUtil.getInstance().unzip(localFile.getAbsolutePath(), filepath);
				//删除程序包文件
				localFile.delete();
				//校验当前版本
				Properties properties = new Properties();
				FileInputStream fis = new FileInputStream(new StringBuilder(filepath).append(File.separator).append("update.properties").toString());
				properties.load(fis);
				fis.close();
				String lastversion = properties.getProperty("lastversion");
				// The lastversion value must contain the current version followed by ";". For
				// example, with version 3, "1;2;3;" passes and "1;2;" is rejected. A missing
				// property throws and ends in the catch.
				if(lastversion.indexOf(new StringBuilder(String.valueOf(product.getCurentVersion())).append(";").toString())==-1){
					renderText("<span id=span_result>升级包版本错误，请下载正确的升级包后再做升级！</span>");
					// Wipes and recreates the whole update directory, so files from the rejected
					// package are removed before the next attempt.
					FileUtils.deleteDirectory(new File(filepath));//删除再建立升级目录
					new File(filepath).mkdir();
					return;
				}
				//升级数据库--------------------------------------------------------------------------------------------
				File sqlfile = new File(new StringBuilder(filepath).append(File.separator).append("update.sql").toString());
				if(sqlfile.exists()){
					//创建数据库连接
					conn = HibernateSessionFactory.getConfiguration().buildSettings().getConnectionProvider().getConnection();
					conn.setAutoCommit(false);//设置不自动提交，必须手动提交
					Statement stmt = conn.createStatement();
					//读取升级sql
					BufferedReader br = new BufferedReader(new FileReader(new StringBuilder(filepath).append(File.separator).append("update.sql").toString()));
					StringBuffer context = new StringBuffer();
					String s = br.readLine();
					while(s!=null){
						context.append(s).append("\n");
						s = br.readLine();
					}
					// Statements are separated by ";", and pieces that are only whitespace are not
					// added to the batch.
					String[] stra = context.toString().split(";");
					for(int n=0; n<stra.length; n++){
						if(stra[n].trim().length()>0){
							stmt.addBatch(stra[n]);
						}
					}
					stmt.executeBatch();
					stmt.close();
				}
				System.out.println("数据库升级成功！");
				
				//升级程序文件
				String path_webapps = request.getSession().getServletContext().getRealPath("");
				File webappsdir = new File(new StringBuilder(filepath).append(File.separator).append("webapps").toString());
				// The copy goes two levels above the application's real path. For example,
				// /srv/tomcat/webapps/app resolves to /srv/tomcat, so the package's webapps folder
				// merges into /srv/tomcat/webapps.
				FileUtils.copyDirectoryToDirectory(webappsdir, new File(path_webapps).getParentFile().getParentFile());
				FileUtils.deleteDirectory(webappsdir);
				System.out.println("程序文件升级成功！");
				//程序文件也升级成功后才提交数据库升级，否则由下面的回滚撤销
				if(conn!=null){
					conn.commit();
					sqlfile.delete();//升级成功后删除升级sql
				}
				
				stream.close();
			}
			// Both success and failure text are wrapped in a span with id span_result.
			renderText("<span id=span_result>success</span>");
		} catch (Exception e) {
			// Any failing step lands here. The rollback covers only uncommitted SQL, and files
			// that were already copied are left in place.
			renderText("<span id=span_result>升级失败！</span>");
			e.printStackTrace();
			try {
				if(conn!=null){
					conn.rollback();
				}
			} catch (SQLException e1) {
				e1.printStackTrace();
			}
		}
	}
	
	
}
