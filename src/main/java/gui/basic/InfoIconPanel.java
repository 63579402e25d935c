package gui.basic;

/**
 * Blue square with a white "ｉ": IconPanel's own colours mark the info icon.
 */
class InfoIconPanel extends IconPanel {
	protected final String getSymbol(){
		return "ｉ";
	}
}
