/*
 * Base model for launcher items, holding mutable display fields beside an immutable key. Two items
 * are equal only when they have the same runtime class and equal keys. hashCode agrees with this
 * because it uses the key alone.
 */
package app.launcher;

import android.graphics.drawable.Drawable;

public abstract class AppItemInfo {
    public int rank = -1;
    public CharSequence title;
    public int spanX = -1;
    public int spanY = -1;
    public boolean enabled = true;
    public CharSequence contentDescription;
    public final String key;
    public int maxSpan = -1;
    public Drawable icon;
    public CharSequence label;
    public CharSequence tooltip = "";
    public int itemType = -1;

    public AppItemInfo(String string) {
        this.key = string;
    }

    @Override
    public boolean equals(Object object) {
        boolean bl;
        block7: {
            bl = false;
            // A null argument leaves bl false, so the method returns false.
            if (object == null) break block7;
            if (object != null) {
                // The same instance skips the class and key checks and reaches bl = true.
                if (this == object) break block7;
                // Exact class comparison means a subclass instance never equals a parent-class
                // instance with the same key.
                if (!Equality.areEqual(this.getClass(), object.getClass())) {
                    return false;
                }
                if (!Equality.areEqual(this.key, ((AppItemInfo)object).key)) {
                    return false;
                }
            }
            bl = true;
        }
        return bl;
    }

    @Override
    public int hashCode() {
        // A null key throws NullPointerException here, so key must be non-null for hashing.
        return this.key.hashCode();
    }
}
