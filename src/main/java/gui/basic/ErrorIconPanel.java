/*
 * Icon panel variant that shows a black cross symbol on a red square.
 */
package gui.basic;

import java.awt.Color;

class ErrorIconPanel extends IconPanel {
    protected final Color getIconBackgroundColor() {
        return Color.red;
    }
    
    protected final String getSymbol() {
        return "×";
    }
    
    protected final Color getSymbolColor() {
        return Color.black;
    }
}
