/*
 * Image button drawn as a framed card: a gray drop shadow, an inner fill and a one-pixel outline,
 * with the image inset by border width plus gap. Pressing shifts the whole drawing one pixel down
 * and right instead of moving the component, and getPreferredSize reserves room for that shift.
 * Each setter ignores null, out-of-range and unchanged values, and repaints only on a real change.
 */
package gui.basic;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

public class GraphicsBorderButton extends GraphicsButton {
    private int borderWidth = 2;
    private int shadowWidth = 3;
    private int hgap = 3;
    private int vgap = 2;
    private Color borderColor = new Color(189, 190, 189);
    private Color innerColor = Color.white;
    
    public GraphicsBorderButton(String name, Image mainImage) {
        super(name, mainImage, null);
    }
    
    public Dimension getPreferredSize() {
        Dimension imgSize = super.getPreferredSize();
        // For a 20x10 image: width 20 + (2+3)*2 + 3 + 1 = 34, and height 10 + (2+2)*2 + 3 + 1 =
        // 22. The final 1 covers the pressed shift, since the shadow then ends at 1 + shadowWidth
        // + w.
        imgSize.width += ((borderWidth + hgap) << 1) + shadowWidth + 1;
        imgSize.height += ((borderWidth + vgap) << 1) + shadowWidth + 1;
        return imgSize;
    }
    
    public Color getBorderColor() {
        // Returns a copy built from red, green and blue only, so any alpha of the stored color is
        // not carried over.
        return new Color(borderColor.getRed(), borderColor.getGreen(), borderColor.getBlue());
    }
    
    public Color getInnerColor() {
        return new Color(innerColor.getRed(), innerColor.getGreen(), innerColor.getBlue());
    }
    
    public int getBorderWidth() {
        return this.borderWidth;
    }
    
    public int getHgap() {
        return this.hgap;
    }
    
    public int getVgap() {
        return this.vgap;
    }
    
    public int getShadowWidth() {
        return this.shadowWidth;
    }
    
    public void setBorderColor(Color color) {
        if (color == null) return;
        if (borderColor.equals(color)) return;
        borderColor = color;
        repaint();
    }
    
    public void setInnerColor(Color color) {
        if(color == null) return;
        if (innerColor.equals(color)) return;
        innerColor = color;
        repaint();
    }
    
    public void setBorderWidth(int width) {
        // Zero is refused here, while the gaps and the shadow accept zero.
        if (width <= 0) return;
        if (borderWidth == width) return;
        borderWidth = width;
        repaint();
    }
    
    public void setHgap(int gap) {
        if (gap < 0) return;
        if (hgap == gap) return;
        hgap = gap;
        repaint();
    }
    
    public void setVgap(int gap) {
        if (gap < 0) return;
        if (vgap == gap) return;
        vgap = gap;
        repaint();
    }
    
    public void setShadowWidth(int width) {
        if (width < 0) return;
        if (shadowWidth == width) return;
        shadowWidth = width;
        repaint();
    }
    
    public void paint(Graphics g) {
        // Without a main image nothing is drawn, not even the frame.
        if (mForeImage == null) return;
        Dimension size = mForeImage.getPreferredSize();
        int offsetX, offsetY;
        offsetX = (getState() == STATE_NORMAL)? 0 : 1; 
        offsetY = (getState() == STATE_NORMAL)? 0 : 1;
        // borderWidth only adds spacing; the outline drawn below is a single pixel.
        int w = size.width  + ((borderWidth + hgap) << 1);
        int h = size.height + ((borderWidth + vgap) << 1);
        Color oldColor = g.getColor();
        g.setColor(Color.gray);
        // The shadow is drawn first, then the inner fill over it, then the outline, so only the
        // right and bottom strips of the shadow stay visible.
        g.fillRect(offsetX + shadowWidth, offsetY + shadowWidth, w, h);
        g.setColor(innerColor);
        g.fillRect(offsetX, offsetY, w, h);
        g.setColor(borderColor);
        g.drawRect(offsetX, offsetY, w, h);
        g.setColor(oldColor);
        // paint foreground image
        mForeImage.paintIcon(g, offsetX + borderWidth + hgap, offsetY + borderWidth + vgap);
    }
    
    //---------------------------------------- protected method(override) ----------------------------------------
    
    protected void paintButtonNormal() {
        // Unlike the parent, only the state changes and the component is not moved; paint applies
        // the offset.
        if (!isEnabled()) return;
        setState(STATE_NORMAL);
        repaint();
    }
    
    protected void paintButtonPressed() {
        if (!isEnabled()) return;
        setState(STATE_PRESSED);
        repaint();
    }
}
