/*
 * Declares the notification state contract that the presenter queries and observes: change
 * callbacks through Observer, store and media events through StateListener, record and queue
 * access, search matching, and flags for permission, listener and blocked state.
 */
package dralalio.launcher.notification;

import android.media.session.MediaController;
import android.view.View;

import app.launcher.FlagController;
import app.launcher.ItemInfo;
import app.launcher.LauncherItem;
import app.launcher.NotificationEntry;
import app.launcher.NotificationFilter;
import app.launcher.PackageUserKey;
import app.launcher.PreferenceStore;

public interface NotificationSettingsView {

    /**
     * NotificationOnboardingPresenter implements these, and each callback hands tutorial steps
     * back to its event bus.
     */
    public interface Observer {
        void onDotsChanged();

        void onListenerChanged();

        void onPermissionChanged();
    }

    /**
     * Each method declared here has a default body, so an implementer overrides only the events it
     * needs; both onMatchesQuery defaults report no match.
     */
    public interface StateListener extends NotificationStore.NotificationListener2, MediaSessionTracker.MediaDataListener {
        @Override
        default void onMediaDataChanged(MediaSessionTracker.MediaData mediaData) {
        }

        default boolean onMatchesQuery(NotificationFilter notificationFilter, CharSequence charSequence) {
            return false;
        }

        /** Whether [item], a reply action, matches the query [word]; false unless the listener answers it. */
        default boolean onMatchesQuery(app.launcher.ReplyAction item, CharSequence word) {
            return false;
        }

        /** Called when the store as a whole changes. */
        default void onStoreChanged(NotificationStore.Change change) {
        }

        /** Called when the notification with [key] is posted or removed. */
        default void onNotificationChanged(app.launcher.NotificationKey key, StatusNotification notification, boolean posted) {
        }
    }

    void addListener(StateListener stateListener);

    void addObserver(Observer observer);

    void attachView(View view);

    PreferenceStore getPreferences();

    boolean isRecordActive(NotificationEntry NotificationEntry);

    boolean isSessionActive(MediaController mediaController);

    void setFlag(FlagController flagController, boolean enabled);

    NotificationEntry findRecord(ItemInfo key);

    NotificationEntry updateRecord(NotificationEntry entry);

    /**
     * Returns a NotificationQueue, whose insert keeps entries ordered and batches flushes.
     */
    NotificationQueue getQueue(PackageUserKey key);

    void removeRecord(PackageUserKey key);

    boolean matchesQuery(NotificationFilter filter, CharSequence searchQuery);

    /** A tap on the reply action of a notification: matchesQuery's form with no text yet. */
    default boolean removeFilter(NotificationFilter filter, CharSequence text) {
        // Delegates to matchesQuery with the same arguments, so both give the same result unless
        // an implementer overrides this default.
        return matchesQuery(filter, text);
    }

    /**
     * isPermissionGranted, isBlocked, isListenerEnabled and hasListenerAccess are the only queries
     * canShowTutorial reads to decide which onboarding card may show.
     */
    boolean isBlocked();

    boolean isSnoozed();

    boolean isPermissionGranted();

    boolean isListenerEnabled();

    boolean isListenerConnected();

    boolean isReady();

    boolean hasListenerAccess();

    void showDialog();

    void removeListener(StateListener listener);
}
