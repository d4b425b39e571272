/*
 * Tracks the active media sessions and pairs one session controller with a notification from the
 * same package whose custom-view flag is set, publishing the pair as MediaData. start registers
 * for session changes and passes the current sessions to onSessionsChanged, which calls
 * updateControllers only when the package/token sequence differs. updateControllers filters out
 * blocked packages and scans each remaining controller's notification queue for a candidate.
 * updateNotification keeps the pairing current as notifications are posted or removed. Every new
 * pairing bumps version, and setMediaData either notifies the listener or sets needsNotify.
 */
package dralalio.launcher.notification;

import kotlin.collections.SetsKt;
import android.content.ComponentName;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Handler;
import android.os.UserHandle;

import kotlin.collections.CollectionsKt;
import androidx.core.content.ContextCompat;
import util.ControllerCallback;
import app.launcher.CountOverflow;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import app.launcher.Equality;
import app.launcher.ErrorReporter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.launcher.MapCapacity;
import app.launcher.MediaHelper;
import app.launcher.NotificationEntry;
import app.launcher.PackageUserKey;
import util.SessionComparator;
import app.launcher.Transformer;
import kotlin.Unit;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class MediaSessionTracker {
    public final NotificationListener notificationListener;
    public final Handler handler;
    /**
     * Currently published pair, or null when no controller has a matching notification.
     */
    public MediaData mediaData;
    public NotificationEntry activeNotif;
    public final ComponentName componentName;
    public final MediaSessionManager sessionManager;
    public final UserHandle userHandle;
    public MediaDataListener listener;
    /**
     * Incremented each time a new controller/notification pair is chosen. Re-posting the already
     * active notification keeps the existing version.
     */
    public int version;
    /**
     * Controllers left after blocked packages are filtered out, in the order received. This is the
     * order used when picking a pair.
     */
    public List<MediaController> controllers;
    /**
     * Packages whose controllers are excluded from pairing. This set and pendingUnblock are
     * replaced with new sets rather than mutated, so the initial empty singletons are never
     * written to.
     */
    public Set<String> blockedPackages;
    /**
     * Blocked controllers that already have a ControllerCallback registered, so each gets a
     * callback only once.
     */
    public Set<MediaController> pendingUnblock;
    /**
     * Set when data changes while no listener is attached. Nothing in this class clears it.
     */
    public boolean needsNotify;

    public MediaSessionTracker(NotificationListener notificationListener, Handler handler) {
        this.notificationListener = notificationListener;
        this.handler = handler;
        // Identifies the listener service to MediaSessionManager. The same component is passed to
        // both the listener registration and getActiveSessions in start.
        this.componentName = new ComponentName(notificationListener.getPackageName(), notificationListener.getClass().getName());
        // Can be null if the service is unavailable, which is why start checks it before use.
        this.sessionManager = ContextCompat.getSystemService(notificationListener, MediaSessionManager.class);
        this.controllers = EmptyList.INSTANCE;
        EmptySet emptySet = EmptySet.INSTANCE;
        this.blockedPackages = emptySet;
        this.pendingUnblock = emptySet;
        this.userHandle = android.os.Process.myUserHandle();
    }

    /**
     * Stores the data first and then calls the listener synchronously on the caller's thread, so
     * the listener can read mediaData and see the new value. A null argument is also delivered,
     * meaning nothing is active.
     */
    public final void setMediaData(MediaData mediaData) {
        this.mediaData = mediaData;
        MediaDataListener listener = this.listener;
        Unit unit = null;
        if (listener != null) {
            listener.onMediaDataChanged(mediaData);
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            this.needsNotify = true;
        }
    }

    /**
     * Handles one notification event. When posted is true, a notification can become or refresh
     * the active one. When it is false, removal of the active notification triggers a search for a
     * replacement.
     */
    public final void updateNotification(NotificationEntry notification, boolean posted) {
        NotificationEntry activeRef = this.activeNotif;
        if (posted) {
            // Without controllers there is nothing to pair with, so posted notifications are
            // ignored.
            if (this.controllers.isEmpty()) {
                return;
            }
            // The same notification (same object, or same key hash and key) is being re-posted.
            // The entry is swapped, and existing data is republished with the same controller and
            // version. If no data exists yet, only the entry is recorded.
            if (activeRef != null && (notification == activeRef
                    || (notification.keyHash == activeRef.keyHash
                    && Equality.areEqual(notification.getKey(), activeRef.getKey())))) {
                this.activeNotif = notification;
                MediaData data = this.mediaData;
                if (data != null) {
                    setMediaData(new MediaData(data.controller, this.version, notification));
                    return;
                }
                return;
            } else if (!(Boolean) notification.hasCustomViewLazy.getValue()) {
                return;
            } else {
                // The first controller in list order with the notification's package wins. For
                // example, with version 4 the result is MediaData(controller, 5, notification). If
                // no package matches, state is left unchanged.
                Iterator<MediaController> it = this.controllers.iterator();
                while (true) {
                    if (it.hasNext()) {
                        MediaController controller = it.next();
                        if (Equality.areEqual(notification.packageUserKey.packageName, controller.getPackageName())) {
                            this.activeNotif = notification;
                            this.version++;
                            setMediaData(new MediaData(controller, this.version, notification));
                            return;
                        }
                    } else {
                        return;
                    }
                }
            }
        } else if (activeRef != null && activeRef.isSameNotification(notification)) {
            this.activeNotif = null;
            if (!this.controllers.isEmpty()) {
                Iterator<MediaController> it2 = this.controllers.iterator();
                while (true) {
                    if (it2.hasNext()) {
                        MediaController controller2 = it2.next();
                        PackageUserKey key = new PackageUserKey(controller2.getPackageName(), this.userHandle);
                        // Queues are looked up by controller package and this process's user
                        // handle. Controllers without a queue are skipped.
                        NotificationQueue queue = this.notificationListener.queues.getNotification(key);
                        if (queue != null) {
                            ArrayList<NotificationEntry> rawList = queue.records;
                            NotificationEntry mediaEntry = null;
                            if (rawList != null) {
                                // Takes the first queued entry with the custom-view flag. A null
                                // record list leaves mediaEntry null, so the next controller is
                                // tried.
                                Iterator<NotificationEntry> it3 = rawList.iterator();
                                while (true) {
                                    if (!it3.hasNext()) {
                                        break;
                                    }
                                    NotificationEntry element = it3.next();
                                    if ((Boolean) element.hasCustomViewLazy.getValue()) {
                                        mediaEntry = element;
                                        break;
                                    }
                                }
                            }
                            if (mediaEntry != null) {
                                this.activeNotif = mediaEntry;
                                this.version++;
                                setMediaData(new MediaData(controller2, this.version, mediaEntry));
                                return;
                            }
                        } else {
                            continue;
                        }
                    } else {
                        break;
                    }
                }
            }
            // Reached when no controller has a suitable queued entry, including the case where the
            // controller list is empty.
            setMediaData(null);
        }
    }

    /**
     * Rebuilds blockedPackages without pkg, preserving insertion order. It also drops pending
     * controllers of that package so a later block can register a fresh callback.
     */
    public final void removePackage(final String pkg) {
        Set<String> set = this.blockedPackages;
        LinkedHashSet<String> remaining = new LinkedHashSet<>(MapCapacity.capacity(set.size()));
        boolean first = true;
        for (String element : set) {
            // The first flag only skips the first match. Because a set holds each name once, that
            // is the only match.
            if (!first || !Equality.areEqual(element, pkg)) {
                remaining.add(element);
            } else {
                first = false;
            }
        }
        this.blockedPackages = remaining;
        LinkedHashSet<MediaController> stillPending = new LinkedHashSet<>();
        for (MediaController controller : this.pendingUnblock) {
            if (!Equality.areEqual(controller.getPackageName(), pkg)) {
                stillPending.add(controller);
            }
        }
        this.pendingUnblock = stillPending;
    }

    /**
     * Compares the new session list with the current one pairwise by package name and session
     * token. Two empty lists count as equal, and different sizes always count as changed. For
     * example, [A:t1, B:t2] against [A:t1, B:t3] differs at index 1, so updateControllers runs.
     */
    public final void onSessionsChanged(List<MediaController> list) {
        List<MediaController> previous = this.controllers;
        boolean same = true;
        if (!previous.isEmpty() || !list.isEmpty()) {
            same = false;
            if (previous.size() == list.size()) {
                same = true;
                int index = 0;
                for (MediaController prev : previous) {
                    int next = index + 1;
                    // Guards against the counter wrapping negative on a huge list. It does not
                    // affect the normal comparison.
                    if (index < 0) {
                        CountOverflow.throwIndexOverflow();
                        throw null;
                    }
                    MediaController curr = list.get(index);
                    if (!Equality.areEqual(prev.getPackageName(), curr.getPackageName())
                            || !Equality.areEqual(prev.getSessionToken(), curr.getSessionToken())) {
                        same = false;
                        break;
                    }
                    index = next;
                }
            }
        }
        if (!same) {
            updateControllers(list);
        }
    }

    /**
     * Filters blocked packages out of list, then recomputes the pairing from scratch using the
     * first controller that has a custom-view notification queued.
     */
    public final void updateControllers(List<MediaController> list) {
        if (!this.blockedPackages.isEmpty()) {
            ArrayList<MediaController> mapDestination = new ArrayList<>(list.size());
            for (MediaController controller : list) {
                if (this.blockedPackages.contains(controller.getPackageName())) {
                    if (!this.pendingUnblock.contains(controller)) {
                        PlaybackState state = controller.getPlaybackState();
                        // If a blocked package already has a playing session, it is unblocked and
                        // filtering restarts on the same list. Each restart removes one package
                        // from blockedPackages, so the recursion ends.
                        if (isPlaying(state)) {
                            removePackage(controller.getPackageName());
                            updateControllers(list);
                            return;
                        }
                        // A blocked controller that is not playing is remembered and given a
                        // callback. The pendingUnblock check above ensures this happens once per
                        // controller.
                        this.pendingUnblock = SetsKt.plus(this.pendingUnblock, controller);
                        controller.registerCallback(new ControllerCallback(this, controller));
                    }
                } else {
                    mapDestination.add(controller);
                }
            }
            this.controllers = mapDestination;
        } else {
            this.controllers = list;
        }
        if (!this.controllers.isEmpty()) {
            Iterator<MediaController> it = this.controllers.iterator();
            while (true) {
                if (it.hasNext()) {
                    MediaController controller2 = it.next();
                    PackageUserKey key = new PackageUserKey(controller2.getPackageName(), this.userHandle);
                    NotificationQueue queue = this.notificationListener.queues.getNotification(key);
                    if (queue != null) {
                        ArrayList<NotificationEntry> notificationEntries = queue.records;
                        for (NotificationEntry entry : notificationEntries) {
                            if ((Boolean) entry.hasCustomViewLazy.getValue()) {
                                // The first custom-view entry of the first controller in list
                                // order becomes active, and version is bumped.
                                this.activeNotif = entry;
                                this.version++;
                                setMediaData(new MediaData(controller2, this.version, entry));
                                return;
                            }
                        }
                    }
                } else {
                    // No controller had a suitable entry, so the active notification and data are
                    // cleared.
                    this.activeNotif = null;
                    setMediaData(null);
                    return;
                }
            }
        } else {
            this.activeNotif = null;
            setMediaData(null);
        }
    }

    @Override
    public final String toString() {
        List<MediaController> list = this.controllers;
        // A limit of -1 means no truncation. Each controller is rendered through ControllerMapper.
        String joinedControllers = CollectionsKt.joinToString(list, ", ", "", "", -1, "...", ControllerMapper.INSTANCE);
        StringBuilder sb = new StringBuilder();
        sb.append("Md=(");
        sb.append(this.mediaData);
        sb.append("\ncons=");
        sb.append(joinedControllers);
        sb.append("\nnotif=");
        sb.append(this.activeNotif);
        sb.append("\nblocked=");
        sb.append(this.blockedPackages);
        sb.append("\ntoUnblock=");
        sb.append(this.pendingUnblock);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Registers the session-change listener on handler before reading the current sessions, so
     * changes after registration are still delivered. Any exception is reported rather than
     * thrown, which leaves the tracker with empty state.
     */
    public final void start() {
        ComponentName componentName = this.componentName;
        Unit context = Unit.INSTANCE;
        try {
            MediaSessionManager manager = this.sessionManager;
            if (manager != null) {
                manager.addOnActiveSessionsChangedListener(this.notificationListener, componentName, this.handler);
                List<MediaController> sessions = manager.getActiveSessions(componentName);
                // Sorting is skipped for zero or one session, since no reordering is possible.
                if (sessions.size() > 1) {
                    CollectionsKt.sortWith(sessions, new SessionComparator<>(this));
                }
                onSessionsChanged(sessions);
            }
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

    /**
     * 3 is PlaybackState.STATE_PLAYING. A null state counts as not playing.
     */
    public static boolean isPlaying(PlaybackState state) {
        return state != null && state.getState() == 3;
    }

    /**
     * Immutable result pairing a controller, the version at which it was chosen, and its
     * notification. Equality covers all three fields.
     */
    public static final class MediaData {
        public final MediaController controller;
        public final int version;
        public final NotificationEntry notif;

        public MediaData(MediaController controller, int version, NotificationEntry notif) {
            this.controller = controller;
            this.version = version;
            this.notif = notif;
            boolean zHasSame = Equality.areEqual(controller.getPackageName(), controller.getPackageName());
            if (!zHasSame) {
                throw new IllegalArgumentException("Failed requirement.".toString());
            }
        }

        @Override
        public final int hashCode() {
            // Uses the notification's key hash rather than its own hashCode. Entries that are
            // equal by key must therefore share keyHash for hashing to stay consistent with
            // equals.
            return (((this.controller.hashCode() * 31) + this.version) * 31) + this.notif.keyHash;
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("MediaData(c=");
            sb.append(MediaHelper.describeController(this.controller));
            sb.append(", v=");
            sb.append(this.version);
            sb.append(", n=");
            sb.append(this.notif);
            sb.append(')');
            return sb.toString();
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof MediaData)) {
                return false;
            }
            MediaData mediaData = (MediaData) other;
            return Equality.areEqual(this.controller, mediaData.controller) && this.version == mediaData.version && Equality.areEqual(this.notif, mediaData.notif);
        }
    }

    public interface MediaDataListener {
        void onMediaDataChanged(MediaData data);
    }

    /**
     * Stateless singleton used by toString to describe each controller when joining the list.
     */
    public static final class ControllerMapper extends Lambda implements Function1 {
        public static final ControllerMapper INSTANCE = new ControllerMapper();

        public ControllerMapper() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            return MediaHelper.describeController((MediaController) obj);
        }
    }
}
