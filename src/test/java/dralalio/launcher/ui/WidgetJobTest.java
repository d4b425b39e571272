/*
 * Exercises home-page app widgets with the ConfiguringAppWidgetHost shadow. Providers are
 * installed through Start.installWidgetProviders before the activity starts. addWidget opens the
 * picker through PageManager, clicks a provider row and answers the bind request, plus the
 * configure request where one is pending. Results are read from FavoritesRepository's widget
 * snapshot, from the AppWidgetHostView found in the window, and from the Room database. The
 * running controller field is shared state: start() sets it, restart() replaces it, and the
 * helpers act on whichever activity it currently holds.
 */
package dralalio.launcher.ui;

import static dralalio.launcher.Start.labels;
import static dralalio.launcher.Start.settle;
import static dralalio.launcher.Start.widgetView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;
import app.launcher.FavoritesRepository;
import app.launcher.HomeScreen;
import app.launcher.PaddingProvider;
import app.launcher.PageManager;
import app.launcher.WidgetRequest;
import dralalio.launcher.ConfiguringAppWidgetHost;
import dralalio.launcher.Start;
import dralalio.launcher.savesystem.Database;
import java.util.List;
import java.util.concurrent.Executors;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * App widgets on the home page: the widget picker (opened as the home widget options' "Add widget" row opens it) lists
 * the installed providers; a pick binds the widget through the launcher's AppWidgetHost, it shows on the home page,
 * outlives a restart and its sheet's remove row takes it away; a reconfigurable widget's Edit row starts its
 * provider's configure activity again. Widget stacks are pro: unpaid, a second widget
 * offers the upgrade instead of a stack.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = ConfiguringAppWidgetHost.class)
public class WidgetJobTest {

    /**
     * Must be set by start() before addWidget, restart or the answer helpers are used. Otherwise
     * running.get() throws a NullPointerException.
     */
    private ActivityController<HomeActivity> running;

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void pickedWidgetShowsOutlivesARestartAndIsRemoved() throws Exception {
        Start.installWidgetProviders("Clock", "Notes");
        View root = start().getWindow().getDecorView();
        addWidget("Clock");
        // Fails unless exactly one widget is stored.
        WidgetRequest widget = onlyWidget();
        assertEquals("com.example.clock", widget.getEntry().getPackageName());
        assertNotNull(widgetView(root));

        root = restart().getWindow().getDecorView();
        // The restored request must equal the one from before the restart, so the widget was
        // persisted and read back rather than recreated.
        assertEquals(widget, onlyWidget());
        AppWidgetHostView shown = widgetView(root);
        assertNotNull(shown);
        assertEquals(widget.getAppWidgetId(), shown.getAppWidgetId());

        // The sheet opens from a long press on the host view's parent. performLongClick is true
        // only when a listener handled it.
        assertTrue(((View) shown.getParent()).performLongClick());
        settle();
        Start.row(root, "Remove widget").performClick();
        settle();
        // Removal is checked in three places: the in-memory snapshot, the window's views and the
        // database.
        assertTrue(favorites().getWidgetInfo().getSnapshot().isEmpty());
        assertNull(widgetView(root));
        Database database = KoinJavaComponent.get(Database.class);
        // Room refuses queries on the main thread by default, so the DAO call runs on a separate
        // executor and the test blocks on get().
        assertTrue(Executors.newSingleThreadExecutor().submit(() -> database.workspaceDao().getAllWidgets()).get().isEmpty());
    }

    @Test
    public void aSecondWidgetOffersTheUpgradeNotAStack() throws Exception {
        View root = pickNotesBesideClock();
        List<String> shown = labels(root);
        // Without a purchase, the stack dialog shows its title but no Create stack button, and at
        // least one label mentions Pro.
        assertTrue(shown.toString(), shown.contains("Create a widget stack?"));
        assertFalse(shown.toString(), shown.contains("Create stack"));
        assertTrue(shown.toString(), shown.stream().anyMatch(text -> text.contains("Pro")));
        Start.row(root, "Replace widget").performClick();
        settle();
        // Replacing still goes through a bind request. Afterwards Notes is the only stored widget,
        // so Clock was replaced rather than joined.
        assertTrue(labels(root).toString(), Start.answerWidgetBind(running.get()));
        settle();
        assertEquals("com.example.notes", onlyWidget().getEntry().getPackageName());
    }

    @Test
    public void closingTheStackDialogKeepsTheWidget() throws Exception {
        View root = pickNotesBesideClock();
        assertTrue(labels(root).toString(), labels(root).contains("Create a widget stack?"));
        // Back dismisses the stack dialog. answerWidgetBind's result is not asserted because the
        // dismissal may leave no bind to answer. Clock must remain the only widget either way.
        running.get().onBackPressed();
        settle();
        Start.answerWidgetBind(running.get());
        settle();
        assertEquals("com.example.clock", onlyWidget().getEntry().getPackageName());
    }

    /** Adds Clock, then picks Notes from the page's add-widget picker, which offers a stack of the two. */
    private View pickNotesBesideClock() throws Exception {
        Start.installWidgetProviders("Clock", "Notes");
        View root = start().getWindow().getDecorView();
        addWidget("Clock");
        ((PageManager) KoinJavaComponent.get(PageManager.class)).addWidget(false);
        settle();
        Start.row(root, "Notes").performClick();
        settle();
        return root;
    }

    @Test
    public void aWidgetsAddWidgetRowOpensTheWidgetPicker() throws Exception {
        Start.installWidgetProviders("Clock", "Notes");
        View root = start().getWindow().getDecorView();
        addWidget("Clock");
        assertTrue(((View) widgetView(root).getParent()).performLongClick());
        settle();
        // Before the Add widget row is clicked, no Notes entry is visible, so the later find
        // proves that the row opened the picker.
        assertNull(Start.find(root, "Notes"));
        Start.row(root, "Add widget").performClick();
        settle();
        assertNotNull(Start.find(root, "Notes"));
    }

    @Test
    public void aReconfigurableWidgetsEditRowStartsItsConfigureActivityAgain() throws Exception {
        Start.installWidgetProviders("Clock:configure");
        View root = start().getWindow().getDecorView();
        addWidget("Clock");
        int id = onlyWidget().getAppWidgetId();
        assertTrue(((View) widgetView(root).getParent()).performLongClick());
        settle();
        Start.row(root, "Edit widget").performClick();
        settle();
        // peekNextStartedActivityForResult reads the intent without removing it from the queue.
        Intent started = org.robolectric.Shadows.shadowOf(running.get()).peekNextStartedActivityForResult().intent;
        assertEquals("com.example.clock.Configure", started.getComponent().getClassName());
        // The default of -1 makes a missing extra fail the comparison.
        assertEquals(id, started.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        assertTrue(Start.answerWidgetConfigure(running.get()));
    }

    @Test
    public void moveAndResizeMovesTheFavoritesUnderTheHomeWidgetAndKeepsIt() throws Exception {
        Start.installWidgetProviders("Clock");
        View root = start().getWindow().getDecorView();
        addWidget("Clock");
        assertTrue(((View) widgetView(root).getParent()).performLongClick());
        settle();
        Start.row(root, "Move and resize").performClick();
        settle();
        assertTrue(labels(root).toString(), labels(root).contains("Move home widget"));
        PaddingProvider layout = KoinJavaComponent.get(PaddingProvider.class);
        // Passing Integer.MAX_VALUE gives the lowest padding the layout allows. The seek bar at
        // its maximum is expected to move getColumnCount to that same value, and the glance height
        // with it.
        int lowest = layout.computeFavoritesTopPadding(Integer.MAX_VALUE);
        assertTrue(layout.getColumnCount() < lowest);
        SeekBar bar = root.findViewById(dralalio.launcher.R.id.widget_move_seek_bar);
        bar.setProgress(bar.getMax());
        settle();
        assertEquals(lowest, layout.getColumnCount());
        assertEquals(lowest, ((HomeScreen) KoinJavaComponent.get(HomeScreen.class)).getCurrentPage().getAtAGlance().height);
        Start.tap(root, "Done");
        settle();
        assertFalse(labels(root).contains("Move home widget"));

        restart();
        // After the restart the value may differ from lowest by at most one.
        assertEquals(lowest, ((PaddingProvider) KoinJavaComponent.get(PaddingProvider.class)).getColumnCount(), 1);
    }

    /**
     * The configure answer is attempted after every bind. settle runs again only when the helper
     * reports that it answered something, as for a provider installed with ":configure".
     */
    private void addWidget(String label) throws InterruptedException {
        ((PageManager) KoinJavaComponent.get(PageManager.class)).addWidget(false);
        settle();
        View root = running.get().getWindow().getDecorView();
        Start.row(root, label).performClick();
        settle();
        assertTrue(Start.answerWidgetBind(running.get()));
        settle();
        // The bind must be answered for every pick. The configure step is optional.
        if (Start.answerWidgetConfigure(running.get())) {
            settle();
        }
    }

    private static FavoritesRepository favorites() {
        return KoinJavaComponent.get(FavoritesRepository.class);
    }

    private static WidgetRequest onlyWidget() {
        // A message listing the widgets is passed so that a count other than one shows what was
        // stored.
        List<?> widgets = favorites().getWidgetInfo().getSnapshot();
        assertEquals(widgets.toString(), 1, widgets.size());
        return (WidgetRequest) widgets.get(0);
    }

    private HomeActivity start() throws InterruptedException {
        running = Robolectric.buildActivity(HomeActivity.class).setup();
        settle();
        return running.get();
    }

    /**
     * Start.restart's controller replaces running, so later helpers reach the new activity.
     */
    private HomeActivity restart() throws InterruptedException {
        running = Start.restart(running);
        return running.get();
    }

}
