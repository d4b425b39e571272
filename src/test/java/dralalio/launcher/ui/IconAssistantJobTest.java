package dralalio.launcher.ui;

import static dralalio.launcher.Start.labels;
import static dralalio.launcher.Start.settle;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.android.billingclient.api.BillingClient;
import com.sun.net.httpserver.HttpServer;
import dralalio.launcher.Start;
import dralalio.launcher.settings.SettingsActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import weather.BackendAccounts;
import weather.BackendIconAssistant;

/**
 * The Icon Assistant (issue 20, job 4): turned on from the icon pack picker (the look settings' Icon pack row), it
 * asks the backend about the apps that have no icon in the chosen pack and shows its answer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class IconAssistantJobTest {
    private HttpServer server;

    @After
    public void stop() {
        BillingClient.setPurchaseForTest(null, null);
        GlobalContext.INSTANCE.stopKoin();
        if (server != null) server.stop(0);
    }

    @Test
    public void turnedOnItShowsTheBackendsIconsForTheAppsThePackLacks() throws Exception {
        Start.installApps("Alpha", "Bravo", "Charlie");
        Start.installIconPack("Pack", "Alpha");
        server = Start.startAccounts(new BackendAccounts(""));
        // Charlie's drawable is not in the pack, so only Bravo's icon counts.
        new BackendIconAssistant("com.example.pack:com.example.bravo=icon,com.example.charlie=missing").register(server);
        BillingClient.setPurchaseForTest("subs", "13.sub.pro.monthly");
        View root = Robolectric.buildActivity(SettingsActivity.class).setup().get().getWindow().getDecorView();
        settle();
        for (String text : new String[]{"Look", "Icon pack", "Pack", "Icon pack", "Icon Assistant", "Enable"}) {
            Start.tap(root, text);
            settle();
        }
        assertTrue(labels(root).toString(), labels(root).contains("1 app has no icon in this icon pack."));
    }
}
