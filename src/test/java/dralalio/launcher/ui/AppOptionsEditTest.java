package dralalio.launcher.ui;

import static dralalio.launcher.Start.openAllApps;
import static dralalio.launcher.Start.iconCentre;
import static dralalio.launcher.Start.labels;
import static dralalio.launcher.Start.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import dralalio.launcher.R;
import dralalio.launcher.Start;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

/**
 * The app options job "edit icon or name": the options sheet's Edit icon or name renames an app, and the icon picker
 * of the sheet header's icon gives it an icon pack's icon in place of its own; both show on the all-apps page and
 * outlive a restart, and picking the app's own icon resets it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class AppOptionsEditTest {

    private ActivityController<HomeActivity> running;

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void renameFromTheSheetShowsInAllAppsAndOutlivesARestart() throws Exception {
        Start.installApps("Alpha", "Bravo");
        View root = openAllApps(start());
        assertTrue(Start.row(root, "Alpha").performLongClick());
        settle();
        Start.row(root, "More").performClick();
        settle();
        Start.row(root, "Edit icon or name").performClick();
        settle();
        HomeActivity activity = running.get();
        ((EditText) activity.findViewById(R.id.text_input)).setText("Ace");
        activity.findViewById(R.id.button_negative).performClick();
        settle();
        // The sheet closes, the all-apps page too; opened again, it lists the new label.
        activity.onBackPressed();
        activity.onBackPressed();
        settle();
        List<String> labels = labels(openAllApps(activity));
        assertTrue(labels.toString(), labels.contains("Ace"));
        assertFalse(labels.toString(), labels.contains("Alpha"));

        labels = labels(openAllApps(restart()));
        assertTrue(labels.toString(), labels.containsAll(List.of("Ace", "Bravo")));
        assertFalse(labels.toString(), labels.contains("Alpha"));
    }

    @Test
    public void anIconPickedFromTheSheetShowsOutlivesARestartAndResets() throws Exception {
        Start.installApps("Alpha");
        Start.installIconPack("Pack", "Alpha");
        start();
        int own = iconCentre(openAllApps(running.get()));
        pickIcon("Pack");
        int chosen = iconCentre(openAllApps(running.get()));
        assertEquals(Color.BLACK, chosen);
        assertEquals(chosen, iconCentre(openAllApps(restart())));
        pickIcon("None");
        assertEquals(own, iconCentre(openAllApps(running.get())));
    }

    /** Long-presses Alpha on the open all-apps page, taps the sheet header's icon and picks {@code choice} in the icon picker. */
    private void pickIcon(String choice) throws InterruptedException {
        HomeActivity activity = running.get();
        View root = activity.getWindow().getDecorView();
        assertTrue(Start.row(root, "Alpha").performLongClick());
        settle();
        Start.tap(root, "Edit icon");
        settle();
        Start.tap(root, choice);
        settle();
        activity.onBackPressed();
        activity.onBackPressed();
        settle();
    }

    private HomeActivity start() throws InterruptedException {
        running = Robolectric.buildActivity(HomeActivity.class).setup();
        settle();
        return running.get();
    }

    private HomeActivity restart() throws InterruptedException {
        running = Start.restart(running);
        return running.get();
    }
}
