/*
 * Builds SQL WHERE fragments from department ids and hands out database connections.
 * parseDeptWhere turns a comma list into an OR chain, and parseSubDeptWhere walks the department
 * tree through DepartmentDAO to add every descendant, so the two results can be joined into one
 * condition.
 */
package com.welvitor.common.util;

import com.drasario.dao.hibernate.DepartmentDAO;
import com.drasario.domain.Department;
import com.torvoro.dao.impl.ConnectionManager;

import java.sql.Connection;
import java.util.List;

import org.hibernate.criterion.Expression;

/**
 * JDBC工具类
 */
public class JDBCUtil {

	public JDBCUtil() {
	}

	// bss平台数据库连接(由调用者关闭)
	public static Connection getSybaseConnection() {
		// The caller owns the returned connection and must close it.
		return ConnectionManager.getInstance().getConnection();
	}

	/**
	 * 部门串("D1,D2,"或"1,2")转为条件 "column=1 or column=2"，没有部门时为 "1=2"
	 */
	public static String parseDeptWhere(String deptStr, String column) {
		StringBuilder where = new StringBuilder();
		if (deptStr != null) {
			for (String item : deptStr.split(",")) {
				// Example: "D1, D2,abc," splits into "D1", " D2" and "abc" (split drops the
				// trailing empty piece). Trimming and removing a leading D gives "1", "2" and
				// "abc"; only numeric ids are kept, so column "dept" yields "dept=1 or dept=2".
				String id = item.trim().replaceFirst("^D", "");
				if (ValidateUtil.isNumeric(id)) {
					where.append(where.length() == 0 ? "" : " or ");
					where.append(column).append("=").append(id);
				}
			}
		}
		// 1=2 is always false, so the caller gets no rows instead of an empty WHERE clause.
		return where.length() == 0 ? "1=2" : where.toString();
	}

	/**
	 * 部门的所有下级部门条件 " or column=下级id"
	 */
	public String parseSubDeptWhere(Integer deptId, String column,
			DepartmentDAO deptdao) {
		StringBuilder where = new StringBuilder();
		// Depth-first: each child is followed by its own descendants. The result starts with " or
		// " so it can be appended to a condition on deptId itself, and it is empty for a leaf.
		// Recursion stops only at departments without children, so parent links must not form a
		// cycle.
		List<Department> subs = deptdao.createCriteria(
				Expression.eq("parentId", deptId)).list();
		for (Department sub : subs) {
			where.append(" or ").append(column).append("=").append(sub.getDeptId());
			where.append(parseSubDeptWhere(sub.getDeptId(), column, deptdao));
		}
		return where.toString();
	}
}
