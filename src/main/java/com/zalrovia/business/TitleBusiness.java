/*
 * Saves title categories and titles submitted from a form, writing a plain-text outcome to the
 * response through renderText. Each method reads its parameters from the request held by the base
 * class, validates them, and loads or creates the entity through its DAO. It then checks that the
 * code and the name are unique, copies the fields onto the entity and saves it. Validation
 * failures return a readable message without saving, and any thrown exception ends as "fail".
 */
package com.zalrovia.business;

import com.welvitor.business.AbstractBusiness;
import com.welvitor.common.util.ValidateUtil;
import com.drasario.dao.hibernate.TitleDAO;
import com.drasario.domain.Title;
import com.zalrovia.dao.hibernate.TitleCategoryDAO;
import com.zalrovia.domain.TitleCategory;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class TitleBusiness extends AbstractBusiness{

	public TitleBusiness(HttpServletRequest request,
			HttpServletResponse response) {
		super(request, response);
	}
	
	/**
	 * An empty categoryId creates a new category. Otherwise the stored category is loaded, and a
	 * change of useStatus is checked against its parent and its children before anything else
	 * runs.
	 */
	public void categorysave(){
		try {
			String categoryId = request.getParameter("categoryId");
			// Integer.valueOf and Short.valueOf throw on a missing or non-numeric value, so such a
			// request falls to the catch and answers "fail".
			Integer parentId = Integer.valueOf(request.getParameter("parentId"));
			String categoryCode = request.getParameter("titleCategoryCode");
			String categoryName = request.getParameter("titleCategoryName");
			String categoryDesc = request.getParameter("titleCategoryDesc");
			Short useStatus = Short.valueOf(request.getParameter("useStatus"));
			if(!ValidateUtil.isNumeric(categoryCode)){
				renderText("编号应该输入数字！");
				return;
			}
			TitleCategory category = null;
			TitleCategoryDAO dao = new TitleCategoryDAO();
			if(ValidateUtil.isNull(categoryId)){
				category = new TitleCategory();
			}else{
				category = dao.findById(Integer.valueOf(categoryId));				
				// Going by the messages, useStatus 0 is the enabled state and 1 is the disabled
				// state. Enabling is refused while a real parent (parentId not 0) is in state 1.
				if(useStatus.shortValue() == 0){
					if(parentId.intValue()!=0 && dao.findById(parentId).getUseStatus().shortValue()==1){//父级是停用状态时
						renderText("上级是停用状态时，不允许启用！");
						return;
					}
				}else{
					// Counts the children of this category that are still in state 0. For example,
					// for categoryId "7" with two such children, the count is 2 and disabling is
					// refused.
					String subhql = new StringBuilder("select count(*) from com.zalrovia.domain.TitleCategory where useStatus=0 and parentId=").append(categoryId).toString();
					if(dao.queryCountByHQL(subhql)>0){
						renderText("存在在用下级，不允许停用！");
						return;
					}
				}
			}
			// The code is checked before the name, so a request that clashes on both reports only
			// the code. The entity's current value is passed together with the new one.
			if(!dao.isPropertyUnique("titleCategoryCode", categoryCode, category.getTitleCategoryCode())){
				renderText("编号不允许重复！");
				return;
			}
			if(!dao.isPropertyUnique("titleCategoryName", categoryName, category.getTitleCategoryName())){
				renderText("名称不允许重复！");
				return;
			}
			// Fields are copied only after every check has passed, so a rejected request never
			// changes the loaded entity.
			category.setTitleCategoryCode(categoryCode);
			category.setTitleCategoryName(categoryName);
			category.setParentId(parentId);
			category.setTitleCategoryDesc(categoryDesc);
			category.setUseStatus(useStatus);
			dao.save(category);
			renderText("success");
		} catch (Exception e) {
			renderText("fail");
			e.printStackTrace();
		}
	}
	
	/**
	 * Follows the same create-or-load and uniqueness flow as categorysave, but has no parent or
	 * child status checks.
	 */
	public void titlesave(){
		try {
			String titleId = request.getParameter("titleId");
			Integer categoryId = Integer.valueOf(request.getParameter("categoryId"));
			String titleCode = request.getParameter("titleCode");
			String titleName = request.getParameter("titleName");
			String titleDesc = request.getParameter("titleDesc");
			Short useStatus = Short.valueOf(request.getParameter("useStatus"));
			if(!ValidateUtil.isNumeric(titleCode)){
				renderText("编号应该输入数字！");
				return;
			}
			Title title = null;
			TitleDAO dao = new TitleDAO();
			if(ValidateUtil.isNull(titleId)){
				title = new Title();
			}else{
				title = dao.findById(Integer.valueOf(titleId));
			}
			if(!dao.isPropertyUnique("titleCode", titleCode, title.getTitleCode())){
				renderText("编号不允许重复！");
				return;
			}
			if(!dao.isPropertyUnique("titleName", titleName, title.getTitleName())){
				renderText("名称不允许重复！");
				return;
			}
			title.setTitleCode(titleCode);
			title.setTitleName(titleName);
			// The category is linked through a new object that carries only its id, rather than
			// being loaded. This method does not check that the id exists.
			TitleCategory category = new TitleCategory();
			category.setTitleCategoryId(categoryId);
			title.setTitleCategory(category);
			title.setTitleDesc(titleDesc);
			title.setUseStatus(useStatus);
			dao.save(title);
			renderText("success");
		} catch (Exception e) {
			renderText("fail");
			e.printStackTrace();
		}
	}
	
}
