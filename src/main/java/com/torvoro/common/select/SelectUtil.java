package com.torvoro.common.select;

import com.torvoro.dao.hibernate.DepartmentDAO;
import com.torvoro.dao.hibernate.EmployeeDAO;
import com.torvoro.dao.hibernate.TeamDAO;
import com.torvoro.dao.hibernate.TitleDAO;
import com.torvoro.domain.Department;
import com.torvoro.domain.Employee;
import com.torvoro.domain.Team;
import com.torvoro.domain.Title;

public class SelectUtil {

	/**
	 * 将经过数据库访问后的字符串转换成选择部门的字符串形式
	 * 
	 * @param docTrack
	 * @return String
	 */
	public String translateTrackStr(String docTrack) {
		// Each found name is followed by two spaces, the trailing pair included; docTrack must be
		// non-null, because split is called on it directly.
		StringBuffer strbuffer = new StringBuffer();
		String[] strs = docTrack.split(",");
		EmployeeDAO empdao = new EmployeeDAO();
		DepartmentDAO deptdao = new DepartmentDAO();
		TeamDAO teamdao = new TeamDAO();
		TitleDAO titledao = new TitleDAO();
		for (int i = 0; i < strs.length; i++) {
			// Example: 'P7,D12[x],Q3' looks up employee 7 and department 12, and Q3 is ignored.
			if (strs[i].startsWith("P")) {
				Employee employee = empdao.findById(Integer
						.valueOf(strs[i].substring(1, strs[i].length())));
				if (employee != null) {
					strbuffer.append(employee.getEmpName() + "  ");
				}
			} else if (strs[i].startsWith("D")) {
				// When '[' is present the id is the text between the prefix and that bracket, so
				// 'D12[x]' gives 12; otherwise everything after the prefix is used.
				int index = strs[i].indexOf("[");
				String deptid = "0";
				if (index == -1) {
					deptid = strs[i].substring(1, strs[i].length());
				} else {
					deptid = strs[i].substring(1, index);
				}
				Department dept = deptdao.findById(Integer
						.valueOf(deptid));
				if (dept != null) {
					strbuffer.append(dept.getDeptName() + "  ");
				}
			} else if (strs[i].startsWith("T")) {
				int index = strs[i].indexOf("[");
				String teamid = "0";
				if (index == -1) {
					teamid = strs[i].substring(1, strs[i].length());
				} else {
					teamid = strs[i].substring(1, index);
				}
				Team team = teamdao.findById(Integer.valueOf(teamid));
				if (team != null) {
					strbuffer.append(team.getTeamName() + "  ");
				}
			} else if (strs[i].startsWith("I")) {
				int index = strs[i].indexOf("[");
				String titleid = "0";
				if (index == -1) {
					titleid = strs[i].substring(1, strs[i].length());
				} else {
					titleid = strs[i].substring(1, index);
				}
				Title title = titledao.findById(Integer.valueOf(titleid));
				if (title != null) {
					strbuffer.append(title.getTitleName() + "  ");
				}
			}
		}
		return strbuffer.toString();
	}

	public String translateTrackStr2(String docTrack) {
		// Null, empty and the literal text null all return the 无 placeholder without touching the
		// DAOs.
		if (docTrack != null && !"".equals(docTrack) && !"null".equals(docTrack)) {
			// Same lookups as translateTrackStr, but the names sit inside parentheses and each is
			// followed by 、, so two hits give (a、b、) and no hits give ().
			StringBuffer strbuffer = new StringBuffer("(");
			String[] strs = docTrack.split(",");
			EmployeeDAO empdao = new EmployeeDAO();
			DepartmentDAO deptdao = new DepartmentDAO();
			TeamDAO teamdao = new TeamDAO();
			TitleDAO titledao = new TitleDAO();
			for (int i = 0; i < strs.length; i++) {
				if (strs[i].startsWith("P")) {
					Employee employee = empdao.findById(Integer
							.valueOf(strs[i].substring(1, strs[i].length())));
					if (employee != null) {
						strbuffer.append(employee.getEmpName() + "、");
					}
				} else if (strs[i].startsWith("D")) {
					int index = strs[i].indexOf("[");
					String deptid = "0";
					if (index == -1) {
						deptid = strs[i].substring(1, strs[i].length());
					} else {
						deptid = strs[i].substring(1, index);
					}
					Department dept = deptdao.findById(Integer
							.valueOf(deptid));
					if (dept != null) {
						strbuffer.append(dept.getDeptName() + "、");
					}
				} else if (strs[i].startsWith("T")) {
					int index = strs[i].indexOf("[");
					String teamid = "0";
					if (index == -1) {
						teamid = strs[i].substring(1, strs[i].length());
					} else {
						teamid = strs[i].substring(1, index);
					}
					Team team = teamdao.findById(Integer
							.valueOf(teamid));
					if (team != null) {
						strbuffer.append(team.getTeamName() + "、");
					}
				} else if (strs[i].startsWith("I")) {
					int index = strs[i].indexOf("[");
					String titleid = "0";
					if (index == -1) {
						titleid = strs[i].substring(1, strs[i].length());
					} else {
						titleid = strs[i].substring(1, index);
					}
					Title title = titledao.findById(Integer
							.valueOf(titleid));
					if (title != null) {
						strbuffer.append(title.getTitleName() + "、");
					}
				}
			}
			strbuffer.append(")");
			return strbuffer.toString();
		} else {
			return "无";
		}
	}

	/**
	 * Same null handling and lookups as translateTrackStr2, without parentheses, followed by a
	 * suffix chosen by instanceType.
	 */
	public String translateTrackStr3(String docTrack, short instanceType) {
		if (docTrack != null && !"".equals(docTrack) && !"null".equals(docTrack)) {
			StringBuffer strbuffer = new StringBuffer("");
			String[] strs = docTrack.split(",");
			EmployeeDAO empdao = new EmployeeDAO();
			DepartmentDAO deptdao = new DepartmentDAO();
			TeamDAO teamdao = new TeamDAO();
			TitleDAO titledao = new TitleDAO();
			for (int i = 0; i < strs.length; i++) {
				if (strs[i].startsWith("P")) {
					Employee employee = empdao.findById(Integer
							.valueOf(strs[i].substring(1, strs[i].length())));
					if (employee != null) {
						strbuffer.append(employee.getEmpName() + "、");
					}
				} else if (strs[i].startsWith("D")) {
					int index = strs[i].indexOf("[");
					String deptid = "0";
					if (index == -1) {
						deptid = strs[i].substring(1, strs[i].length());
					} else {
						deptid = strs[i].substring(1, index);
					}
					Department dept = deptdao.findById(Integer
							.valueOf(deptid));
					if (dept != null) {
						strbuffer.append(dept.getDeptName() + "、");
					}
				} else if (strs[i].startsWith("T")) {
					int index = strs[i].indexOf("[");
					String teamid = "0";
					if (index == -1) {
						teamid = strs[i].substring(1, strs[i].length());
					} else {
						teamid = strs[i].substring(1, index);
					}
					Team team = teamdao.findById(Integer
							.valueOf(teamid));
					if (team != null) {
						strbuffer.append(team.getTeamName() + "、");
					}
				} else if (strs[i].startsWith("I")) {
					int index = strs[i].indexOf("[");
					String titleid = "0";
					if (index == -1) {
						titleid = strs[i].substring(1, strs[i].length());
					} else {
						titleid = strs[i].substring(1, index);
					}
					Title title = titledao.findById(Integer
							.valueOf(titleid));
					if (title != null) {
						strbuffer.append(title.getTitleName() + "、");
					}
				}
			}

			// 按实例类型追加后缀
			if (instanceType == 1) {
				// Only instanceType 1, 3 and 5 add a suffix; any other value leaves the name list
				// unchanged, ending in 、 when at least one name was found.
				strbuffer.append("(并行)");
			} else if (instanceType == 3) {
				strbuffer.append("(串行)");
			} else if (instanceType == 5) {
				strbuffer.append("(多层)");
			}
			return strbuffer.toString();
		} else {
			return "无";
		}
	}

	/**
	 * 判断人员是否属于某工作组
	 * 
	 * @param relaEmps
	 * @param emp
	 * @return boolean
	 */
	public boolean isEmpOfTeam(String relaEmps, String emp) {
		// Only T tokens in relaEmps are considered; each one loads its team and searches that
		// team's member list.
		String[] strs = relaEmps.split(",");
		TeamDAO teamdao = new TeamDAO();
		for (int i = 0; i < strs.length; i++) {
			if (strs[i].startsWith("T")) {
				int index = strs[i].indexOf("[");
				String teamid = "0";
				if (index == -1) {
					teamid = strs[i].substring(1, strs[i].length());
				} else {
					teamid = strs[i].substring(1, index);
				}
				Team team = teamdao.findById(Integer.valueOf(teamid));
				if (team != null) {
					// The search uses indexOf on the member list text, and the first team
					// containing emp returns true; false is returned only after every token has
					// been checked.
					int inx = team.getTeamList().indexOf(emp);
					if (inx != -1) {
						return true;
					}
				}
			}
		}
		return false;
	}

}
