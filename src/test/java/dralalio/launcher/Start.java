package dralalio.launcher;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import dralalio.launcher.notification.NotificationListener;
import app.launcher.Client;
import app.launcher.FavoritesRepository;
import app.launcher.ItemInfo;
import org.koin.java.KoinJavaComponent;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.IncrementalStatesInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherActivityInfoInternal;
import android.content.pm.LauncherApps;
import android.content.pm.PackageInfo;
import android.content.pm.ShortcutInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Process;
import android.provider.CalendarContract;
import android.preference.PreferenceManager;
import android.text.SpannableStringBuilder;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import dralalio.launcher.R;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import app.launcher.PageManager;
import app.launcher.WebSuggestionTemplateKt;
import suggestions.SuggestionServer;
import weather.BackendAccounts;
import weather.BackendIconAssistant;
import weather.BackendTags;
import weather.WeatherServer;
import wallpapers.WallpaperHost;
import calendar.CalendarStandIn;

/**
 * The start under Robolectric, the Android host here; not a test, it asserts nothing.
 * Robolectric creates the application that the manifest names; this opens one activity by class name
 * (-Dactivity=..., default dralalio.launcher.ui.HomeActivity) with an optional -Daction=, -Ddata= and
 * -Dextras=key=value,key=value, drives it to resumed, writes target/start.png and prints the texts shown.
 * -Dapps=Label,Label,... first installs one app with a launcher activity per label, as the device would have them.
 * -Dworkapps=Label,... adds a managed (work) profile and installs those apps in it (installWorkApps); -Dpausework then
 * turns the profile toggle on (quiet mode), -Dpausework=resume on and off again.
 * -Dcontacts=Name,Name,... grants READ_CONTACTS and adds those contacts to the device's contacts (DeviceContacts).
 * -Dshortcuts=Label:Shortcut,Label:Shortcut:pinned,... gives those apps those shortcuts (addShortcuts).
 * -Diconpack=Label installs an icon pack with that label that has an icon for each of those apps (installIconPack).
 * -Dkeys=key,ctrl+key,... then presses those keys (KeyEvent names without KEYCODE_, such as ctrl+A) on the activity.
 * -Dlongpress=Label then long-presses the row that shows that label ("agenda": the glance's date, "clock": its clock,
 * "button": the large FAB).
 * -Dtap=Text,Text,... then taps, one after the other, the view that shows each text or has it as its description
 * (such as a row of the options sheet, then a dialog's button), and -Dthenkeys=key,... presses those keys after them.
 * -Dinput=text then fills the shown dialog's text input and presses its okay button.
 * -Dpin=Label:Shortcut opens AddItemActivity (unless -Dactivity names another) as the system does for another app's
 * request to pin that shortcut of the app (CONFIRM_PIN_SHORTCUT with the request, PinRequests); -Dthenactivity=Class
 * then opens that activity and shows it instead (where the pinned shortcut went), and presses -Dnextkeys on it.
 * -Dpinwidget=Label[:#RRGGBB] opens it for a request to pin a widget of a provider with that label (installed for it),
 * whose extras bring preview views of that colour (PinRequests.widget).
 * -Dinstaller=Package records that package as the one that installed the launcher (its install source).
 * -Dwidgets=Label,... installs one app with a widget provider per label (installWidgetProviders); -Daddwidget then opens
 * the widget picker as the home widget options' "Add widget" row does, and each tap is followed by the system's answer to
 * a widget bind request (answerWidgetBind) and the provider's to its configure activity (answerWidgetConfigure; a
 * "Label:configure" provider has one). -Dthenlongpress=widget long-presses the home widget after -Dinput.
 * -Daccesssheet opens the notification access sheet before the taps, as the glance's long press (the home widget
 * options) and its media player switch do without access.
 * -Dmovewidget=P opens the home widget's move sheet as the home widget options' "Move home widget" row does and moves
 * its bar to P percent (no value: leaves it), then prints the favorites' top padding.
 * -Dsuggestions=1 (or 0) chooses that web suggestion engine and starts the stand-in suggestion server for it.
 * -Dweather=Name@lat,lon=temp/code,... starts the stand-in weather backend with that forecast data and sets its
 * first place as the weather location (-Dlocation=lat,lon another one).
 * -Daccounts=email[:denied],... starts the stand-in backend with those accounts (BackendAccounts; denied: access not
 * enabled) for the account's calls; -Dthentap=Text,... taps after -Dinput.
 * -Diconassistant=pack.package:app.package=drawable,... gives that backend the Icon Assistant's answer (BackendIconAssistant).
 * -Dtags=key=tag+tag,... starts that backend with those tags of preference keys and app packages (BackendTags).
 * -Dwallpapers=folder starts the stand-in wallpaper host (stubs/wallpapers) serving that folder's images;
 * -Dwallpapers=http://127.0.0.1:port points the wallpaper collection at that address instead.
 * -Dalarm=minutes sets the device's next alarm clock (AlarmManager) that many minutes from now; a minute tick
 * after the start lets the home page's glance show it.
 * -Dnotify=Label:Title:Text[:Action],... grants notification access, connects the launcher's notification listener
 * and, once the activity has settled, posts those notifications of installed apps to it (HostNotificationListener);
 * -Dbatch=Label,... first batches those apps (batchApps), -Ddigest=1 then lets the digest's time come and shows the
 * digest (showDigest); -Dmedia=Label:Title:Artist has that app play media (an active session and its media
 * notification; HostNotificationListener.playMedia).
 * The picture and the texts are taken once the activity has settled (its lists load in the background); the
 * activities that the app started (the intents it sent the system) are printed too.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = {LaunchingLauncherApps.class, HostNotificationListener.class,
        ConfiguringAppWidgetHost.class})
public class Start {

    @Test
    public void start() throws Exception {
        startProviders();
        setDarkWallpaper();
        String remote = System.getProperty("remote"); // the remote config's values, key=value,...
        if (remote != null) com.google.firebase.remoteconfig.FirebaseRemoteConfig.setRemoteValuesForTest(java.util.Arrays.stream(remote.split(","))
                .map(value -> value.split("=", 2)).collect(java.util.stream.Collectors.toMap(value -> value[0], value -> value[1])));
        String apps = System.getProperty("apps");
        if (apps != null && !apps.isEmpty()) {
            installApps(apps.split(","));
        }
        String workApps = System.getProperty("workapps");
        if (workApps != null && !workApps.isEmpty()) installWorkApps(workApps.split(","));
        String iconpack = System.getProperty("iconpack");
        if (iconpack != null && !iconpack.isEmpty()) {
            installIconPack(iconpack, apps == null ? new String[0] : apps.split(","));
        }
        String shortcuts = System.getProperty("shortcuts");
        if (shortcuts != null && !shortcuts.isEmpty()) {
            addShortcuts(shortcuts.split(","));
        }
        String contacts = System.getProperty("contacts");
        if (contacts != null && !contacts.isEmpty()) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
            DeviceContacts.add(contacts.split(","));
        }
        String installer = System.getProperty("installer");
        if (installer != null && !installer.isEmpty()) {
            Context app = RuntimeEnvironment.getApplication();
            shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), installer, installer);
        }
        String widgets = System.getProperty("widgets");
        if (widgets != null && !widgets.isEmpty()) {
            installWidgetProviders(widgets.split(","));
        }
        String engine = System.getProperty("suggestions");
        if (engine != null && !engine.isEmpty()) {
            startSuggestions(Integer.parseInt(engine));
        }
        String weather = System.getProperty("weather");
        if (weather != null && !weather.isEmpty()) {
            startWeather(weather, System.getProperty("location"));
        }
        String accounts = System.getProperty("accounts");
        String assistant = System.getProperty("iconassistant");
        String tags = System.getProperty("tags");
        if (accounts != null || assistant != null || tags != null) {
            HttpServer backend = startAccounts(new BackendAccounts(accounts));
            if (assistant != null) new BackendIconAssistant(assistant).register(backend);
            if (tags != null) new BackendTags(tags).register(backend);
        }
        String wallpapers = System.getProperty("wallpapers");
        if (wallpapers != null && wallpapers.startsWith("http://")) {
            // A host address as it is (such as a closed local port: the host unreachable).
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                    .putString(dralalio.launcher.theming.wallpapers.WallpaperHostAddressKt.KEY_WALLPAPERS_URL, wallpapers).commit();
        } else if (wallpapers != null && !wallpapers.isEmpty()) {
            startWallpapers(java.nio.file.Paths.get(wallpapers));
        }
        String alarm = System.getProperty("alarm");
        if (alarm != null && !alarm.isEmpty()) {
            Context app = RuntimeEnvironment.getApplication();
            app.getSystemService(AlarmManager.class).setAlarmClock(
                    new AlarmManager.AlarmClockInfo(System.currentTimeMillis() + Long.parseLong(alarm) * 60_000L, null),
                    PendingIntent.getBroadcast(app, 0, new Intent("alarm"), PendingIntent.FLAG_IMMUTABLE));
        }
        String events = System.getProperty("events");
        if (events != null && !events.isEmpty()) {
            addEvents(events.split(","));
        }
        String notify = System.getProperty("notify");
        NotificationListener listener = (notify != null && !notify.isEmpty()) || System.getProperty("media") != null
                ? HostNotificationListener.connect() : null;
        String pin = System.getProperty("pin");
        String pinWidget = System.getProperty("pinwidget");
        // -Dsettings opens the settings (SettingsActivity) instead of the home page.
        String name = System.getProperty("activity", (pin != null && !pin.isEmpty()) || (pinWidget != null && !pinWidget.isEmpty())
                ? "dralalio.launcher.shortcut.AddItemActivity"
                : System.getProperty("settings") != null ? "dralalio.launcher.settings.SettingsActivity" : "dralalio.launcher.ui.HomeActivity");
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        String action = System.getProperty("action");
        if (action != null && !action.isEmpty()) {
            intent.setAction(action);
        }
        String data = System.getProperty("data");
        if (data != null && !data.isEmpty()) {
            intent.setData(Uri.parse(data));
        }
        String group = System.getProperty("permissiongroup");
        if (group != null && !group.isEmpty()) {
            intent.putExtra(Intent.EXTRA_PERMISSION_GROUP_NAME, addPermissionGroup(group));
        }
        String extras = System.getProperty("extras");
        if (extras != null && !extras.isEmpty()) {
            for (String pair : extras.split(",")) {
                int eq = pair.indexOf('=');
                intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        LauncherApps.PinItemRequest request = pin == null || pin.isEmpty() ? null : PinRequests.shortcut(pin);
        if (request != null) {
            intent.setAction(LauncherApps.ACTION_CONFIRM_PIN_SHORTCUT).putExtra(LauncherApps.EXTRA_PIN_ITEM_REQUEST, request);
        }
        if (pinWidget != null && !pinWidget.isEmpty()) {
            String[] parts = pinWidget.split(":");
            AppWidgetProviderInfo provider = installWidgetProviders(parts[0])[0];
            request = PinRequests.widget(provider, parts.length > 1 ? Color.parseColor(parts[1]) : null);
            intent.setAction(LauncherApps.ACTION_CONFIRM_PIN_APPWIDGET).putExtra(LauncherApps.EXTRA_PIN_ITEM_REQUEST, request);
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        restoreDefaultKeyMode(controller.get());
        settle();
        if (alarm != null && !alarm.isEmpty()) {
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
            settle();
        }
        Activity activity = controller.get();
        if (listener != null) {
            String batch = System.getProperty("batch");
            if (batch != null && !batch.isEmpty()) {
                batchApps(batch.split(","));
                settle();
            }
            for (String spec : notify == null || notify.isEmpty() ? new String[0] : notify.split(",")) {
                HostNotificationListener.post(listener, spec);
            }
            String media = System.getProperty("media");
            if (media != null && !media.isEmpty()) {
                HostNotificationListener.playMedia(listener, media);
            }
            settle();
            if (System.getProperty("digest") != null) {
                activity = showDigest(listener);
            }
        }
        pressKeys(activity, System.getProperty("keys"));
        String lockGesture = System.getProperty("lock");
        if (lockGesture != null) {
            // -Dlock=on: the lock screen service enabled and connected; -Dlock=off: not enabled. Then the lock gesture.
            dralalio.launcher.lock_screen.LockScreenService service = lockGesture(activity, "on".equals(lockGesture));
            settle();
            System.out.println("Global actions performed: " + (service == null ? "none" : shadowOf(service).getGlobalActionsPerformed()));
        }
        String pauseWork = System.getProperty("pausework");
        if (pauseWork != null) {
            // The work profile toggle (ProfileManager.syncQuietMode; no view calls it): on, with "resume" off again.
            app.launcher.ProfileManager profiles = KoinJavaComponent.get(app.launcher.ProfileManager.class);
            for (boolean quiet : "resume".equals(pauseWork) ? new boolean[] {true, false} : new boolean[] {true}) {
                kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                        (scope, c) -> profiles.syncQuietMode(quiet, c));
                settle();
                System.out.println("Work profile in quiet mode: " + activity.getSystemService(android.os.UserManager.class)
                        .isQuietModeEnabled(android.os.UserHandle.of(10)));
            }
        }
        String longpress = System.getProperty("longpress");
        if (longpress != null && !longpress.isEmpty()) {
            // "agenda": the glance's agenda line (its date), whose long press opens the events dialog; "clock": its
            // clock, whose long press opens the home widget options; "button": the large FAB, whose long press opens
            // the button's menu.
            ("agenda".equals(longpress) ? activity.findViewById(R.id.agenda_container)
                    : "clock".equals(longpress) ? activity.findViewById(R.id.clock)
                    : "button".equals(longpress) ? activity.findViewById(R.id.large_fab)
                    : row(activity.getWindow().getDecorView(), longpress)).performLongClick();
            settle();
        }
        if (System.getProperty("accesssheet") != null) {
            activity.findViewById(R.id.clock).performLongClick();
            settle();
            tap(activity.getWindow().getDecorView(), "Media player");
            settle();
        }
        if (System.getProperty("addwidget") != null) {
            ((PageManager) KoinJavaComponent.get(PageManager.class)).addWidget(false);
            settle();
        }
        String taps = System.getProperty("tap");
        if (taps != null && !taps.isEmpty()) {
            for (String text : taps.split(",")) {
                tap(activity.getWindow().getDecorView(), text);
                settle();
                if (answerWidgetBind(activity)) {
                    settle();
                }
                if (answerWidgetConfigure(activity)) {
                    settle();
                }
            }
        }
        String move = System.getProperty("movewidget");
        if (move != null) {
            ((PageManager) KoinJavaComponent.get(PageManager.class)).moveHomeWidget(false);
            settle();
            android.widget.SeekBar bar = activity.findViewById(R.id.widget_move_seek_bar);
            if (!move.isEmpty()) bar.setProgress(bar.getMax() * Integer.parseInt(move) / 100);
            settle();
            System.out.println("Favorites' top padding: " + ((app.launcher.PaddingProvider) KoinJavaComponent.get(app.launcher.PaddingProvider.class)).getColumnCount());
        }
        String input = System.getProperty("input");
        if (input != null) {
            View field = activity.findViewById(R.id.text_input);
            ((EditText) field).setText(input);
            // The text input's okay button: the one nearest to the input (the screen may have one of its own).
            while (field.findViewById(R.id.button_negative) == null) field = (View) field.getParent();
            field.findViewById(R.id.button_negative).performClick();
            settle();
        }
        if ("widget".equals(System.getProperty("thenlongpress"))) {
            ((View) widgetView(activity.getWindow().getDecorView()).getParent()).performLongClick();
            settle();
        }
        for (String text : System.getProperty("thentap", "").split(",")) {
            if (text.isEmpty()) continue;
            tap(activity.getWindow().getDecorView(), text);
            settle();
        }
        pressKeys(activity, System.getProperty("thenkeys"));
        String next = System.getProperty("thenactivity");
        if (next != null && !next.isEmpty()) {
            System.out.println(name + (activity.isFinishing() ? " finished" : " still open") + ", then " + next);
            activity = Robolectric.buildActivity(Class.forName(next).asSubclass(Activity.class)).setup().get();
            settle();
            pressKeys(activity, System.getProperty("nextkeys"));
        }
        if (request != null) {
            System.out.println("Pin request accepted: " + !request.isValid());
        }
        if (wallpapers != null && !wallpapers.isEmpty()) {
            android.app.WallpaperManager manager = android.app.WallpaperManager.getInstance(activity);
            Bitmap home = shadowOf(manager).getBitmap(android.app.WallpaperManager.FLAG_SYSTEM);
            Bitmap lock = shadowOf(manager).getBitmap(android.app.WallpaperManager.FLAG_LOCK);
            System.out.println(name + (activity.isFinishing() ? " finished" : " still open") + "; wallpaper on the home screen: "
                    + (home == null ? "none" : String.format("#%06X", home.getPixel(0, 0) & 0xFFFFFF)) + ", on the lock screen: "
                    + (lock == null ? "none" : String.format("#%06X", lock.getPixel(0, 0) & 0xFFFFFF)));
        }
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The window over the device's wallpaper, as the screen shows them.
        Bitmap wallpaper = shadowOf(android.app.WallpaperManager.getInstance(activity)).getBitmap(android.app.WallpaperManager.FLAG_SYSTEM);
        if (wallpaper != null) canvas.drawBitmap(wallpaper, null, new android.graphics.Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), null);
        root.draw(canvas);
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + name + " (" + activity.getApplication().getClass().getName() + "), "
                + root.getWidth() + "x" + root.getHeight() + ", picture: " + png.getAbsolutePath());
        System.out.println("Texts on screen:");
        printTexts(root);
        System.out.println("Activities started:");
        for (Intent started; (started = shadowOf(activity.getApplication()).getNextStartedActivity()) != null; ) {
            System.out.println("  " + started.getAction() + " " + started.getDataString() + " " + started.getComponent()
                    + (started.hasExtra(AppWidgetManager.EXTRA_APPWIDGET_ID) ? " widget " + started.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1) : ""));
        }
    }

    /** The host's part: the device always has a wallpaper, here a plain dark one on the home screen. */
    public static void setDarkWallpaper() throws java.io.IOException {
        Bitmap dark = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        dark.eraseColor(Color.rgb(0x26, 0x32, 0x38));
        android.app.WallpaperManager.getInstance(RuntimeEnvironment.getApplication()).setBitmap(dark, null, true,
                android.app.WallpaperManager.FLAG_SYSTEM);
    }

    /**
     * The user's part of batching: puts the apps with those labels into the batched apps (the model's source feed,
     * Client.getSource; the settings' choice of apps is not in the build) and lets conversations be batched (the
     * settings' switch; a notification of the "msg" category or MessagingStyle counts as a conversation).
     */
    public static void batchApps(String... labels) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("dralalio.launcher.key.EXCLUDE_CONVERSATIONS_FROM_BATCH", false).commit();
        Client client = KoinJavaComponent.get(Client.class);
        for (ItemInfo app : ((FavoritesRepository) KoinJavaComponent.get(FavoritesRepository.class)).getSnapshot().items) {
            if (java.util.Arrays.asList(labels).contains(app.getLabel().toString())) client.getSource().addItem(app);
        }
    }

    /**
     * The digest's time comes: the system posts the launcher's own summary to the listener (the batcher snoozes it
     * until the batch time), eight hours pass and the system posts it again, so the batcher posts the digest; its
     * content intent then opens, as a tap on it would (BatchedNotificationsActivity). Robolectric's clock here is the
 * machine's, so the hours pass as the batcher's last check time moved back.
     */
    public static Activity showDigest(NotificationListener listener) throws Exception {
        HostNotificationListener.postOwn(listener);
        settle();
        // Eight hours pass: the batcher's last check moves that far back, and the system's clock that far ahead.
        long hours8 = java.time.Duration.ofHours(8).toMillis();
        android.content.SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(listener);
        String lastCheck = "dralalio.launcher.key.LAST_NOTIFICATION_BATCH_CHECK_TIME";
        prefs.edit().putLong(lastCheck, prefs.getLong(lastCheck, System.currentTimeMillis()) - hours8).commit();
        HostNotificationListener.unsnoozeDue(listener, System.currentTimeMillis() + hours8);
        settle();
        android.app.Notification digest = shadowOf(listener.getSystemService(android.app.NotificationManager.class))
                .getNotification(0);
        Intent open = shadowOf(digest.contentIntent).getSavedIntent();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(open.getComponent().getClassName(),
                true, Start.class.getClassLoader());
        Activity shown = Robolectric.buildActivity(type, open).setup().get();
        settle();
        return shown;
    }

    /** Presses the keys of a -Dkeys list (KeyEvent names without KEYCODE_, such as ctrl+A), each handled before the next. */
    private static void pressKeys(Activity activity, String keys) throws InterruptedException {
        if (keys == null || keys.isEmpty()) {
            return;
        }
        for (String key : keys.split(",")) {
            boolean ctrl = key.toLowerCase().startsWith("ctrl+");
            int code = KeyEvent.keyCodeFromString("KEYCODE_" + (ctrl ? key.substring(5) : key).toUpperCase());
            int meta = ctrl ? KeyEvent.META_CTRL_ON : 0;
            activity.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, code, 0, meta));
            activity.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_UP, code, 0, meta));
            // As between two presses on a keyboard, the activity handles the key before the next one comes.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        settle();
    }

    /**
     * Installs an app with a MAIN/LAUNCHER activity for each label (package com.example.label-in-lower-case),
     * known to PackageManager and to LauncherApps for the current user, each with an icon of its own colour.
     */
    public static void installApps(String... labels) {
        installApps(Process.myUserHandle(), labels);
    }

    /** As the device has a work profile (user 10, managed): added, announced, then those apps installed in it. */
    public static android.os.UserHandle installWorkApps(String... labels) {
        Context context = RuntimeEnvironment.getApplication();
        android.os.UserManager users = context.getSystemService(android.os.UserManager.class);
        shadowOf(users).addProfile(0, 10, "Work", org.robolectric.shadows.ShadowUserManager.FLAG_MANAGED_PROFILE);
        android.os.UserHandle work = android.os.UserHandle.of(10);
        context.sendBroadcast(new Intent(Intent.ACTION_MANAGED_PROFILE_ADDED).putExtra(Intent.EXTRA_USER, work));
        installApps(work, labels);
        return work;
    }

    private static void installApps(android.os.UserHandle user, String... labels) {
        Context context = RuntimeEnvironment.getApplication();
        int[] colours = {Color.RED, Color.BLUE, Color.rgb(0, 140, 0), Color.MAGENTA, Color.rgb(255, 140, 0)};
        for (int i = 0; i < labels.length; i++) {
            String label = labels[i].trim();
            String packageName = "com.example." + label.toLowerCase().replaceAll("[^a-z0-9]", "");
            ComponentName component = new ComponentName(packageName, packageName + ".MainActivity");
            ApplicationInfo app = new ApplicationInfo();
            app.packageName = packageName;
            app.name = label;
            app.nonLocalizedLabel = label;
            app.flags = ApplicationInfo.FLAG_INSTALLED;
            app.enabled = true;
            ActivityInfo activity = new ActivityInfo();
            activity.packageName = packageName;
            activity.name = component.getClassName();
            activity.nonLocalizedLabel = label;
            activity.applicationInfo = app;
            activity.exported = true;
            activity.enabled = true;
            PackageInfo info = new PackageInfo();
            info.packageName = packageName;
            info.applicationInfo = app;
            shadowOf(context.getPackageManager()).installPackage(info);
            shadowOf(context.getPackageManager()).addOrUpdateActivity(activity);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowOf(context.getPackageManager()).addIntentFilterForActivity(component, filter);
            ColorDrawable icon = new ColorDrawable(colours[i % colours.length]);
            shadowOf(context.getPackageManager()).setApplicationIcon(packageName, icon);
            LauncherActivityInfoInternal internal = new LauncherActivityInfoInternal(
                    activity, new IncrementalStatesInfo(false, 1f, 0L), user);
            LauncherActivityInfo launcherInfo = ReflectionHelpers.callConstructor(LauncherActivityInfo.class,
                    ClassParameter.from(Context.class, context),
                    ClassParameter.from(LauncherActivityInfoInternal.class, internal));
            shadowOf(context.getSystemService(LauncherApps.class)).addActivity(user, launcherInfo);
        }
    }

    /**
     * Installs an app with a widget provider for each label (package com.example.label-in-lower-case, receiver
     * .Widget, 250x110 px), as AppWidgetManager lists the installed providers of the current user. "Label:configure"
     * gives the provider a configure activity (.Configure) and WIDGET_FEATURE_RECONFIGURABLE.
     */
    public static AppWidgetProviderInfo[] installWidgetProviders(String... labels) {
        Context context = RuntimeEnvironment.getApplication();
        AppWidgetProviderInfo[] infos = new AppWidgetProviderInfo[labels.length];
        for (int i = 0; i < labels.length; i++) {
            String label = labels[i].trim().split(":")[0];
            String packageName = "com.example." + label.toLowerCase().replaceAll("[^a-z0-9]", "");
            ApplicationInfo app = new ApplicationInfo();
            app.packageName = packageName;
            app.nonLocalizedLabel = label;
            app.flags = ApplicationInfo.FLAG_INSTALLED;
            app.enabled = true;
            app.uid = Process.myUid();
            PackageInfo info = new PackageInfo();
            info.packageName = packageName;
            info.applicationInfo = app;
            shadowOf(context.getPackageManager()).installPackage(info);
            ActivityInfo receiver = new ActivityInfo();
            receiver.packageName = packageName;
            receiver.name = packageName + ".Widget";
            receiver.nonLocalizedLabel = label;
            receiver.applicationInfo = app;
            AppWidgetProviderInfo provider = new AppWidgetProviderInfo();
            provider.provider = new ComponentName(packageName, receiver.name);
            provider.label = label;
            provider.providerInfo = receiver;
            provider.minWidth = 250;
            provider.minHeight = 110;
            if (labels[i].trim().endsWith(":configure")) {
                ActivityInfo configure = new ActivityInfo();
                configure.packageName = packageName;
                configure.name = packageName + ".Configure";
                configure.applicationInfo = app;
                configure.exported = true;
                shadowOf(context.getPackageManager()).addOrUpdateActivity(configure);
                provider.configure = new ComponentName(packageName, configure.name);
                provider.widgetFeatures = AppWidgetProviderInfo.WIDGET_FEATURE_RECONFIGURABLE;
            }
            shadowOf(AppWidgetManager.getInstance(context)).addInstalledProvidersForProfile(Process.myUserHandle(), provider);
            infos[i] = provider;
        }
        return infos;
    }

    /**
     * The system's part of a widget bind request (ACTION_APPWIDGET_BIND, which the launcher starts for a result when it
     * may not bind a widget itself): the user allows it, so the widget id is bound to the provider and the result is
     * RESULT_OK. False when no such request is waiting.
     */
    public static boolean answerWidgetBind(Activity activity) {
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(activity).peekNextStartedActivityForResult();
        if (request == null || !AppWidgetManager.ACTION_APPWIDGET_BIND.equals(request.intent.getAction())) {
            return false;
        }
        shadowOf(activity).getNextStartedActivityForResult();
        int id = request.intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
        ComponentName component = request.intent.getParcelableExtra(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER, ComponentName.class);
        AppWidgetManager manager = AppWidgetManager.getInstance(activity);
        for (AppWidgetProviderInfo info : manager.getInstalledProvidersForProfile(Process.myUserHandle())) {
            if (info.provider.equals(component)) {
                shadowOf(manager).addBoundWidget(id, info);
            }
        }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent());
        return true;
    }

    /**
     * The provider's part of a widget's configure activity (ACTION_APPWIDGET_CONFIGURE, which the launcher starts for
     * a result when a widget is added or edited): the user is done, so the result is RESULT_OK with the widget's id.
     * False when no such request is waiting.
     */
    public static boolean answerWidgetConfigure(Activity activity) {
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(activity).peekNextStartedActivityForResult();
        if (request == null || !AppWidgetManager.ACTION_APPWIDGET_CONFIGURE.equals(request.intent.getAction())) {
            return false;
        }
        shadowOf(activity).getNextStartedActivityForResult();
        int id = request.intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        return true;
    }

    /** The application whose content resolver holds the calendar provider stand-in (a new one for each test). */
    private static Context calendarHost;

    /**
     * The device's process start, which Robolectric leaves out: creates the manifest's startup provider (androidx.startup's
     * InitializationProvider), which runs the initializers that its meta-data names (WorkManager's among them).
     * The launcher's own package carries the time the device installed it (Robolectric leaves it at 0).
     */
    public static void startProviders() {
        Context app = RuntimeEnvironment.getApplication();
        PackageInfo own = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        own.firstInstallTime = own.lastUpdateTime = System.currentTimeMillis();
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "dralalio.launcher.androidx-startup");
    }

    /**
     * The device's calendar: registers the calendar provider stand-in, grants READ_CALENDAR and adds one event per
     * "Title@minutesFromNow" (an hour long, or "Title@minutesFromNow/minutesLong") to a calendar; the provider announces
     * the change.
     */
    public static void addEvents(String... specs) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR);
        if (calendarHost != app) {
            Robolectric.setupContentProvider(CalendarStandIn.class, CalendarContract.AUTHORITY);
            calendarHost = app;
        }
        ContentValues calendar = new ContentValues();
        calendar.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "Calendar");
        long calendarId = ContentUris.parseId(app.getContentResolver().insert(CalendarContract.Calendars.CONTENT_URI, calendar));
        long now = System.currentTimeMillis();
        for (String spec : specs) {
            int at = spec.lastIndexOf('@');
            String[] times = spec.substring(at + 1).split("/");
            long start = now + Long.parseLong(times[0]) * 60_000L;
            ContentValues event = new ContentValues();
            event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
            event.put(CalendarContract.Events.TITLE, spec.substring(0, at));
            event.put(CalendarContract.Events.DTSTART, start);
            event.put(CalendarContract.Events.DTEND, start + (times.length > 1 ? Long.parseLong(times[1]) : 60) * 60_000L);
            app.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
        }
    }

    /**
     * Gives apps installed by installApps shortcuts, as the apps would publish them: each "Label:Shortcut" (pinned
     * when ":pinned" follows) is a shortcut of the app with that label, to its main activity, that opens
     * label://shortcut (in lower case). The launcher, as the home app, may read them.
     */
    public static void addShortcuts(String... specs) {
        Context context = RuntimeEnvironment.getApplication();
        LauncherApps launcherApps = context.getSystemService(LauncherApps.class);
        shadowOf(launcherApps).setHasShortcutHostPermission(true);
        for (String spec : specs) {
            String[] parts = spec.trim().split(":");
            ShortcutInfo info = shortcut(context, parts[0], parts[1]);
            int flag = parts.length > 2 && parts[2].equals("pinned") ? ShortcutInfo.FLAG_PINNED : ShortcutInfo.FLAG_DYNAMIC;
            ReflectionHelpers.callInstanceMethod(info, "addFlags", ClassParameter.from(int.class, flag));
            shadowOf(launcherApps).addDynamicShortcut(info);
        }
    }

    /**
     * Installs an icon pack app (package com.example.label-in-lower-case), as the device would have it: an APK that
     * aapt makes in target/iconpacks, whose res/xml/appfilter.xml gives each of the apps {@code apps} (installed by
     * installApps) the pack's one drawable, a solid black square.
     */
    public static void installIconPack(String label, String... apps) throws Exception {
        String packageName = "com.example." + label.toLowerCase().replaceAll("[^a-z0-9]", "");
        File dir = new File("target/iconpacks/" + packageName);
        new File(dir, "res/xml").mkdirs();
        new File(dir, "res/drawable").mkdirs();
        java.nio.file.Files.writeString(new File(dir, "AndroidManifest.xml").toPath(),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"" + packageName + "\">"
                        + "<application android:label=\"" + label + "\"/></manifest>");
        java.nio.file.Files.writeString(new File(dir, "res/drawable/icon.xml").toPath(),
                "<shape xmlns:android=\"http://schemas.android.com/apk/res/android\"><solid android:color=\"#ff000000\"/>"
                        + "<size android:width=\"48dp\" android:height=\"48dp\"/></shape>");
        StringBuilder filter = new StringBuilder("<resources>");
        for (String app : apps) {
            String appPackage = "com.example." + app.trim().toLowerCase().replaceAll("[^a-z0-9]", "");
            filter.append("<item component=\"ComponentInfo{").append(appPackage).append('/').append(appPackage)
                    .append(".MainActivity}\" drawable=\"icon\"/>");
        }
        java.nio.file.Files.writeString(new File(dir, "res/xml/appfilter.xml").toPath(), filter.append("</resources>").toString());
        File apk = new File(dir, "pack.apk");
        java.lang.Process aapt = new ProcessBuilder("aapt", "package", "-f", "-M", "AndroidManifest.xml", "-S", "res",
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-F", apk.getName())
                .directory(dir).inheritIO().start();
        if (aapt.waitFor() != 0) {
            throw new IllegalStateException("aapt could not make the icon pack " + apk);
        }
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = packageName;
        app.nonLocalizedLabel = label;
        app.flags = ApplicationInfo.FLAG_INSTALLED;
        app.enabled = true;
        app.sourceDir = app.publicSourceDir = apk.getAbsolutePath();
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = app;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** The shortcut {@code name} of the app with that label, to its main activity, that opens label://name (in lower case). */
    public static ShortcutInfo shortcut(Context context, String label, String name) {
        String app = label.toLowerCase().replaceAll("[^a-z0-9]", "");
        String id = name.toLowerCase().replaceAll("[^a-z0-9]", "");
        ShortcutInfo info = new ShortcutInfo.Builder(context, id).setShortLabel(name)
                .setActivity(new ComponentName("com.example." + app, "com.example." + app + ".MainActivity"))
                .setIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(app + "://" + id))).build();
        ReflectionHelpers.setField(info, "mPackageName", "com.example." + app);
        return info;
    }

    /**
     * The system's part of the lock screen service: lists it among the enabled accessibility services and connects it
     * (on), or leaves it off; then the lock gesture (quick action 7, as the launcher's item for it runs it).
     */
    public static dralalio.launcher.lock_screen.LockScreenService lockGesture(Activity activity, boolean on) {
        dralalio.launcher.lock_screen.LockScreenService service = null;
        if (on) {
            android.provider.Settings.Secure.putString(activity.getContentResolver(), "enabled_accessibility_services",
                    new ComponentName(activity, dralalio.launcher.lock_screen.LockScreenService.class).flattenToString());
            service = Robolectric.setupService(dralalio.launcher.lock_screen.LockScreenService.class);
            service.onServiceConnected();
        }
        ((app.launcher.Importer) KoinJavaComponent.get(app.launcher.Importer.class)).create(7)
                .startItem(KoinJavaComponent.get(app.launcher.ClickEvent.class), activity.getWindow().getDecorView(), null, null);
        return service;
    }

    /** The platform's permission group of that name (android.permission-group.NAME), as the system has it. */
    public static String addPermissionGroup(String name) {
        android.content.pm.PermissionGroupInfo info = new android.content.pm.PermissionGroupInfo();
        info.name = name.contains(".") ? name : "android.permission-group." + name;
        info.packageName = "android";
        String label = name.substring(name.lastIndexOf('.') + 1);
        info.nonLocalizedLabel = label.charAt(0) + label.substring(1).toLowerCase();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addPermissionGroupInfo(info);
        return info.name;
    }

    /** The list row (the RecyclerView's child) that shows the text {@code label}. */
    public static View row(View root, String label) {
        View view = find(root, label);
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Taps the view that shows the text {@code text} or has it as its description (the clickable view it is in). */
    public static void tap(View root, String text) {
        View view = find(root, text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The home widget's view that is shown, or null. */
    public static android.appwidget.AppWidgetHostView widgetView(View view) {
        if (view instanceof android.appwidget.AppWidgetHostView && view.isShown()) {
            return (android.appwidget.AppWidgetHostView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.appwidget.AppWidgetHostView found = widgetView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    public static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view.isShown() && text.equals(String.valueOf(view.getContentDescription()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Starts the stand-in suggestion server (stubs/suggestions) on a free local port, points the engines' address
     * setting at it and chooses web suggestion engine {@code engine}.
     */
    public static HttpServer startSuggestions(int engine) throws java.io.IOException {
        HttpServer server = SuggestionServer.start(0, SuggestionServer.WORDS);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_ENGINE", engine)
                .putString(WebSuggestionTemplateKt.KEY_WEB_SUGGESTIONS_URL, "http://127.0.0.1:" + server.getAddress().getPort())
                .commit();
        return server;
    }

    /**
     * Starts the stand-in weather backend (stubs/weather) on a free local port with forecast data {@code data},
     * points the backend address setting at it and turns weather on for the location {@code location} ("lat,lon"),
     * by default the data's first place.
     */
    public static HttpServer startWeather(String data, String location) throws java.io.IOException {
        java.util.List<WeatherServer.Place> places = WeatherServer.parse(data);
        HttpServer server = WeatherServer.start(0, places);
        WeatherServer.Place first = places.get(0);
        String[] at = location == null || location.isEmpty() ? new String[]{"" + first.latitude, "" + first.longitude} : location.split(",");
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("dralalio.launcher.key.BACKEND_URL", "http://127.0.0.1:" + server.getAddress().getPort() + "/")
                .putBoolean("dralalio.launcher.key.WEATHER_ENABLED", true)
                .putString("dralalio.launcher.key.WEATHER_LOCATION_NAME", location == null || location.isEmpty() ? first.name : location)
                .putFloat("dralalio.launcher.key.WEATHER_LOCATION_LAT", Float.parseFloat(at[0]))
                .putFloat("dralalio.launcher.key.WEATHER_LOCATION_LONG", Float.parseFloat(at[1]))
                .commit();
        return server;
    }

    /**
     * Starts the stand-in backend (stubs/weather's server, no forecasts) with the account calls of {@code accounts} on a
     * free local port and points the backend address setting at it.
     */
    public static HttpServer startAccounts(BackendAccounts accounts) throws java.io.IOException {
        HttpServer server = WeatherServer.start(0, new java.util.ArrayList<>(), accounts);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("dralalio.launcher.key.BACKEND_URL", "http://127.0.0.1:" + server.getAddress().getPort() + "/")
                .commit();
        return server;
    }

    /**
     * Starts the stand-in wallpaper host (stubs/wallpapers) on a free local port, serving the images of {@code folder},
     * and points the wallpaper collection's host setting at it.
     */
    public static HttpServer startWallpapers(java.nio.file.Path folder) throws java.io.IOException {
        HttpServer server = WallpaperHost.start(0, folder);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(dralalio.launcher.theming.wallpapers.WallpaperHostAddressKt.KEY_WALLPAPERS_URL,
                        "http://127.0.0.1:" + server.getAddress().getPort())
                .commit();
        return server;
    }

    /**
     * The host's part of Activity.setDefaultKeyMode: Robolectric's activity shadow only records the mode, so the
     * platform's own handling of typed keys (with DEFAULT_KEYS_SEARCH_LOCAL a typed letter starts a search through
     * startSearch) is given back to the activity.
     */
    public static void restoreDefaultKeyMode(Activity activity) {
        ReflectionHelpers.setField(Activity.class, activity, "mDefaultKeyMode", shadowOf(activity).getDefaultKeymode());
        ReflectionHelpers.setField(Activity.class, activity, "mDefaultKeySsb", new SpannableStringBuilder());
    }

    /** Lets three seconds pass: the background loads finish and the main looper runs what they post. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(300);
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        }
    }

    /** The centre pixel of the icon of the all-apps row "Alpha". */
    public static int iconCentre(View root) {
        android.widget.ImageView icon = firstImage((ViewGroup) row(root, "Alpha"));
        Bitmap bitmap = Bitmap.createBitmap(icon.getWidth(), icon.getHeight(), Bitmap.Config.ARGB_8888);
        icon.draw(new Canvas(bitmap));
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static android.widget.ImageView firstImage(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof android.widget.ImageView) return (android.widget.ImageView) child;
            if (child instanceof ViewGroup && firstImage((ViewGroup) child) != null) return firstImage((ViewGroup) child);
        }
        return null;
    }

    /** Opens all apps with ctrl+A and returns the window's views. */
    public static View openAllApps(dralalio.launcher.ui.HomeActivity activity) throws InterruptedException {
        activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 0, KeyEvent.META_CTRL_ON));
        settle();
        return activity.getWindow().getDecorView();
    }

    /** The process ends and starts again on the same files: the home page of the new process. */
    public static ActivityController<dralalio.launcher.ui.HomeActivity> restart(ActivityController<dralalio.launcher.ui.HomeActivity> running)
            throws InterruptedException {
        running.pause().stop().destroy();
        restartApplication();
        ActivityController<dralalio.launcher.ui.HomeActivity> home = Robolectric.buildActivity(dralalio.launcher.ui.HomeActivity.class).setup();
        settle();
        return home;
    }

    /** Starts the application again (a new process), so that it reads what the earlier one stored. */
    public static void restartApplication() {
        ((dralalio.launcher.savesystem.Database) KoinJavaComponent.get(dralalio.launcher.savesystem.Database.class)).close();
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
        RuntimeEnvironment.getApplication().onCreate();
    }

    /** The texts of the shown text views under a view, in drawing order. */
    public static java.util.List<String> labels(View view) {
        java.util.List<String> out = new java.util.ArrayList<>();
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(labels(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println("  " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
