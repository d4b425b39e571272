/*
 * Robolectric tests, drawing with native graphics, drive the launcher's home and settings
 * activities by tapping visible text, then check stored SharedPreferences values, started intents
 * and the drawn home views. Each test builds activities through Robolectric controllers and calls
 * settle after each action, so queued work finishes before anything is read. Helpers open
 * SettingsActivity on a named root row, set up a home page with one favourite, and find views or
 * pixels in the view tree. Koin supplies the preferences, repositories and presenters the tests
 * reach into, and the after hook stops it. The two tests that set remote config values reset them
 * in a finally block.
 */
package dralalio.launcher.ui;

import static dralalio.launcher.Start.labels;
import static dralalio.launcher.Start.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import androidx.recyclerview.widget.RecyclerView;
import app.launcher.AnalyticsController;
import app.launcher.FavoritesRepository;
import app.launcher.IconHolder;
import app.launcher.ItemInfo;
import app.launcher.PageManager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import dralalio.launcher.LaunchingLauncherApps;
import dralalio.launcher.R;
import dralalio.launcher.Start;
import dralalio.launcher.settings.SettingsActivity;
import java.util.List;
import java.util.Map;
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
 * The settings (issue 19): the options sheet's Launcher settings row (after the button's long press) opens
 * SettingsActivity, whose root screen lists its pages and opens one on a tap; the look page's icon size and favourites-label settings are stored and change the home page;
 * the community page's link rows send their VIEW intents.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = LaunchingLauncherApps.class)
public class SettingsJobTest {

    /**
     * Stops Koin after each test, so no Koin graph from one test outlives it; remote values are
     * reset by the tests that set them.
     */
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void rootListsItsPagesAndATapOpensOne() throws Exception {
        // Robolectric's setup runs the home activity through create, start and resume.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        FloatingActionButton fab = home.findViewById(R.id.large_fab);
        // performLongClick returns true only when a listener consumed the press, so this asserts
        // that the large button handles long presses before the sheet's row is tapped.
        assertTrue(fab.performLongClick());
        settle();
        Start.tap(home.getWindow().getDecorView(), "Launcher settings");
        // Under Robolectric the tap does not launch SettingsActivity; the intent is only recorded
        // on the shadow, so the test takes it and builds the activity from it by hand.
        Intent intent = shadowOf(home).getNextStartedActivity();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        settle();
        List<String> texts = texts(settings);
        assertTrue(texts.toString(), texts.containsAll(List.of("Look", "Help")));
        Start.tap(settings.getWindow().getDecorView(), "Look");
        settle();
        texts = texts(settings);
        // The first text in the tree is the page title, so after the tap the Look page is on top.
        assertEquals("Look", texts.get(0));
        assertTrue(texts.toString(), texts.containsAll(List.of("Icon size", "Hide favorites labels")));
        // Back goes up to the root page.
        settings.onBackPressed();
        settle();
        assertTrue(texts(settings).contains("Help"));
        // Back went up to the root page and did not finish the activity.
        assertTrue(!settings.isFinishing());
    }

    @Test
    public void iconSizeAndHiddenLabelsAreStoredAndShowOnTheHomePage() throws Exception {
        // Kept as a controller so the home page can be paused and resumed around the settings.
        ActivityController<HomeActivity> home = homeWithBravoFavourite();
        // At xhdpi one dp is two pixels, so the starting 48 dp icon is 96 px wide.
        assertEquals(48 * 2, favourite(home.get()).iconImageView.getLayoutParams().width);
        assertEquals("Bravo", favourite(home.get()).titleView.getText().toString());

        // Paused so the settings activity can take the foreground, as when it covers the home
        // page.
        home.pause();
        ActivityController<SettingsActivity> settings = openPage("Look");
        View root = settings.get().getWindow().getDecorView();
        // A drag to the slider's last step (150 %), then the release, which stores the value.
        SeekBar seekBar = settings.get().findViewById(android.R.id.progress);
        SeekBar.OnSeekBarChangeListener listener = shadowOf(seekBar).getOnSeekBarChangeListener();
        // setProgress reports the change with fromUser false, so the test then calls the listener
        // itself with fromUser true and afterwards the release callback.
        seekBar.setProgress(8);
        listener.onProgressChanged(seekBar, 8, true);
        listener.onStopTrackingTouch(seekBar);
        Start.tap(root, "Hide favorites labels");
        settle();
        // The SharedPreferences object comes from Koin, the same instance the app's code resolves.
        SharedPreferences prefs = KoinJavaComponent.get(SharedPreferences.class);
        assertEquals(150, prefs.getInt("dralalio.launcher.key.ICON_SIZE_PERCENTAGE", 0));
        assertTrue(prefs.getBoolean("dralalio.launcher.key.HIDE_DESKTOP_LABELS", false));

        // The settings are torn down before home resumes; the checks below show that the resumed
        // home page picks up the new values.
        settings.pause().stop().destroy();
        home.resume();
        settle();
        IconHolder bravo = favourite(home.get());
        // 150 % of 48 dp is 72 dp, which is 144 px at two pixels per dp.
        assertEquals(72 * 2, bravo.iconImageView.getLayoutParams().width);
        // With labels hidden the title view is still bound, but its text is empty.
        assertEquals("", bravo.titleView.getText().toString());
    }

    @Test
    public void iconShapeIsStoredAndDrawsTheHomePageIcons() throws Exception {
        ActivityController<HomeActivity> home = homeWithBravoFavourite();
        // The app's own icon (not adaptive) fills its square until reshape is on.
        assertEquals(Color.BLUE, iconPixel(home.get(), 0.08f));

        // Covered by the settings, the home page stops (a started host would take the sheet).
        home.pause().stop();
        ActivityController<SettingsActivity> settings = openPage("Look");
        View root = settings.get().getWindow().getDecorView();
        // Each pick needs the Icon shape row to be tapped first, so the loop reopens the dialog
        // before each choice: first the shape, then the reshape option.
        for (String choice : List.of("Rounded square", "Reshape all icons")) {
            Start.tap(root, "Icon shape");
            settle();
            Start.tap(root, choice);
            settle();
        }
        SharedPreferences prefs = KoinJavaComponent.get(SharedPreferences.class);
        // The shape is stored as an int code and reshaping as a separate boolean key.
        assertEquals(4, prefs.getInt("dralalio.launcher.key.ICON_SHAPE", 0));
        assertTrue(prefs.getBoolean("dralalio.launcher.key.RESHAPE_LEGACY_ICONS", false));
        // The row's summary now shows the chosen shape's name.
        assertTrue(texts(settings.get()).contains("Rounded square"));

        settings.pause().stop().destroy();
        // restart takes the stopped home page back through onRestart and onStart before resume.
        home.restart().resume();
        settle();
        // In the rounded square the icon sits on a white layer that fills the corner's edge; a circle leaves it empty.
        assertEquals(Color.BLUE, iconPixel(home.get(), 0.5f));
        assertEquals(Color.WHITE, iconPixel(home.get(), 0.08f));
        // A direct commit with no settings screen involved must still reach the resumed home page,
        // as the pixel check after settle shows.
        prefs.edit().putInt("dralalio.launcher.key.ICON_SHAPE", 2).commit();
        settle();
        assertEquals(Color.TRANSPARENT, iconPixel(home.get(), 0.08f));
    }

    @Test
    public void widgetOptionsReplaceTheClockAndFillTheScreen() throws Exception {
        // Installs a widget provider labelled Notes, so there is a provider row to click.
        Start.installWidgetProviders("Notes");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        View root = home.getWindow().getDecorView();
        ((PageManager) KoinJavaComponent.get(PageManager.class)).addWidget(false);
        settle();
        Start.row(root, "Notes").performClick();
        settle();
        // The widget is bound only after this answer, and the assert needs it to report true.
        assertTrue(Start.answerWidgetBind(home));
        settle();
        // Before either option is set, the clock is on screen.
        assertTrue(home.findViewById(R.id.clock).isShown());
        SharedPreferences prefs = KoinJavaComponent.get(SharedPreferences.class);
        // Each option's dialog offers the opposite of the stored state; its first button stores it.
        for (String[] option : new String[][]{{"Replace clock", "Enable"}, {"Fill screen", "Enable"}}) {
            // The long press goes to the widget host's parent, and each pass reopens the options
            // list from it.
            assertTrue(((View) widgetView(root).getParent()).performLongClick());
            settle();
            Start.row(root, option[0]).performClick();
            settle();
            Start.tap(root, option[1]);
            settle();
        }
        assertTrue(prefs.getBoolean("dralalio.launcher.key.SWAP_CLOCK_WITH_WIDGET", false));
        assertTrue(prefs.getBoolean("dralalio.launcher.key.HOME_WIDGET_STACK_FILL_SCREEN", false));
        // With the replace option on, the clock is no longer shown.
        assertTrue(!home.findViewById(R.id.clock).isShown());
    }

    @Test
    public void updatePromptOfABlacklistedVersionOpensTheStorePage() throws Exception {
        // The remote config (the stand-in's server values) lists this version (905) as blacklisted.
        FirebaseRemoteConfig.setRemoteValuesForTest(Map.of("blacklisted_versions", "905"));
        // try/finally clears the remote values even when an assert fails, because this class's
        // after hook resets only Koin.
        try {
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            settle();
            View root = home.getWindow().getDecorView();
            assertNotNull(Start.find(root, "This version has a known issue. Please update."));
            // Okay on the first dialog leads to a second prompt that offers Learn more and Update.
            Start.tap(root, "Okay");
            settle();
            assertNotNull(Start.find(root, "Learn more"));
            Start.tap(root, "Update");
            settle();
            // getNextStartedActivity pops the recorded intent, so each call returns the next one
            // started.
            Intent sent = shadowOf(home).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, sent.getAction());
            assertEquals("https://play.google.com/store/apps/details?id=dralalio.launcher", sent.getDataString());
        } finally {
            FirebaseRemoteConfig.setRemoteValuesForTest(Map.of());
        }
    }

    @Test
    public void proFontsShowTheirDialogsAndStayUnappliedWithoutPro() throws Exception {
        // openPage builds SettingsActivity and taps its Look row.
        SettingsActivity settings = openPage("Look").get();
        View root = settings.getWindow().getDecorView();
        Start.tap(root, "Font");
        settle();
        Start.tap(root, "Niagara Pro");
        settle();
        List<String> shown = texts(settings);
        assertTrue(shown.toString(), shown.contains(settings.getString(R.string.font_niagara_neo_summary)));
        // Without Pro the dialog offers no Apply button, so the font can't be applied from it.
        assertTrue(shown.toString(), !shown.contains("Apply"));
        SharedPreferences prefs = KoinJavaComponent.get(SharedPreferences.class);
        // The stored font type must differ from the value checked here, which shows that the
        // preview did not apply the font.
        assertTrue(prefs.getInt("dralalio.launcher.key.FONT_TYPE", 0) != 3);
        // Back comes before the Font row is opened again for the second dialog.
        settings.onBackPressed();
        settle();
        Start.tap(root, "Font");
        settle();
        Start.tap(root, "Add custom font");
        settle();
        shown = texts(settings);
        // The texts are compared trimmed, so whitespace around the dialog text does not matter.
        assertTrue(shown.toString(), shown.stream().anyMatch(text -> text.trim().equals("Pick a font file (.ttf or .otf) from your device.")));
        // Without Pro the dialog shows the unlock button and no file picker button.
        assertTrue(shown.toString(), shown.contains("Unlock with Pro") && !shown.contains("Pick font file"));
    }

    @Test
    public void fontSizeShowsOnTheHomePageAndAnAddedFontIsRemovedWithoutPro() throws Exception {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        settle();
        // The clock's text size in px before any scale is stored is the reference for the final
        // check.
        float before = ((android.widget.TextView) home.get().findViewById(R.id.clock)).getTextSize();
        // A file in the app's fonts folder is what the Font dialog lists as an added font, under
        // the label Added.
        java.io.File added = new java.io.File(home.get().getFilesDir(), "fonts/Added.ttf");
        added.getParentFile().mkdirs();
        // The relative source path resolves against the working directory, so the test must run
        // from the module directory.
        java.nio.file.Files.copy(java.nio.file.Paths.get("src/main/res/font/font_stand_in.ttf"), added.toPath());
        // The home page is destroyed here and built again at the end, so the final check reads the
        // scale when it is created.
        home.pause().stop().destroy();
        SettingsActivity settings = openPage("Look").get();
        View root = settings.getWindow().getDecorView();
        // Without Pro a font the user added can't be applied: its tile offers to remove it.
        Start.tap(root, "Font");
        settle();
        Start.tap(root, "Added");
        settle();
        assertTrue(texts(settings).toString(), texts(settings).contains("Remove this font from this device?"));
        Start.tap(root, "Okay");
        settle();
        // Confirming removes the file itself from disk.
        assertTrue(!added.exists());
        Start.tap(root, "Font");
        settle();
        Start.tap(root, "Font size");
        settle();
        Start.tap(root, "Larger (120%)");
        settle();
        SharedPreferences prefs = KoinJavaComponent.get(SharedPreferences.class);
        // Delta 0 is enough, because 1.2f is stored and read back as the same float.
        assertEquals(1.2f, prefs.getFloat("dralalio.launcher.key.MAIN_FONT_SCALE", 1f), 0f);
        // The settings are finished before a fresh home activity is built that reads the stored
        // scale.
        settings.finish();
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        settle();
        // With the 1.2 scale the clock text is 1.2 times the earlier size, within half a pixel to
        // allow for rounding.
        assertEquals(before * 1.2f, ((android.widget.TextView) home.get().findViewById(R.id.clock)).getTextSize(), 0.5f);
    }

    @Test
    public void aFontSizePickSurvivesTheShownDialogBeingLogged() throws Exception {
        SettingsActivity settings = openPage("Look").get();
        View root = settings.getWindow().getDecorView();
        Start.tap(root, "Font");
        settle();
        Start.tap(root, "Font size");
        settle();
        Start.tap(root, "Larger (120%)");
        // Logging the dialog while it closes must leave the pick alone.
        String.valueOf(KoinJavaComponent.<dralalio.launcher.dialog.ItemPickerActions>get(dralalio.launcher.dialog.ItemPickerActions.class).getSelection());
        settle();
        SharedPreferences prefs = KoinJavaComponent.get(SharedPreferences.class);
        // The stored scale shows that the read neither cleared nor changed the pick.
        assertEquals(1.2f, prefs.getFloat("dralalio.launcher.key.MAIN_FONT_SCALE", 1f), 0f);
    }

    @Test
    public void homeCardOfALauncherNoLongerTheDefaultOpensTroubleshooting() throws Exception {
        // The version is not outdated, the onboarding tips are done, and the launcher was the default once (it is not
        // the default under Robolectric).
        FirebaseRemoteConfig.setRemoteValuesForTest(Map.of("app_version_expiration_length", "999999999999999"));
        // Written to the application's default preferences: a date of 1 marks the launcher as the
        // default once, and -1L has every bit set in the onboarding flags.
        android.preference.PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication())
                .edit().putLong("dralalio.launcher.key.LAST_SET_AS_DEFAULT_DATE", 1)
                .putLong("dralalio.launcher.key.ONBOARDING_FLAGS", -1L).commit();
        try {
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            settle();
            // What the set-as-default prompt tells its listener when it finds another home app the default.
            KoinJavaComponent.<app.launcher.LauncherSettingsPresenter>get(app.launcher.LauncherSettingsPresenter.class).onStateChanged(false, false);
            settle();
            View root = home.getWindow().getDecorView();
            // The message is looked up by its resource string; on failure the assertion message
            // lists the tree's texts.
            assertNotNull(texts(home).toString(), Start.find(root, home.getString(R.string.select_home_again)));
            Start.tap(root, "Sure");
            settle();
            assertNotNull(Start.find(root, "Not staying your home app?"));
            Start.tap(root, "Fix it");
            settle();
            Intent sent = shadowOf(home).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, sent.getAction());
            // The troubleshooting link is compared with the string resource, so the test follows
            // that resource's value.
            assertEquals(home.getString(R.string.troubleshoot_launcher_not_staying_as_default_link), sent.getDataString());
            // A second tap within a day of the notice goes straight to the system's choice of home app.
            home.onBackPressed();
            settle();
            Start.tap(root, "Sure");
            settle();
            // No notice this time: the tap went straight on to the system setting.
            assertNull(Start.find(root, "Not staying your home app?"));
            assertEquals(android.provider.Settings.ACTION_HOME_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());
        } finally {
            FirebaseRemoteConfig.setRemoteValuesForTest(Map.of());
        }
    }

    @Test
    public void aRoleRequestRefusedAtOnceFallsBackToTheHomeSettings() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        // Makes the home role available on the shadow RoleManager, so the picker can request it.
        shadowOf(home.getSystemService(android.app.role.RoleManager.class)).addAvailableRole(android.app.role.RoleManager.ROLE_HOME);
        KoinJavaComponent.<app.launcher.LauncherSettingsPresenter>get(app.launcher.LauncherSettingsPresenter.class).startDefaultLauncherPicker(null);
        org.robolectric.shadows.ShadowActivity.IntentForResult request = null;
        // The request may arrive late, so the loop polls up to 200 times, 10 ms apart, draining
        // the main looper each round, for about two seconds at most. If nothing arrives, request
        // stays null and the next line throws.
        for (int i = 0; i < 200 && request == null; i++) {
            Thread.sleep(10);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            request = shadowOf(home).getNextStartedActivityForResult();
        }
        assertEquals("android.app.role.action.REQUEST_ROLE", request.intent.getAction());
        // The system refuses at once, as when the user chose not to be asked again.
        shadowOf(home).receiveResult(request.intent, android.app.Activity.RESULT_CANCELED, null);
        settle();
        assertEquals(android.provider.Settings.ACTION_HOME_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());
    }

    /**
     * Depth-first search for the first shown AppWidgetHostView. A host that is not shown is
     * skipped, but its children are still searched because it is a ViewGroup, and the method
     * returns null when none is found.
     */
    private static View widgetView(View view) {
        if (view instanceof android.appwidget.AppWidgetHostView && view.isShown()) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = widgetView(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** The home favourite's icon as drawn, at the point {@code at} of its width and height from its top left corner. */
    private static int iconPixel(HomeActivity activity, float at) {
        // The favourite row is found, measured and laid out by favourite, so the icon has a real
        // width and height to draw into.
        ImageView icon = favourite(activity).iconImageView;
        // A fresh ARGB bitmap the size of the view, which the view draws itself into, so the pixel
        // reflects its drawable, shape and background.
        Bitmap bitmap = Bitmap.createBitmap(icon.getWidth(), icon.getHeight(), Bitmap.Config.ARGB_8888);
        icon.draw(new Canvas(bitmap));
        // For a 96 px icon and at = 0.08 the sample is (7, 7), since the int cast truncates 7.68.
        return bitmap.getPixel((int) (bitmap.getWidth() * at), (int) (bitmap.getHeight() * at));
    }

    @Test
    public void communityLinkRowSendsItsViewIntent() throws Exception {
        // Opens the settings and taps the root's Community row.
        SettingsActivity settings = openPage("Community").get();
        View root = settings.getWindow().getDecorView();
        Start.tap(root, "Reddit");
        settle();
        Intent sent = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        // The intent's data is the link string resource.
        assertEquals(settings.getString(R.string.reddit_link), sent.getDataString());
    }

    @Test
    public void advancedPageOpensFromTheRootAndItsRowsAct() throws Exception {
        SettingsActivity settings = openPage("Advanced").get();
        View root = settings.getWindow().getDecorView();
        // The first text is the page title, so the Advanced page is on top.
        assertEquals("Advanced", texts(settings).get(0));
        Start.tap(root, "Privacy policy");
        settle();
        Intent sent = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertEquals("https://homeapp.example/privacy", sent.getDataString());
        Start.tap(root, "App info");
        // No settle here: the intent is checked straight after the tap.
        assertEquals("package:dralalio.launcher", shadowOf(settings).getNextStartedActivity().getDataString());
    }

    /** The Analytics row asks for the reports' consent; the choice is the reports' setting, not the wellbeing consent. */
    @Test
    public void analyticsRowAsksForTheReportsConsent() throws Exception {
        SettingsActivity settings = openPage("Advanced").get();
        View root = settings.getWindow().getDecorView();
        AnalyticsController analytics = KoinJavaComponent.get(AnalyticsController.class);
        Start.tap(root, "Analytics");
        settle();
        assertTrue(texts(settings).contains("Share error and usage reports"));
        Start.tap(root, "Enable");
        settle();
        // The controller keeps the reports setting and the consent as separate toggles, and only
        // the reports setting changed.
        assertTrue(analytics.settings.isEnabled());
        assertFalse(analytics.consent.isEnabled());
        Start.tap(root, "Analytics");
        settle();
        Start.tap(root, "Disable");
        settle();
        assertFalse(analytics.settings.isEnabled());
        // After disabling, the row's summary adds the restart note.
        assertTrue(texts(settings).toString(), texts(settings).contains(
                "Share error and usage reports. Restart the launcher to apply the changes"));
    }

    @Test
    public void changelogShowsItsEntriesNewestFirst() throws Exception {
        SettingsActivity settings = openPage("Advanced").get();
        View root = settings.getWindow().getDecorView();
        Start.tap(root, "Changelog");
        settle();
        List<String> texts = texts(settings);
        int newest = texts.indexOf("1.9.5: settings pages and fixes");
        // indexOf gives -1 for a missing entry, so the guard on newest and the two less-than
        // checks need all three entries present, newest first.
        assertTrue(texts.toString(), newest >= 0 && newest < texts.indexOf("1.9.0: icon shapes and fonts")
                && texts.indexOf("1.9.0: icon shapes and fonts") < texts.indexOf("1.8.0: notification previews"));
        Start.tap(root, "Full changelog");
        settle();
        assertEquals("https://homeapp.example/changelog", shadowOf(settings).getNextStartedActivity().getDataString());
    }

    @Test
    public void licencesPageShowsEachComponentWithItsLicence() throws Exception {
        SettingsActivity settings = openPage("Advanced").get();
        View root = settings.getWindow().getDecorView();
        Start.tap(root, "Open source licenses");
        settle();
        List<String> texts = texts(settings);
        assertEquals("Open source licenses", texts.get(0));
        int aosp = texts.indexOf("Android Open Source Project");
        // aosp > 0 because index 0 is the page title, and the text right after the component name
        // is its licence text.
        assertTrue(texts.toString(), aosp > 0 && texts.get(aosp + 1).startsWith("The Android Open Source Project")
                && texts.get(aosp + 1).contains("Apache License, Version 2.0"));
    }

    /** The home list's last row, the one favourite. */
    private static IconHolder favourite(HomeActivity activity) {
        // The list is measured and laid out at 822 by 1782 px, which is 411 by 891 dp at two px
        // per dp, so its rows are bound and sized whether or not the window has laid it out.
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(822, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1782, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 822, 1782);
        // The last child is taken as the favourite, which holds while the favourite is the last
        // row laid out.
        View row = list.getChildAt(list.getChildCount() - 1);
        return (IconHolder) list.getChildViewHolder(row);
    }

    private static List<String> texts(android.app.Activity activity) {
        // The texts under the activity's decor view, as Start.labels collects them.
        return labels(activity.getWindow().getDecorView());
    }

    /** The home page with Alpha and Bravo installed and Bravo among the favourites. */
    private static ActivityController<HomeActivity> homeWithBravoFavourite() throws InterruptedException {
        // Installs the two apps before the home activity is built.
        Start.installApps("Alpha", "Bravo");
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        settle();
        FavoritesRepository favorites = KoinJavaComponent.get(FavoritesRepository.class);
        // Only the snapshot item labelled Bravo is added through the feed.
        for (ItemInfo app : favorites.getSnapshot().items) {
            if (app.getLabel().toString().equals("Bravo")) favorites.feed().addItem(app);
        }
        // Settle lets the added favourite reach the home list before the caller reads it.
        settle();
        return home;
    }

    /** The settings opened on the root page's row of that name. */
    private static ActivityController<SettingsActivity> openPage(String page) throws InterruptedException {
        // The settings open directly, without going through the home page.
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        settle();
        Start.tap(settings.get().getWindow().getDecorView(), page);
        settle();
        return settings;
    }
}
