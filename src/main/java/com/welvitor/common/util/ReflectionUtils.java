/*
 * Reads the first type argument of a class's generic superclass by reflection.
 */
package com.welvitor.common.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 反射工具类
 */
public class ReflectionUtils {

	/**
	 * 取得类声明的父类的第一个泛型参数，没有泛型参数时返回Object.class
	 */
	@SuppressWarnings("unchecked")
	public static <T> Class<T> getSuperClassGenricType(final Class clazz) {
		// For class UserDAO extends BaseDAO<User>, the generic superclass is BaseDAO<User> and the
		// result is User.class.
		Type genType = clazz.getGenericSuperclass();
		if (!(genType instanceof ParameterizedType)) {
			return (Class<T>) Object.class;
		}
		Type[] params = ((ParameterizedType) genType).getActualTypeArguments();
		// A type variable, or a parameterized argument such as List<String>, is not a Class, so it
		// also falls back to Object.class.
		if (params.length == 0 || !(params[0] instanceof Class)) {
			return (Class<T>) Object.class;
		}
		return (Class<T>) params[0];
	}
}
