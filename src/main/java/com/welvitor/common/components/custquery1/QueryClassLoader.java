/*
 * Loads a class by its fully qualified name, creates it with its public no-argument constructor,
 * and returns its control HTML. A class that does not implement QueryInterface fails the cast.
 */
package com.welvitor.common.components.custquery1;

public class QueryClassLoader {
	public String getControlHtml(String classname) throws ClassNotFoundException, InstantiationException, IllegalAccessException{
		Class cl = Class.forName(classname);
		QueryInterface query = (QueryInterface)cl.newInstance();
		return query.getControlHtml();
	}
}
