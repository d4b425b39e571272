package android.app.wallpaper;

/**
 * Placeholder for an Android 16 (API 36) framework class that Robolectric 4.18.1's ShadowWallpaperManager names in
 * its fields and methods. The SDK 35 framework jar lacks it, so without this class any use of WallpaperManager under
 * Robolectric fails with NoClassDefFoundError. Nothing here calls it.
 */
public final class WallpaperDescription {
}
