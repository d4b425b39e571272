package app.launcher;

/**
 * What the home list's view holders are built with: the source of the glance tiles and the colours
 * they are drawn in.
 */
public final class ViewHolderFactory {
    public final SessionProvider tileSource;
    public final ColorScheme tileSettings;

    public ViewHolderFactory(SessionProvider tileSource, ColorScheme tileSettings) {
        this.tileSource = tileSource;
        this.tileSettings = tileSettings;
    }
}
