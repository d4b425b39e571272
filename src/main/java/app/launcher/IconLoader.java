/*
 * Builds a launcher icon for a package name using the given FgBgColors. When LetterIcon can
 * extract initials from the name, the result is a letter icon sized through the stored
 * FontManager. Otherwise it falls back to the ic_person drawable from the activity's resources. Of
 * the collaborators passed in, only the activity, BillingManager, FontManager and DisplaySettings
 * are kept.
 */
package app.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;

import dralalio.launcher.R;

public final class IconLoader {
    public final Context context;
    public final BillingManager iconCache;
    public final FontManager imageSize;
    public final DisplaySettings placeholderPolicy;

    public final class IconSpec {
        public final String key;
        public final String path;
        public final int size;

        public IconSpec(String key, String path, int size) {
            this.key = key;
            this.path = path;
            this.size = size;
        }
    }

    /**
     * The flag and config arguments are accepted but not stored; the activity is kept as the
     * Context used for drawable lookup.
     */
    public IconLoader(boolean flag, HostActivity activity, FeatureFlags config, BillingManager billingManager, FontManager imageSize, DisplaySettings placeholderPolicy) {
        this.context = activity;
        this.iconCache = billingManager;
        this.imageSize = imageSize;
        this.placeholderPolicy = placeholderPolicy;
    }

    public final LauncherIcon loadIcon(String packageName, FgBgColors iconDrawableFactory) {
        LetterIcon.Companion companion = LetterIcon.Companion;
        String initials = LetterIcon.Companion.extractInitials(packageName);
        // A null result from extractInitials selects the drawable fallback; any non-null result,
        // even an empty one, goes to LetterIcon.Companion.create.
        if (initials == null) {
            Context context = this.context;
            int i = R.drawable.ic_person;
            Drawable drawable = ContextCompat.getDrawable(context, i);
            // The drawable is wrapped with the same colors and a fixed scale factor passed
            // straight to DrawableIcon.
            return new DrawableIcon(drawable, iconDrawableFactory, 0.7222222f);
        }
        return LetterIcon.Companion.create(initials, iconDrawableFactory, this.imageSize);
    }
}
