/*
 * Holds one non-root node of a nested tree and renders it in one of two forms: JavaScript
 * statements for the WebFX tree script, or a single XML element for children that are loaded
 * asynchronously. Builders fill the fields through setters and attach children to the list
 * returned by getTreeNodes. toString then walks that list depth first, declaring each child before
 * adding it to its parent. The static helpers jsLiteral and jsArg escape names so they can sit
 * inside the quoted strings that toString generates.
 */
package com.welvitor.common.components.tree.xtree.domain;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 综合树非根节点
 *
 */
public class TreeNode {
	
	/**
	 * Serves as the first constructor argument and also as the suffix of the generated variable
	 * name, so ids should be unique among nodes that share the same VarName prefix.
	 */
	private long TreeNodeId;
	private String TreeNodeAction;
	private String TreeNodeIcon;
	private String TreeNodeOpenIcon;
	private String TreeNodeName;
	private String TreeNodeTarget;
	private String TreeNodeTip;
	//变量命名，由于每个节点在js中都是实例化为不同的变量才能实现节点的动态操作
	//该变量必须唯一，一般情况下会加上树的ID  (如：apple_tree)
	private String VarName;
	//是否为需要动态加载的节点
	private boolean isLoadTree;
	
	/**
	 * URL of the XML that supplies this node's children; it is written only when isLoadTree is
	 * true, in both toString and toXML.
	 */
	private String xmlSrc;
	
	//根下面的树子节点
	private List TreeNodes=new ArrayList();

	/**
	 * Appends to the live child list. toString casts every element to TreeNode, so only TreeNode
	 * instances belong in this list.
	 */
	public void addTreeNode(TreeNode node){
		this.TreeNodes.add(node);
	}
	
	/**
	 * Returns the field itself, not a copy, so builders can add children to it directly.
	 */
	public List getTreeNodes() {
		return TreeNodes;
	}

	/**
	 * Replaces the list reference. A null list is accepted: toString then emits no children for a
	 * non-load node.
	 */
	public void setTreeNodes(List treeNodes) {
		TreeNodes = treeNodes;
	}

	public String getTreeNodeAction() {
		return TreeNodeAction;
	}

	public void setTreeNodeAction(String treeNodeAction) {
		TreeNodeAction = treeNodeAction;
	}


	public String getTreeNodeIcon() {
		return TreeNodeIcon;
	}

	public void setTreeNodeIcon(String treeNodeIcon) {
		TreeNodeIcon = treeNodeIcon;
	}

	public long getTreeNodeId() {
		return TreeNodeId;
	}

	public void setTreeNodeId(long treeNodeId) {
		TreeNodeId = treeNodeId;
	}

	public String getTreeNodeName() {
		return TreeNodeName;
	}

	public void setTreeNodeName(String treeNodeName) {
		TreeNodeName = treeNodeName;
	}

	public String getTreeNodeTarget() {
		return TreeNodeTarget;
	}

	public void setTreeNodeTarget(String treeNodeTarget) {
		TreeNodeTarget = treeNodeTarget;
	}

	public String getTreeNodeTip() {
		return TreeNodeTip;
	}

	public void setTreeNodeTip(String treeNodeTip) {
		TreeNodeTip = treeNodeTip;
	}

	public boolean isLoadTree() {
		return isLoadTree;
	}

	/**
	 * 设置是否为需要动态加载的节点
	 * @param isLoadTree
	 */
	public void setLoadTree(boolean isLoadTree) {
		this.isLoadTree = isLoadTree;
	}


	public String getTreeNodeOpenIcon() {
		return TreeNodeOpenIcon;
	}

	public void setTreeNodeOpenIcon(String treeNodeOpenIcon) {
		TreeNodeOpenIcon = treeNodeOpenIcon;
	}

	public String getXmlSrc() {
		return xmlSrc;
	}

	public void setXmlSrc(String xmlSrc) {
		this.xmlSrc = xmlSrc;
	}

	public static String jsLiteral(String value) {
		String s = String.valueOf(value);
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (Character.isLetterOrDigit(c)) {
				sb.append(c);
			} else {
				sb.append("\\u").append(String.format("%04x", (int) c));
			}
		}
		return sb.toString();
	}

	// For a value inside a link that itself sits in a script string: jsLiteral with the backslash doubled.
	public static String jsArg(Object value) {
		return jsLiteral(String.valueOf(value)).replace("\\", "\\\\");
	}

	/**
	 * Emits one JS declaration per node. A load node becomes a WebFXLoadTreeItem with its xmlSrc
	 * and no inline children. Other nodes become a WebFXTreeItem, which gets icon and open-icon
	 * arguments (with an empty fourth argument) only when TreeNodeIcon is set. Only the name is
	 * escaped here; the action is inserted as given, so builders escape its parts beforehand.
	 */
	public String toString(){
		StringBuffer strBuffer=new StringBuffer();
		
		//如果是动态加载的子节点
		if(isLoadTree){
			// The variable name is the VarName prefix, or treenode when no prefix is set, followed
			// by the id. For example, id 10000 with no prefix gives treenode10000.
			strBuffer.append("var ").append(VarName==null?"treenode":VarName).append(TreeNodeId)
					 .append(" = new WebFXLoadTreeItem('")
					 .append(TreeNodeId)
					 .append("','")
					 .append(xmlSrc)
					 .append("','")
					 .append(jsLiteral(TreeNodeName))
					 .append("','")
					 .append(TreeNodeAction)
					 .append("');");
		}else{	
			
			//如果存在节点图标
			if(TreeNodeIcon!=null){
				strBuffer.append("var ").append(VarName==null?"treenode":VarName).append(TreeNodeId)
				 .append(" = new WebFXTreeItem('")
				 .append(TreeNodeId)
				 .append("','")
				 .append(jsLiteral(TreeNodeName))
				 .append("','")
				 .append(TreeNodeAction)
				 .append("','").append("")
				 .append("','")
				 .append(TreeNodeIcon)
				 .append("','")
				 .append(TreeNodeOpenIcon)
				 .append("');");
			}else{
				strBuffer.append("var ").append(VarName==null?"treenode":VarName).append(TreeNodeId)
					 .append(" = new WebFXTreeItem('")
					 .append(TreeNodeId)
					 .append("','")
					 .append(jsLiteral(TreeNodeName))
					 .append("','")
					 .append(TreeNodeAction)
					 .append("');");
			}
			//在子节点中的子节点(实现树的嵌套)
			if(TreeNodes==null||TreeNodes.size()==0)
				return strBuffer.toString();
			// Each child's declaration, including its whole subtree, is appended before the
			// parent's add call, so the child variable exists when it is added. For example,
			// parent treenode10000 and child id 7 yield the child's statements followed by
			// treenode10000.add(treenode7);.
			Iterator iter = TreeNodes.iterator();
			while (iter.hasNext()) {
				TreeNode element = (TreeNode) iter.next();
				strBuffer.append(element.toString())
						 .append("   ").append(VarName==null?"treenode":VarName).append(TreeNodeId).append(".add(")
								 			  .append(element.getVarName()==null?"treenode":element.getVarName())										  
											  .append(element.getTreeNodeId())
											  .append(");");
			}
		}
		return strBuffer.toString();
	}

	public String getVarName() {
		return VarName;
	}

	public void setVarName(String varName) {
		VarName = varName;
	}
	
	/**
	 * 用于构造返回异步加载树型节点子节点的xml
	 * example: <tree id="0" text="text0" action="treenode0.html" target="mainFrame" src="tree1.xml"></tree>
	 *
	 */
	public String toXML(){
		// Name and action must be non-null, because replaceAll is called on them directly. The
		// ampersand is replaced first so the entities added afterwards are not escaped a second
		// time: A&B<C becomes A&amp;B&lt;C.
		StringBuffer nodeXml=new StringBuffer();

		//转换特殊字符
		String name = TreeNodeName.replaceAll("&", "&amp;")
								.replaceAll("'", "&apos;")
								.replaceAll("\"", "&quot;")
								.replaceAll("<", "&lt;")
								.replaceAll(">", "&gt;");
		
		String action = TreeNodeAction.replaceAll("&", "&amp;")
								.replaceAll("'", "&apos;")
								.replaceAll("\"", "&quot;")
								.replaceAll("<", "&lt;")
								.replaceAll(">", "&gt;");
		// Target is written unescaped, and a null target prints as the text null. The element is
		// left open so the optional icon and src attributes can follow.
		nodeXml.append(
					new StringBuilder(" <tree id=\"")
					  .append(TreeNodeId)
					  .append("\" text=\"")
					  .append(name)
					  .append("\" action=\"")
					  .append(action)
					  .append("\"")
					  .append(" target=\"")
					  .append(TreeNodeTarget)
					  .append("\"").toString());
		//添加图标
		if(TreeNodeIcon!=null){
			nodeXml.append(
					new StringBuilder(" icon=\"")
					  .append(TreeNodeIcon)
					  .append("\"").toString());
		}
		// src is added only for load nodes, matching the WebFXLoadTreeItem branch of toString.
		if(isLoadTree){
			nodeXml.append(
					new StringBuilder(" src=\"")
					  .append(xmlSrc)
					  .append("\"").toString());
		}
		nodeXml.append("></tree>");
		
		return nodeXml.toString();
	}
}
