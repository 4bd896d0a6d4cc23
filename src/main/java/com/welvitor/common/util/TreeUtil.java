package com.welvitor.common.util;

import com.zalrovia.dao.hibernate.ActionDAO;
import com.zalrovia.domain.Action;

public class TreeUtil {

	private String subnodes;

	public TreeUtil(String subnodes) {
		// Commas on both ends let each id be found as ",id,", so 1 never matches inside 12.
		this.subnodes = "," + subnodes + ",";

	}

	private void getParentString() {
		ActionDAO actionDAO = new ActionDAO();
		String[] parentnodes = subnodes.split(",");

		// index 0 is the empty entry before the leading comma
		for (int i = 1; i < parentnodes.length; i++) {
			Integer actionid = Integer.valueOf(parentnodes[i]);

			getAllParentId(actionDAO, actionid);
		}
	}

	// Appends every ancestor id not yet present, walking up until a root (parent id 0)
	private void getAllParentId(ActionDAO actionDAO, Integer actionid) {
		Action action = actionDAO.findById(actionid);
		if (action != null && action.getParentId() != 0) {
			if (this.subnodes.indexOf("," + action.getParentId() + ",") == -1) {
				this.subnodes += action.getParentId() + ",";
				getAllParentId(actionDAO, action.getParentId());
			}
		}
	}

	/**
	 * Example: "3", where 3's parent is 2 and 2's parent is 0, gives ",3,2,".
	 */
	public String getResult() {
		getParentString();
		return subnodes;

	}

	public static void main(String[] args) {
	}

}
