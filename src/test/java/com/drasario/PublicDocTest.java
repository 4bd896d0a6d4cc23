/*
 * Checks the public-document methods of PublicdocAction. Each test logs in as administrator, saves
 * its own rows with persist or bbs, and runs publicdoc with an actionmethod and ids encoded by
 * enc, apart from the plain or malformed ids that are checked to be refused. It then reads the
 * rows back with num. Deletes and stops show up as status values on notice, discussion, vote and
 * reply rows. The participant list shows up as reply and message-tip rows. The download shows up
 * as the returned body plus the headers verified on the Mockito response.
 */
package com.drasario;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.verify;

import com.drasario.domain.BBS;
import com.drasario.domain.BBSInstance;
import com.drasario.domain.Employee;
import com.drasario.domain.Notice;
import com.drasario.domain.NoticeAttachment;
import com.drasario.domain.VoteMain;
import com.welvitor.ActionTestCase;
import com.welvitor.common.util.ConfigUtil;
import com.welvitor.dao.hibernate.HibernateSessionFactory;
import com.zalrovia.web.struts.action.PublicdocAction;

import java.io.File;
import java.nio.file.Files;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.hibernate.Session;
import org.junit.Before;
import org.junit.Test;

public class PublicDocTest extends ActionTestCase {

	@Before
	public void login() {
		loginAsAdmin();
	}

	/** Encrypts an id as the OA pages do: DES/ECB/PKCS5Padding with DES_KEY, hex. */
	static String enc(Object id) throws Exception {
		String key = ConfigUtil.getInstance().getPropertyValue("drasario.properties", "DES_KEY");
		Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
		// DESKeySpec uses only the first 8 bytes of the UTF-8 key and throws if there are fewer,
		// so the property must hold at least 8 bytes.
		cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes("UTF-8"))));
		StringBuilder hex = new StringBuilder();
		// id.toString() lets Integer and Long ids encrypt alike. PKCS5 pads to whole 8-byte
		// blocks, so an id of up to 7 digits such as 999999 gives one block and 16 hex characters,
		// while an 8-digit id gives 32.
		for (byte b : cipher.doFinal(id.toString().getBytes("UTF-8"))) {
			// For a byte argument %x prints the unsigned 8-bit value, so a negative byte such as
			// -1 becomes ff and every byte yields exactly two lower-case digits.
			hex.append(String.format("%02x", b));
		}
		return hex.toString();
	}

	/**
	 * Saves and commits in a short session of its own and closes it, so the row is committed
	 * before the action runs. The returned entity carries the generated id that the tests read.
	 */
	private <T> T persist(T entity) {
		Session s = HibernateSessionFactory.getSession();
		s.beginTransaction();
		s.save(entity);
		s.getTransaction().commit();
		HibernateSessionFactory.closeSession();
		return entity;
	}

	/**
	 * Hands the name/value pairs to run for the publicdoc.do path. The tests compare what it
	 * answers with success, with fail or with the downloaded text.
	 */
	private String publicdoc(String... params) throws Exception {
		return run(new PublicdocAction(), "/publicdoc.do", params);
	}

	/**
	 * Casting to Number lets one helper read whichever numeric type the query yields, for counts
	 * and status columns alike. A null value would throw on intValue.
	 */
	private int num(String query, Object... params) {
		return ((Number) sqlValue(query, params)).intValue();
	}

	/**
	 * Saves an open discussion (status 0) with the given title. The creator has only empId 1 set.
	 * The saved entity is returned so tests can take its id or hang replies on it.
	 */
	private BBS bbs(String title) {
		BBS bbs = new BBS();
		bbs.setBbsTitle(title);
		bbs.setBbsStatus((short) 0);
		Employee creator = new Employee();
		creator.setEmpId(1);
		bbs.setOaTblEmployee(creator);
		return persist(bbs);
	}

	@Test
	public void noticedeleteTakesAnEncryptedId() throws Exception {
		Notice notice = new Notice();
		notice.setNoticeStatus((short) 0);
		Integer id = persist(notice).getNoticeId();
		// the plain id is not accepted
		assertEquals("fail", publicdoc("actionmethod", "noticedelete", "noticeId", id.toString()));
		// Status still 0 shows that the rejected plain id changed nothing before the encoded one
		// is tried.
		assertEquals(0, num("select notice_status from oa_tbl_notice where notice_id=?", id));
		assertEquals("success", publicdoc("actionmethod", "noticedelete", "noticeId", enc(id)));
		// A delete only sets status 4, so the row stays and can still be read here.
		assertEquals(4, num("select notice_status from oa_tbl_notice where notice_id=?", id));
		// A well-formed encrypted id with no matching notice answers fail.
		assertEquals("fail", publicdoc("actionmethod", "noticedelete", "noticeId", enc(999999)));
	}

	@Test
	public void bbsdeleteSets4AndBbsstopSets1() throws Exception {
		Integer deleted = bbs("删除的讨论").getBbsId();
		Integer stopped = bbs("停止的讨论").getBbsId();
		assertEquals("success", publicdoc("actionmethod", "bbsdelete", "bbsId", enc(deleted)));
		assertEquals("success", publicdoc("actionmethod", "bbsstop", "bbsId", enc(stopped)));
		// Both rows remain: delete marks 4 and stop marks 1.
		assertEquals(4, num("select bbs_status from oa_tbl_bbs where bbs_id=?", deleted));
		assertEquals(1, num("select bbs_status from oa_tbl_bbs where bbs_id=?", stopped));
	}

	@Test
	public void votedeleteSets4AndVotestopSets1() throws Exception {
		VoteMain a = new VoteMain();
		a.setVoteStatus((short) 0);
		VoteMain b = new VoteMain();
		b.setVoteStatus((short) 0);
		// Vote ids are Long; enc takes any Object through toString, so it serves them too.
		Long deleted = persist(a).getVoteId();
		Long stopped = persist(b).getVoteId();
		assertEquals("success", publicdoc("actionmethod", "votedelete", "voteId", enc(deleted)));
		assertEquals("success", publicdoc("actionmethod", "votestop", "voteId", enc(stopped)));
		assertEquals(4, num("select vote_status from oa_tbl_votemain where vote_id=?", deleted));
		assertEquals(1, num("select vote_status from oa_tbl_votemain where vote_id=?", stopped));
	}

	@Test
	public void delbbsinstanceSets3() throws Exception {
		BBSInstance instance = new BBSInstance();
		instance.setStatus((short) 0);
		// A reply needs a parent discussion, so one is saved first through bbs.
		instance.setOaTblBbs(bbs("回复被删的讨论"));
		Integer id = persist(instance).getBbsInstanceId();
		assertEquals("success", publicdoc("actionmethod", "delbbsinstance", "bbsInstanceId", enc(id)));
		// Deleting a reply marks it 3, not the 4 used for notices, discussions and votes.
		assertEquals(3, num("select status from oa_tbl_bbsinstance where bbs_instance_id=?", id));
	}

	@Test
	public void addbbsemplistAddsOnlyNewParticipantsWithATip() throws Exception {
		Integer bbsId = bbs("年度计划").getBbsId();
		// Entries are P followed by an employee id; the second call repeats P2.
		assertEquals("success", publicdoc("actionmethod", "addbbsemplist", "bbsId", enc(bbsId), "emplist", "P1,P2"));
		assertEquals("success", publicdoc("actionmethod", "addbbsemplist", "bbsId", enc(bbsId), "emplist", "P2,P3"));
		// Three replies, not four: the repeated P2 was skipped, and each new participant got an
		// empty reply with status 0.
		assertEquals(3, num("select count(*) from oa_tbl_bbsinstance where bbs_id=? and status=0 and reply_content=''", bbsId));
		assertEquals(1, num("select count(*) from oa_tbl_bbsinstance where bbs_id=? and emp_id=2", bbsId));
		// One tip for each new participant 1, 2 and 3. Each has sender 1, type 32, status 0 and
		// send count 0, and its text names the discussion title.
		assertEquals(3, num("select count(*) from oa_tbl_messagetip where tip_content=? and tip_type=32 and tip_status=0"
				+ " and tip_send_count=0 and system_code='1' and tip_sender_id=1 and tip_reciever_id in (1,2,3)", "系统管理员给您发送了讨论【年度计划】,请查阅！"));
		// a bad entry fails the whole list
		assertEquals("fail", publicdoc("actionmethod", "addbbsemplist", "bbsId", enc(bbsId), "emplist", "P4,Px"));
		// The count for employee 4 is 0 even though P4 comes before the bad Px entry.
		assertEquals(0, num("select count(*) from oa_tbl_bbsinstance where bbs_id=? and emp_id=4", bbsId));
	}

	@Test
	public void downloadattachStreamsTheFile() throws Exception {
		File file = File.createTempFile("notice", ".txt");
		file.deleteOnExit();
		Files.write(file.toPath(), "附件内容".getBytes("UTF-8"));
		NoticeAttachment attach = new NoticeAttachment();
		attach.setAttachName("通知.txt");
		// The attachment row points at this temp file by its absolute path.
		attach.setAttachUrl(file.getAbsolutePath());
		Integer id = persist(attach).getAttachId();
		assertEquals("附件内容", publicdoc("actionmethod", "downloadattach", "attachId", enc(id)));
		verify(response).setContentType("application/x-msdownload");
		// The name is encoded as GBK and those bytes are read back as ISO-8859-1, one char per
		// byte, so the header carries the raw GBK bytes of the filename.
		verify(response).addHeader("Content-Disposition", "attachment; filename=\"" + new String("通知.txt".getBytes("GBK"), "ISO-8859-1") + "\"");
		try {
			// A non-hex id makes the action throw IllegalArgumentException instead of answering
			// fail. Assert.fail raises AssertionError, which this catch does not swallow.
			publicdoc("actionmethod", "downloadattach", "attachId", "zz");
			org.junit.Assert.fail("a bad id goes to the container");
		} catch (IllegalArgumentException expected) {
		}
	}
}
