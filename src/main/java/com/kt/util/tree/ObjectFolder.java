/*
 * A named node without a value that keeps an ordered list of children, which XMLWriter writes as
 * nested elements.
 */
package com.kt.util.tree;

import java.util.Vector;

/**
 * 子ノードを順に持つ名前付きフォルダ
**/
public class ObjectFolder extends ObjectNode {
	protected Vector<ObjectNode> mChildren = new Vector<ObjectNode>();

	public ObjectFolder(String name) {
		super(name, null);
	}

	/**
	 * 子ノードを末尾に追加
	**/
	public void addChild(ObjectNode node) {
		addChild(node, false);
	}

	/**
	 * @param first true なら先頭に、false なら末尾に追加
	**/
	public void addChild(ObjectNode node, boolean first) {
		// Index 0 puts the node first, while size() appends it.
		mChildren.insertElementAt(node, first ? 0 : mChildren.size());
	}

	public Vector<ObjectNode> getChildren() {
		return mChildren;
	}
}
