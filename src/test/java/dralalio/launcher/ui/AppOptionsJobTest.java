package dralalio.launcher.ui;

import static dralalio.launcher.Start.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import dralalio.launcher.LaunchingLauncherApps;
import dralalio.launcher.R;
import dralalio.launcher.Start;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app options job: a long press on an app of the all-apps page opens its options sheet with the app's label,
 * its options and its shortcuts (the ones it publishes through LauncherApps), and a tap on a shortcut starts it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = LaunchingLauncherApps.class)
public class AppOptionsJobTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void longPressOpensTheSheetWithOptionsAndShortcutsAndAShortcutStarts() throws Exception {
        Start.installApps("Alpha", "Bravo");
        Start.addShortcuts("Alpha:Compose", "Alpha:Inbox:pinned", "Bravo:Call");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 0, KeyEvent.META_CTRL_ON));
        settle();
        View root = activity.getWindow().getDecorView();
        assertTrue(Start.row(root, "Alpha").performLongClick());
        settle();

        // The sheet: the app's label in its header, then its rows; Bravo's shortcut is not among them.
        List<String> sheet = new ArrayList<>();
        collectLabels((View) activity.findViewById(R.id.header_view).getParent(), sheet);
        assertEquals("Alpha", sheet.get(0));
        assertTrue(sheet.toString(), sheet.containsAll(List.of("Compose", "Inbox", "App info")));
        assertFalse(sheet.toString(), sheet.contains("Call") || sheet.contains("Bravo"));

        Start.row(root, "Inbox").performClick();
        settle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("alpha://inbox", started.getDataString());
        // The sheet has closed.
        assertNull(activity.findViewById(R.id.header_view));
    }

    private static void collectLabels(View view, List<String> out) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectLabels(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
