package dralalio.launcher.notification;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.media.session.MediaController;
import android.os.Handler;
import android.os.Looper;
import android.os.UserManager;
import android.provider.Settings;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.launcher.FlagController;
import app.launcher.ItemInfo;
import app.launcher.NotificationEntry;
import app.launcher.NotificationFilter;
import app.launcher.PackageUserKey;
import app.launcher.PreferenceStore;

/**
 * The notification settings and state as the home page reads them: whether the launcher's
 * notification listener is enabled and connected, whether dots are on, and the notifications the
 * connected listener ({@link NotificationListener#instance}) holds per package and user.
 */
public final class NotificationSettingsController implements NotificationSettingsView {
    /** Settings.Secure key of the system-wide notification dots switch. */
    private static final String NOTIFICATION_BADGING = "notification_badging";
    /** Settings.Secure key of the enabled notification listeners. */
    private static final String ENABLED_NOTIFICATION_LISTENERS = "enabled_notification_listeners";

    private final Context context;
    private final PreferenceStore preferences;
    private final CopyOnWriteArrayList<StateListener> listeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<Observer> observers = new CopyOnWriteArrayList<>();
    private boolean settingsObserved;

    /** Passes the connected listener's notification and media updates on to every state listener. */
    private final StateListener dispatcher = new StateListener() {
        @Override
        public void onNotify(PackageUserKey key, NotificationQueue queue, boolean paused) {
            for (StateListener listener : listeners) listener.onNotify(key, queue, paused);
        }

        @Override
        public void onMediaDataChanged(MediaSessionTracker.MediaData mediaData) {
            for (StateListener listener : listeners) listener.onMediaDataChanged(mediaData);
        }

        @Override
        public boolean onMatchesQuery(NotificationFilter filter, CharSequence query) {
            return matchesQuery(filter, query);
        }
    };

    public NotificationSettingsController(Context context, PreferenceStore preferences) {
        this.context = context.getApplicationContext();
        this.preferences = preferences;
    }

    @Override
    public void addListener(StateListener stateListener) {
        listeners.addIfAbsent(stateListener);
        attachToListener();
        observeSettings();
    }

    @Override
    public void removeListener(StateListener listener) {
        listeners.remove(listener);
    }

    /** Observers hear about changes of the dots switch and of the enabled notification listeners. */
    @Override
    public void addObserver(Observer observer) {
        observers.addIfAbsent(observer);
        observeSettings();
    }

    /** Watches the dots switch and the enabled notification listeners (a change of access while the launcher runs). */
    private void observeSettings() {
        if (settingsObserved) return;
        settingsObserved = true;
        Handler handler = new Handler(Looper.getMainLooper());
        context.getContentResolver().registerContentObserver(
                Settings.Secure.getUriFor(NOTIFICATION_BADGING), false, new ContentObserver(handler) {
                    @Override
                    public void onChange(boolean selfChange) {
                        for (Observer o : observers) o.onDotsChanged();
                    }
                });
        context.getContentResolver().registerContentObserver(
                Settings.Secure.getUriFor(ENABLED_NOTIFICATION_LISTENERS), false, new ContentObserver(handler) {
                    @Override
                    public void onChange(boolean selfChange) {
                        attachToListener();
                        for (Observer o : observers) o.onListenerChanged();
                        rebindIfBroken();
                    }
                });
    }

    /**
     * Access was just given but the system has not bound the listener: the rebind (rebindLauncher) toggles its
     * component and asks the system to bind it, then tells the observers, whose onboarding looks at it again.
     */
    private void rebindIfBroken() {
        if (!hasListenerAccess() || (rebind != null && !rebind.isFinished())) return;
        rebind = new NotificationRebindState(context, new Observer() {
            @Override
            public void onDotsChanged() {
                for (Observer o : observers) o.onDotsChanged();
            }

            @Override
            public void onListenerChanged() {
            }

            @Override
            public void onPermissionChanged() {
            }
        });
        rebind.start();
    }

    private NotificationRebindState rebind;

    /** Hooks the dispatcher up to the connected listener's notification store and media tracker. */
    @Override
    public void attachView(View view) {
        attachToListener();
    }

    private void attachToListener() {
        NotificationListener listener = NotificationListener.instance;
        if (listener == null) return;
        if (listener.queues.listener != dispatcher) listener.queues.setListener(dispatcher);
        MediaSessionTracker tracker = listener.mediaSessionTracker;
        if (tracker != null) tracker.listener = dispatcher;
    }

    @Override
    public PreferenceStore getPreferences() {
        return preferences;
    }

    /** Cancels the entry's notification in the system; false when the listener is not connected. */
    @Override
    public boolean isRecordActive(NotificationEntry entry) {
        NotificationListener listener = NotificationListener.instance;
        if (listener == null) return false;
        listener.cancelNotification(entry.statusBarNotification.getKey());
        return true;
    }

    /** Whether the connected listener still tracks the session of this controller. */
    @Override
    public boolean isSessionActive(MediaController mediaController) {
        NotificationListener listener = NotificationListener.instance;
        MediaSessionTracker tracker = listener != null ? listener.mediaSessionTracker : null;
        if (tracker == null) return false;
        for (MediaController controller : tracker.controllers) {
            if (controller.getSessionToken().equals(mediaController.getSessionToken())) return true;
        }
        return false;
    }

    /** No caller in the tree; which onboarding flag it would set is not known, so it sets none. */
    @Override
    public void setFlag(FlagController flagController, boolean enabled) {
    }

    /** The newest notification of the item's package and user, or null. */
    @Override
    public NotificationEntry findRecord(ItemInfo key) {
        NotificationListener listener = NotificationListener.instance;
        if (listener == null) return null;
        UserManager userManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
        for (Object o : listener.queues.notifications.entrySet()) {
            Map.Entry<?, ?> e = (Map.Entry<?, ?>) o;
            PackageUserKey userKey = (PackageUserKey) e.getKey();
            if (userKey.packageName.equals(key.getItemKey().getPackageName())
                    && userManager.getSerialNumberForUser(userKey.user) == key.getItemKey().getUser()) {
                return ((NotificationQueue) e.getValue()).lastRecord;
            }
        }
        return null;
    }

    /** The store's current record with the entry's notification key, or null when it is gone. */
    @Override
    public NotificationEntry updateRecord(NotificationEntry entry) {
        NotificationQueue queue = getQueue(entry.packageUserKey);
        if (queue == null) return null;
        String notificationKey = entry.statusBarNotification.getKey();
        for (Object o : queue.records) {
            NotificationEntry record = (NotificationEntry) o;
            if (record.statusBarNotification.getKey().equals(notificationKey)) return record;
        }
        return null;
    }

    @Override
    public NotificationQueue getQueue(PackageUserKey key) {
        NotificationListener listener = NotificationListener.instance;
        return listener != null ? listener.queues.getNotification(key) : null;
    }

    /** Empties the key's queue (as NotificationStore.clear does per queue) and flushes it. */
    @Override
    public void removeRecord(PackageUserKey key) {
        NotificationQueue queue = getQueue(key);
        if (queue != null && !queue.records.isEmpty()) {
            queue.records.clear();
            queue.lastRecord = null;
            queue.scheduleFlush();
        }
    }

    /** Whether any state listener matches the query. */
    @Override
    public boolean matchesQuery(NotificationFilter filter, CharSequence searchQuery) {
        for (StateListener listener : listeners) {
            if (listener.onMatchesQuery(filter, searchQuery)) return true;
        }
        return false;
    }

    /** Whether notification dots are switched off system-wide. */
    @Override
    public boolean isBlocked() {
        return Settings.Secure.getInt(context.getContentResolver(), NOTIFICATION_BADGING, 1) == 0;
    }

    /** No caller in the tree; nothing snoozes the launcher's notifications. */
    @Override
    public boolean isSnoozed() {
        return false;
    }

    /** Whether notification listener access can be granted here (low-RAM devices cannot grant it). */
    @Override
    public boolean isPermissionGranted() {
        android.app.ActivityManager am = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return am == null || !am.isLowRamDevice();
    }

    /** Whether the user enabled the launcher's notification listener. */
    @Override
    public boolean isListenerEnabled() {
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    /** Whether the system has the launcher's notification listener bound. */
    @Override
    public boolean isListenerConnected() {
        return NotificationListener.instance != null;
    }

    @Override
    public boolean isReady() {
        return isListenerEnabled() && isListenerConnected();
    }

    /**
     * True when the listener is enabled but the system has not bound it: the callers (onboarding's
     * NOTIFICATION_LISTENER_BROKEN step, DialogHost.checkNotificationListener) show the broken
     * listener dialog then.
     */
    @Override
    public boolean hasListenerAccess() {
        return isListenerEnabled() && !isListenerConnected();
    }

    /** Opens the system screen where the launcher's notification listener is switched on. */
    @Override
    public void showDialog() {
        Intent intent;
        if (android.os.Build.VERSION.SDK_INT >= 30) {
            intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_DETAIL_SETTINGS)
                    .putExtra(Settings.EXTRA_NOTIFICATION_LISTENER_COMPONENT_NAME,
                            new ComponentName(context, NotificationListener.class).flattenToString());
        } else {
            intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            context.startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
