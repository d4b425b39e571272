/*
 * Robolectric tests of how the launcher handles notifications it receives through its listener.
 * Each test connects a NotificationListener through the HostNotificationListener shadow before
 * starting HomeActivity, posts a notification or a media session described by a colon-separated
 * string, and then checks rows in the app list, snoozed and posted notifications, started
 * activities, sent broadcasts or transport controls. The shadows listed in @Config route launcher
 * app and listener calls through LaunchingLauncherApps and HostNotificationListener. Koin's global
 * context is stopped after each test.
 */
package dralalio.launcher.ui;

import static dralalio.launcher.Start.settle;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.preference.PreferenceManager;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import app.launcher.HomeScreen;
import dralalio.launcher.HostNotificationListener;
import dralalio.launcher.LaunchingLauncherApps;
import dralalio.launcher.R;
import dralalio.launcher.Start;
import dralalio.launcher.notification.NotificationListener;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTransportControls;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 18, notifications: the system (HostNotificationListener) connects the launcher's listener and posts apps'
 * notifications to it; the launcher shows them on its pages.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = {LaunchingLauncherApps.class, HostNotificationListener.class})
public class NotificationJobTest {

    @After
    public void stopKoin() {
        // Clears the global Koin context that the KoinJavaComponent lookups use, so the next test
        // starts its own.
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void dotAndPreviewOpenRunActionsAndDismissUntilRemoved() throws Exception {
        Start.installApps("Alpha", "Bravo");
        // Connected first, as in every test here, so the listener exists before the home screen is
        // built.
        NotificationListener listener = HostNotificationListener.connect();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        ((HomeScreen) KoinJavaComponent.get(HomeScreen.class)).getCurrentPage().onSwipeUp();
        settle();
        // By the assertions below, the string gives the app, the title, the text and one action
        // labelled Mark read.
        HostNotificationListener.post(listener, "Alpha:Lunch:At noon:Mark read");
        settle();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Rows follow the install order here, Alpha first and Bravo second, so only row 0 should
        // carry a dot.
        View alpha = list.getChildAt(0);
        assertEquals(View.VISIBLE, alpha.findViewById(R.id.notification_dot).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.notification_dot).getVisibility());
        assertEquals("Lunch", ((TextView) alpha.findViewById(R.id.notification_body)).getText().toString());
        assertEquals("At noon", ((TextView) alpha.findViewById(R.id.notification_text)).getText().toString());
        // The time it was posted, just now.
        String posted = ((TextView) alpha.findViewById(R.id.notification_subtitle)).getText().toString();
        // The subtitle is a bullet separator followed by the posting time; a time shown in 1970
        // would mean the post time was left at zero.
        assertTrue(posted, posted.startsWith(" \u2022 ") && !posted.contains("1970"));

        alpha.findViewById(R.id.notification_content).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("alpha://notification", opened.getDataString());
        ((ViewGroup) alpha.findViewById(R.id.notification_actions)).getChildAt(0).performClick();
        List<String> sent = new ArrayList<>();
        // Collects the action of every broadcast sent so far, so the check does not depend on the
        // order they went out.
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) sent.add(intent.getAction());
        assertTrue(sent.contains("alpha.MARK_READ"));

        // A swipe to the start dismisses it: the listener cancels it, the system removes it, the dot goes.
        ((HomeScreen) KoinJavaComponent.get(HomeScreen.class)).dragHelper.onSwiped(list.getChildViewHolder(alpha), ItemTouchHelper.START);
        settle();
        // Zero active notifications means the cancel went through the listener and the host
        // removed the notification.
        assertEquals(0, listener.getActiveNotifications().length);
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.notification_dot).getVisibility());
        // The body hides along with the dot, so the row no longer shows the notification.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.notification_body).getVisibility());
    }

    @Test
    public void batchedAppsNotificationIsHeldUntilTheDigestListsIt() throws Exception {
        Start.installApps("Alpha", "Bravo");
        NotificationListener listener = HostNotificationListener.connect();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        // Bravo is batched before its post so its notification takes the held path, while Alpha
        // stays unbatched.
        Start.batchApps("Bravo");
        settle();
        HostNotificationListener.post(listener, "Bravo:Sale:Half price");
        settle();
        // Held back: snoozed, no dot, and the launcher's summary says when the digest comes.
        assertEquals(1, listener.getSnoozedNotifications().length);
        ((HomeScreen) KoinJavaComponent.get(HomeScreen.class)).getCurrentPage().onSwipeUp();
        settle();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Row 1 is Bravo: a held notification gives no dot.
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.notification_dot).getVisibility());
        // The launcher's summary is posted through the listener's NotificationManager; the shadow
        // looks it up by id 0 with no tag.
        NotificationManager manager = listener.getSystemService(NotificationManager.class);
        assertTrue(shadowOf(manager).getNotification(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString()
                .startsWith("Next summary at"));

        // At the digest's time the summary lists it; its tap opens the digest, whose row opens the notification.
        Activity shown = Start.showDigest(listener);
        // At the digest time the same summary, id 0, is updated so its text names the held
        // notification's title.
        assertEquals("Sale", shadowOf(manager).getNotification(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The digest activity's content root holds a ListView of held notifications, each item its
        // title and text joined by a newline.
        ListView digest = (ListView) ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Sale\nHalf price", digest.getAdapter().getItem(0));
        shadowOf(digest).performItemClick(0);
        // Clicking the digest row fires the held notification's content intent.
        assertEquals("bravo://notification", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void batchedAppsOrdinaryNotificationIsHeldWhileConversationsStayExcluded() throws Exception {
        Start.installApps("Alpha", "Bravo");
        NotificationListener listener = HostNotificationListener.connect();
        // Only the setup is needed here; the test reads the listener's state, not any view.
        Robolectric.buildActivity(HomeActivity.class).setup();
        settle();
        Start.batchApps("Bravo");
        // The settings' default: conversations stay out of the summary. A notification with a tap action is none.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("dralalio.launcher.key.EXCLUDE_CONVERSATIONS_FROM_BATCH", true).commit();
        settle();
        HostNotificationListener.post(listener, "Bravo:Sale:Half price");
        settle();
        // Even with conversations excluded, this ordinary notification is still snoozed as one
        // held item.
        assertEquals(1, listener.getSnoozedNotifications().length);
    }

    @Test
    public void playingSessionShowsThePlayerCardWhoseButtonsSendTransportControls() throws Exception {
        Start.installApps("Alpha");
        NotificationListener listener = HostNotificationListener.connect();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        // playMedia starts a session for Alpha titled Song by Singer and returns its controller,
        // whose transport controls the card's buttons drive.
        MediaController controller = HostNotificationListener.playMedia(listener, "Alpha:Song:Singer");
        settle();
        assertEquals("Song", ((TextView) activity.findViewById(R.id.media_title)).getText().toString());
        assertEquals("Singer", ((TextView) activity.findViewById(R.id.media_subtitle)).getText().toString());
        // Robolectric's shadow of the transport controls records the last action performed, so
        // each click can be checked right after it.
        ShadowTransportControls controls = Shadow.extract(controller.getTransportControls());
        activity.findViewById(R.id.action_play).performClick();
        // The session is playing, so the play button acts as pause.
        assertEquals(PlaybackState.ACTION_PAUSE, controls.getLastPerformedAction());
        activity.findViewById(R.id.action_skip_next).performClick();
        assertEquals(PlaybackState.ACTION_SKIP_TO_NEXT, controls.getLastPerformedAction());
    }
}
