package app.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import common.ComponentKey;

/**
 * Draws apps an icon pack has no icon of in the pack's style (see IconFactory): the app's own
 * icon, scaled, with the pack's mask cut out of it, over one of the pack's back images chosen by
 * component, under the pack's upon image. The pack's images are read once from its resources at
 * the given dpi and kept.
 */
public final class IconPackCache {
    public final PackageResources packageResources;
    public final IconFactory iconFactory;
    public final int iconDpi;
    /** True when the pack has nothing to draw apps with; no icon is made then. */
    public final boolean disabled;

    private boolean loaded;
    private Drawable[] backs;
    private Drawable mask;
    private Drawable upon;

    public IconPackCache(PackageResources packageResources, IconFactory iconFactory, int iconDpi) {
        this.packageResources = packageResources;
        this.iconFactory = iconFactory;
        this.iconDpi = iconDpi;
        this.disabled = iconFactory.isEmpty();
    }

    /** The pack-styled icon for a stored item's component; null when the pack draws no apps. */
    public Drawable cacheIcon(Context context, Drawable icon, ComponentInfo key) {
        return cacheIcon(context, icon, key.getComponentName());
    }

    /** The pack-styled icon for an app's component; null when the pack draws no apps. */
    public Drawable cacheIcon(Context context, Drawable icon, ComponentKey key) {
        return cacheIcon(context, icon, key.getComponentName());
    }

    private synchronized Drawable cacheIcon(Context context, Drawable icon, ComponentName component) {
        if (disabled || icon == null) {
            return null;
        }
        loadImages();
        // A 48dp icon at the pack's dpi.
        int size = Math.max(1, Math.round(48f * iconDpi / 160f));

        // The app's icon, scaled about the centre, with the mask cut out of it.
        Bitmap layer = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas layerCanvas = new Canvas(layer);
        int inset = Math.round(size * (1f - iconFactory.scale) / 2f);
        Rect oldBounds = icon.copyBounds();
        icon.setBounds(inset, inset, size - inset, size - inset);
        icon.draw(layerCanvas);
        icon.setBounds(oldBounds);
        if (mask != null) {
            Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            layerCanvas.drawBitmap(toBitmap(mask, size), 0f, 0f, maskPaint);
        }

        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        if (backs.length > 0) {
            // The same app always gets the same back image.
            Drawable back = backs[Math.floorMod(component.hashCode(), backs.length)];
            back.setBounds(0, 0, size, size);
            back.draw(canvas);
        }
        canvas.drawBitmap(layer, 0f, 0f, new Paint(Paint.FILTER_BITMAP_FLAG));
        if (upon != null) {
            upon.setBounds(0, 0, size, size);
            upon.draw(canvas);
        }
        return new BitmapDrawable(context.getResources(), result);
    }

    private void loadImages() {
        if (loaded) {
            return;
        }
        java.util.ArrayList<Drawable> found = new java.util.ArrayList<>();
        for (String name : iconFactory.backImages) {
            Drawable back = loadImage(name);
            if (back != null) {
                found.add(back);
            }
        }
        backs = found.toArray(new Drawable[0]);
        mask = loadImage(iconFactory.maskImage);
        upon = loadImage(iconFactory.uponImage);
        loaded = true;
    }

    /** A drawable of the pack by name; null when the name is missing or the pack lacks it. */
    private Drawable loadImage(String name) {
        if (name == null || name.isEmpty()) {
            return null;
        }
        Resources resources = packageResources.resources;
        try {
            int resId = resources.getIdentifier(name, "drawable", packageResources.packageName);
            return resId == 0 ? null : resources.getDrawableForDensity(resId, iconDpi, null);
        } catch (Resources.NotFoundException e) {
            return null;
        } catch (Exception e) {
            ErrorReporter.report(e);
            return null;
        }
    }

    private static Bitmap toBitmap(Drawable drawable, int size) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, size, size);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }
}
