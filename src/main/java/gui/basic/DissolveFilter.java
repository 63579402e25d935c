/*
 * Image filter that replaces the alpha of every pixel that is not fully transparent with one fixed
 * opacity from 0 to 255, leaving the red, green and blue values as they are.
 */
package gui.basic;

import java.awt.image.ColorModel;
import java.awt.image.RGBImageFilter;

public class DissolveFilter extends RGBImageFilter {
    private int opacity;

    public DissolveFilter() {
        this(0);
    }
    public DissolveFilter(int opacity) {
        canFilterIndexColorModel = true;
        if((opacity < 0) || (opacity > 255)) {
            throw new IllegalArgumentException("bad alpha=" + opacity);
        }
        this.opacity = opacity;
    }
    
    public int filterRGB(int x, int y, int rgb) {
        ColorModel cm = ColorModel.getRGBdefault();
        int a = cm.getAlpha(rgb);
        int r = cm.getRed(rgb);
        int g = cm.getGreen(rgb);
        int b = cm.getBlue(rgb);
        // An alpha of 0 stays 0, so transparent areas never appear.
        a = (a == 0) ? a : this.opacity;
        return ((a << 24) | (r << 16) | (g << 8) | (b));
    }
}
