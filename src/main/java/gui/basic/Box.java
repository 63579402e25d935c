/*
 * Draws a titled frame around a panel's children: left, right and bottom border lines, and a top
 * line broken around a centered title. The font chosen in setFont drives both the top inset that
 * leaves room for the title and the painting in update. Border and title turn a fixed gray
 * whenever the box is disabled, and disabling the box also disables each child.
 */
package gui.basic;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Panel;

public class Box extends Panel {
    public static final Color DEF_DISABLED_COLOR = new Color(128, 128, 128);
    private Insets insets;
    private FontMetrics fontMetrics;
    private String title;
    private Color titleColor;
    private Color borderColor;
    private Font font;
    
    public Box(String title, Font font) {
        // setFont has to come first, because setInsets reads fontMetrics, which is still null
        // until setFont runs.
        setFont(font);
        this.title = title;
        setInsets(2, 5, 5, 5);
        setTitleColor(Color.black);
        setBorderColor(Color.black);
    }
    
    public void setTitle(String title) {
        this.title = title;
    }
    
    public String getTitle() {
        return this.title;
    }
    
    public void setFont(Font font) {
        this.font = font;
        this.fontMetrics = getFontMetrics(this.font);
    }
    
    public Font getFont() {
        return this.font;
    }
    
    public void setInsets(int top, int left, int bottom, int right) {
        // The top inset is the title font's height plus the requested top, so children sit below
        // the title: height 16 and top 2 give 18.
        this.insets = new Insets(fontMetrics.getHeight() + top, left, bottom, right);
    }
    
    public void setTitleColor(Color color) {
        this.titleColor = color;
    }
    
    public Color getTitleColor() {
        if (isEnabled()) {
            return this.titleColor;
        } else {
            return DEF_DISABLED_COLOR;
        }
    }
    
    public void setBorderColor(Color color) {
        this.borderColor = color;
    }
    
    public Color getBorderColor() {
        if (isEnabled()) {
            return this.borderColor;
        } else {
            return DEF_DISABLED_COLOR;
        }
    }
    
    public void setEnabled(boolean isEnabled) {
        // Every child present now gets the same state; children added later keep their own.
        int n = getComponentCount();
        for ( int i = 0; i < n; i++ ) {
            Component component = getComponent(i);
            component.setEnabled(isEnabled);
        }
        super.setEnabled(isEnabled);
    }
    
    public void paint(Graphics g) {
        update(g);
    }
    
    public void update(Graphics g) {
        Dimension size = getSize();
        // The top line sits at three quarters of the font height in integer steps: height 16 gives
        // 12, and height 15 gives 9 because 15/4 is 3.
        int titleBottom = (fontMetrics.getHeight() / 4) * 3;
        g.setColor(getBorderColor());
        // 縦線描画
        g.drawLine(2, titleBottom,  2,            size.height - 1);
        g.drawLine(size.width - 2,  titleBottom,  size.width - 2,  size.height - 1);
        // 下線
        g.drawLine(2, size.height -1,  size.width - 2, size.height - 1);
        if (title != null && title.length() > 0) {
            // The gap starts 3 pixels left of the text: width 200 and text width 60 give titleLeft
            // 67 and titleRight 133, while the text spans 70 to 130.
            int titleLeft = (size.width - fontMetrics.stringWidth(title)) / 2 - 3;
            int titleRight = size.width - titleLeft;
            
            g.drawLine(2, titleBottom, titleLeft, titleBottom);
            g.drawLine(titleRight,  titleBottom, size.width - 2, titleBottom);
            
            g.setColor(getTitleColor());
            g.setFont(this.font );
            // The baseline sits at one font height, inside the top inset that setInsets reserved.
            g.drawString(this.title, (size.width - fontMetrics.stringWidth(title)) / 2,  fontMetrics.getHeight());
        } else {
            g.drawLine(2,  titleBottom,  size.width - 2,  titleBottom);
        }
    }
    
    public Insets getInsets() {
        return this.insets;
    }
}
