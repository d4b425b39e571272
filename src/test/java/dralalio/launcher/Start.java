package dralalio.launcher;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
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

import app.launcher.WebSuggestionTemplateKt;
import suggestions.SuggestionServer;

/**
 * The start under Robolectric, the Android host here; not a test, it asserts nothing.
 * Robolectric creates the application that the manifest names; this opens one activity by class name
 * (-Dactivity=..., default dralalio.launcher.ui.HomeActivity) with an optional -Daction=, -Ddata= and
 * -Dextras=key=value,key=value, drives it to resumed, writes target/start.png and prints the texts shown.
 * -Dapps=Label,Label,... first installs one app with a launcher activity per label, as the device would have them.
 * -Dcontacts=Name,Name,... grants READ_CONTACTS and adds those contacts to the device's contacts (DeviceContacts).
 * -Dshortcuts=Label:Shortcut,Label:Shortcut:pinned,... gives those apps those shortcuts (addShortcuts).
 * -Diconpack=Label installs an icon pack with that label that has an icon for each of those apps (installIconPack).
 * -Dkeys=key,ctrl+key,... then presses those keys (KeyEvent names without KEYCODE_, such as ctrl+A) on the activity.
 * -Dlongpress=Label then long-presses the row that shows that label.
 * -Dtap=Text,Text,... then taps, one after the other, the view that shows each text or has it as its description
 * (such as a row of the options sheet, then a dialog's button), and -Dthenkeys=key,... presses those keys after them.
 * -Dinput=text then fills the shown dialog's text input and presses its okay button.
 * -Dinstaller=Package records that package as the one that installed the launcher (its install source).
 * -Dsuggestions=1 (or 0) chooses that web suggestion engine and starts the stand-in suggestion server for it.
 * -Dalarm=minutes sets the device's next alarm clock (AlarmManager) that many minutes from now; a minute tick
 * after the start lets the home page's glance show it.
 * The picture and the texts are taken once the activity has settled (its lists load in the background); the
 * activities that the app started (the intents it sent the system) are printed too.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = LaunchingLauncherApps.class)
public class Start {

    @Test
    public void start() throws Exception {
        String apps = System.getProperty("apps");
        if (apps != null && !apps.isEmpty()) {
            installApps(apps.split(","));
        }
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
        String engine = System.getProperty("suggestions");
        if (engine != null && !engine.isEmpty()) {
            startSuggestions(Integer.parseInt(engine));
        }
        String alarm = System.getProperty("alarm");
        if (alarm != null && !alarm.isEmpty()) {
            Context app = RuntimeEnvironment.getApplication();
            app.getSystemService(AlarmManager.class).setAlarmClock(
                    new AlarmManager.AlarmClockInfo(System.currentTimeMillis() + Long.parseLong(alarm) * 60_000L, null),
                    PendingIntent.getBroadcast(app, 0, new Intent("alarm"), PendingIntent.FLAG_IMMUTABLE));
        }
        // -Dsettings opens the settings (SettingsActivity) instead of the home page.
        String name = System.getProperty("activity", System.getProperty("settings") != null
                ? "dralalio.launcher.settings.SettingsActivity" : "dralalio.launcher.ui.HomeActivity");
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
        String extras = System.getProperty("extras");
        if (extras != null && !extras.isEmpty()) {
            for (String pair : extras.split(",")) {
                int eq = pair.indexOf('=');
                intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        restoreDefaultKeyMode(controller.get());
        settle();
        if (alarm != null && !alarm.isEmpty()) {
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
            settle();
        }
        Activity activity = controller.get();
        pressKeys(activity, System.getProperty("keys"));
        String longpress = System.getProperty("longpress");
        if (longpress != null && !longpress.isEmpty()) {
            row(activity.getWindow().getDecorView(), longpress).performLongClick();
            settle();
        }
        String taps = System.getProperty("tap");
        if (taps != null && !taps.isEmpty()) {
            for (String text : taps.split(",")) {
                tap(activity.getWindow().getDecorView(), text);
                settle();
            }
        }
        String input = System.getProperty("input");
        if (input != null) {
            ((EditText) activity.findViewById(R.id.text_input)).setText(input);
            // The text input's okay button.
            activity.findViewById(R.id.button_negative).performClick();
            settle();
        }
        pressKeys(activity, System.getProperty("thenkeys"));
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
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
            System.out.println("  " + started.getAction() + " " + started.getDataString() + " " + started.getComponent());
        }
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
                    activity, new IncrementalStatesInfo(false, 1f, 0L), Process.myUserHandle());
            LauncherActivityInfo launcherInfo = ReflectionHelpers.callConstructor(LauncherActivityInfo.class,
                    ClassParameter.from(Context.class, context),
                    ClassParameter.from(LauncherActivityInfoInternal.class, internal));
            shadowOf(context.getSystemService(LauncherApps.class)).addActivity(Process.myUserHandle(), launcherInfo);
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
            String app = parts[0].toLowerCase().replaceAll("[^a-z0-9]", "");
            String id = parts[1].toLowerCase().replaceAll("[^a-z0-9]", "");
            ShortcutInfo info = new ShortcutInfo.Builder(context, id).setShortLabel(parts[1])
                    .setActivity(new ComponentName("com.example." + app, "com.example." + app + ".MainActivity"))
                    .setIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(app + "://" + id))).build();
            ReflectionHelpers.setField(info, "mPackageName", "com.example." + app);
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

    private static View find(View view, String text) {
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
     * The host's part of Activity.setDefaultKeyMode: Robolectric's activity shadow only records the mode, so the
     * platform's own handling of typed keys (with DEFAULT_KEYS_SEARCH_LOCAL a typed letter starts a search through
     * startSearch) is given back to the activity.
     */
    public static void restoreDefaultKeyMode(Activity activity) {
        ReflectionHelpers.setField(Activity.class, activity, "mDefaultKeyMode", shadowOf(activity).getDefaultKeymode());
        ReflectionHelpers.setField(Activity.class, activity, "mDefaultKeySsb", new SpannableStringBuilder());
    }

    /** Lets three seconds pass: the background loads finish and the main looper runs what they post. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(300);
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        }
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
