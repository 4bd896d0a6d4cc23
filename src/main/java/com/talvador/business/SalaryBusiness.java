/*
 * Handles the HTTP actions that maintain salary configuration: salary items, salary levels with
 * their unit prices, the amount each item pays at a level, exception items and other items. Each
 * public method reads request parameters and checks numeric codes and the uniqueness of codes and
 * names through a DAO. It then persists the record and answers in plain text through renderText,
 * with "success", "fail" or a validation message. The request and response come from the
 * constructor and are kept by AbstractBusiness. itemsave begins and commits its own transaction on
 * the DAO session, while the other methods hand persistence to single DAO calls.
 */
package com.talvador.business;

import com.welvitor.business.AbstractBusiness;
import com.welvitor.common.util.ValidateUtil;
import com.welvitor.dao.hibernate.HibernateSessionFactory;
import com.talvador.dao.hibernate.OtherSalaryItemDAO;
import com.talvador.dao.hibernate.SalaryExceptItemDAO;
import com.talvador.dao.hibernate.SalaryItemDAO;
import com.talvador.dao.hibernate.SalaryItemLevelDAO;
import com.talvador.dao.hibernate.SalaryLevelDAO;
import com.talvador.domain.AttendanceType;
import com.talvador.domain.AttendanceTypeItem;
import com.talvador.domain.LeaveCategory;
import com.talvador.domain.OtherSalaryItem;
import com.talvador.domain.SalaryExceptItem;
import com.talvador.domain.SalaryItem;
import com.talvador.domain.SalaryItemLevel;
import com.talvador.domain.SalaryLevel;
import com.talvador.domain.TravelCategory;
import com.talvador.domain.WorkOvertimeCategory;
import com.talvador.domain.WorkPrice;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.hibernate.Session;
import org.hibernate.Transaction;

public class SalaryBusiness extends AbstractBusiness {

	public SalaryBusiness(HttpServletRequest request,
			HttpServletResponse response) {
		super(request, response);
	}

	public void itemdetail(){
		String itemId=request.getParameter("itemId");
		SalaryItemDAO itemdao=new SalaryItemDAO();
		SalaryItem item=itemdao.findById(Integer.valueOf(itemId));
		renderText(
				item.getItemId()+"@@@"+item.getItemCode()+"@@@"+item.getItemName()
				+"@@@"+(item.getItemType().shortValue()==1?"固定":"浮动")
				+"@@@"+(item.getCaculateSymbols().shortValue()==1?"加":"减")
				);
	}
	/**
	 * A blank itemId creates a new item; otherwise the stored item is loaded and overwritten. The
	 * numeric code check returns before any session or transaction is opened.
	 */
	public void itemsave(){
		try{
			String itemId=request.getParameter("itemId");
			String itemCode=request.getParameter("itemCode");
			if(!ValidateUtil.isNumeric(itemCode)){
			    renderText("编号应该输入数字！");
			    return;
			}
			String itemType=request.getParameter("itemType");
			String itemName=request.getParameter("itemName");
			String caculateSymbols=request.getParameter("caculateSymbols");
			String itemDesc=request.getParameter("itemDesc");
			// useStatus is parsed before the transaction starts, so a missing or non-numeric value
			// goes straight to the catch block and answers "fail".
			Short useStatus=Short.valueOf(request.getParameter("useStatus"));
			SalaryItemDAO itemdao=new SalaryItemDAO();
			Session session=itemdao.getSession();
			// The transaction is opened before the level reset, so the bulk update and the item
			// save commit together, and the duplicate paths below can undo the reset with
			// tx.rollback().
			Transaction tx=session.beginTransaction();
			SalaryItem item=null;
			if(ValidateUtil.isNull(itemId)){
				item=new SalaryItem();
			}
			else{
				item=itemdao.findById(Integer.valueOf(itemId));
				//如果项目已经存在并且转换为固定项目
				//则该项目各级别的参数上下限重置为0
				short inittype=item.getItemType();
				// The reset runs only for a change from type 2 to type 1. An item that is already
				// type 1, or that is being set to type 2, keeps its level parameters. The update
				// runs before the uniqueness checks, which is why those checks roll back.
				if("1".equals(itemType) && inittype==2){
					String itemhql=
						"update com.talvador.domain.SalaryItemLevel as itemlevel "
						+"set itemlevel.minParam=0,itemlevel.maxParam=0"
						+" where itemlevel.itemId="+item.getItemId();
					session.createQuery(itemhql).executeUpdate();
				}
			}

			//编号唯一验证，名称唯一验证
			if(!itemdao.isPropertyUnique(
					"itemCode", itemCode, item.getItemCode())){
				renderText("编号不允许重复！");
				tx.rollback();
				return;
			}
			if(!itemdao.isPropertyUnique(
					"itemName", itemName, item.getItemName())){
				renderText("名称不允许重复！");
				tx.rollback();
				return;
			}
			item.setItemCode(itemCode);
			item.setItemName(itemName);
			item.setItemType(Short.valueOf(itemType));
			item.setItemDesc(itemDesc);
			item.setCaculateSymbols(Short.valueOf(caculateSymbols));
			item.setUseStatus(useStatus.shortValue());
			session.save(item);
			tx.commit();
			renderText("success");
		}
		catch(Exception e){
			// This uses the factory-wide rollback rather than tx, because the failure may have
			// happened before tx was assigned, for example while parsing useStatus.
			HibernateSessionFactory.rollback();
			renderText("fail");
			e.printStackTrace();
		}
	}
	
	/**
	 * Only creates levels, and every new level starts with useStatus 0. The uniqueness checks pass
	 * null as the current value because no record exists yet. There is no explicit transaction;
	 * leveldao.save does the write.
	 */
	public void levelsave(){
		try{
			String levelCode=request.getParameter("levelCode");
			if(!ValidateUtil.isNumeric(levelCode)){
			    renderText("编号应该输入数字！");
			    return;
			}
			String levelName=request.getParameter("levelName");
			String levelDesc=request.getParameter("levelDesc");

			SalaryLevelDAO leveldao=new SalaryLevelDAO();
			//编号唯一验证，名称唯一验证
			if(!leveldao.isPropertyUnique(
					"levelCode", levelCode, null)){
				renderText("编号不允许重复！");
				return;
			}
			if(!leveldao.isPropertyUnique(
					"levelName", levelName, null)){
				renderText("名称不允许重复！");
				return;
			}

			SalaryLevel level=new SalaryLevel();
			level.setLevelCode(levelCode);
			level.setLevelName(levelName);
			level.setLevelDesc(levelDesc);
			level.setUseStatus((short)0);
			leveldao.save(level);


			renderText("success");
		}
		catch(Exception e){
			renderText("fail");
			e.printStackTrace();
		}
	}

	/**
	 * Updates a level and rebuilds its whole WorkPrice list from request fields. There is one
	 * price for each active (useStatus 0) entry in four groups: hrtypeId 1 for overtime, 2 for
	 * leave, 3 for travel and 4 for attendance type items. For example, overtime category 7 reads
	 * parameter "overtime7", and "12.5" becomes a WorkPrice of (level, 1, 7, 12.5).
	 */
	public void leveledit(){
		try{
			String levelId=request.getParameter("levelId");
			String levelCode=request.getParameter("levelCode");
			String levelName=request.getParameter("levelName");
			SalaryLevelDAO leveldao=new SalaryLevelDAO();
			if(!ValidateUtil.isNumeric(levelCode)){
				renderText("编号必须为数字！");
				return;
			}
			String levelDesc=request.getParameter("levelDesc");
			String useStatus=request.getParameter("useStatus");
			
			//验证唯一性
			SalaryLevel level=leveldao.findById(Integer.valueOf(levelId));
			//编号唯一验证，名称唯一验证
			if(!leveldao.isPropertyUnique(
					"levelCode", levelCode, level.getLevelCode())){
				renderText("编号不允许重复！");
				return;
			}
			if(!leveldao.isPropertyUnique(
					"levelName", levelName, level.getLevelName())){
				renderText("名称不允许重复！");
				return;
			}
			
			level.setLevelCode(levelCode);
			level.setLevelName(levelName);
			level.setLevelDesc(levelDesc);
			level.setUseStatus(Short.valueOf(useStatus));

			// Prices are gathered in memory and written only by leveldao.update at the end,
			// together with the level changes.
			List<WorkPrice> workprices=new ArrayList<WorkPrice>();

			String overtimehql="from com.talvador.domain.WorkOvertimeCategory " +
					"where useStatus=0 order by categoryCode";
			List overtimelist=leveldao.queryByHQL(overtimehql);
			for(int i=0;i<overtimelist.size();i++){
				WorkOvertimeCategory item=(WorkOvertimeCategory)overtimelist.get(i);
				String price=request.getParameter(
						"overtime"+item.getCategoryId()
						);
				WorkPrice workprice=new WorkPrice();
				workprice.setLevelId(level.getLevelId());
				workprice.setHrtypeId(1);
				workprice.setHrtypeItemId(item.getCategoryId());
				// A price that is empty or not a number throws NumberFormatException, which leads
				// to the amount message at the NumberFormatException handler. Any other
				// NumberFormatException in the try block, such as one from levelId or useStatus,
				// leads to the same message.
				workprice.setPrice(Double.valueOf(price));
				workprices.add(workprice);
			}

			String leavehql="from com.talvador.domain.LeaveCategory where useStatus=0 order by categoryCode";
			List leavelist=leveldao.queryByHQL(leavehql);
			for(int i=0;i<leavelist.size();i++){
				LeaveCategory item=(LeaveCategory)leavelist.get(i);
				String price=request.getParameter(
						"leave"+item.getCategoryId()
				);
				WorkPrice workprice=new WorkPrice();
				workprice.setLevelId(level.getLevelId());
				workprice.setHrtypeId(2);
				workprice.setHrtypeItemId(item.getCategoryId());
				workprice.setPrice(Double.valueOf(price));
				workprices.add(workprice);
			}

			String travelhql="from com.talvador.domain.TravelCategory where useStatus=0 order by categoryCode";
			List travellist=leveldao.queryByHQL(travelhql);
			for(int i=0;i<travellist.size();i++){
				TravelCategory item=(TravelCategory)travellist.get(i);
				String price=request.getParameter(
						"travel"+item.getCategoryId()
				);
				WorkPrice workprice=new WorkPrice();
				workprice.setLevelId(level.getLevelId());
				workprice.setHrtypeId(3);
				workprice.setHrtypeItemId(item.getCategoryId());
				workprice.setPrice(Double.valueOf(price));
				workprices.add(workprice);
			}

			String attendencetypehql="from com.talvador.domain.AttendanceType where useStatus=0 order by typeCode";
			List attendencetypelist=leveldao.queryByHQL(attendencetypehql);
			// The attendance group is nested. Each active attendance type's item collection is
			// walked, and only items with useStatus 0 get a price, keyed by "attendance"+itemId.
			// Items of inactive types are never read.
			for(int m=0;m<attendencetypelist.size();m++){
				AttendanceType attendancetype=(AttendanceType)attendencetypelist.get(m);
				Iterator iter=attendancetype.getHrTblAttendancetypeitems().iterator();
				while(iter.hasNext()){
					AttendanceTypeItem item=(AttendanceTypeItem)iter.next();
					if(item.getUseStatus().shortValue()==0){
						String price=request.getParameter(
								"attendance"+item.getItemId()
						);
						WorkPrice workprice=new WorkPrice();
						workprice.setLevelId(level.getLevelId());
						workprice.setHrtypeId(4);
						workprice.setHrtypeItemId(item.getItemId());
						workprice.setPrice(Double.valueOf(price));
						workprices.add(workprice);
					}					
				}
			}

			// The level and the rebuilt price list are handed to the DAO in one call, so the
			// prices always belong to this levelId.
			leveldao.update(level, workprices);
			renderText("success");
		}
		catch(NumberFormatException numex){
			renderText("各薪资项目及单位工价的金额必须填写数字，不允许为空或非数字！");
		}
		catch(Exception ex){
			HibernateSessionFactory.rollback();
			renderText("fail");
			ex.printStackTrace();
		}
	}
	
	/**
	 * A blank itemlevelId inserts a new item–level row for levelId and itemId. Otherwise the
	 * existing row is loaded and its item, money and range are overwritten, while its levelId
	 * stays unchanged. Both paths mark the row with useStatus 1.
	 */
	public void additem(){
		try{
			String itemlevelId=request.getParameter("itemlevelId");
			if(ValidateUtil.isNull(itemlevelId)){
				String levelId=request.getParameter("levelId");
				String itemId=request.getParameter("itemId");
				String itemMoney=request.getParameter("itemMoney");
				String minParam=request.getParameter("minParam");
				String maxParam=request.getParameter("maxParam");
				SalaryItemLevelDAO itemleveldao=new SalaryItemLevelDAO();
				SalaryItemLevel itemlevel=new SalaryItemLevel();
				itemlevel.setItemId(Integer.valueOf(itemId));
				itemlevel.setLevelId(Integer.valueOf(levelId));
				itemlevel.setMoney(Double.valueOf(itemMoney));
				// An empty min or max becomes 0. For example, minParam "" and maxParam "3000"
				// store 0.0 and 3000.0. A missing or non-numeric itemMoney ends in "fail".
				itemlevel.setMinParam(ValidateUtil.isNull(minParam)?0:Double.valueOf(minParam));
				itemlevel.setMaxParam(ValidateUtil.isNull(maxParam)?0:Double.valueOf(maxParam));
				itemlevel.setUseStatus((short)1);
				itemleveldao.save(itemlevel);
				renderText("success");
			}
			else{
				String itemId=request.getParameter("itemId");
				String itemMoney=request.getParameter("itemMoney");
				String minParam=request.getParameter("minParam");
				String maxParam=request.getParameter("maxParam");
				SalaryItemLevelDAO itemleveldao=new SalaryItemLevelDAO();
				SalaryItemLevel itemlevel=itemleveldao.findById(
						Integer.valueOf(itemlevelId));
				itemlevel.setItemId(Integer.valueOf(itemId));
				itemlevel.setMoney(Double.valueOf(itemMoney));
				itemlevel.setMinParam(ValidateUtil.isNull(minParam)?0:Double.valueOf(minParam));
				itemlevel.setMaxParam(ValidateUtil.isNull(maxParam)?0:Double.valueOf(maxParam));
				itemlevel.setUseStatus((short)1);
				itemleveldao.save(itemlevel);
				renderText("success");
			}

		}
		catch(Exception e){
			renderText("fail");
			e.printStackTrace();
		}
	}

	/**
	 * Loads the row by itemlevelId and deletes it through the DAO. Any exception, including a
	 * missing or non-numeric id, answers "fail".
	 */
	public void delitem(){
		try{
			String itemlevelId=request.getParameter("itemlevelId");
			SalaryItemLevelDAO itemleveldao=new SalaryItemLevelDAO();
			SalaryItemLevel itemlevel=itemleveldao.findById(
					Integer.valueOf(itemlevelId));
			itemleveldao.delete(itemlevel);
			renderText("success");
		}
		catch(Exception e){
			renderText("fail");
			e.printStackTrace();
		}
	}

	/**
	 * Saves an exception item with the same create-or-update pattern as itemsave, but without the
	 * numeric code check or an explicit transaction.
	 */
	public void exceptitemsave(){
		try{
			String itemId=request.getParameter("itemId");
			String itemCode=request.getParameter("itemCode");
			String itemName=request.getParameter("itemName");
			String itemType=request.getParameter("itemType");
			String itemDesc=request.getParameter("itemDesc");
			String caculateSymbols=request.getParameter("caculateSymbols");
			Short useStatus=Short.valueOf(request.getParameter("useStatus"));
			SalaryExceptItemDAO itemdao=new SalaryExceptItemDAO();
			SalaryExceptItem item=null;
			if(ValidateUtil.isNull(itemId)){
				item=new SalaryExceptItem();
			}
			else{
				item=itemdao.findById(Integer.valueOf(itemId));
				// Only disabling an existing item (useStatus 1) is guarded. The method counts
				// active details (detail useStatus 0) that reference this item and refuses if
				// there are any. For example, a count of 2 gives the in-use message and nothing is
				// saved. New items skip the check.
				if(useStatus.shortValue()==1){
					String detailhql="" +
							"select count(*) from com.talvador.domain.SalaryExceptItemDetail " +
							"as detail where detail.useStatus=0 and detail.item.itemId="
							+itemId;
					if(itemdao.queryCountByHQL(detailhql)>0){
						renderText("本项目正在使用，请先删除在用的数据！");
						return;
					}
				}
			}
			if(!itemdao.isPropertyUnique("itemCode", itemCode, item.getItemCode())){
				renderText("编号不允许重复！");
				return;
			}
			if(!itemdao.isPropertyUnique("itemName", itemName, item.getItemName())){
				renderText("名称不允许重复！");
				return;
			}
			item.setItemCode(itemCode);
			item.setItemName(itemName);
			item.setItemDesc(itemDesc);
			item.setItemType(Short.valueOf(itemType));
			item.setCaculateSymbols(Short.valueOf(caculateSymbols));
			item.setUseStatus(useStatus);
			itemdao.save(item);

			renderText("success");
		}
		catch(Exception e){
			renderText("fail");
			e.printStackTrace();
		}
	}

	/**
	 * Saves an "other" salary item with the same create-or-update and uniqueness pattern, but with
	 * no in-use check when it is disabled.
	 */
	public void otheritemsave(){
		try{
			String itemId=request.getParameter("itemId");
			String itemCode=request.getParameter("itemCode");
			String itemName=request.getParameter("itemName");
			String itemDesc=request.getParameter("itemDesc");
			String itemType=request.getParameter("itemType");
			Short useStatus=Short.valueOf(request.getParameter("useStatus"));
			OtherSalaryItemDAO itemdao=new OtherSalaryItemDAO();
			OtherSalaryItem item=null;
			if(ValidateUtil.isNull(itemId)){
				item=new OtherSalaryItem();
			}
			else{
				item=itemdao.findById(Integer.valueOf(itemId));
			}
			//判断编号和名称是否重复
			if(!itemdao.isPropertyUnique("itemCode", itemCode, item.getItemCode())){
				renderText("编号不允许重复！");
				return;
			}
			if(!itemdao.isPropertyUnique("itemName", itemName, item.getItemName())){
				renderText("名称不允许重复！");
				return;
			}
			// The length limit is checked after the uniqueness checks, and a null description
			// passes. A description of 101 characters is rejected and the item is left unchanged.
			if(itemDesc!=null && itemDesc.length()>100){
				renderText("描述超长，最多100个字！");
				return;
			}
			
			item.setItemCode(itemCode);
			item.setItemName(itemName);
			item.setItemDesc(itemDesc);
			// itemType is stored as an Integer here, while the other two item kinds store it as a
			// Short, so a non-integer value makes this line throw and the method answers "fail".
			item.setItemType(Integer.valueOf(itemType));
			item.setUseStatus(useStatus);
			itemdao.save(item);
			renderText("success");
		}
		catch(Exception e){
			renderText("fail");
			e.printStackTrace();
		}
	}
}
