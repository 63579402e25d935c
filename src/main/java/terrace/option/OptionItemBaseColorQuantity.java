/*
 * Holds the shared state of an option item with a color, quantity, group and body color, while
 * subclasses supply the selectable colors and the names. The quantity and color setters validate
 * through canSetQuantity and canSetColor, set the changed flag only on a real change, and print a
 * message instead of throwing when a value is rejected. Equality and hash codes use only the id.
 * load fills quantity and color from a text record whose first field matches the id.
 */
package terrace.option;

import java.util.Vector;

import nethome.doc.Document;

public abstract class OptionItemBaseColorQuantity implements OptionItem, OptionItemColorQuantity {

	protected int mColor;
	protected int mGroupId;
	protected int mBodyColor;
	protected int mQuantity;
	private boolean changed;
	private int optionId;

	/**
	 * init calls the abstract getSelectableColors during construction, before subclass fields are
	 * set; an empty array throws there.
	 */
	public OptionItemBaseColorQuantity() {
		init();
	}

	public int getOptionId(){
		return optionId;
	}
	/**
	 * init runs before optionId is assigned, so any rejection message printed during init names id
	 * 0.
	 */
	public OptionItemBaseColorQuantity(int optionid) {
		init();
		optionId = optionid;
	}
	/**
	 * Skips init, so getSelectableColors is not called while copying.
	 */
	public OptionItemBaseColorQuantity(OptionItemBaseColorQuantity optionItem) {
		copy(optionItem);
	}
	
	public void copy(OptionItemBaseColorQuantity optionItem) {
		optionId  = optionItem.optionId;
		mQuantity = optionItem.mQuantity;
		mColor    = optionItem.mColor;
		mGroupId  = optionItem.mGroupId;
		changed   = optionItem.changed;
		mBodyColor   = optionItem.mBodyColor;
	}

	
	
	
	
	/**
	 * Because mQuantity starts at 0, setting quantity 1 marks every freshly initialized item as
	 * changed.
	 */
	public void init() {
		final int colors[] = getSelectableColors();
		setQuantity(1);
    	setColor(colors[0]);
	}
	
	
	
	public void setChanged(boolean changed) {
		this.changed = changed;
	}

	@Override
	public int getId()	{
		return getOptionId();
	}
	
	
	public boolean isChanged() {
		return changed;
	}
	@Override	
	public String getName() {
		return getOptionConstantsNameById(getId());
	}
	

	
	public boolean canSetQuantity(int quantity) {
		return quantity > 0;
	}

	@Override	
	public void setQuantity(int quantity) {
		if ( getQuantity() == quantity ) {
			return;
		}
		// A rejected quantity such as 0 or -2 leaves mQuantity and the changed flag as they were.
		if (canSetQuantity(quantity)) {
			if ( mQuantity != quantity ) {
				setChanged(true);
			}
			mQuantity = quantity;
		} else {
			System.out.println(getOptionConstantsNameById(getOptionId()) +
					"には不正な数量：" + quantity); 
		}
	}

	@Override	
	public int getQuantity() {
		return mQuantity;
	}

	
	
	/**
	 * Linear search of the subclass list; with colors {3,7}, 7 passes and 5 fails.
	 */
	public boolean canSetColor(int color) {
		final int colors[] = getSelectableColors();
		for (int c=0; c<colors.length; c++) {
			if (color == colors[c]) {
				return true;
			} 
		}
		return false;
	}
	@Override	
	public void setColor(int color) {
		if ( getColor() == color ) {
			return;
		}
		
		if (canSetColor(color)) {
			if ( mColor != color ) {
				setChanged(true);
			}
			mColor = color;
		} else {
			System.out.println(getOptionConstantsNameById(getOptionId()) +
					"には不正な色：" + color); 
		}
	}

	@Override
	public int getColor() {
		return mColor;
	}
	@Override
	public String[] getSelectableColorStrings() {
		String colorstrs[];
		final int colors[] = getSelectableColors();
		colorstrs = new String[colors.length];  
		for (int i=0; i<colors.length; i++) {
			colorstrs[i] = getColorNameById(colors[i]);
		}
		return colorstrs;		
	}
	@Override
	public abstract int[] getSelectableColors();
	
		
	
	
	
	@Override	
	public int getGroupId() {
		return mGroupId;
	}
	@Override	
	public void setGroupId(int groupid) {
		mGroupId = groupid;
	}
	/**
	 * No check against getSelectableColors here, unlike setColor.
	 */
	public void setBodyColor(int color){
		if ( mBodyColor != color ) {
			setChanged(true);
		}
		mBodyColor = color;
	}

	@Override
	public int getBodyColor() {
		return mBodyColor;
	}

	
	@Override
	public abstract OptionItem copy();
	
	@Override
	public void update(OptionItem o) {
	}
	

	@Override
	public int getSelectionState(Document doc) {
		return 0;
	}
	
	@Override
	public boolean canCombine(boolean checkOnly) {
		return true;	
	}
	@Override
	public boolean canCombine(OptionItem o, boolean checkOnly) {
		return true;
	}
	@Override
	public boolean canRemove(OptionItem o, boolean checkOnly) {
		return true;	
	}
	
	@Override
	public String toString() {
		// Produces id,group,color,quantity, e.g. "12,0,3,2"; body color and the changed flag are
		// left out.
		StringBuffer s = new StringBuffer(String.valueOf(getId()));
		s.append(",");
        s.append(String.valueOf(getGroupId()));
        s.append(",");
        s.append(String.valueOf(getColor()));
        s.append(",");
        s.append(String.valueOf(getQuantity()));
		
		

		return s.toString();
	}	
	
	
	@Override
	public boolean equals(Object o) {
		if ( this == o ) {
			return true;
		} 
		// Color, quantity and group are ignored, so hashed collections keep only one item per id.
		if ( o instanceof OptionItem ) {
			if ( ((OptionItem)o).getId() == getId() ) {
				return true;   // 同じIDなら等しいとみなす
			} 
			return false;
		}
		return false;
	}
	
	@Override
	public int hashCode() {
		return getId();	// equals と同じくIDだけで決まる
	}
	
	@Override
	public abstract void toParameter(Vector<String> parameterList, Document doc);
	
	protected abstract String getOptionConstantsNameById(int id);
	protected abstract String getColorNameById(int id);
	@Override
	public boolean load(String[] record) {
		try {
			// Fields 0, 2 and 5 hold id, quantity and color; for item 12,
			// {"12","a","2","b","c","3"} gives quantity 2 and color 3, while a short or
			// non-numeric record is caught and returns false.
			if ( getId() == Integer.valueOf(record[0]) ) {
				setGroupId(0);
				setQuantity(Integer.valueOf(record[2]));
				setColor(Integer.valueOf(record[5]));
				return true;
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
		return false;
	}
}
