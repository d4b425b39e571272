package util;

import android.media.session.MediaController;
import android.media.session.PlaybackState;

import dralalio.launcher.notification.MediaSessionTracker;

/**
 * Watches a paused session of a blocked package. Once it starts playing, the package is unblocked
 * and the tracker rebuilds its session list from the active sessions.
 */
public final class ControllerCallback extends MediaController.Callback {
    public final MediaSessionTracker tracker;
    public final MediaController controller;

    public ControllerCallback(MediaSessionTracker tracker, MediaController controller) {
        this.tracker = tracker;
        this.controller = controller;
    }

    @Override
    public void onPlaybackStateChanged(PlaybackState state) {
        if (!MediaSessionTracker.isPlaying(state)) {
            return;
        }
        controller.unregisterCallback(this);
        tracker.removePackage(controller.getPackageName());
        if (tracker.sessionManager != null) {
            tracker.updateControllers(tracker.sessionManager.getActiveSessions(tracker.componentName));
        }
    }
}
