package app.launcher;

import androidx.lifecycle.LiveData;

/**
 * The launcher's appearance settings as rows of the home list see them: a live value that changes
 * whenever they change, and the colours placeholder icons are drawn in.
 */
public interface ConfigStore {
    /** Emits on every change of the appearance settings. */
    LiveData<?> getLiveData();

    /** The colours of placeholder icons for the current settings. */
    IconSize getIconSize();
}
