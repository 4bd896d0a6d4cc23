package com.welvitor;

/**
 * 系统常量
 */
public class Constants {

	// 本公司主键
	public static final Integer MYCORPORATIONID = Integer.valueOf(9);

	// 办公系统编号
	public static final int SYSTEM_DRASARIO_ID = 1;
}
