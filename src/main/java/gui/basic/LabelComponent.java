/*
 * Lightweight label that draws one line of text itself, with its own font, color, insets and left,
 * center or right alignment. getPreferredSize measures the text, or a reserved number of columns
 * of a full-width character, and update draws the text at a position computed from that size.
 * Disabling swaps the text color to a fixed light gray, and re-enabling restores the color saved
 * when it was disabled.
 */
package gui.basic;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;

public class LabelComponent extends Component {
    public final static Insets DEF_INSETS = new Insets(0, 0, 0, 0);     //Insets
    public final static Font DEF_FONT = new Font("Dialog", Font.PLAIN, 12);
    public static final int CENTER = 0;
    public static final int LEFT = 1;
    public static final int RIGHT = 2;
    private static final Color DISABLED_COLOR = new Color(192, 192, 192);
    private String text;
    private Font font;
    private Insets insets;
    private int alignment;
    private Color color;
    private Color savedColor;
    private int columns;
    
    public LabelComponent() {
        this(null, LEFT);
    }
    
    public LabelComponent(String text) {
        this(text, LEFT);
    }
    
    /**
     * Any alignment other than CENTER or RIGHT falls back to LEFT, the same rule that setAlignment
     * applies.
     */
    public LabelComponent(String text, int align) {
        this.text = text;
        switch (align) {
            case CENTER:
            case RIGHT:
                this.alignment = align;
                break;
            default:
                this.alignment = LEFT;
                break;
        }
        this.font = DEF_FONT;
        this.insets = DEF_INSETS;
        this.color = Color.black;
    }
    
    /**
     * columns reserves width for that many full-width characters even before any text is set.
     */
    public LabelComponent(int columns, int alignment) {
        this(null, alignment);
        this.columns = columns;
    }
    
    //-------------------------------------- public methods --------------------------------------
    
    public String getText() {
        return (this.text == null)? null : new String(this.text);
    }
    
    public Font getFont() {
        return new Font(this.font.getFontName(), this.font.getStyle(), this.font.getSize());
    }
    
    public Insets getInsets() {
        return new Insets(this.insets.top, this.insets.left, this.insets.bottom, this.insets.right);
    }
    
    public int getAlignment() {
        return this.alignment;
    }
    
    public Dimension getPreferredSize() {
        Dimension preferredSize = super.getPreferredSize();
        if (this.font == null) {
            return preferredSize;
        }
        if ((this.text == null) && (this.columns <= 0)) {
            return preferredSize;
        }
        
        int w = 0;
        int h = 0;
        // getGraphics returns null while the component is not displayable, and in that case the
        // default size from Component is returned unchanged.
        Graphics g = getGraphics();
        if(g == null) {
            return preferredSize;
        }
        FontMetrics fontMetrics = g.getFontMetrics(this.font);
        if(this.text != null) {
            w = fontMetrics.stringWidth(text);
            h = fontMetrics.getHeight();
        }
        if(this.columns > 0) {
            // Column width uses the width of "あ": 3 columns at 12 pixels each reserve 36, and a
            // text 40 pixels wide still wins with 40.
            int tmpWidth = this.columns * fontMetrics.stringWidth("あ");
            h = fontMetrics.getHeight();
            if (tmpWidth > w) {
                w = tmpWidth;
            }
        }
        // Graphicsの破棄.
        g.dispose();
        if(this.insets != null) {
            h += this.insets.top + this.insets.bottom;
            w += this.insets.left + this.insets.right;
        }
        // The measured size can only enlarge the default preferred size, never shrink it.
        if(preferredSize.width < w) preferredSize.width = w;
        if(preferredSize.height < h) preferredSize.height = h;
        return preferredSize;
    }
    
    public void setText(String text) {
        // Equal non-null text is skipped without a repaint; any change to or from null always
        // repaints.
        if((this.text != null) && (text != null)) {
            if(this.text.compareTo(text) == 0) return;
        }
        this.text = text;
        repaint();
    }
    
    public void setFont(Font font) {
        this.font = font;
        repaint();
    }
    
    public void setColor(Color color) {
        this.color = color;
        repaint();
    }
    
    public void setInsets(Insets insets) {
        this.insets = insets;
        repaint();
    }
    
    public void setAlignment(int align) {
        switch (align) {
            case CENTER:
            case RIGHT:
                this.alignment = align;
                break;
            default:
                this.alignment = LEFT;
                break;
        }
        repaint();
    }
    
    public void setEnabled(boolean isEnabled) {
        if (isEnabled() == isEnabled) return;
        // A color set with setColor while disabled is overwritten by the saved color when the
        // label is enabled again.
        if(isEnabled) {
            if(this.savedColor != null) this.color = this.savedColor;
        } else {
            this.savedColor = this.color;
            this.color = DISABLED_COLOR;
        }
        super.setEnabled(isEnabled);
    }
    
    //-------------------------------------- methods override --------------------------------------
    
    public void paint(Graphics g) {
        update(g);
    }
    
    public void update(Graphics g) {
        // Nothing is drawn unless text, font and color are all set.
        if((this.text == null) || (this.font == null) || (this.color == null)) return;
        
        int x = 0;
        int y = 0;
        FontMetrics fm = g.getFontMetrics(this.font);
        
        switch (this.alignment) {
            case CENTER:
                // Centering uses the preferred width, not the current size, and ignores insets: a
                // preferred width of 100 and a text width of 40 give x = 30.
                Dimension size = getPreferredSize();
                x = (size.width - fm.stringWidth(this.text)) / 2;
                break;
            case RIGHT:
                size = getPreferredSize();
                // Right alignment ends the text right-inset pixels inside the preferred width.
                x = size.width - fm.stringWidth(this.text) - this.insets.right;
                break;
            default:
                x = this.insets.left;
                break;
        }
        // The baseline is placed one font height below the top inset.
        y = fm.getHeight();
        if(this.insets != null) y += this.insets.top;
        
        Font oldFont = g.getFont();
        Color oldColor = g.getColor();
        g.setFont(this.font);
        g.setColor(this.color);
        g.drawString(this.text, x, y);
        // restore graphics properties.
        g.setFont(oldFont);
        g.setColor(oldColor);
    }
}
