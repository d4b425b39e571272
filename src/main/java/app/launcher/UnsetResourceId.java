/*
 * A preference that always reports -2 as its resource id, whatever key it is given.
 */
package app.launcher;

import android.annotation.SuppressLint;

public final class UnsetResourceId extends ActionPreference {
    public UnsetResourceId(String key) {
        super(key);
    }

    @Override
    @SuppressLint({"ResourceType"})
    public final int getResourceId() {
        return -2;
    }
}
