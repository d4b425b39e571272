package app.launcher;

import java.util.List;

/**
 * How an icon pack draws the apps it has no icon of, as its appfilter.xml gives it: back images
 * (one is chosen per app) drawn behind the app's own icon, a mask cut out of the app's icon, an
 * image drawn on top, and the scale the app's icon is drawn at. Images are drawable names of the
 * pack.
 */
public final class IconFactory {
    public final List<String> backImages;
    public final String uponImage;
    public final String maskImage;
    public final float scale;

    public IconFactory(List<String> backImages, String uponImage, String maskImage, float scale) {
        this.backImages = backImages;
        this.uponImage = uponImage;
        this.maskImage = maskImage;
        this.scale = scale;
    }

    /** True when the pack names no back, mask or upon image, so it has nothing to draw apps with. */
    public boolean isEmpty() {
        return backImages.isEmpty() && uponImage == null && maskImage == null;
    }
}
