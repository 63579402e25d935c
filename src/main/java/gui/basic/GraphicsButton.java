/*
 * Image button built on a lightweight component: it paints a main image, overlays a focus image
 * while the pointer is over it, and fires an action event on a completed click. The two inner
 * adapters drive the press cycle. mousePressed enters the pressed state, dragging toggles between
 * pressed and normal as the pointer leaves or re-enters, and mouseReleased returns to normal and
 * dispatches only if the release lands inside while hovered. Here the pressed look is made by
 * moving the component itself one pixel down and right.
 */
package gui.basic;

import java.awt.AWTEventMulticaster;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

public class GraphicsButton extends Component {
    public final static int STATE_NORMAL = 1;
    /**
     * setState accepts only these two values and drops any other.
     */
    public final static int STATE_PRESSED = 0;
    private int state = STATE_NORMAL;
    protected ImageIcon mForeImage;
    protected ImageIcon mFocusImage;
    private ActionListener actionListener;
    
    /**
     * hovered follows enter and exit events; pressed records that a press began on this button.
     */
    private boolean hovered;
    private boolean pressed;
    
    public GraphicsButton(String name, Image mainImage, Image focusImage) {
        setName(name);
        if (mainImage != null) mForeImage = new ImageIcon(mainImage);
        if (focusImage != null) mFocusImage = new ImageIcon(focusImage);
        addMouseListener(new ButtonMouseAdapter());
        addMouseMotionListener(new ButtonMouseMotionAdapter());
    }
    
    public int getState() {
        return state;
    }
    
    //---------------------------------------- public methods(override) ----------------------------------------
    
    public Dimension getPreferredSize() {
        if(mForeImage != null) return mForeImage.getPreferredSize();
        if (mFocusImage != null) return mFocusImage.getPreferredSize();
        return super.getPreferredSize();
    }
    
    protected void setState(int state) {
        if (this.state == state) return;
        if((state != STATE_NORMAL) && (state != STATE_PRESSED)) return;
        this.state = state;
    }
    
    public void setEnabled(boolean enabled) {
        if (isEnabled() == enabled) return;
        // The main image is switched too, so it paints its faded copy; the focus image is left
        // alone because paint skips it while disabled.
        if(mForeImage != null) mForeImage.setEnabled(enabled);
        super.setEnabled(enabled);
        repaint();
    }
    
    public void update(Graphics g) {
        // Calls paint directly, bypassing the background clear that Component.update may perform.
        paint(g);
    }
    
    public void paint(Graphics g) {
        if(mForeImage != null) mForeImage.paint(g);
        if (!isEnabled()) return;
        if(hovered && (mFocusImage != null)) mFocusImage.paint(g);
    }
    
    //---------------------------------------- protected method ----------------------------------------
    
    protected void paintButtonNormal() {
        if (!isEnabled()) return;
        if(getState() == STATE_PRESSED) {
            Point pt = getLocation();
            // Undoes the one-pixel shift made by paintButtonPressed; the state check keeps
            // repeated calls from moving the component further.
            setLocation(pt.x - 1, pt.y - 1);
        }
        setState(STATE_NORMAL);
    }
    
    protected void paintButtonPressed() {
        if (!isEnabled()) return;
        if(getState() == STATE_NORMAL) {
            Point pt = getLocation();
            setLocation(pt.x + 1, pt.y + 1);
        }
        setState(STATE_PRESSED);
    }
    
    //---------------------------------------------------- event関連 ----------------------------------------------------
    
    public void addActionListener(ActionListener l) {
        // AWTEventMulticaster chains listeners and treats a null side as absent, so the field
        // stays null until the first add.
        actionListener = AWTEventMulticaster.add(actionListener, l);
    }
    
    public void removeActionListener(ActionListener l) {
        actionListener = AWTEventMulticaster.remove(actionListener, l);
    }
    
    /**
     * This is its own overload, not Component.dispatchEvent(AWTEvent); nothing is sent while
     * disabled or when no listener is registered.
     */
    protected void dispatchEvent() {     
        if (!isEnabled()) return;
        if(actionListener != null) {
            actionListener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "GraphicButton Action"));
        }
    }
    
    //---------------------------------------- inner class ----------------------------------------
    
    class ButtonMouseAdapter extends MouseAdapter {
        private GraphicsButton owner;
        
        ButtonMouseAdapter() {
            owner = GraphicsButton.this;
        }
        
        public void mousePressed(MouseEvent e) {
            owner.paintButtonPressed();
            owner.pressed = true;
        }
        
        public void mouseReleased(MouseEvent e) {
            GraphicsButton.this.paintButtonNormal();
            // A click counts only when the press flag, the hover and a release inside the bounds
            // all agree; releasing outside returns to normal without an event.
            if(owner.contains(e.getX(), e.getY()) && owner.hovered && owner.pressed) {
                owner.dispatchEvent();
                owner.pressed = false;
            }
        }
        
        public void mouseEntered(MouseEvent e) {
            owner.hovered = true;
            if(owner.mFocusImage != null) {
                owner.repaint();
            }
        }
        
        public void mouseExited(MouseEvent e) {
            owner.hovered = false;
            if(owner.mFocusImage != null) {
                owner.repaint();
            }
        }
    }
    
    class ButtonMouseMotionAdapter extends MouseMotionAdapter {
        private GraphicsButton owner;
        
        ButtonMouseMotionAdapter() {
            owner = GraphicsButton.this;
        }
        
        public void mouseDragged(MouseEvent e) {
            // Keeps the look in step during a drag: leaving the bounds restores normal, and coming
            // back presses again.
            if (owner.contains(e.getX(), e.getY())) {
                if(owner.state == STATE_NORMAL) {
                    owner.paintButtonPressed();
                }
            } else {
                if(owner.state == STATE_PRESSED) {
                    owner.paintButtonNormal();
                }
            }
        }
    }
}
