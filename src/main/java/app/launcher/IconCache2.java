/*
 * Turns launcher icons into square bitmaps of iconSize pixels and adds user and app badges.
 * Loaders pick a drawable from an icon source, then a fallback provider, then the activity's own
 * icon. createIconBitmap optionally wraps that drawable, draws it through drawToBitmap onto one
 * reused Canvas while holding this object's lock, and then badges it for other user profiles.
 * iconDensity, fixed at construction, sets the resource density for loading activity, shortcut and
 * badge icons.
 */
package app.launcher;

import kotlin.jvm.functions.Function0;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.os.UserHandle;

import java.util.Set;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableKt;
import android.content.ComponentName;
import common.ComponentKey;
import kotlin.Lazy;
import kotlin.LazyKt;

import dralalio.launcher.R;
import kotlin.NoWhenBranchMatchedException;

public final class IconCache2 implements IconProvider, ProState {

    public static final Companion Companion = new Companion();

    public final Context context;
    public final AppSettings userManager;
    public final AssistantRepository iconDb;
    /**
     * Edge length in pixels of every bitmap drawToBitmap makes; user-badged results take the
     * badged drawable's intrinsic size instead.
     */
    public final int iconSize;
    public final int iconDensity;

    public final PackageManager packageManager;
    /**
     * Supplies the per-icon factor used both for the DrawablePair size and for the extra canvas
     * scale in drawToBitmap.
     */
    public final ScaleCalculator scaleCalculator;
    public final ShadowBlurHelper blurHelper;

    /**
     * Reused by every drawToBitmap call, which sets and then clears its target bitmap, so two
     * threads must not draw on it at once.
     */
    public final Canvas canvas;

    public IconCache2(Context context, AppSettings userManager, AssistantRepository iconDb, int iconSize) {
        this.context = context;
        this.userManager = userManager;
        this.iconDb = iconDb;
        this.iconSize = iconSize;

        // Smallest density at which a 48dp icon covers iconSize pixels, 640 if none does
        final int[] densities = {120, 160, 213, 240, 320, 480, 640};
        int iconDensity = 640;
        for (int density : densities) {
            // Example: iconSize 96 gives 36, 48, 63.9 and 72 for the first four densities, then 96
            // at 320, so iconDensity is 320; iconSize 200 is above 192 even at 640 and keeps the
            // default 640.
            if (density * 48f / 160 >= iconSize) {
                iconDensity = density;
                break;
            }
        }
        this.iconDensity = iconDensity;

        this.packageManager = context.getPackageManager();
        this.scaleCalculator = new ScaleCalculator(iconSize);
        this.blurHelper = new ShadowBlurHelper(iconSize);

        this.canvas = new Canvas();
        // Each draw on this canvas has dithering cleared and bitmap filtering set.
        this.canvas.setDrawFilter(new PaintFlagsDrawFilter(Paint.DITHER_FLAG, Paint.FILTER_BITMAP_FLAG));
    }

    /**
     * Draws icon into a new bitmap under this object's lock, then badges it for another profile
     * outside the lock. With BuildFlags.iconDensity on, adaptive icons are rebuilt as
     * AdaptiveIconWrapper, and other icons with applyScale set go into a DrawablePair with
     * TRANSPARENT and the white resource colour at 0.7222222 times scale, where scale comes from
     * the calculator only when disableColorExtraction is true.
     */
    public Bitmap createIconBitmap(Drawable icon, UserHandle user, boolean applyScale, boolean disableColorExtraction) {
        Bitmap bitmap;
        synchronized (this) {
            if (BuildFlags.iconDensity) {
                if (icon instanceof AdaptiveIconDrawable) {
                    AdaptiveIconDrawable drawable = (AdaptiveIconDrawable) icon;
                    icon = new AdaptiveIconWrapper(drawable.getBackground(), drawable.getForeground());
                } else if (!(icon instanceof PlaceholderDrawable) && !(icon instanceof AdaptiveIconWrapper) && applyScale) {
                    float scale = disableColorExtraction ? scaleCalculator.getScale(icon) : 1f;
                    int bgColor = ContextCompat.getColor(context, R.color.white);
                    FgBgColors colors = new FgBgColors(Color.TRANSPARENT, bgColor);
                    icon = new DrawablePair(icon, colors, scale * 0.7222222f);
                }
            }

            // disableColorExtraction also serves as drawToBitmap's textIcon flag, so it turns on
            // the calculator's extra canvas scale there too.
            bitmap = drawToBitmap(icon, disableColorExtraction);
        }

        // A null user or the own handle keeps the plain bitmap; any other profile gets the
        // platform's user badge, rasterised at the badged drawable's intrinsic size.
        if (user != null && !userManager.isMyHandle(user)) {
            icon = new BitmapDrawable(context.getResources(), bitmap);
            icon = packageManager.getUserBadgedIcon(icon, user);

            bitmap = DrawableKt.toBitmap(icon, icon.getIntrinsicWidth(), icon.getIntrinsicHeight(), null);
        }

        return bitmap;
    }

    @Override
    public synchronized IconBitmap loadActivityIcon(LauncherActivityInfo info, /* @Nullable */ FallbackIconProvider fallbackProvider, IconSource iconSource, boolean defaultIcon) {
        final class IconLoader extends kotlin.jvm.internal.Lambda implements Function0 {
            @Override
            public Drawable invoke() {
                Drawable icon = null;
                try {
                    // Security, missing-resource and index errors count as no icon, so
                    // loadBitmapInfo returns null unless the source or fallback supplies one.
                    icon = info.getIcon(IconCache2.this.iconDensity);
                } catch (SecurityException | Resources.NotFoundException | IndexOutOfBoundsException ignored) {
                }
                return icon;
            }

            IconLoader() {
                super(0);
            }
        }

        ComponentKey key = new ComponentKey(info.getComponentName(), info.getUser());
        return loadBitmapInfo(key, new IconLoader(), fallbackProvider, iconSource, defaultIcon);
    }

    /**
     * Searches in a fixed order: the icon source, then the fallback provider, then iconLoader,
     * returning null once the loader is reached and yields nothing. Only an icon from iconLoader
     * counts as default, and applyScale is set only for a default icon with includeIconMask true.
     */
    public synchronized IconBitmap loadBitmapInfo(
            ComponentKey componentKey,
            Function0<? extends Drawable> iconLoader,
            /* @Nullable */ FallbackIconProvider fallbackProvider,
            IconSource iconSource,
            boolean includeIconMask
    ) {
        Drawable icon = null;
        boolean isDefaultIcon = false;

        if (iconSource instanceof LabeledStrings) {
            // The pack is found by the source's second value; an unknown pack leaves icon null and
            // falls through to the fallback steps.
            FallbackIconProvider provider = iconDb.getCachedIconPack(((LabeledStrings) iconSource).second());
            if (provider != null) {
                icon = provider.loadIcon(context, componentKey, iconLoader, iconSize);
            }
        } else if (iconSource instanceof ResourceIconSource) {
            icon = ((ResourceIconSource) iconSource).loadDrawable(iconDb);
        } else if (iconSource instanceof DefaultIconSource) {
            // A default source goes straight to the loader, so a null here returns before the
            // fallback provider is tried.
            icon = iconLoader.invoke();
            if (icon == null) {
                // No icon found for the component
                return null;
            }

            isDefaultIcon = true;
        }

        if (icon == null) {
            if (fallbackProvider != null) {
                icon = fallbackProvider.loadIcon(context, componentKey, iconLoader, iconSize);
            }

            if (icon == null) {
                icon = iconLoader.invoke();
                if (icon == null) {
                    // No icon found for the component
                    return null;
                }

                isDefaultIcon = true;
            }
        }

        // The last argument is always true, which turns on the calculator's extra scale in
        // drawToBitmap.
        return wrapBitmap(icon, componentKey.getUser(), isDefaultIcon && includeIconMask, true);
    }

    @Override
    public synchronized Drawable withBadge(Drawable icon, PackageUserKey packageUserKey, String componentName, AppInfoLookup appLookup) {
        Drawable appIcon = null;
        Drawable badge;

        if (componentName != null) {
            LauncherActivityInfo info = appLookup.resolveActivity(new ComponentKey(new ComponentName(packageUserKey.packageName, componentName), packageUserKey.user));
            if (info != null) {
                // The badge is loaded at a lower density than the icon
                int badgeDensity = (int) (iconDensity * 0.444f) + 1;
                try {
                    badge = info.getIcon(badgeDensity);
                } catch (SecurityException | Resources.NotFoundException | IndexOutOfBoundsException ignored) {
                    badge = null;
                }
            } else {
                badge = null;
            }
        } else {
            badge = null;
        }

        if (badge == null) {
            String packageName = packageUserKey.packageName;
            try {
                // A missing package is ignored and, like a null application icon, leaves the icon
                // without a badge.
                appIcon = context.getPackageManager().getApplicationIcon(packageName);
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            if (appIcon == null) {
                return icon;
            }
            badge = appIcon;
        }

        // The badge goes through createIconBitmap with applyScale true, so it gets the same
        // wrapping and user badge as a full icon.
        BitmapInfo badgeInfo = createBitmapInfo(badge, packageUserKey.user, true);
        return new BadgedIconDrawable(icon, badgeInfo, 0.444f);
    }

    @Override
    public synchronized BitmapInfo createBitmapInfo(Drawable icon, UserHandle user, boolean includeIconMask) {
        return new BitmapInfo(createIconBitmap(icon, user, includeIconMask, true));
    }

    @Override
    public synchronized IconBitmap wrapBitmap(Drawable icon, UserHandle user, boolean applyScale, boolean includeIconMask) {
        return new IconBitmap(createIconBitmap(icon, user, applyScale, includeIconMask));
    }

    @Override
    public synchronized Bitmap loadBitmap(Drawable dotIcon, ItemRequest request, /* @Nullable */ IconSource iconSource, /* @Nullable */ FallbackIconProvider fallbackProvider, AppInfoLookup appLookup, boolean applyScaling) {
        if (iconSource != null) {
            Bitmap bitmap = loadShortcutBitmap(request, iconSource, applyScaling, dotIcon);
            if (bitmap != null) return bitmap;
        }

        UserHandle user = userManager.getHandleForSerial(request.userSerial);

        Drawable icon = null;
        if (fallbackProvider != null) {
            icon = fallbackProvider.loadFallbackIcon(context, request, dotIcon, iconSize);
        }

        // icon is non-null only when fallbackProvider is, so supportsFolders is never called on
        // null. A provider without folder support returns its icon as the final bitmap, with no
        // app badge; with folder support the icon replaces dotIcon as a BitmapInfo drawn for the
        // request's user.
        if (icon != null && !fallbackProvider.supportsFolders()) {
            return createIconBitmap(icon, user, false, true);
        } else if (icon != null) {
            dotIcon = createBitmapInfo(icon, user, false);
        }

        String pkg = request.packageName;

        if (request.itemType != 3 &&
            request.itemType != 1 &&
            request.itemType != 4 &&
            !((Set) themedPackages.getValue()).contains(pkg)
        ) {
            PackageUserKey packageUserKey = new PackageUserKey(pkg, user);
            // The request title is passed as the activity class name for the badge lookup.
            dotIcon = withBadge(dotIcon, packageUserKey, request.title, appLookup);
        }

        // The final draw uses the own profile handle, with applyScale and the calculator's extra
        // scale both off.
        return createIconBitmap(dotIcon, userManager.getMyHandle(), false, false);
    }

    // Loads the icon of an item from its icon source; null when the source yields none
    public Bitmap loadShortcutBitmap(ItemRequest item, IconSource iconSource, boolean applyScale, Drawable defaultIcon) {
        Drawable icon;

        if (iconSource instanceof LabeledStrings) {
            // Only the "~dots~" label is accepted; any other label throws IllegalArgumentException
            // instead of returning null.
            if (Equality.equals(iconSource.second(), "~dots~")) {
                IconPack iconPack = iconDb.createPackLoader();
                IconPackRequest request = new IconPackRequest(item, iconPack);
                icon = IconPack.loadIcon(request);
            } else throw new IllegalArgumentException("Failed requirement.");
        } else if (iconSource instanceof ResourceIconSource) {
            icon = ((ResourceIconSource) iconSource).loadDrawable(iconDb);
        } else if (iconSource instanceof DefaultIconSource) {
            // A default source returns defaultIcon at its intrinsic size without going through
            // createIconBitmap, so it is neither wrapped nor badged.
            return DrawableKt.toBitmap(defaultIcon, defaultIcon.getIntrinsicWidth(), defaultIcon.getIntrinsicHeight(), null);
        } else {
            throw new NoWhenBranchMatchedException();
        }

        if (icon == null) return null;

        // Resolved from the serial so createIconBitmap can add the user badge for another profile.
        UserHandle user = userManager.getHandleForSerial(item.userSerial);
        applyScale = iconSource instanceof DefaultIconSource && applyScale;
        return createIconBitmap(icon, user, applyScale, true);
    }

    @Override
    public synchronized IconSource toIconSource(IconSpec request) {
        final String type = request.kind;

        if (Equality.equals(type, "")) {
            return new DefaultIconSource(request.packageName, request.resourceName);
        } else if (Equality.equals(type, "~dots~")) {
            return new LabeledStrings(request.packageName, "~dots~", request.resourceName);
        }

        String iconId = request.resourceId;
        return iconId == null ? null : new ComponentIconSource(type, iconId, request.packageName, request.resourceName);
    }

    /* @Nullable */
    @Override
    public synchronized Drawable loadShortcutDrawable(Intent.ShortcutIconResource iconRes) {
        Drawable icon = null;
        try {
            Resources resources = packageManager.getResourcesForApplication(iconRes.packageName);
            final int id = resources.getIdentifier(iconRes.resourceName, null, null);
            if (id != 0) {
                icon = resources.getDrawableForDensity(id, this.iconDensity, null);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        } catch (Exception e) {
            ErrorReporter.report(e);
        }

        return icon;
    }

    /**
     * Draws icon into a new iconSize square, centred and keeping its aspect ratio by narrowing the
     * bounds of the longer side. It draws on the shared canvas, so callers need this object's
     * lock, as createIconBitmap holds it.
     */
    public Bitmap drawToBitmap(Drawable icon, boolean textIcon) {
        // Width-to-height ratio, only computed when the intrinsic height is positive
        float origHeight = icon.getIntrinsicHeight();
        float scale;
        // With a height of 0 or below there is no usable ratio, so the scale is 1.
        if (origHeight > 0) {
            scale = icon.getIntrinsicWidth() / origHeight;
        } else {
            scale = 1f;
        }

        int width = iconSize;
        int height = iconSize;

        // Example: a 200x100 icon has scale 2, so at iconSize 96 a PaintDrawable gets intrinsic
        // size 96x48.
        if (scale < 1f) {
            width = (int) (width * scale);
        } else if (scale > 1f) {
            height = (int) (height / scale);
        }

        // Match the intrinsic size of paint drawables to the computed size
        if (icon instanceof PaintDrawable) {
            PaintDrawable painter = (PaintDrawable) icon;
            painter.setIntrinsicWidth(width);
            painter.setIntrinsicHeight(height);
        } else if (icon instanceof BitmapDrawable) {
            // Ensure the bitmap has a density.
            BitmapDrawable bitmapDrawable = (BitmapDrawable) icon;
            Bitmap bitmap = bitmapDrawable.getBitmap();
            if (bitmap != null && bitmap.getDensity() == Bitmap.DENSITY_NONE) {
                bitmapDrawable.setTargetDensity(context.getResources().getDisplayMetrics());
            }
        }

        int textureWidth = iconSize;
        int textureHeight = iconSize;

        Bitmap bitmap = Bitmap.createBitmap(textureWidth, textureHeight, Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);

        float extraScale;
        if (textIcon) {
            // Scale the icon
            extraScale = scaleCalculator.getScale(icon);
        } else {
            extraScale = 1f;
        }

        float offset = iconSize / 2;
        // iconSize / 2 is integer division, so for iconSize 97 the pivot is 48, half a pixel up
        // and left of the centre.
        canvas.scale(extraScale, extraScale, offset, offset);

        int left = 0;
        int top = 0;
        int right = canvas.getWidth();
        int bottom = canvas.getHeight();
        // Example at iconSize 96: scale 2 gives newHeight 48 and diff 48, so bounds 0,24,96,72;
        // scale 0.5 likewise gives 24,0,72,96.
        if (scale == 1f) {
            icon.setBounds(0, 0, right, bottom);
        } else if (scale > 1f) {
            float newHeight = bottom / scale;
            float diff = bottom - newHeight;
            top += (int) (diff / 2);
            bottom = (int) newHeight + top;
            icon.setBounds(left, top, right, bottom);
        } else if (scale < 1f) {
            float newWidth = right * scale;
            float diff = right - newWidth;
            left += (int) (diff / 2);
            right = (int) newWidth + left;
            icon.setBounds(left, top, right, bottom);
        }
        icon.draw(canvas);
        // Detaching the bitmap leaves the shared canvas without a target until the next draw.
        canvas.setBitmap(null);

        if (icon instanceof ShadowDrawable) {
            // For shadow drawable, generate a synthetic shadow
            canvas.setBitmap(bitmap);

            Bitmap blurred = Bitmap.createBitmap(bitmap);
            // The blur helper is locked on its own for the duration of the blur.
            synchronized (blurHelper) {
                blurHelper.blur(blurred, blurHelper.blurFilter, canvas);
            }

            canvas.setBitmap(null);
        }

        return bitmap;
    }

    // Packages whose item icons get no app badge
    public static final Lazy themedPackages = LazyKt.lazy(ThemedPackagesSupplier.INSTANCE);

    public static final class Companion {
    }
}
