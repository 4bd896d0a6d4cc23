/*
 * Turns lists of course categories and courseware into JavaScript source text. toString emits
 * comName and a fixed starting category id, then one insertObject statement per category, then one
 * per course, in list order. SelectBuilder fills the lists and uses the result.
 */
package com.drasario.common.selectcourse;

import com.drasario.domain.CourseInitCategory;
import com.drasario.domain.CourseWare;
import com.welvitor.common.components.tree.xtree.domain.TreeNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Select {
	/**
	 * The lists are raw. coursesToString and categorysToString cast each element, so a list
	 * holding any other type throws ClassCastException.
	 */
	private List courses=new ArrayList();
	private List categorys=new ArrayList();
	private String comName;
	public String coursesToString() {
		StringBuffer strbuffer=new StringBuffer();
		for(Iterator iter=courses.iterator();iter.hasNext();){
			CourseWare element=(CourseWare)iter.next();
			strbuffer.append(coruseToString(element));
		}
		return strbuffer.toString();
	}

	public String categorysToString(int parentId) {
		StringBuffer strbuffer = new StringBuffer();
		for (Iterator iter = categorys.iterator(); iter.hasNext();) {
			CourseInitCategory element = (CourseInitCategory) iter.next();
			strbuffer.append(categoryToString(element));
		}
		return strbuffer.toString();
	}

	/**
	 * For id 5 and category id 2, this yields insertObject(myCourse,new Course('5','<name>','2'));
	 * where the name is what TreeNode.jsLiteral returns.
	 */
	public String coruseToString(CourseWare course) {
		String coursestr= "new Course('"
				+ course.getCoursewareId()
				+ "','"
				+ TreeNode.jsLiteral(course.getCoursewareName())
				+ "','"
				+ course.getCourseInitCategoryId() + "')";
		coursestr="insertObject(myCourse,"+coursestr+");";
		return coursestr;
		
	}
 
	public String categoryToString(CourseInitCategory category) {
		String categoryStr="new Category('" +  category.getCategoryId()
		+ "','" +  TreeNode.jsLiteral(category.getCategoryName())
		+ "','" + category.getParentId()+"')";
		categoryStr="insertObject(myCategory,"+categoryStr+");";
		return categoryStr;
	}

	/**
	 * Categories are written before courses, and thisCategoryId is always 'D0'.
	 */
	public String toString() {
		StringBuffer strbuffer = new StringBuffer();
		strbuffer.append("var comName = '" + TreeNode.jsLiteral(comName)+"';");
		strbuffer.append("var thisCategoryId = '" + "D0" + "';");
		strbuffer.append(categorysToString(0));
		strbuffer.append(coursesToString());
		return strbuffer.toString();
	}
	
	public List getCourses() {
		return courses;
	}

	public void setCourses(List courses) {
		this.courses = courses;
	}

	public List getCategorys() {
		return categorys;
	}

	public void setCategorys(List categorys) {
		this.categorys = categorys;
	}

	public String getComName() {
		return comName;
	}

	public void setComName(String comName) {
		this.comName = comName;
	}

}
