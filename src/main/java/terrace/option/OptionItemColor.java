/*
 * An item's colour, chosen from selectable colours that have names.
 */
package terrace.option;

/**
 * 色を持つオプション項目
 */
public interface OptionItemColor {
	public void setColor(int color);
	public int getColor();
	public String[] getSelectableColorStrings();
	public int[] getSelectableColors();
	public int getBodyColor();
}
