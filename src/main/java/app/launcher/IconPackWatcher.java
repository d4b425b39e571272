/*
 * Keeps a cached icon for one component and drops it whenever it may be stale: when a package
 * change touches the component's package, or when the icon-pack preference changes. The
 * constructor registers the same instance with both the assistant settings and the shared
 * preferences. Each callback checks the component first, then at most sets cachedIcon to null;
 * neither reloads it.
 */
package app.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;

import java.util.Iterator;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class IconPackWatcher implements PackageChangeListener, SharedPreferences.OnSharedPreferenceChangeListener {
    public static final Companion Companion = new Companion();
    /**
     * Null means nothing is cached; both callbacks do nothing further while it is null.
     */
    public Drawable cachedIcon;
    public final ComponentName componentName;
    public final Transformer<Context, Drawable> iconLoader;
    public final IconCache iconPackInfo;
    public final String keyPrefix;
    public final AppSettings settings;
    public final AssistantRepository shortcutSource;

    public static final class Companion {
    }

    public IconPackWatcher(int managedProfile, String iconPackPackage, int value, String iconPackName, ComponentName componentName, Transformer<? super Context, ? extends Drawable> transformer, ProfileAppsReceiver profileAppsReceiver, AppSettings appSettings, AssistantRepository assistantRepository, IconCache iconCache, AssistantSettings assistantSettings, SharedPreferences sharedPreferences) {
        this.componentName = componentName;
        this.iconLoader = (Transformer<Context, Drawable>) transformer;
        this.settings = appSettings;
        this.shortcutSource = assistantRepository;
        this.iconPackInfo = iconCache;
        // Example: an icon-pack package "p.q" gives the prefix ".p.q".
        this.keyPrefix = ".".concat(iconPackPackage);
        // Registration happens in the constructor, so callbacks can arrive as soon as the object
        // is built.
        assistantSettings.register(this);
        // SharedPreferences holds its change listeners weakly, so this instance must stay strongly
        // referenced elsewhere to keep receiving preference changes.
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);
    }

    @Override // app.launcher.PackageChangeListener
    public void onPackagesChanged(Set<? extends ItemInfo> added, Set<? extends ItemInfo> changed, Set<? extends ItemInfo> removed) {
        ComponentName componentName = this.componentName;
        // A null component fails with IllegalArgumentException on every callback, even when
        // nothing is cached.
        if (componentName == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        } else if (this.cachedIcon != null) {
            // Searches added, then changed, then removed for an item whose package equals the
            // component's package, stopping at the first hit; e.g. with component package "p" and
            // one changed item from "p", the removed set is never scanned and the cache is
            // cleared.
            String packageName = componentName.getPackageName();
            boolean matched = false;
            if (!added.isEmpty()) {
                Iterator<? extends ItemInfo> it = added.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    } else if (Intrinsics.areEqual(packageName, it.next().getItemKey().getPackageName())) {
                        matched = true;
                        break;
                    }
                }
            }
            if (!matched) {
                if (!changed.isEmpty()) {
                    Iterator<? extends ItemInfo> it2 = changed.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            break;
                        } else if (Intrinsics.areEqual(packageName, it2.next().getItemKey().getPackageName())) {
                            matched = true;
                            break;
                        }
                    }
                }
                if (!matched) {
                    if (!removed.isEmpty()) {
                        Iterator<? extends ItemInfo> it3 = removed.iterator();
                        while (true) {
                            if (!it3.hasNext()) {
                                break;
                            } else if (Intrinsics.areEqual(packageName, it3.next().getItemKey().getPackageName())) {
                                matched = true;
                                break;
                            }
                        }
                    }
                    if (!matched) {
                        // No set names the component's package, so the cached icon is kept.
                        return;
                    }
                }
            }
            this.cachedIcon = null;
        }
    }

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (this.componentName == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        } else if (this.cachedIcon != null && Intrinsics.areEqual(key, "dralalio.launcher.key.ICON_PACK_PACKAGE")) {
            this.cachedIcon = null;
        }
    }
}
