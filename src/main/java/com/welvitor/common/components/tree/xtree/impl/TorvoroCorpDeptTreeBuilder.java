/*
 * Loads every department of one corporation in a single JDBC query and returns them as a flat list
 * of leaf nodes, ordered by department type and then by department number. Each node id is the
 * department number parsed as an integer, and each link passes the escaped number and name to
 * selectthis. A connection is obtained on each call and closed in the finally block.
 */
package com.welvitor.common.components.tree.xtree.impl;

import com.welvitor.common.components.tree.xtree.domain.TreeNode;
import com.welvitor.common.components.tree.xtree.domain.TreeRoot;
import com.welvitor.common.util.EncodingUtil;
import com.welvitor.common.util.JDBCUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 协同商务 企业部门树结构构造器
 * 
 */
public class TorvoroCorpDeptTreeBuilder  {
	
	private static final String SQL_GETSUBDEPART="select DeptId,DeptNo,DeptName  from Tbl_Dept where CorpId =? order by DeptTypeId,DeptNo";

	public TreeRoot buildTree(int corpId,String corpName) {
		
		TreeRoot root=new TreeRoot();
		root.setBehavior("classic");
		root.setTreeRootName(corpName);
		root.setTreeNodes(buildDeptForSelect(corpId,0));
		// The root link is void, so selecting the corporation node itself runs no action.
		root.setTreeRootAction("javascript:void(0);");
		return root;
	}

	/**
	 * 构造该树型根节点的子节点
	 * @return
	 */
	public List buildDeptForSelect(int corpId,int parentId) {
		List list=new ArrayList();
	
    	// A fresh connection is taken on each call and closed in finally, whether or not the query
    	// succeeds.
    	Connection conn = JDBCUtil.getSybaseConnection();
		
		PreparedStatement pst;
		try {
			pst = conn.prepareStatement(SQL_GETSUBDEPART);
			pst.setInt(1, corpId);
			ResultSet rs = pst.executeQuery();
			while(rs.next())
			{
				String CorpDeptNo = rs.getString("DeptNo");
				String DeptName = EncodingUtil.convertGBKToISO(rs.getString("DeptName"));
				
				TreeNode node=new TreeNode();
				// DeptNo must be numeric. Otherwise Integer.valueOf throws NumberFormatException,
				// which the SQLException handler does not catch; the finally block still closes
				// the connection.
				node.setTreeNodeId(Integer.valueOf(CorpDeptNo).intValue());
				node.setTreeNodeName(DeptName);
				node.setTreeNodeAction(
						new StringBuilder("javascript:selectthis(\\\"").append(TreeNode.jsArg(CorpDeptNo)).append("\\\",\\\"")
						.append(TreeNode.jsArg(DeptName)).append("\\\");").toString());	
					
				list.add(node);
		
			}
			rs.close();
			pst.close();			
		} catch (SQLException e1) {
			// On a SQL error the stack trace is printed, and the nodes built before the failure
			// are returned.
			e1.printStackTrace();
		} finally {
			try {
				if (conn != null && !conn.isClosed()) {
					conn.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}

	return list;
	}
}
