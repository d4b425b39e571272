package app.launcher;

/**
 * The two colours a placeholder icon is drawn with: {@link #width} tints the glyph and
 * {@link #height} fills the background behind it (see ScaledTintDrawable).
 */
public final class IconSize {
    public final int width;
    public final int height;

    public IconSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
