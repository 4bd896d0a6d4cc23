/*
 * Loads every course and category whose useStatus is 0 and returns the JavaScript string that
 * Select.toString renders from them.
 */
package com.torvoro.common.selectcourse;

import com.torvoro.dao.hibernate.CourseInitCategoryDAO;
import com.torvoro.dao.hibernate.CourseWareDAO;
import com.torvoro.domain.CourseInitCategory;
import com.torvoro.domain.CourseWare;

import java.util.List;

import org.hibernate.criterion.Expression;
import org.hibernate.criterion.Order;

public class SelectBuilder {
	public String buildSelect(String comName){
		  CourseWareDAO coursedao =new CourseWareDAO();
		  CourseInitCategoryDAO categorydao = new CourseInitCategoryDAO();
		  Select select = new Select();
		  // Ordering by coursewareCode and categoryCode fixes the order of the insertObject calls;
		  // the (short) cast makes the compared value a Short.
		  List<CourseWare> courses = coursedao.createCriteria(
				  Expression.eq("useStatus",(short)0)
				  ).addOrder(Order.asc("coursewareCode")).list();
		  select.setCourses(courses);
		  List<CourseInitCategory> categorys = categorydao.createCriteria(
				  Expression.eq("useStatus",(short)0)
				  ).addOrder(Order.asc("categoryCode")).list();
		  select.setComName(comName);
		  select.setCategorys(categorys);
		  return select.toString();
	};
}
