package app.launcher;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * A lifecycle owner whose observers run while it is started.
 */
public interface LifecycleHost extends LifecycleOwner {
    /** Runs from the owner's start to its stop: start() when it starts, stop() when it stops. */
    interface WallpaperAdapter extends DefaultLifecycleObserver {
        void start();

        void stop();

        @Override
        default void onStart(LifecycleOwner owner) {
            start();
        }

        @Override
        default void onStop(LifecycleOwner owner) {
            stop();
        }
    }
}
