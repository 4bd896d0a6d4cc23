/*
 * Runs InitServlet's first-start setup against a throwaway copy of the webapps tree and checks
 * what it leaves behind. The test builds <temp>/tomcat/webapps from the stub apps plus the real cc
 * configuration, and points the mocked context's real path at the cc app. It clears the product's
 * setup stamps and calls init. It then expects sibling apps' property files to point into
 * <temp>/upload/<app>/..., and the product and system rows to carry setup values.
 */
package com.welvitor.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.welvitor.ActionTestCase;
import com.welvitor.web.init.InitServlet;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.Properties;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;

import org.apache.commons.io.FileUtils;
import org.junit.Test;

public class InitServletTest extends ActionTestCase {

	/**
	 * Reads a whole properties file into a fresh Properties; the stream is closed once loading
	 * returns.
	 */
	private static Properties load(File file) throws Exception {
		Properties p = new Properties();
		FileInputStream in = new FileInputStream(file);
		p.load(in);
		in.close();
		return p;
	}

	@Test
	public void firstStartRewritesSiblingConfigsAndStampsProduct() throws Exception {
		// <base>/tomcat/webapps/{cc, oa, tc, hr, pb, fm, crm} laid out as scripts/start does
		File base = Files.createTempDirectory("cc-init").toFile();
		// The tomcat/webapps nesting matters: the expected upload directory sits beside tomcat
		// under the temp base, not inside webapps.
		File webapps = new File(base, "tomcat/webapps");
		FileUtils.copyDirectory(new File("stubs/webapps"), webapps);
		File ccconf = new File(webapps, "cc/WEB-INF/classes/conf");
		ccconf.mkdirs();
		FileUtils.copyFile(new File("src/main/resources/conf/drasario.properties"), new File(ccconf, "drasario.properties"));
		ServletConfig config = mock(ServletConfig.class);
		ServletContext context = mock(ServletContext.class);
		when(config.getServletContext()).thenReturn(context);
		// Ends with a separator, as a container's real path for "/" does; with base B this yields
		// B/tomcat/webapps/cc/.
		when(context.getRealPath("/")).thenReturn(new File(webapps, "cc").getAbsolutePath() + File.separator);

		// Nulling setup_time and serial_no puts product 1 back into its not-yet-set-up state, so
		// the assertions below can only pass if init stamped them.
		sql("update cc_tbl_product set setup_time=null, serial_no=null where product_id=1");
		new InitServlet().init(config);

		// For base B the expected prefix is B/upload/, for example B/upload/oa/attachment/ for
		// ATTACH_DIR; the canonical form resolves links and relative parts before comparing.
		String upload = base.getCanonicalFile().getAbsolutePath() + File.separator + "upload" + File.separator;
		assertEquals(upload + "oa" + File.separator + "attachment" + File.separator,
				load(new File(webapps, "oa/WEB-INF/classes/conf/myoa.properties")).getProperty("ATTACH_DIR"));
		assertEquals(upload + "cc" + File.separator + "update" + File.separator,
				load(new File(ccconf, "drasario.properties")).getProperty("UPDATE_DIR"));
		assertEquals(upload + "crm" + File.separator + "temp" + File.separator,
				load(new File(webapps, "crm/WEB-INF/classes/conf/crm.properties")).getProperty("UPLOAD_TEMP_DIR"));
		assertNotNull(sqlValue("select setup_time from cc_tbl_product where product_id=1"));
		assertNotNull(sqlValue("select serial_no from cc_tbl_product where product_id=1"));
		assertNotNull(sqlValue("select start_date from cc_tbl_system where system_id=1000"));
		// Removes the whole temp tree, including the copied stubs and rewritten configs.
		FileUtils.deleteDirectory(base);
	}
}
