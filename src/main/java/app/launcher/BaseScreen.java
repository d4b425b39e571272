package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import java.util.Collections;
import java.util.List;

import dralalio.launcher.dialog.BaseDialogController;
import dralalio.launcher.dialog.ItemPickerActions;
import dralalio.launcher.ui.BaseLauncherActivity;

import kotlinx.coroutines.CoroutineScope;

/**
 * One settings screen: builds its group of rows under a parent group (a row there that opens it as
 * a page), holds the screens it opens, and hears the preference changes while the settings show.
 */
public abstract class BaseScreen implements SharedPreferences.OnSharedPreferenceChangeListener {
    /** What every settings screen is built from: the settings activity and its dialog host. */
    public static final class Endpoint {
        public final BaseLauncherActivity activity;
        public final ItemPickerActions dialogs;
        public final BaseDialogController.Payload dialogParent;
        public final Analytics analytics;

        public Endpoint(BaseLauncherActivity activity, ItemPickerActions dialogs, BaseDialogController.Payload dialogParent, Analytics analytics) {
            this.activity = activity;
            this.dialogs = dialogs;
            this.dialogParent = dialogParent;
            this.analytics = analytics;
        }
    }

    public final Endpoint endpoint;
    /** The key of the screen's group. */
    public final String key;
    public final Context host;
    public final Context context;
    public final BaseLauncherActivity activity;
    public final CoroutineScope scope;
    public final ItemPickerActions dialogHost;
    public final BaseDialogController.Payload dialogParent;
    public final Analytics analytics;
    /** Where the screen's events are logged. */
    public final Analytics workspace;
    public final Analytics screenNode;
    /** The launcher's changelog, which the Advanced page shows. */
    public final ChangelogSource changelog = new ChangelogSource();
    /** Shows the screen's sheets. */
    public final ScreenDialogs dialogManager;
    /** What the screen's sheets act for. */
    public final ComponentRecord record;

    public BaseScreen(Endpoint endpoint, String key) {
        this.endpoint = endpoint;
        this.key = key;
        this.activity = endpoint.activity;
        this.host = endpoint.activity;
        this.context = endpoint.activity;
        this.scope = LifecycleOwnerKt.getLifecycleScope(endpoint.activity);
        this.dialogHost = endpoint.dialogs;
        this.dialogParent = endpoint.dialogParent;
        this.analytics = endpoint.analytics;
        this.workspace = endpoint.analytics;
        this.screenNode = endpoint.analytics;
        this.dialogManager = new ScreenDialogs(endpoint.dialogs);
        this.record = new ComponentRecord(endpoint.activity, this.dialogManager);
    }

    /** Builds the screen's group under parent, adds it there and returns it. */
    public PreferenceGroup buildPreferences(BaseLauncherActivity activity, PreferenceGroup.PreferenceGroupBuilder parent) {
        return build(activity, PreferenceGroup.Builder.of(parent));
    }

    /** The same, under the name some screens write it by. */
    public PreferenceGroup build(BaseLauncherActivity activity, PreferenceGroup.Builder parent) {
        return buildPreferences(activity, parent);
    }

    /** The same, for a host that the root passes on. */
    public PreferenceScreen createScreenItem(HostActivity activity, PreferenceGroup.PreferenceGroupBuilder parent) {
        return (PreferenceScreen) buildPreferences((BaseLauncherActivity) activity, parent);
    }

    /** The page that the screen shows instead of a list of its rows; null for the list. */
    public SettingsPage createScreen(PageHost deps, SettingsPage.PageListener proListener) {
        return null;
    }

    public ScreenBase createScreen(ScreenContext context, ScreenBase.Builder builder) {
        return null;
    }

    /** The screens this one opens; each hears the preference changes too. */
    public List<BaseScreen> getChildScreens() {
        return getChildren();
    }

    public List<BaseScreen> getChildren() {
        return Collections.emptyList();
    }

    /** The view the screen shows in: the settings activity's content. */
    public View getRootView() {
        return activity.findViewById(android.R.id.content);
    }

    /** The name the screen is logged under. */
    public String getScreenKey() {
        return null;
    }

    public String getTitleKey() {
        return getScreenKey();
    }

    public String getSubtitle() {
        return null;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
    }
}
