/*
 * Request handlers for e-learning configuration: most actions read request parameters, load a row
 * by id or create a new entity when the id is empty, check code and name uniqueness through the
 * matching DAO, save, and reply with "success", "fail" or a message through renderText. Initial
 * categories and course categories form two trees linked by parentId. Editing a node keeps a rule:
 * it may be enabled only while its parent is enabled, and disabled only when no enabled child
 * remains. copyrole and delcoursecategory each run in one Hibernate transaction, walk a category
 * tree with the recursive helpers copyCateogry and getAllSubCourseCategory, and call
 * HibernateSessionFactory.rollback on failure.
 */
package com.drasario.business;

import com.welvitor.business.AbstractBusiness;
import com.welvitor.common.components.upload.UploadFile;
import com.welvitor.common.components.upload.UploadSessionManager;
import com.welvitor.common.util.ValidateUtil;
import com.welvitor.dao.hibernate.HibernateSessionFactory;
import com.drasario.dao.hibernate.CourseCategoryDAO;
import com.drasario.dao.hibernate.CourseInitCategoryDAO;
import com.drasario.dao.hibernate.CourseRoleDAO;
import com.drasario.dao.hibernate.CourseWareDAO;
import com.drasario.dao.hibernate.ElearnAdminDAO;
import com.drasario.domain.CourseCategory;
import com.drasario.domain.CourseInitCategory;
import com.drasario.domain.CourseRole;
import com.drasario.domain.CourseWare;
import com.drasario.domain.ElearnAdmin;

import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * Built per request; request, response and renderText come from AbstractBusiness, and actions
 * answer through renderText instead of returning a value.
 */
public class ElearnConfBusiness extends AbstractBusiness{

	public ElearnConfBusiness(HttpServletRequest request,HttpServletResponse response){
		super(request,response);
	}
	//计划分类保存
	public void coursecategorysave(){
		try {
			
			String categoryId = request.getParameter("categoryId");
			String parentId_s=request.getParameter("parentId");
			// Integer.valueOf throws on a missing or non-numeric parentId, which lands in the
			// catch and answers "fail"; parentId 0 marks a top-level category and skips the parent
			// check below.
			Integer parentId = Integer.valueOf(parentId_s);
			
			String categoryCode = request.getParameter("categoryCode");
			String categoryName = request.getParameter("categoryName");
			String categoryDesc = request.getParameter("categoryDesc");
			String useStatus_s = request.getParameter("useStatus");
			// In the branches below, 0 means enabled and any other value disabled; the parent
			// check treats 1 as disabled.
			Short useStatus = Short.valueOf(useStatus_s);
			
			// The numeric check on the code runs before any database access, so a bad code costs
			// no query.
			if(!ValidateUtil.isNumeric(categoryCode)) {
				this.renderText("编号应该输入数字！");
				return;
			}
			
			CourseInitCategory category = null;
			CourseInitCategoryDAO dao = new CourseInitCategoryDAO();
			
			// Only edits of an existing row go through the parent and child status checks; a new
			// category is saved with whatever status was sent.
			if(ValidateUtil.isNull(categoryId))
			{
				category = new CourseInitCategory();
			}
			else {
				category = dao.findById(Integer.valueOf(categoryId));
				if(useStatus==0) //启用
				{
					//检查上级
					if(parentId!=0)
					{
						CourseInitCategory parentCategory = dao.findById(parentId);
						// The Short status unboxes for the comparison; a parent with status 1
						// blocks enabling this node.
						if(parentCategory.getUseStatus()==1)
						{
							this.renderText("上级是停用状态时，不允许启用！");
							return;
						}
					}
				}
				else { //停用
					//检查下级
					String subhql = "select count(*) from com.drasario.domain.CourseInitCategory where useStatus=0 and parentId="+categoryId;
					// Counts only direct children that are enabled. Example: disabling category 5
					// while its child 7 has useStatus 0 gives count 1 and the request is refused.
					if(dao.queryCountByHQL(subhql) > 0)
					{
						this.renderText("存在在用下级，不允许停用！");
						return;
					}
				}
			}
			
			// The row's current code is passed with the new one; for a new entity that current
			// value is null.
			if(!dao.isPropertyUnique("categoryCode", categoryCode, category.getCategoryCode()))
			{
				this.renderText("编号不允许重复！");
				return;
			}
			if(!dao.isPropertyUnique("categoryName", categoryName, category.getCategoryName()))
			{
				this.renderText("名称不允许重复！");
				return;
			}
			
			// Fields are copied only after every check passed, so a refused request leaves the
			// loaded entity untouched.
			category.setCategoryCode(categoryCode);
			category.setCategoryName(categoryName);
			category.setParentId(parentId);
			category.setCategoryDesc(categoryDesc);
			category.setUseStatus(useStatus);
			
			dao.save(category);
			
			this.renderText("success");
		} catch (Exception ex) {
			this.renderText("fail");
			ex.printStackTrace();
		}
	}
	
	//设置在线系统管理员
	public void askadminsave(){
		try {
			
			String adminEmpId = request.getParameter("adminEmpId");
			
			ElearnAdminDAO admindao = new ElearnAdminDAO();
			// The administrator setting lives in the ElearnAdmin row with id 1; this overwrites
			// its employee id and stamps the current time.
			ElearnAdmin admin = admindao.findById(1);
			admin.setCreateTime(new Date());
			admin.setAdminEmpId(adminEmpId);
			
			admindao.save(admin);
			
			this.renderText("success");
		} catch (HibernateException e) {
			this.renderText("fail");
			e.printStackTrace();
		}
	}
	
	//提问老师分类
	public void askteacherex(){
		try {
			CourseWareDAO coursewaredao =new CourseWareDAO();
		
			String coursewareId = request.getParameter("coursewareId");
			String askEmpId=request.getParameter("askEmpId");
			// coursewareId is a comma-separated list. For example, "3,8,12" gives askEmpId to
			// coursewares 3, 8 and 12, each saved separately. A non-numeric entry throws mid-loop
			// and the reply is "fail".
			String[] coursewarearray = coursewareId.split(",");
			for(int i=0;i<coursewarearray.length;i++){
				CourseWare courseware=coursewaredao.findById(Integer.valueOf(coursewarearray[i]));
				courseware.setCoursewareAskEmpId(Integer.valueOf(askEmpId));
				coursewaredao.save(courseware);
			}
			this.renderText("success");
		} catch (Exception e) {
			this.renderText("fail");
			e.printStackTrace();
		}
	}
	
	//保存课件角色
	public void rolesave(){
		try {
			String courseRoleId=request.getParameter("roleId");
			String courseRoleCode=request.getParameter("courseRoleCode");
			String courseRoleName=request.getParameter("courseRoleName");
			String courseRoleDesc=request.getParameter("courseRoleDesc");
			Short roleStatus = Short.valueOf(request.getParameter("roleStatus"));
			
			CourseRoleDAO courseroledao=new CourseRoleDAO();
			
		   if(!ValidateUtil.isNumeric(courseRoleCode)) {
			this.renderText("编号应该输入数字！");
			return;
		   }
			CourseRole courserole = null;
			// Roles have no parent/child status rules, so an empty roleId only decides between a
			// new and a loaded role.
			if(ValidateUtil.isNull(courseRoleId))
			{
				courserole = new CourseRole();
			}
			else {
				courserole = courseroledao.findById(Integer.valueOf(courseRoleId));
			}
			
			if(!courseroledao.isPropertyUnique("courseRoleCode", courseRoleCode, courserole.getCourseRoleCode()))
			{
				this.renderText("编号不允许重复！");
				return;
			}
			if(!courseroledao.isPropertyUnique("courseRoleName",courseRoleName,courserole.getCourseRoleName()))
			{
				this.renderText("名称不允许重复！");
				return;
			}
			
			courserole.setCourseRoleCode(courseRoleCode);
			courserole.setCourseRoleDesc(courseRoleDesc);
			courserole.setCourseRoleName(courseRoleName);
			courserole.setRoleStatus(roleStatus);
			
			courseroledao.save(courserole);
				
			this.renderText("success");
		} catch (Exception ex) {
			this.renderText("fail");
			ex.printStackTrace();
		}
	}
	
	//计划保存
	public void coursesave(){
		try {
			String courseCategoryId=request.getParameter("courseCategoryId");
			String courseCategoryCode=request.getParameter("courseCategoryCode");
			String courseCategoryName=request.getParameter("courseCategoryName");
			String ParentId_s=request.getParameter("parentId");
			Integer ParentId=Integer.valueOf(ParentId_s);
			String coursewareList=request.getParameter("coursewareList");
			String courseCategoryDes=request.getParameter("courseCategoryDesc");
			Short useStatus=Short.valueOf(request.getParameter("useStatus"));
			
			if(!ValidateUtil.isNumeric(courseCategoryCode)) {
				this.renderText("编号应该输入数字！");
				return;
			}
			
			CourseCategoryDAO categorydao=new CourseCategoryDAO();
			CourseCategory category=null;
			// roleId is read only on the create branch. A stub CourseRole holding just that id
			// links the new category, while an existing category keeps its stored role.
			if(ValidateUtil.isNull(courseCategoryId))
			{
				category = new CourseCategory();
				Integer roleId = Integer.valueOf(request.getParameter("roleId"));
				CourseRole role = new CourseRole();
				role.setCourseRoleId(roleId);
				category.setOaTblCourserole(role);
			}
			else {
				category = categorydao.findById(Integer.valueOf(courseCategoryId));
				if(useStatus==0) //启用
				{
					//检查上级
					if(ParentId!=0)
					{
						CourseCategory parentCategory = categorydao.findById(ParentId);
						if(parentCategory.getUseStatus()==1)
						{
							this.renderText("上级是停用状态时，不允许启用！");
							return;
						}
					}
				}
				else { //停用
					//检查下级
					String subhql = "select count(*) from com.drasario.domain.CourseCategory where useStatus=0 and parentId="+courseCategoryId;
					if(categorydao.queryCountByHQL(subhql) > 0)
					{
						this.renderText("存在在用下级，不允许停用！");
						return;
					}
				}
			}
			
			// Unlike the other actions, uniqueness goes through isUnique with the category's own
			// id and its role id instead of the old value.
			if(!categorydao.isUnique("courseCategoryCode", courseCategoryCode, 
					category.getCourseCategoryId(), category.getOaTblCourserole().getCourseRoleId()))
			{
				this.renderText("编号不允许重复！");
				return;
			}
			if(!categorydao.isUnique("courseCategoryName", courseCategoryName, 
					category.getCourseCategoryId(), category.getOaTblCourserole().getCourseRoleId()))
			{
				this.renderText("名称不允许重复！");
				return;
			}
			
			category.setParentId(ParentId);
			category.setCourseCategoryCode(courseCategoryCode);
			category.setCourseCategoryName(courseCategoryName);
			category.setCourseCategoryDesc(courseCategoryDes);
			category.setUseStatus(useStatus);
			// A missing coursewareList is stored as an empty string instead of null.
			if(coursewareList==null){
				category.setCoursewareList("");
			}else{
				category.setCoursewareList(coursewareList);
			}
			
			categorydao.save(category);
			
			this.renderText("success");
		} catch (Exception ex) {
			this.renderText("fail");
			ex.printStackTrace();
		}
		
	}

	//计划课件保存
	public void coursewaresave() {
		try {
			
			String coursewareId=request.getParameter("coursewareId");
			String coursewareName=request.getParameter("coursewareName");
			String coursewareCode=request.getParameter("coursewareCode");
			String fileCode=request.getParameter("fileCode");
			String coursewareSize=request.getParameter("coursewareSize");
			String coursewareDesc=request.getParameter("coursewareDesc");
			String coursewareMakeEmpId=request.getParameter("coursewareMakeEmpId");
			String coursewareAskEmpId=request.getParameter("coursewareAskEmpId");
			// These values stay strings until the setters below parse them, after the uniqueness
			// checks. A missing or malformed number or date throws there, before save, and the
			// reply is "fail".
			String useStatus=request.getParameter("useStatus");
			String coursewareTimeLength=request.getParameter("coursewareTimeLength");
			String courseMakeDate=request.getParameter("courseMakeDate");
			String courseInitCategoryId=request.getParameter("courseInitCategoryId");
			String uuid=request.getParameter("uuid");
			String type=request.getParameter("type");
			
			if(!ValidateUtil.isNumeric(coursewareCode)) {
				this.renderText("编号应该输入数字！");
				return;
			}
			CourseWareDAO coursewaredao=new CourseWareDAO();
			
			CourseWare courseware=null;
			if(ValidateUtil.isNull(coursewareId))
			{
				courseware = new CourseWare();
				// createTime is set only when the courseware is created; edits keep the stored
				// time.
				courseware.setCreateTime(new Date());
			}
			else {
				courseware = coursewaredao.findById(Integer.valueOf(coursewareId));
			}
			
			// Codes are checked across the whole courseware table, so coursewares and Q&A topics
			// share one code space, as the message states.
			if(!coursewaredao.isPropertyUnique("coursewareCode", coursewareCode, courseware.getCoursewareCode()))
			{
				this.renderText("课件或答疑专题的编号不能重复（课件与答疑专题之间也不能重复）");
				return;
			}
			if(!coursewaredao.isPropertyUnique("coursewareName", coursewareName, courseware.getCoursewareName()))
			{ 
				this.renderText("名称不允许重复！");
				return;
			}
			// With type "1", the file name comes from the upload manager kept in the session under
			// "upload_" + uuid. With several files the loop leaves the last file's name. With no
			// manager or an empty list, the stored URL stays. Any other type clears the URL.
			if("1".equals(type)){
				UploadSessionManager uploadmanager = (UploadSessionManager)request.getSession().getAttribute("upload_"+uuid);
				if(uploadmanager !=null){
					List<UploadFile> filelist = uploadmanager.getUploadfilelist();
					if(filelist.size()>0){
						for (UploadFile uploadFile : filelist) {
							courseware.setCoursewareUrl(uploadFile.getServerFile().getName());
						}
					}
				}
			}else{
				courseware.setCoursewareUrl("");
			}
			courseware.setCoursewareName(coursewareName);
			courseware.setCoursewareCode(coursewareCode);
			courseware.setFileCode(fileCode);
			courseware.setCoursewareSize(Double.valueOf(coursewareSize));
			// CRLF line breaks in the description become <br>.
			courseware.setCoursewareDesc(coursewareDesc.replaceAll("\r\n", "<br>"));
			courseware.setUseStatus(Short.parseShort(useStatus));
			courseware.setCoursewareTimeLength(Double.parseDouble(coursewareTimeLength));
			// java.sql.Date.valueOf requires the yyyy-[m]m-[d]d form and throws otherwise.
			courseware.setCourseMakeDate(java.sql.Date.valueOf(courseMakeDate));
			courseware.setCoursewareMakeEmpId(Integer.valueOf(coursewareMakeEmpId));
			courseware.setCoursewareAskEmpId(Integer.valueOf(coursewareAskEmpId));
			courseware.setCourseInitCategoryId(Integer.valueOf(courseInitCategoryId));
			// Short.valueOf throws when type is missing, so the whole save fails without it.
			courseware.setType(Short.valueOf(type));
			
			coursewaredao.save(courseware);
			
			this.renderText("success");
		} catch (Exception e) {
			this.renderText("fail");
			e.printStackTrace();
		}
	}
	
	//复制角色
	public void copyrole(){
		try {
			String courseRoleId = request.getParameter("roleId");
			String courseRoleCode=request.getParameter("roleCode");
			String courseRoleName=request.getParameter("roleName");
			String courseRoleDesc=request.getParameter("roleDesc");
			// A copied role always starts with status 0.
			short roleStatus=0;
			// copyType 0 copies each category's courseware list and 1 leaves the lists empty; any
			// other value leaves them unset.
			short copyType=Short.valueOf(request.getParameter("copyType"));
			
			CourseRoleDAO courseroledao=new CourseRoleDAO();
			CourseRole _courserole = null;
			
			// The source role must exist before anything else is checked; an empty or unknown id
			// gives the not-found message.
			if(!ValidateUtil.isNull(courseRoleId))
			{
				_courserole = courseroledao.findById(Integer.valueOf(courseRoleId));
			}
			if(_courserole==null){
				this.renderText("要复制的角色不存在，请重新选择！");
				return;
			}
			if(!ValidateUtil.isNumeric(courseRoleCode)) {
				this.renderText("编号应该输入数字！");
				return;
			}
			// null as the old value, since the copy is always a new role whose code and name must
			// be free.
			if(!courseroledao.isPropertyUnique("courseRoleCode", courseRoleCode, null)){
				this.renderText("编号不允许重复！");
				return ;
			}
			if(!courseroledao.isPropertyUnique("courseRoleName",courseRoleName,null)){
				this.renderText("名称不允许重复！");
				return;
			}

			// The new role and every copied category are saved on this one session and committed
			// only after the whole tree is copied; the catch rolls back.
			Session hsession = courseroledao.getSession();
			Transaction tx = hsession.beginTransaction();
			CourseRole courserole=new CourseRole();
			courserole.setCourseRoleCode(courseRoleCode);
			courserole.setCourseRoleDesc(courseRoleDesc);
			courserole.setCourseRoleName(courseRoleName);
			courserole.setRoleStatus(roleStatus);
			hsession.save(courserole);
			//复制计划分类
			CourseCategory category = new CourseCategory();
			// A placeholder root with id 0 makes the walk start at top-level categories (parentId
			// 0) and gives their copies parentId 0.
			category.setCourseCategoryId(0);
			// The source role id selects what to copy, while the new role is attached to every
			// copy.
			copyCateogry(0,category,_courserole.getCourseRoleId(),courserole,hsession,copyType);
			
			tx.commit();
			this.renderText("success");
		} catch (Exception e) {
			HibernateSessionFactory.rollback();
			this.renderText("fail");
			e.printStackTrace();
		}
	} 
	
	//删除计划分类
	public void delcoursecategory(){
		try {
			CourseCategoryDAO categorydao = new CourseCategoryDAO();
			
			// Example: for category 5 with child 7 and grandchild 9, the delete reads "where
			// category.courseCategoryId=5 or category=7 or category=9", so the whole subtree goes
			// in one statement.
			String categoryId = request.getParameter("categoryId");
			
			//含子节点
			String courseCategoryHQL = "delete from com.drasario.domain.CourseCategory as category "
					+ "where category.courseCategoryId="+categoryId+getAllSubCourseCategory(Integer.valueOf(categoryId), "category", categorydao);
			
			Session hsession = categorydao.getSession();
			Transaction tx = hsession.beginTransaction();
			
			// A bulk HQL delete runs directly against the table and does not cascade through
			// entity mappings.
			hsession.createQuery(courseCategoryHQL).executeUpdate();
			
			tx.commit();
			
			this.renderText("success");
			
		} catch (Exception e) {
			HibernateSessionFactory.rollback();
			this.renderText("fail");
			e.printStackTrace();
		}
		
	}
	
	//递归子类树
	public String getAllSubCourseCategory(int parentId,String objStr,CourseCategoryDAO categorydao){
		// Returns "" for a leaf. The walk is depth first and issues one query per node, matching
		// on parentId only, with no role filter.
		String subWhereStr = "";
		
		String hql = "from com.drasario.domain.CourseCategory where parentId="+parentId;
		List<CourseCategory> subCategorys = categorydao.queryByHQL(hql);
		
		for (CourseCategory sub : subCategorys) {
			// Each descendant adds " or <objStr>=<id>" and then its own subtree, so the string
			// grows in depth-first order.
			subWhereStr +=" or "+objStr+"="+sub.getCourseCategoryId();
			subWhereStr +=getAllSubCourseCategory(sub.getCourseCategoryId(), objStr, categorydao);
		}
		
		return subWhereStr;
	}
	
	//递归复制子计划分类树
	public void copyCateogry(int parentId,CourseCategory parentCategory,int roleId,CourseRole role,Session hsession,short copyType){
		
		// Lists the children of parentId within the source role. The recursion below passes the
		// source child's id to reach its children, and the fresh copy as their new parent.
		String courseCategoryHQL = "from com.drasario.domain.CourseCategory where oaTblCourserole.courseRoleId="+roleId
				+" and parentId="+parentId;
		List<CourseCategory> querylist = hsession.createQuery(courseCategoryHQL).list();
		for (CourseCategory courseCategory : querylist) {
			CourseCategory category = new CourseCategory();
			
			category.setCourseCategoryCode(courseCategory.getCourseCategoryCode());
			category.setCourseCategoryName(courseCategory.getCourseCategoryName());
			category.setCourseCategoryDesc(courseCategory.getCourseCategoryDesc());
			category.setOaTblCourserole(role);
			category.setUseStatus(courseCategory.getUseStatus());
			
			//课件列表设置
			if(copyType == 0){
				category.setCoursewareList(courseCategory.getCoursewareList());
			}else if(copyType == 1){
				category.setCoursewareList("");
			}
			
			// parentCategory is the id-0 root or a copy already passed to hsession.save, whose
			// assigned id becomes this copy's parentId.
			category.setParentId(parentCategory.getCourseCategoryId());
			
			hsession.save(category);
			
			copyCateogry(courseCategory.getCourseCategoryId(),category,roleId,role,hsession,copyType);
		}
	}
}
