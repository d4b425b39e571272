package util;

import android.media.session.MediaController;

import java.util.Comparator;

import dralalio.launcher.notification.MediaSessionTracker;

/**
 * Orders media sessions so that playing sessions come first; among the rest, the session the
 * tracker currently shows comes before the others. Other ties keep the system's order.
 */
public final class SessionComparator<T extends MediaController> implements Comparator<T> {
    public final MediaSessionTracker tracker;

    public SessionComparator(MediaSessionTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public int compare(T a, T b) {
        int playing = Boolean.compare(MediaSessionTracker.isPlaying(b.getPlaybackState()),
                MediaSessionTracker.isPlaying(a.getPlaybackState()));
        if (playing != 0) {
            return playing;
        }
        return Boolean.compare(isCurrent(b), isCurrent(a));
    }

    private boolean isCurrent(MediaController controller) {
        MediaSessionTracker.MediaData data = tracker.mediaData;
        return data != null && data.controller.getSessionToken().equals(controller.getSessionToken());
    }
}
