/*
 * Writes a node and its children as JSON text by recursion. Each child's toString supplies its own
 * object inside the nodes array.
 */
package com.welvitor.common.components.tree.ztree.model;

import java.util.List;

import org.json.JSONObject;

/**
 * zTree节点：toString输出简单JSON {"id":..,"name":..,"nodes":[..]}，没有下级时不输出nodes
 */
public class TreeNode {

	private String id;
	private String name;
	private List<TreeNode> nodes;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<TreeNode> getNodes() {
		return nodes;
	}

	public void setNodes(List<TreeNode> nodes) {
		this.nodes = nodes;
	}

	public String toString() {
		// JSONObject.quote adds the quotes and escapes special characters; a null id or name comes
		// out as "".
		StringBuffer strBuffer = new StringBuffer("{\"id\":")
				.append(JSONObject.quote(id)).append(",\"name\":")
				.append(JSONObject.quote(name));
		if (nodes != null && nodes.size() > 0) {
			strBuffer.append(",\"nodes\":[");
			for (int i = 0; i < nodes.size(); i++) {
				// A comma goes before every child but the first, so two children give
				// "nodes":[{...},{...}]. An empty or null list leaves out the nodes key entirely.
				strBuffer.append(i == 0 ? "" : ",").append(nodes.get(i));
			}
			strBuffer.append("]");
		}
		return strBuffer.append("}").toString();
	}
}
