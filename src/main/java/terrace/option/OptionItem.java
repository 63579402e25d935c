/*
 * An option item with an id, name and group that can be copied, updated from another item,
 * combined, removed, turned into request parameters and loaded from a text record.
 */
package terrace.option;

import java.util.Vector;

import nethome.doc.Document;

/**
 * オプション項目
 */
public interface OptionItem {
	public int getId();
	public String getName();
	public int getGroupId();
	public void setGroupId(int groupid);
	public OptionItem copy();
	public void update(OptionItem o);
	public int getSelectionState(Document doc);
	public boolean canCombine(boolean checkOnly);
	public boolean canCombine(OptionItem o, boolean checkOnly);
	public boolean canRemove(OptionItem o, boolean checkOnly);
	public void toParameter(Vector<String> parameterList, Document doc);
	public boolean load(String[] record);
}
