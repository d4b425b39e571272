/*
 * Saved-state provider that, when the registry asks for state, returns the Bundle built by the
 * holder's saveToBundle.
 */
package app.launcher;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;

public final class SavedStateSaver implements SavedStateRegistry.SavedStateProvider {
    public final SavedStateHolder holder;

    public SavedStateSaver(final SavedStateHolderImpl holder) {
        this.holder = holder;
    }

    @Override
    public final Bundle saveState() {
        return holder.saveToBundle();
    }
}
