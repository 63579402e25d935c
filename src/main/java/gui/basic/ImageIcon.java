/*
 * Component wrapper around an image that paints either the image or, while disabled, a
 * half-transparent copy made with DissolveFilter. Images are fully loaded through MediaTracker
 * before use, so sizing and drawing do not wait on later loading. The enabled flag lives in its
 * own field, and the overridden isEnabled and setEnabled never touch Component's own state.
 */
package gui.basic;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.image.FilteredImageSource;

public class ImageIcon extends Component {
    private Image image;
    private Image disabledImage;
    private boolean enabled = true;
    
    public ImageIcon(Image image) {
        setImage(image);
    }
    
    /**
     * Returns null for a null image; otherwise it builds a copy whose visible pixels all take the
     * given alpha and blocks until that copy is ready.
     */
    public static Image getImageChangedAlpha(Image image, int alpha, Component cmp) {
        if(image == null) return null;
        Image created = cmp.createImage(new FilteredImageSource(image.getSource(),
                new DissolveFilter(alpha)));
        ImageIcon.waitForImage(cmp, created);
        return created;
    }
    
    /**
     * Blocks the calling thread until the image has loaded or failed; an interrupt is printed and
     * the method returns anyway.
     */
    public static void waitForImage(Component cmp, Image image) {
        MediaTracker tracker = new MediaTracker(cmp);
        try {
            tracker.addImage(image, 0);
            tracker.waitForID(0);
        } catch(InterruptedException e) {
            e.printStackTrace();
        }
    }
    
    //---------------------------------------- methods ----------------------------------------
    
    public Image getImage() {
        return image;
    }
    
    public Dimension getPreferredSize() {
        // Width and height are read with a null observer, which works because setImage waited for
        // loading.
        if(image != null) return new Dimension(image.getWidth(null), image.getHeight(null));
        else return super.getPreferredSize();
    }
    
    public synchronized boolean isEnabled() {
        return this.enabled;
    }
    
    public void setImage(Image image) {
        // A null image and the image already held are both ignored, so an icon never loses its
        // image.
        if ((this.image == image) || (image == null)) return;
        this.image = image;
        ImageIcon.waitForImage(this, this.image);
        // The disabled copy of the old image is dropped, or rebuilt at once while disabled.
        disabledImage = enabled ? null : ImageIcon.getImageChangedAlpha(image, 128, this);
        repaint();
    }
    
    public synchronized void setEnabled(boolean enabled) {
        if (this.enabled == enabled) return;
        this.enabled = enabled;
        if(image == null) return;
        // The disabled copy is built once per image, at alpha 128, and then kept for later disables.
        if(!enabled && (disabledImage == null)) {
            disabledImage = ImageIcon.getImageChangedAlpha(image, 128, this);
        }
        repaint();
    }
    
    //---------------------------------------- methods override ----------------------------------------
    
    public void update(Graphics g) {
        paint(g);
    }
    
    public void paint(Graphics g) {
        paintIcon(g, 0, 0);
    }
    
    public void paintIcon(Graphics g, int x, int y) {
        // While disabled with no faded copy, nothing is drawn.
        if (isEnabled()) {
            if(image != null) g.drawImage(image, x, y, this);
        } else {
            if(disabledImage != null) g.drawImage(disabledImage, x, y, this);
        }
    }
    
    public void paintIcon(Graphics g, int x, int y, int width, int height) {
        if (isEnabled()) {
            if(image != null) g.drawImage(image, x, y, width, height, this);
        } else {
            if(disabledImage != null) g.drawImage(disabledImage, x, y,  width, height, this);
        }
    }
}
