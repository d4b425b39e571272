package app.launcher;

/**
 * Marks a drawable whose drawn icon gets a synthetic shadow (IconCache2.drawToBitmap).
 */
public interface ShadowDrawable {
}
