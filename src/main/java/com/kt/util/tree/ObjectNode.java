/*
 * A leaf whose name and value are fixed at construction; folders pass a null value.
 */
package com.kt.util.tree;

/**
 * 名前と値を持つノード
**/
public class ObjectNode {
	protected String mName;
	protected String mValue;

	public ObjectNode(String name, String value) {
		mName = name;
		mValue = value;
	}

	public String getName() {
		return mName;
	}

	public String getValue() {
		return mValue;
	}
}
