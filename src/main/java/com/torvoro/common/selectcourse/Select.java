/*
 * Turns lists of course categories and courseware into a JavaScript snippet. toString emits a
 * comName variable and a fixed thisCategoryId. It then emits one insertObject(myCategory, new
 * Category(...)) call per category and one insertObject(myCourse, new Course(...)) call per
 * course, in list order. Names pass through TreeNode.jsLiteral, and ids are written as quoted
 * strings.
 */
package com.torvoro.common.selectcourse;

import com.torvoro.domain.CourseInitCategory;
import com.torvoro.domain.CourseWare;
import com.welvitor.common.components.tree.xtree.domain.TreeNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Select {
	/**
	 * Raw list; coursesToString casts each element to CourseWare, so any other element type throws
	 * ClassCastException there.
	 */
	private List courses = new ArrayList();
	/**
	 * Raw list whose elements categorysToString casts to CourseInitCategory.
	 */
	private List categorys = new ArrayList();
	private String comName;
	public Select(){}
	public String coursesToString(){
		StringBuffer strbuffer = new StringBuffer();
		Iterator iter = courses.iterator();
		while(iter.hasNext()){
			CourseWare element =  (CourseWare)iter.next();
			strbuffer.append(this.coruseToString(element));
		}
		return strbuffer.toString();
	}
	public String categorysToString(int parentId){
		StringBuffer strbuffer = new StringBuffer();
		Iterator iter = categorys.iterator();
		while(iter.hasNext()){
			CourseInitCategory element =  (CourseInitCategory)iter.next();
			strbuffer.append(this.categoryToString(element));
		}
		return strbuffer.toString();
	}
	/**
	 * For a course with id 5 in category 2 the result is insertObject(myCourse,new
	 * Course('5','…','2')); where the middle field is the jsLiteral form of the name.
	 */
	public String coruseToString(CourseWare course){
		String coursestr = new StringBuilder("new Course('")
		    .append(course.getCoursewareId())
		    .append("','")
		    .append(TreeNode.jsLiteral(course.getCoursewareName()))
		    .append("','")
		    .append(course.getCourseInitCategoryId())
		    .append("')")
		    .toString();
		
		coursestr = new StringBuilder("insertObject(myCourse,")
		    .append(coursestr)
		    .append(");")
		    .toString();

		return coursestr;
	}
	public String categoryToString(CourseInitCategory category){
		String categoryStr = new StringBuilder("new Category('")
		    .append(category.getCategoryId())
		    .append("','")
		    .append(TreeNode.jsLiteral(category.getCategoryName()))
		    .append("','")
		    .append(category.getParentId())
		    .append("')")
		    .toString();
		categoryStr = new StringBuilder("insertObject(myCategory,")
		    .append(categoryStr)
		    .append(");")
		    .toString();
		return categoryStr;
	}
	/**
	 * Categories are emitted before courses. Statements are joined only by their own semicolons,
	 * and an empty list simply contributes nothing.
	 */
	public String toString(){
		StringBuffer strbuffer = new StringBuffer();
		strbuffer.append("var comName = '").append(TreeNode.jsLiteral(this.comName)).append("';");
		strbuffer.append("var thisCategoryId = '").append("D0").append("';");
		strbuffer.append(this.categorysToString(0));
		strbuffer.append(this.coursesToString());
		return strbuffer.toString();
	}
	public List getCourses() {
		return courses;
	}
	/**
	 * Keeps the given list itself; a null list makes toString throw NullPointerException when it
	 * iterates.
	 */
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
