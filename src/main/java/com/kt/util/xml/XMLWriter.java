/*
 * Writes a node tree as XML, one element per line, indenting each level by one more tab.
 */
package com.kt.util.xml;

import com.kt.util.tree.ObjectFolder;
import com.kt.util.tree.ObjectNode;

import java.io.PrintStream;

/**
 * ツリーを XML で書き出す
**/
public class XMLWriter {
	/**
	 * ノード一つを要素一つとして書き出す
	 * @param node ノード
	 * @param indent この階層の字下げ
	 * @param out 出力先
	**/
	public static void write(ObjectNode node, String indent, PrintStream out) {
		// Folders recurse into their children in list order; a leaf writes its escaped value
		// between tags, while names are written as they are.
		if (node instanceof ObjectFolder) {
			out.println(indent + "<" + node.getName() + ">");
			for (ObjectNode child : ((ObjectFolder)node).getChildren()) {
				write(child, indent + "\t", out);
			}
			out.println(indent + "</" + node.getName() + ">");
		} else {
			out.println(indent + "<" + node.getName() + ">" + escape(node.getValue()) + "</" + node.getName() + ">");
		}
		// Flushing after every element, nested ones included, sends output out as it is written.
		out.flush();
	}

	protected static String escape(String s) {
		StringBuffer sb = new StringBuffer();
		// A null value yields "", so such a leaf writes <name></name>.
		for (int i = 0; s != null && i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}
}
