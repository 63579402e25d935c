/*
 * Supplies the warning look for IconPanel: a black symbol on a yellow background, shown by
 * OptionDialog for ICON_WARNING.
 */
package gui.basic;

import java.awt.Color;

/**
 *   テンプレートクラス
 *         Inplement of IconPanel <p>
 */

class WarningIconPanel extends IconPanel {
	protected final Color getIconBackgroundColor(){
		return Color.yellow;
	}

	protected final String getSymbol(){
		return "！";
	}
	protected final Color getSymbolColor(){
		return Color.black;
	}
}
