package com.welvitor.common.components.tree.ztree.model;

/**
 * zTree根节点(id "0")，页面以 [root] 作为zNodes
 */
public class TreeRoot extends TreeNode {

}
