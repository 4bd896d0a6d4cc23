/*
 * Serializable type with no fields or methods other than its serialVersionUID.
 */
package com.torvoro.domain;

import java.io.Serializable;

/**
 * 分类字典实体类
 */
public class CategoryDictionary implements Serializable {

	private static final long serialVersionUID = 1L;
}
