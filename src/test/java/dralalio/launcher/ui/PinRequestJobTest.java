package dralalio.launcher.ui;

import static dralalio.launcher.Start.labels;
import static dralalio.launcher.Start.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import app.launcher.FavoritesRepository;
import app.launcher.ShortcutEntity;
import app.launcher.WidgetRequest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ShortcutInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.content.pm.LauncherApps;
import android.view.View;
import android.view.ViewGroup;
import dralalio.launcher.LaunchingLauncherApps;
import dralalio.launcher.PinRequests;
import dralalio.launcher.R;
import dralalio.launcher.Start;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.shortcut.AddItemActivity;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLauncherApps;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Widgets, fourth job: another app's pin request reaches AddItemActivity as the system hands it: for a shortcut
 * (CONFIRM_PIN_SHORTCUT) its Okay accepts the request and the shortcut joins the home page's favourites, also after a
 * restart; for a widget (CONFIRM_PIN_APPWIDGET) the widget is bound and joins the home page's widget stack.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = LaunchingLauncherApps.class)
public class PinRequestJobTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void pinnedShortcutIsAcceptedAndShowsAmongTheFavourites() throws Exception {
        Start.installApps("Alpha", "Bravo");
        LauncherApps.PinItemRequest request = PinRequests.shortcut("Alpha:Compose");
        Intent intent = new Intent(LauncherApps.ACTION_CONFIRM_PIN_SHORTCUT)
                .setClass(RuntimeEnvironment.getApplication(), AddItemActivity.class)
                .putExtra(LauncherApps.EXTRA_PIN_ITEM_REQUEST, request);
        Activity add = Robolectric.buildActivity(AddItemActivity.class, intent).setup().get();
        settle();
        List<String> shown = labels(add.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("Add to home screen", "Compose", "Okay")));
        add.findViewById(R.id.button_positive).performClick();
        settle();
        assertFalse("accepted", request.isValid());
        assertTrue(add.isFinishing());

        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        settle();
        List<String> favourites = labels(home.get().getWindow().getDecorView());
        assertTrue(favourites.toString(), favourites.contains("Compose"));

        // The process ends and starts again on the same files: the favourite is read back from the Feed table.
        home.pause().stop().destroy();
        Database database = KoinJavaComponent.get(Database.class);
        database.close();
        GlobalContext.INSTANCE.stopKoin();
        RuntimeEnvironment.getApplication().onCreate();
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        settle();
        favourites = labels(home.get().getWindow().getDecorView());
        assertTrue(favourites.toString(), favourites.contains("Compose"));
    }

    /** A stored shortcut pinned since (as by another launcher): the startup sync of an install from before 390 stores it pinned. */
    @Test
    public void startupSyncStoresAShortcutPinnedSince() throws Exception {
        Start.installApps("Alpha");
        Start.addShortcuts("Alpha:Compose");
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        settle();
        List<ShortcutInfo> system = ReflectionHelpers.getStaticField(ShadowLauncherApps.class, "shortcuts");
        ReflectionHelpers.callInstanceMethod(system.get(0), "addFlags", ClassParameter.from(int.class, ShortcutInfo.FLAG_PINNED));
        home.pause().stop().destroy();
        ((Database) KoinJavaComponent.get(Database.class)).close();
        ((SharedPreferences) KoinJavaComponent.get(SharedPreferences.class)).edit().putInt("dralalio.launcher.key.VERSION_NAME", 380).commit();
        GlobalContext.INSTANCE.stopKoin();
        RuntimeEnvironment.getApplication().onCreate();
        settle();
        ShortcutEntity row = CompletableFuture.supplyAsync(() -> ((Database) KoinJavaComponent.get(Database.class)).shortcutDao()
                .find("com.example.alpha", "compose", 0)).get();
        assertEquals(ShortcutEntity.FLAG_PINNED, row.getFlags() & ShortcutEntity.FLAG_PINNED);
    }

    /** A widget pin request (CONFIRM_PIN_APPWIDGET): Okay binds the widget to the launcher's new id and it shows on the home page. */
    @Test
    public void pinnedWidgetIsBoundAndShowsOnTheHomePage() throws Exception {
        AppWidgetProviderInfo clock = Start.installWidgetProviders("Clock")[0];
        LauncherApps.PinItemRequest request = PinRequests.widget(clock);
        // The launcher's home runs under the confirm activity, as it always does: it holds the widget host.
        HomeActivity homeActivity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent intent = new Intent(LauncherApps.ACTION_CONFIRM_PIN_APPWIDGET).putExtra(LauncherApps.EXTRA_PIN_ITEM_REQUEST, request);
        Activity add = Robolectric.buildActivity(AddItemActivity.class, intent).setup().get();
        settle();
        List<String> shown = labels(add.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("Clock", "Okay")));
        add.findViewById(R.id.button_positive).performClick();
        settle();
        // The launcher may not bind widgets itself, so it asks the user (ACTION_APPWIDGET_BIND) from its home, who allows it.
        assertTrue(Start.answerWidgetBind(homeActivity));
        settle();
        assertFalse("accepted", request.isValid());
        assertTrue(add.isFinishing());

        List<?> widgets = ((FavoritesRepository) KoinJavaComponent.get(FavoritesRepository.class)).getWidgetInfo().getSnapshot();
        assertEquals(widgets.toString(), 1, widgets.size());
        int id = ((WidgetRequest) widgets.get(0)).getAppWidgetId();
        assertEquals(clock.provider, AppWidgetManager.getInstance(add).getAppWidgetInfo(id).provider);
        assertTrue(shownWidget(homeActivity.getWindow().getDecorView(), id));
    }

    /** A widget pin request that brings preview views: the dialog shows them drawn at the widget's grid size. */
    @Test
    public void pinnedWidgetShowsTheRequestsPreview() throws Exception {
        AppWidgetProviderInfo clock = Start.installWidgetProviders("Clock")[0];
        LauncherApps.PinItemRequest request = PinRequests.widget(clock, Color.RED);
        Intent intent = new Intent(LauncherApps.ACTION_CONFIRM_PIN_APPWIDGET).putExtra(LauncherApps.EXTRA_PIN_ITEM_REQUEST, request);
        Activity add = Robolectric.buildActivity(AddItemActivity.class, intent).setup().get();
        settle();
        assertTrue(labels(add.getWindow().getDecorView()).contains("Clock"));
        Bitmap preview = ((BitmapDrawable) ((ImageView) add.getWindow().getDecorView().findViewById(R.id.icon)).getDrawable()).getBitmap();
        assertEquals(Color.RED, preview.getPixel(preview.getWidth() / 2, preview.getHeight() / 2));
    }

    /** Cancel closes the dialog and the activity without accepting the request. */
    @Test
    public void cancelLeavesTheRequestUnaccepted() throws Exception {
        Start.installApps("Alpha");
        LauncherApps.PinItemRequest request = PinRequests.shortcut("Alpha:Compose");
        Intent intent = new Intent(LauncherApps.ACTION_CONFIRM_PIN_SHORTCUT).putExtra(LauncherApps.EXTRA_PIN_ITEM_REQUEST, request);
        Activity add = Robolectric.buildActivity(AddItemActivity.class, intent).setup().get();
        settle();
        add.findViewById(R.id.button_negative).performClick();
        settle();
        assertTrue(add.isFinishing());
        assertTrue("not accepted", request.isValid());
    }

    private static boolean shownWidget(View view, int id) {
        if (view instanceof AppWidgetHostView && view.isShown()) {
            return ((AppWidgetHostView) view).getAppWidgetId() == id;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shownWidget(((ViewGroup) view).getChildAt(i), id)) return true;
            }
        }
        return false;
    }
}
