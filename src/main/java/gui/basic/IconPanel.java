/*
 * Paints a 32x32 message icon: a white square with a black outline holding a 24x24 colored square
 * and a centered symbol. Subclasses change only the three hooks for background, symbol and symbol
 * color.
 */
package gui.basic;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Panel;

class IconPanel extends Panel {
    private static Font symbolFont = new Font("Courier", Font.BOLD, 24);
    
    IconPanel() {
    }
    
    public Dimension getPreferredSize() {
        return new Dimension(32, 32);
    }
    
    public void paint(Graphics g) {
        Color backgroundColor = getIconBackgroundColor();
        g.setColor(Color.white);
        g.fillRect(0, 0, 32, 32);
        g.setColor(backgroundColor);
        g.fillRect(4, 4, 24, 24);
        g.setColor(Color.black);
        // drawRect covers width plus one pixels, so 31 and 23 keep the outlines inside the 32 and
        // 24 pixel squares.
        g.drawRect(0, 0, 31, 31);
        g.drawRect(4, 4, 23, 23);
        
        String sym = getSymbol();
        Color symbolColor = getSymbolColor();
        
        g.setColor(symbolColor);
        g.setFont(symbolFont);
        g.drawString(sym, (getSize().width - g.getFontMetrics().stringWidth(sym)) / 2, 24);
    }
    
    protected Color getIconBackgroundColor() {
        return Color.blue;
    }
    
    protected String getSymbol() {
        return "！";
    }
    
    protected Color getSymbolColor() {
        return Color.white;
    }
}
