/*
 * Runs setup for the product when the servlet container initializes this servlet. On first start,
 * when product 1 has no setup time, it stamps times on the product and on eight system records,
 * puts the host's address into each system URL, and writes upload and config directories into the
 * properties files of sibling webapps through initConf. The transaction commits only if initConf
 * succeeds; otherwise the JVM exits. On later starts it fills in the crm upload paths for one
 * product version, and in both cases it assigns a random serial number when none is set.
 */
package com.welvitor.web.init;

import com.welvitor.Constants;
import com.welvitor.common.util.ValidateUtil;
import com.zalrovia.dao.hibernate.ProductDAO;
import com.zalrovia.dao.hibernate.SystemDAO;
import com.zalrovia.domain.Product;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.util.Date;
import java.util.Properties;
import java.util.UUID;

import javax.servlet.ServletConfig;
import javax.servlet.http.HttpServlet;

import org.apache.catalina.ContainerServlet;
import org.apache.catalina.Wrapper;
import org.hibernate.Session;
import org.hibernate.Transaction;

public class InitServlet extends HttpServlet implements ContainerServlet {

	private static final long serialVersionUID = -5344004062262411840L;

	/**
	 * Static, so every instance shares one value; the container sets it through setWrapper.
	 */
	public static Wrapper wrapper;

	public InitServlet() {
		super();
	}

	/**
	 * 	初始化表
	 */
	public final void init(ServletConfig config) {
		// Any exception below is caught at the end and only printed, so init never rethrows and
		// the servlet still loads when setup fails.
		try {
			// One timestamp feeds the product's setup and update times and every system's start
			// date, so all of them match exactly.
			Date now = new Date();
			ProductDAO productdao = new ProductDAO();
			// Product record 1 drives the branch: a null setup time marks the first start.
			Product product = productdao.findById(Integer.valueOf(1));
			if(product.getSetupTime()==null){
				Session session = productdao.getSession();
				// This transaction covers the product save and all eight system saves, and it is
				// committed only after initConf returns true.
				Transaction tx = session.beginTransaction();
				//产品初始化安装时间
				product.setSetupTime(now);
				//产品升级更新时间
				product.setUpdateTime(now);
				session.save(product);
				
				SystemDAO sysdao=new SystemDAO();
				// Fallback when the host lookup fails; each URL's replaceAll then swaps the
				// loopback address for itself, leaving it unchanged.
				String ip="127.0.0.1";
				try {
					ip = InetAddress.getLocalHost().getHostAddress();
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				// The domain class is written out in full because java.lang.System is used for
				// console output in this class.
				com.zalrovia.domain.System sysoa, systc, syscpm, syscrm, sysfm, syshr, syshelp, syscc;
				//OFFICE系统启用时间设置
				sysoa=sysdao.findById(Integer.valueOf(Constants.SYSTEM_DRASARIO_ID));
				sysoa.setStartDate(now);
				// replaceAll takes a regular expression, in which each dot matches any character,
				// and replaces every match in the URL.
				sysoa.setSystemUrl(sysoa.getSystemUrl().replaceAll("127.0.0.1",ip));
				session.save(sysoa);
				//培训系统启用时间设置
				systc=sysdao.findById(Integer.valueOf(2));
				systc.setStartDate(now);
				systc.setSystemUrl(systc.getSystemUrl().replaceAll("127.0.0.1",ip));
				session.save(systc);
				//项目系统启用时间设置
				syscpm=sysdao.findById(Integer.valueOf(3));
				syscpm.setStartDate(now);
				syscpm.setSystemUrl(syscpm.getSystemUrl().replaceAll("127.0.0.1",ip));
				session.save(syscpm);
				//客户系统启用时间设置
				syscrm=sysdao.findById(Integer.valueOf(8));
				syscrm.setStartDate(now);
				syscrm.setSystemUrl(syscrm.getSystemUrl().replaceAll("127.0.0.1",ip));
				session.save(syscrm);
				//财务系统启用时间设置
				sysfm=sysdao.findById(Integer.valueOf(9));
				sysfm.setStartDate(now);
				sysfm.setSystemUrl(sysfm.getSystemUrl().replaceAll("127.0.0.1",ip));
				session.save(sysfm);
				//人事系统启用时间设置
				syshr=sysdao.findById(Integer.valueOf(4));
				syshr.setStartDate(now);
				syshr.setSystemUrl(syshr.getSystemUrl().replaceAll("127.0.0.1",ip));
				session.save(syshr);
				//帮助系统启用时间设置
				syshelp=sysdao.findById(Integer.valueOf(7));
				syshelp.setStartDate(now);
				syshelp.setSystemUrl(syshelp.getSystemUrl().replaceAll("127.0.0.1",ip));
				session.save(syshelp);
				//云系统启用时间设置
				syscc=sysdao.findById(Integer.valueOf(1000));
				syscc.setStartDate(now);
				syscc.setSystemUrl(syscc.getSystemUrl().replaceAll("127.0.0.1",ip));
				session.save(syscc);
				
				
				
				//path: /TOMCAT/webapps/<webapp>/
				File ccdir = new File(config.getServletContext().getRealPath("/"));
				//path: /TOMCAT/
				String tomcatpath = ccdir.getParentFile().getParentFile().getAbsolutePath()
						+ File.separator;

				//path: parent directory of /TOMCAT/
				String basepath = ccdir.getParentFile().getParentFile().getParentFile()
						.getAbsolutePath()
						+ File.separator;
				
				// initConf rewrites the properties files, and its result decides whether the
				// pending saves are committed.
				if (initConf(basepath, tomcatpath)) {
					tx.commit();
					System.out.println("................."
							+ product.getCurentVersion()
							+ " Initialization Path Succeed!");
				} else {
					System.out.println("................."
							+ product.getCurentVersion()
							+ " Initialization Path Failed!");
					// Halts the whole JVM with status 0, leaving the transaction uncommitted, so
					// the serial-number step below is never reached.
					System.exit(0);
				}
			} else {
				// Later starts derive the same Tomcat path as the first-start branch.
				File ccdir = new File(config.getServletContext().getRealPath("/"));
				String tomcatpath = ccdir.getParentFile().getParentFile()
						.getAbsolutePath()
						+ File.separator;
				String path_webapps = tomcatpath + "webapps" + File.separator;
				String crmfile = path_webapps + "crm" + File.separator + "WEB-INF"
						+ File.separator + "classes" + File.separator + "conf"
						+ File.separator + "crm.properties";
				// If crm.properties cannot be opened, the outer catch is reached and the
				// serial-number step at the end is skipped.
				InputStream is7 = new FileInputStream(crmfile);
				Properties p7 = new Properties();
				p7.load(is7);
				// Runs only when the current version string equals "F12.2_sp1" and
				// ValidateUtil.isNull reports UPLOAD_TEMP_DIR as empty; a null version simply
				// fails the equals.
				if("F12.2_sp1".equals(product.getCurentVersion())&&ValidateUtil.isNull(p7.getProperty("UPLOAD_TEMP_DIR"))){
					String basepath = ccdir.getParentFile().getParentFile().getParentFile().getAbsolutePath() + File.separator;
					// Same crm layout as in initConf: a basepath of /opt/ gives /opt/upload/crm/.
					String path_upload_crm = basepath + "upload" + File.separator + "crm" + File.separator;
					p7.load(is7);
					p7.setProperty("ATTACH_CONTRACT_DIR", path_upload_crm
							+ "contract" + File.separator);
					p7.setProperty("ATTACH_CONTACT_DIR", path_upload_crm
							+ "contact" + File.separator);
					p7.setProperty("ATTACH_CUSTOMER_DIR", path_upload_crm
							+ "customer" + File.separator);
					p7.setProperty("ATTACH_SALESCHANCE_DIR", path_upload_crm
							+ "saleschance" + File.separator);
					p7.setProperty("ATTACH_SALESACTION_DIR", path_upload_crm
							+ "salesaction" + File.separator);
					p7.setProperty("UPLOAD_TEMP_DIR", path_upload_crm + "temp" + File.separator);
					// store rewrites the whole file from the Properties table, so the file's own
					// comments and key order are not kept.
					p7.store(new FileOutputStream(crmfile), "");
				}
				is7.close();
			}
			// Reached on both branches; a null or empty serial gets a random UUID in the
			// 36-character hyphenated form.
			if("".equals(product.getSerialNo())||product.getSerialNo()==null){
				product.setSerialNo(UUID.randomUUID().toString());
				productdao.save(product);
			}
			System.out.println(".................Initialization Data Succeed!");
		} catch (Exception e) {
			System.out.println(".................Initialization Data Failed!");
			e.printStackTrace();
		}
    }

	/**
	 * 	初始化文件路径
	 */
	public static boolean initConf(String basepath, String tomcatpath) {
		// Builds every directory from basepath and tomcatpath, then loads, updates and rewrites
		// seven properties files in a fixed order. The files are written one at a time, so when a
		// later one fails, the earlier ones already hold the new paths and the method returns
		// false.
		try {
			// Each module gets its own folder under basepath: /opt/ gives /opt/upload/oa/,
			// /opt/upload/hr/ and so on.
			String path_upload_oa = basepath + "upload" + File.separator + "oa"
					+ File.separator;
			String path_upload_hr = basepath + "upload" + File.separator + "hr"
					+ File.separator;
			String path_upload_tc = basepath + "upload" + File.separator + "tc"
					+ File.separator;
			String path_upload_cc = basepath + "upload" + File.separator + "cc"
					+ File.separator;
			String path_upload_pb = basepath + "upload" + File.separator + "pb"
					+ File.separator;
			String path_upload_fm = basepath + "upload" + File.separator + "fm"
					+ File.separator;
			String path_upload_crm = basepath + "upload" + File.separator + "crm"
					+ File.separator;
			
			// For example, /opt/tomcat/ gives /opt/tomcat/webapps/; the config files of the
			// sibling webapps are found under this folder.
			String path_webapps = tomcatpath + "webapps" + File.separator;
			
			String MESSAGE_DIR = path_upload_oa + "message" + File.separator;
			String ATTACH_DIR = path_upload_oa + "attachment" + File.separator;
			String SPACE_DIR = path_upload_oa + "space" + File.separator;
			String MESSAGE_PICTURE_DIR = path_upload_oa + "messagepicture"
					+ File.separator;
			String DIARY_DIR = path_upload_oa + "diary" + File.separator;
			String WEBMAIL_DIR = path_upload_oa + "webmail" + File.separator;
			String RTEATTACH_DIR = path_upload_oa + "rte" + File.separator;
			String RESUME_DIR = path_upload_hr + "resume" + File.separator;
			String TEMPLATE_DIR = path_upload_hr + "template" + File.separator;
			// Three temp folders exist, for hr, oa and crm; each module's file gets its own folder
			// under the same key, UPLOAD_TEMP_DIR.
			String UPLOAD_TEMP_DIR_HR = path_upload_hr + "temp" + File.separator;
			String UPLOAD_PICTRUE_DIR = path_upload_hr + "pictrue" + File.separator;
			String UPLOAD_HRCONTRACT_DIR = path_upload_hr + "hrcontract" + File.separator;
			// Unlike the other paths, HELP_DIR has no trailing separator, and it and the FLV
			// courseware folder point into webapps instead of the upload tree.
			String HELP_DIR = path_webapps + "help";
			String UPLOAD_COURSE_FLV_DIR = path_webapps + "tc" + File.separator
					+ "courseware" + File.separator;
			
			String UPLOAD_TEMP_DIR_OA = path_upload_oa + "temp" + File.separator;
			String MESSAGE_BACKUP_DIR = path_upload_oa + "messagebackup"
					+ File.separator;
			String ATTACH_BACKUP_DIR = path_upload_oa + "attachmentbackup"
					+ File.separator;

			String UPLOAD_COURSE_SWF_DIR = path_upload_tc + "courseware"
					+ File.separator;
			String UPDATE_DIR = path_upload_cc + "update" + File.separator;
			String UPLOAD_LOGO_DIR = path_upload_cc + "logo" + File.separator;

			String ATTACH_PAYSHEET_DIR = path_upload_pb + "paysheet"
					+ File.separator;
			String ATTACH_CONTRACT_DIR = path_upload_pb + "contract"
					+ File.separator;
			String FR_TEMPLATE_DIR = path_upload_fm + "fr" + File.separator;
			
			String oafile = path_webapps + "oa" + File.separator + "WEB-INF"
					+ File.separator + "classes" + File.separator + "conf"
					+ File.separator + "myoa.properties";
			InputStream is = new FileInputStream(oafile);
			Properties p = new Properties();
			p.load(is);
			p.setProperty("MESSAGE_DIR", MESSAGE_DIR);
			p.setProperty("ATTACH_DIR", ATTACH_DIR);
			p.setProperty("DIARY_DIR", DIARY_DIR);
			p.setProperty("SPACE_DIR", SPACE_DIR);
			p.setProperty("MESSAGE_PICTURE_DIR", MESSAGE_PICTURE_DIR);
			p.setProperty("WEBMAIL_DIR", WEBMAIL_DIR);
			p.setProperty("RTEATTACH_DIR", RTEATTACH_DIR);
			// store writes every loaded key along with the ones changed here; try-with-resources
			// closes the output stream even if writing fails.
			try (FileOutputStream os = new FileOutputStream(oafile)) { p.store(os, ""); }
			is.close();
			
			// The cc and tc webapps both read a file named drasario.properties, each in its own
			// WEB-INF folder; cc receives most of the oa and hr paths as well as its own.
			String ccfile = path_webapps + "cc" + File.separator + "WEB-INF"
					+ File.separator + "classes" + File.separator + "conf"
					+ File.separator + "drasario.properties";
			InputStream is2 = new FileInputStream(ccfile);
			Properties p2 = new Properties();
			p2.load(is2);
			p2.setProperty("MESSAGE_PICTURE_DIR", MESSAGE_PICTURE_DIR);
			p2.setProperty("MESSAGE_DIR", MESSAGE_DIR);
			p2.setProperty("MESSAGE_BACKUP_DIR", MESSAGE_BACKUP_DIR);
			p2.setProperty("ATTACH_DIR", ATTACH_DIR);
			p2.setProperty("ATTACH_BACKUP_DIR", ATTACH_BACKUP_DIR);
			p2.setProperty("SPACE_DIR", SPACE_DIR);
			// cc's UPLOAD_TEMP_DIR is the oa temp folder, not a cc folder.
			p2.setProperty("UPLOAD_TEMP_DIR", UPLOAD_TEMP_DIR_OA);
			p2.setProperty("HELP_DIR", HELP_DIR);
			p2.setProperty("UPLOAD_COURSE_FLV_DIR",
					UPLOAD_COURSE_FLV_DIR);
			p2.setProperty("UPLOAD_COURSE_SWF_DIR",
					UPLOAD_COURSE_SWF_DIR);
			p2.setProperty("UPDATE_DIR", UPDATE_DIR);
			p2.setProperty("UPLOAD_PICTRUE_DIR", UPLOAD_PICTRUE_DIR);
			p2.setProperty("UPLOAD_HRCONTRACT_DIR", UPLOAD_HRCONTRACT_DIR);
			p2.setProperty("UPLOAD_LOGO_DIR", UPLOAD_LOGO_DIR);
			try (FileOutputStream os = new FileOutputStream(ccfile)) { p2.store(os, ""); }
			is2.close();
			
			String tcfile = path_webapps + "tc" + File.separator + "WEB-INF"
				+ File.separator + "classes" + File.separator + "conf"
				+ File.separator + "drasario.properties";
			InputStream is3 = new FileInputStream(tcfile);
			Properties p3 = new Properties();
			p3.load(is3);
			// tc receives only the SWF courseware folder, the same value written for cc.
			p3.setProperty("UPLOAD_COURSE_SWF_DIR", UPLOAD_COURSE_SWF_DIR);
			try (FileOutputStream os = new FileOutputStream(tcfile)) { p3.store(os, ""); }
			is3.close();
			
			String hrfile = path_webapps + "hr" + File.separator + "WEB-INF"
			+ File.separator + "classes" + File.separator + "conf"
			+ File.separator + "drasario.properties";
			InputStream is4 = new FileInputStream(hrfile);
			Properties p4 = new Properties();
			p4.load(is4);
			p4.setProperty("RESUME_DIR", RESUME_DIR);
			p4.setProperty("TEMPLATE_DIR", TEMPLATE_DIR);
			// hr's UPLOAD_TEMP_DIR points to the hr temp folder, unlike the oa folder given to cc.
			p4.setProperty("UPLOAD_TEMP_DIR", UPLOAD_TEMP_DIR_HR);
			p4.setProperty("UPLOAD_PICTRUE_DIR", UPLOAD_PICTRUE_DIR);
			p4.setProperty("UPLOAD_HRCONTRACT_DIR", UPLOAD_HRCONTRACT_DIR);
			try (FileOutputStream os = new FileOutputStream(hrfile)) { p4.store(os, ""); }
			is4.close();
			
			String pbfile = path_webapps + "pb" + File.separator + "WEB-INF"
			+ File.separator + "classes" + File.separator + "conf"
			+ File.separator + "pb.properties";
			InputStream is5 = new FileInputStream(pbfile);
			Properties p5 = new Properties();
			p5.load(is5);
			// pb's ATTACH_CONTRACT_DIR lies under upload/pb, while crm's key of the same name, in
			// a different file, lies under upload/crm.
			p5.setProperty("ATTACH_CONTRACT_DIR", ATTACH_CONTRACT_DIR);
			p5.setProperty("ATTACH_PAYSHEET_DIR", ATTACH_PAYSHEET_DIR);
			try (FileOutputStream os = new FileOutputStream(pbfile)) { p5.store(os, ""); }
			is5.close();
			
			String fmfile = path_webapps + "fm" + File.separator + "WEB-INF"
			+ File.separator + "classes" + File.separator + "conf"
			+ File.separator + "fm.properties";
			InputStream is6 = new FileInputStream(fmfile);
			Properties p6 = new Properties();
			p6.load(is6);
			p6.setProperty("FR_TEMPLATE_DIR", FR_TEMPLATE_DIR);
			try (FileOutputStream os = new FileOutputStream(fmfile)) { p6.store(os, ""); }
			is6.close();
			
			String crmfile = path_webapps + "crm" + File.separator + "WEB-INF"
			+ File.separator + "classes" + File.separator + "conf"
			+ File.separator + "crm.properties";
			InputStream is7 = new FileInputStream(crmfile);
			Properties p7 = new Properties();
			p7.load(is7);
			// The same six crm keys and folders that init's later-start branch writes for the
			// "F12.2_sp1" version.
			p7.setProperty("ATTACH_CONTRACT_DIR", path_upload_crm + "contract" + File.separator);
			p7.setProperty("ATTACH_CONTACT_DIR", path_upload_crm + "contact" + File.separator);
			p7.setProperty("ATTACH_CUSTOMER_DIR", path_upload_crm + "customer" + File.separator);
			p7.setProperty("ATTACH_SALESCHANCE_DIR", path_upload_crm + "saleschance" + File.separator);
			p7.setProperty("ATTACH_SALESACTION_DIR", path_upload_crm + "salesaction" + File.separator);
			p7.setProperty("UPLOAD_TEMP_DIR", path_upload_crm + "temp" + File.separator);
			try (FileOutputStream os = new FileOutputStream(crmfile)) { p7.store(os, ""); }
			is7.close();
			
			// Reached only after all seven files have been written.
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			// A false result makes init exit the JVM without committing.
			return false;
		}

	}

	public Wrapper getWrapper() {
		return wrapper;
	}

	public void setWrapper(Wrapper newWrapper) {
		// Because the field is static, each call replaces the wrapper seen by every instance of
		// this class.
		wrapper = newWrapper;
	}

}
