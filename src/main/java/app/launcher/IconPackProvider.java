/*
 * Maps launcher components to drawables of an installed icon pack, using a table from component
 * strings, plus the special key ":FOLDER", to drawable names. Each lookup turns a name into a
 * resource id in the pack's Resources, then loads that drawable. Names that are empty or start
 * with a digit are skipped, and a lookup that throws counts as not found. When the pack has no
 * drawable for an item, loadIcon and loadFallbackIcon pass the icon to one lazily created
 * IconPackCache, which the two methods share.
 */
package app.launcher;

import kotlin.jvm.functions.Function0;
import android.content.ComponentName;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.ArrayMap;
import android.util.TypedValue;

import java.util.Map;

import androidx.core.content.res.ResourcesCompat;
import common.ComponentKey;

public final class IconPackProvider implements FallbackIconProvider {
    public static final Companion Companion = new Companion();

    public final PackageResources packageInfo;
    public final String packageName;
    public final Map<String, String> labels;
    public final IconFactory iconFactory;

    public IconPackCache iconCache;

    /**
     * Parses the text that ComponentName.toString() produces; it must start with "ComponentInfo{"
     * and end with "}", otherwise null is returned. The offset 14 skips that prefix, so
     * "ComponentInfo{com.a/com.a.Main}" yields package "com.a" and class "com.a.Main", split at
     * the '/' that the search from offset 14 finds; with no slash the result is null.
     */
    public static ComponentName parseComponentName(String input) {
        if (!StringUtils.startsWith(input, "ComponentInfo{", false)) {
            return null;
        }
        if (!StringUtils.endsWith(input, "}", false)) {
            return null;
        }
        int slashIndex = TextUtils2.indexOf(input, '/', 14, false, 4);
        if (slashIndex < 0) {
            return null;
        }
        String packageName = input.substring(14, slashIndex);
        String className = input.substring(slashIndex + 1, input.length() - 1);
        return new ComponentName(packageName, className);
    }

    public IconPackProvider(ArrayMap labels, PackageResources packageInfo, IconFactory iconFactory) {
        this.labels = labels;
        this.packageInfo = packageInfo;
        this.iconFactory = iconFactory;
        // packageName is read from packageInfo, so packageInfo must not be null here.
        this.packageName = packageInfo.packageName;
    }

    /**
     * The drawable.xml entries (component, then drawable name) whose drawable name does not
     * resolve to a drawable of the pack; an entry is invalid exactly when its icon would be looked
     * up and not found.
     */
    public final java.util.List<Map.Entry<String, String>> findInvalidEntries() {
        java.util.List<Map.Entry<String, String>> invalid = new java.util.ArrayList<>();
        for (Map.Entry<String, String> entry : labels.entrySet()) {
            String drawableName = entry.getValue();
            int resId = 0;
            // getIdentifier returns 0 for unknown names, so an entry is invalid when its name is
            // null, empty, starts with a digit, is not found, or throws during lookup.
            if (drawableName != null && drawableName.length() != 0 && !Character.isDigit(kotlin.text.StringsKt.first(drawableName))) {
                try {
                    resId = packageInfo.resources.getIdentifier(drawableName, "drawable", packageInfo.packageName);
                } catch (Exception e) {
                }
            }
            if (resId == 0) {
                invalid.add(entry);
            }
        }
        return invalid;
    }

    @Override
    public final Drawable getDefaultIcon(Function0 continuation2) {
        // This provider never supplies a default icon, whatever continuation it is given.
        return null;
    }

    @Override
    public final boolean hasFolder() {
        return getLabel(":FOLDER") != null;
    }

    @Override
    public final Drawable loadFallbackIcon(Context context, ItemRequest key, Drawable fallbackIcon, int iconDpi) {
        // If a folder item has a ":FOLDER" entry, that entry decides the result alone: an
        // unresolvable name gives null and the cache is not tried. Without the entry, the item
        // goes on to the cache path.
        if (FolderSupport.wallpaperAdapter.isFolder(key)) {
            String folderLabel = getLabel(":FOLDER");
            if (folderLabel != null) {
                PackageResources packageResources = packageInfo;
                Drawable drawable = null;
                int resId = 0;
                if (folderLabel.length() != 0 && !Character.isDigit(kotlin.text.StringsKt.first(folderLabel))) {
                    try {
                        resId = packageResources.resources.getIdentifier(folderLabel, "drawable", packageResources.packageName);
                    } catch (Exception e) {
                    }
                }
                if (resId != 0) {
                    Resources resources = packageResources.resources;
                    try {
                        drawable = ResourcesCompat.getDrawable(resources, resId, null);
                    } catch (Resources.NotFoundException e) {
                    } catch (Exception e) {
                        // A NotFoundException is treated as a missing drawable; other failures are
                        // reported, and both give null.
                        ErrorReporter.report(e);
                    }
                    return drawable;
                }
                return null; // Return null if resId not found
            }
        }

        ComponentInfo componentInfo = new ComponentInfo(
                new ComponentName(key.packageName, key.title),
                key.userSerial
        );

        IconPackCache iconCache;
        // The cache is created under the instance lock so that concurrent callers share one cache.
        // It keeps the iconDpi of whichever call creates it, and later calls' iconDpi values are
        // ignored.
        synchronized (this) {
            iconCache = this.iconCache;
            if (iconCache == null) {
                iconCache = new IconPackCache(packageInfo, iconFactory, iconDpi);
                this.iconCache = iconCache;
            }
        }
        return iconCache.cacheIcon(context, fallbackIcon, componentInfo);
    }

    @Override
    public final Drawable loadIcon(Context context, ComponentKey componentKey, Function0<? extends Drawable> continuation2, int iconDpi) {
        // The pack's own drawable for this component wins; a missing mapping or a failed load
        // falls through to the cache path.
        String label = getFolderLabel(componentKey.getComponentName());
        Drawable folderDrawable;
        if (label != null) {
            PackageResources packageResources = packageInfo;
            int resId = 0;
            if (label.length() != 0 && !Character.isDigit(kotlin.text.StringsKt.first(label))) {
                try {
                    resId = packageResources.resources.getIdentifier(label, "drawable", packageResources.packageName);
                } catch (Exception e) {
                }
            }
            if (resId != 0) {
                Resources resources = packageResources.resources;
                try {
                    folderDrawable = ResourcesCompat.getDrawable(resources, resId, null);
                } catch (Resources.NotFoundException e) {
                    folderDrawable = null;
                } catch (Exception e) {
                    ErrorReporter.report(e);
                    folderDrawable = null;
                }
            } else {
                folderDrawable = null;
            }
        } else {
            folderDrawable = null;
        }
        if (folderDrawable != null) {
            return folderDrawable;
        }

        IconPackCache iconCache;
        synchronized (this) {
            iconCache = this.iconCache;
            if (iconCache == null) {
                iconCache = new IconPackCache(packageInfo, iconFactory, iconDpi);
                this.iconCache = iconCache;
            }
        }

        // A disabled cache returns null before the continuation runs, so the default icon is not
        // loaded at all in that case.
        if (iconCache.disabled) {
            return null;
        }

        // A null default icon gives null instead of reaching cacheIcon.
        Drawable drawable = continuation2.invoke();
        if (drawable == null) {
            return null;
        }
        return iconCache.cacheIcon(context, drawable, componentKey);
    }

    @Override
    public final boolean supportsItem(ItemInfo itemInfo) {
        // Apps are supported only when the table maps their component. Preference items are
        // supported only when they are folders and the pack has a ":FOLDER" entry. Every other
        // item type is not supported.
        if (itemInfo instanceof AppPackageInfo) {
            return getFolderLabel(((AppPackageInfo) itemInfo).getComponent().getComponentName()) != null;
        } else if (itemInfo instanceof PreferenceItem) {
            PreferenceItem preference = (PreferenceItem) itemInfo;
            return FolderSupport.wallpaperAdapter.isFolder(preference) && getLabel(":FOLDER") != null;
        }
        return false;
    }

    @Override
    public final boolean supportsFolders() {
        return true;
    }

    /**
     * Table keys must use the "ComponentInfo{pkg/cls}" form of ComponentName.toString(), the same
     * form parseComponentName reads.
     */
    public final String getFolderLabel(ComponentName componentName) {
        return getLabel(componentName.toString());
    }

    public final String getLabel(String key) {
        return labels.get(key);
    }

    public static final class Companion {
    }
}
