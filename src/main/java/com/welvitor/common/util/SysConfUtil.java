/*
 * Singleton that gives typed access to rows of the system configuration table, looked up by fixed
 * ids. Each getter runs a fresh DAO query with no caching, so changes in the table take effect on
 * the next call.
 */
package com.welvitor.common.util;

import com.zalrovia.dao.hibernate.SysConfDAO;
import com.zalrovia.domain.SysConf;

/**
 * 系统参数(SysConf表)
 */
public class SysConfUtil {

	// 会话超时时间(分钟)
	public static final int MAX_INACTIVE_INTERVAL = 1;

	// 受信任的IP段
	public static final int IP_PARAS = 21;

	// 允许外网访问的员工
	public static final int OUT_ACCESS_EMP_LIST = 22;

	private static final SysConfUtil instance = new SysConfUtil();

	private SysConfUtil() {
	}

	public static SysConfUtil getInstance() {
		return instance;
	}

	private String getValue(int confId) {
		SysConf conf = new SysConfDAO().findById(Integer.valueOf(confId));
		// A missing row or a null value becomes an empty string, never null.
		return conf == null || conf.getConfValue() == null ? "" : conf.getConfValue();
	}

	public String getIpParas() {
		return getValue(IP_PARAS);
	}

	public String getOutAsscessEmpList() {
		return getValue(OUT_ACCESS_EMP_LIST);
	}

	public int getMaxInactiveInterval() {
		// Unlike the string getters, this one throws NumberFormatException when the row is missing
		// or not a number, since "" cannot be parsed.
		return Integer.parseInt(getValue(MAX_INACTIVE_INTERVAL).trim());
	}
}
