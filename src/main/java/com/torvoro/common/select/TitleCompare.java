/*
 * Orders Title objects by the compareTo result of their title codes; both arguments are cast, so
 * any other type throws ClassCastException.
 */
package com.torvoro.common.select;

import com.torvoro.domain.Title;

import java.util.Comparator;

/**
 * 职位比较器，自然排序。
 * 
 */
public class TitleCompare implements Comparator {
	public int compare(Object element1, Object element2) {
		Title title1 = (Title) element1;
		Title title2 = (Title) element2;
		return title1.getTitleCode().compareTo(title2.getTitleCode());
	}
}
