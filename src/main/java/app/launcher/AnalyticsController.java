package app.launcher;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import dralalio.launcher.dialog.ItemPickerActions;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * What the analytics and digital wellbeing sheets act on: the usage-analytics consent (the
 * wellbeing initiative), the error and usage report setting, the scope their work runs in and the
 * dialog host that shows them.
 */
public final class AnalyticsController {
    /** The usage report controller; its preferences hold both settings. */
    public final UsageAnalyticsController context;
    /** Consent to the digital wellbeing initiative (advanced usage analytics). */
    public final Setting consent;
    /** Sharing of error and usage reports (read by AnalyticsController2). */
    public final Setting settings;
    public final CoroutineScope navigator;
    public final ItemPickerActions itemPicker;
    public final SheetLauncher actions;
    /** Main-thread handler that onboarding cards post their tasks to (e.g. WellbeingOptInTask). */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The same handler, under the name the Advanced page posts its row's action to. */
    public final Handler eventBus = handler;

    public AnalyticsController(UsageAnalyticsController context, CoroutineScope navigator, ItemPickerActions itemPicker) {
        this.context = context;
        this.consent = new Setting(context.getPreferences(), "dralalio.launcher.key.ADVANCED_USAGE_ANALYTICS_ENABLED");
        this.settings = new Setting(context.getPreferences(), "dralalio.launcher.key.ANALYTICS");
        this.navigator = navigator;
        this.itemPicker = itemPicker;
        this.actions = new SheetLauncher(itemPicker);
    }

    /** A boolean preference, off until set. */
    public static final class Setting {
        private final SharedPreferences preferences;
        private final String key;

        public Setting(SharedPreferences preferences, String key) {
            this.preferences = preferences;
            this.key = key;
        }

        public boolean isEnabled() {
            return preferences.getBoolean(key, false);
        }

        public void setEnabled(boolean enabled) {
            Prefs.putBooleanPref(preferences, key, enabled);
        }
    }

    /** Shows a sheet that the given action fills. */
    public static final class SheetLauncher {
        private final ItemPickerActions itemPicker;

        public SheetLauncher(ItemPickerActions itemPicker) {
            this.itemPicker = itemPicker;
        }

        @SuppressWarnings("unchecked")
        public void launch(Function1 fill) {
            itemPicker.collectItems(fill);
        }
    }
}
