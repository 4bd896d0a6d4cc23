/*
 * Request handlers that mark notices, discussions, votes and discussion instances with a status
 * code, stream an attachment file, and add employees to a discussion. Most handlers decrypt an id
 * parameter with DESUtil, load the entity through its DAO, change one status field, save it, and
 * answer with the text "success" or "fail". addbbsemplist instead opens one Hibernate transaction
 * and saves a discussion instance and a message tip for each new employee. downloadattach writes
 * the file bytes straight to the response and sends no status text.
 */
package com.drasario.business;

import com.welvitor.Constants;
import com.welvitor.business.AbstractBusiness;
import com.welvitor.common.util.DESUtil;
import com.welvitor.dao.hibernate.HibernateSessionFactory;
import com.drasario.dao.hibernate.BBSDAO;
import com.drasario.dao.hibernate.BBSInstanceDAO;
import com.drasario.dao.hibernate.NoticeAttachmentDAO;
import com.drasario.dao.hibernate.NoticeDAO;
import com.drasario.dao.hibernate.VoteMainDAO;
import com.drasario.domain.BBS;
import com.drasario.domain.BBSInstance;
import com.drasario.domain.Employee;
import com.drasario.domain.MessageTip;
import com.drasario.domain.Notice;
import com.drasario.domain.NoticeAttachment;
import com.drasario.domain.VoteMain;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.hibernate.Session;
import org.hibernate.Transaction;

public class PublicBusiness extends AbstractBusiness {

	/**
	 * The request and response are handed to AbstractBusiness; the request, response and
	 * renderText used below come from there.
	 */
	public PublicBusiness(HttpServletRequest request,
			HttpServletResponse resposne) {
		super(request, resposne);
	}

	public void noticedelete()
	{
		try {
			// The id travels encrypted. If the decrypted text is not an integer, Integer.valueOf
			// throws, and the catch answers "fail".
			String noticeId=DESUtil.doDecrypt(request.getParameter("noticeId"));
			NoticeDAO noticedao=new NoticeDAO();
			// If findById yields null, the setter below throws and the client gets "fail".
			Notice notice=noticedao.findById(Integer.valueOf(noticeId));
			// The row is kept and only its status becomes 4, so the notice can still be read back.
			notice.setNoticeStatus((short) 4);
			noticedao.save(notice);
			renderText("success");
		} catch (Exception e) {
			renderText("fail");
			e.printStackTrace();
		}
		
	}
	public void bbsdelete()
	{
		try {
			String bbsId=DESUtil.doDecrypt(request.getParameter("bbsId"));
			BBSDAO bbsdao=new BBSDAO();
			BBS bbs=bbsdao.findById(Integer.valueOf(bbsId));
			// Short.valueOf("4") gives the same value as the (short) 4 cast in noticedelete.
			bbs.setBbsStatus(Short.valueOf("4"));
			bbsdao.save(bbs);
			renderText("success");
		} catch (Exception e) {
			renderText("fail");
			e.printStackTrace();
		}
		
	}
	
	public void bbsstop()
	{
		try {
			String bbsId=DESUtil.doDecrypt(request.getParameter("bbsId"));
			BBSDAO bbsdao=new BBSDAO();
			BBS bbs=bbsdao.findById(Integer.valueOf(bbsId));
			// Same flow as bbsdelete, except the status written is 1.
			bbs.setBbsStatus(Short.valueOf("1"));
			bbsdao.save(bbs);
			renderText("success");
		} catch (Exception e) {
			renderText("fail");
			e.printStackTrace();
		}
		
	}
	
	public void votedelete()
	{
		try {
			String voteId=DESUtil.doDecrypt(request.getParameter("voteId"));
			VoteMainDAO votedao=new VoteMainDAO();
			// Vote ids are parsed as Long, while the other entities here use Integer.
			VoteMain vote=votedao.findById(Long.valueOf(voteId));
			vote.setVoteStatus(Short.valueOf("4"));
			votedao.save(vote);
			renderText("success");
		} catch (Exception e) {
			renderText("fail");
			e.printStackTrace();
		}
		
	}
	
	public void votestop()
	{
		try {
			String voteId=DESUtil.doDecrypt(request.getParameter("voteId"));
			VoteMainDAO votedao=new VoteMainDAO();
			VoteMain vote=votedao.findById(Long.valueOf(voteId));
			vote.setVoteStatus(Short.valueOf("1"));
			votedao.save(vote);
			renderText("success");
		} catch (Exception e) {
			renderText("fail");
			e.printStackTrace();
		}
		
	}
	
	/**
	 * 对讨论会议实例置状态为3
	 */
	public void delbbsinstance()
	{
		try {
			String bbsInstanceId=DESUtil.doDecrypt(request.getParameter("bbsInstanceId"));
			BBSInstanceDAO instancedao=new BBSInstanceDAO();
			BBSInstance instance=instancedao.findById(Integer.valueOf(bbsInstanceId));
			instance.setStatus(Short.valueOf("3"));
			instancedao.save(instance);
			renderText("success");
		} catch (Exception e) {
			renderText("fail");
			e.printStackTrace();
		}
		
	}
	
	/**
	 * 下载附件
	 */
	public void downloadattach() {
		// These steps run outside the try, so a bad or missing attachId throws out of the method
		// and no "fail" text is written.
		NoticeAttachmentDAO attachdao=new NoticeAttachmentDAO();
		String attachId=request.getParameter("attachId");
		attachId=DESUtil.doDecrypt(attachId);
		NoticeAttachment attach=attachdao.findById(Integer.valueOf(attachId));
		//文件名  
        String fileName = attach.getAttachName();
        String filePath = attach.getAttachUrl();  //文件路径
        try {
			response.setContentType("application/x-msdownload");  //指定类型为下载类型
			// The GBK bytes of the name are reread as ISO-8859-1, one char per byte, so the header
			// carries the GBK bytes unchanged. For example, a name of two Chinese characters
			// becomes four header chars.
			response.addHeader("Content-Disposition", "attachment; filename=\"" + new String(fileName.getBytes("GBK"),"ISO-8859-1") + "\""); 
				
			File uploadedFile = new File(filePath);  //被下载文件路径
			DataInputStream is = new DataInputStream(new FileInputStream(uploadedFile));  //运行字节输入 
			DataOutputStream os = new DataOutputStream(
			response.getOutputStream()); //运行字节输出
			byte readBytes[] = new byte[128];  //定义缓冲区
			int buffflag = -1;
			// read returns how many bytes it filled, which can be fewer than 128. A 300-byte file
			// is copied as 128, 128 and 44 bytes, then read returns -1.
			while ((buffflag = is.read(readBytes)) > -1) {  //将字节读入缓冲区
				os.write(readBytes, 0, buffflag);  //逐字写到文件系统,从0开始写,到buffflag
			}
			os.close();  //关闭流
			is.close();
		} catch (UnsupportedEncodingException e) {		
			e.printStackTrace();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
		}
        
	}
	public void addbbsemplist() {
		try {
			// One timestamp is shared by every instance and tip created in this call.
			Date now=new Date();
			String emplist=request.getParameter("emplist");
			String bbsId=DESUtil.doDecrypt(request.getParameter("bbsId"));
			BBSDAO bbsdao=new BBSDAO();
			BBS bbs=bbsdao.findById(Integer.valueOf(bbsId));
			// The split runs before the transaction starts. A missing emplist throws here, and the
			// catch answers "fail".
			String[] empids=emplist.split(",");
			
			BBSInstanceDAO instancedao=new BBSInstanceDAO();
			// Instances and tips are both saved through this one session, so they are committed
			// together at tx.commit().
			Session session=instancedao.getSession();
			Transaction tx=session.beginTransaction();
			
			for(String empid:empids)
			{
				// only a numeric id may go into the query
				empid=String.valueOf(Integer.valueOf(empid.substring(1)));
				String hql="select count(*) from com.drasario.domain.BBSInstance as model " +
						" where model.oaTblEmployee.empId="+empid +
						" and model.oaTblBbs.bbsId="+bbsId;
				
				// Employees who already have an instance for this discussion are skipped, so
				// sending the same list again creates no second row for them.
				if(instancedao.queryCountByHQL(hql)==0)//不存在
				{
					// The Employee holds only its id and serves as the reference for the instance
					// and the tip.
					Employee emp=new Employee();
					emp.setEmpId(Integer.valueOf(empid));
					//保存讨论会议实例
			    	BBSInstance bbsinstancenew = new BBSInstance();
					bbsinstancenew.setStatus((short) 0);
					bbsinstancenew.setReplyTime(now);
					bbsinstancenew.setReplyContent("");
					bbsinstancenew.setOaTblBbs(bbs);
					bbsinstancenew.setOaTblEmployee(emp);
					session.save(bbsinstancenew);
					
					//保存创建讨论会议提示
					MessageTip messagetip = new MessageTip();
					messagetip.setTipCreateTime(now);
					messagetip.setTipCreateTime(now);
					messagetip.setTipStatus((short) 0);
					messagetip.setTipSendCount(0);
					messagetip.setSystemCode(""+Constants.SYSTEM_DRASARIO_ID);
					// The tip's sender is the employee linked to the discussion, and its receiver
					// is the added employee.
					messagetip.setTipSenderId(bbs.getOaTblEmployee().getEmpId());
					messagetip.setTipRecieverId(emp.getEmpId());
			    	
					messagetip.setTipContent(bbs.getOaTblEmployee().getEmpName()+"给您发送了讨论【"+bbs.getBbsTitle()+"】,请查阅！");
					messagetip.setTipType((short) 32);
			    	session.save(messagetip);	
				}
				
			}
				
			// Only this commit persists the rows. Any exception before it calls
			// HibernateSessionFactory.rollback() and answers "fail".
			tx.commit();
			renderText("success");
		} catch (Exception e) {
			HibernateSessionFactory.rollback();
			renderText("fail");
			e.printStackTrace();
		}
		
	}
	
}
