/*
 * Builds the advanced settings group as a fixed sequence of clickable action items: app info,
 * changelog, default launcher, an optional uninstall item, restart, privacy policy, terms of
 * service and analytics. The licenses sub-screen follows these items. build creates a builder
 * under the parent, adds the items in display order, lets the licenses preference append its own
 * entries, then builds the group and attaches it to the parent. Each item's click handler calls a
 * private method, and handlers that need a view take it from the tapped row's holder. The
 * changelog handler sorts entries newest first before handing them to a dialog action, and the
 * analytics item only posts an action to the controller's event bus.
 */
package app.launcher;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.ui.BaseLauncherActivity;

import de.Maxr1998.modernpreferences.PreferencesAdapter;

import java.util.Collections;
import java.util.List;

public final class AdvancedScreen extends BaseScreen {
    public final AnalyticsController analytics;
    public final LicensesPreference headerPreference;
    public final AppListBlacklist launcherSwitcher;
    public final LoginSettings settingsStore;
    /**
     * A single-element immutable list holding only the licenses preference, returned by
     * getChildren, so the licenses screen is this screen's sole child.
     */
    public final List<BaseScreen> children;

    public AdvancedScreen(BaseScreen.Endpoint prefs,
                    LoginSettings settingsStore,
                    AppListBlacklist launcherSwitcher,
                    AnalyticsController analytics) {
        super(prefs, "KEY_SCREEN_ADVANCED");
        this.settingsStore = settingsStore;
        this.launcherSwitcher = launcherSwitcher;
        this.analytics = analytics;
        // Created once with the same endpoint as this screen and reused on every build, so it
        // always matches the child listed in children.
        this.headerPreference = new LicensesPreference(prefs);
        this.children = Collections.singletonList(this.headerPreference);
    }

    @Override
    public final PreferenceGroup build(BaseLauncherActivity activity, PreferenceGroup.Builder parent) {
        final PreferenceGroup.Builder screen = new PreferenceGroup.Builder(parent, this.key);
        screen.titleRes = R.string.pref_advanced;
        screen.iconRes = R.drawable.ic_more_horiz_white_24dp;
        screen.collapsible = false;
        screen.dividerEnabled = true;

        // App Info option
        ActionPreference appInfoPref = new ActionPreference("KEY_APP_INFO");
        appInfoPref.titleRes = R.string.app_options_info;
        appInfoPref.iconRes = R.drawable.ic_info_24dp;
        // The summary is a formatted resource string with the version text filled in as its only
        // argument.
        appInfoPref.summary = this.context.getString(R.string.pref_app_info_summary, "1.9.5");
        appInfoPref.clickHandler = new ActionPreference.ClickHandler() {
            @Override
            public void onClick(PreferencesAdapter.ViewHolder holder) {
                // The tapped row's view is forwarded so the handler can pass it on to the intent
                // launcher.
                AdvancedScreen.this.handleAppInfoClick(holder.pVrIv0ld58W66lDrOK25ioSukX1);
            }
        };
        screen.add(appInfoPref);

        // Changelog option
        ActionPreference changelogPref = new ActionPreference("KEY_CHANGELOG");
        changelogPref.titleRes = R.string.pref_changelog;
        changelogPref.iconRes = R.drawable.ic_insert_drive_file_24dp;
        changelogPref.clickHandler = new ActionPreference.ClickHandler() {
            @Override
            public void onClick(PreferencesAdapter.ViewHolder holder) {
                AdvancedScreen.this.handleChangelogClick(holder.pVrIv0ld58W66lDrOK25ioSukX1);
            }
        };
        screen.add(changelogPref);

        // Set Launcher option
        ActionPreference setLauncherPref = new ActionPreference("KEY_SET_LAUNCHER");
        setLauncherPref.titleRes = R.string.pref_switch_launcher;
        setLauncherPref.iconRes = R.drawable.ic_home_24dp;
        setLauncherPref.clickHandler = new ActionPreference.ClickHandler() {
            @Override
            public void onClick(PreferencesAdapter.ViewHolder holder) {
                AdvancedScreen.this.handleSetLauncherClick(holder.pVrIv0ld58W66lDrOK25ioSukX1);
            }
        };
        screen.add(setLauncherPref);

        // Uninstall Launcher option (conditional)
        if (EqualityUtils.equals(
                SettingsStore.get("show_uninstall_launcher_button"),
                Boolean.TRUE)) {
            // Added only when the stored setting compares equal to Boolean.TRUE; any other value
            // leaves this item out and the items after it move up one place.
            ActionPreference uninstallPref = new ActionPreference("KEY_UNINSTALL_LAUNCHER");
            uninstallPref.titleRes = R.string.uninstall_launcher;
            uninstallPref.iconRes = R.drawable.ic_delete_24dp;
            uninstallPref.clickHandler = new ActionPreference.ClickHandler() {
                @Override
                public void onClick(PreferencesAdapter.ViewHolder holder) {
                    AdvancedScreen.this.handleUninstallClick();
                }
            };
            screen.add(uninstallPref);
        }

        // Restart Launcher option
        ActionPreference restartPref = new ActionPreference("KEY_RESTART_LAUNCHER");
        restartPref.titleRes = R.string.pref_restart_launcher;
        restartPref.iconRes = R.drawable.ic_replay_24dp;
        restartPref.summaryRes = R.string.pref_restart_launcher_summary;
        restartPref.clickHandler = new ActionPreference.ClickHandler() {
            @Override
            public void onClick(PreferencesAdapter.ViewHolder holder) {
                AdvancedScreen.this.handleRestartClick();
            }
        };
        screen.add(restartPref);

        // Privacy Policy option
        ActionPreference privacyPref = new ActionPreference("KEY_PRIVACY_POLICY");
        privacyPref.titleRes = R.string.terms_privacy_policy;
        privacyPref.clickHandler = new ActionPreference.ClickHandler() {
            @Override
            public void onClick(PreferencesAdapter.ViewHolder holder) {
                AdvancedScreen.this.handlePrivacyClick();
            }
        };
        screen.add(privacyPref);

        // Terms of Service option
        ActionPreference tosPref = new ActionPreference("KEY_TOS");
        tosPref.titleRes = R.string.terms_terms_of_service;
        tosPref.clickHandler = new ActionPreference.ClickHandler() {
            @Override
            public void onClick(PreferencesAdapter.ViewHolder holder) {
                AdvancedScreen.this.handleTosClick();
            }
        };
        screen.add(tosPref);

        // Analytics option
        ActionPreference analyticsPref = new ActionPreference("KEY_ANALYTICS");
        analyticsPref.titleRes = R.string.analytics;
        analyticsPref.clickHandler = new ActionPreference.ClickHandler() {
            @Override
            public void onClick(PreferencesAdapter.ViewHolder holder) {
                AnalyticsController controller = AdvancedScreen.this.analytics;
                // Nothing is toggled here: a new action wrapping the controller is posted to the
                // controller's own event bus, and whatever handles that action does the work.
                controller.eventBus.post(new EnableAnalyticsAction(controller));
            }
        };
        screen.add(analyticsPref);

        // Runs after every action item has been added, so the licenses entries come last; they go
        // into this screen's builder, not into the parent.
        this.headerPreference.build(activity, screen);

        PreferenceGroup result = screen.build();
        // The group is attached to the parent before it is returned, so callers get a group that
        // is already in place.
        parent.add(result);
        return result;
    }

    private void handleAppInfoClick(View view) {
        // Opens the system app-details page for the fixed package "dralalio.launcher", whatever
        // package the app is actually running as.
        IntentLauncher.launch(
                this.context,
                new Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                        .setData(Uri.fromParts("package", "dralalio.launcher", null)),
                view);
        AnalyticsTracker.Companion.track(this.activity, "pref_app_info");
    }

    private void handleChangelogClick(View view) {
        // The entries are parsed from the changelog source and sorted with ChangelogComparator,
        // which puts the newest version first; the dialog then shows them in this order.
        List<ChangelogEntry> entries = CollectionsKt.sortedWith(
                ChangelogSource.parse(this.changelog.getEntries()),
                new ChangelogComparator());
        this.dialogManager.show(new ChangelogDialogAction(entries, this, view));
    }

    private void handleSetLauncherClick(View view) {
        this.launcherSwitcher.setAsDefault(view);
        AnalyticsTracker.Companion.track(this.activity, "pref_select_home");
    }

    private void handleUninstallClick() {
        // Unlike the other dialog handlers, this one uses the record's own dialog manager and
        // gives the dialog action the record, not this screen.
        this.record.dialogs.show(new UninstallDialogAction(this.record));
    }

    private void handleRestartClick() {
        LauncherRestarter.restart(this.context);
    }

    private void handlePrivacyClick() {
        // The privacy and terms handlers log the same event name, so analytics cannot tell the two
        // clicks apart.
        AnalyticsTracker.Companion.track(this.activity, "pref_advanced");
        UrlOpener.open(this.context, "https://homeapp.example/privacy");
    }

    private void handleTosClick() {
        AnalyticsTracker.Companion.track(this.activity, "pref_advanced");
        UrlOpener.open(this.context, "https://homeapp.example/tos");
    }

    @Override
    public final List<BaseScreen> getChildren() {
        return this.children;
    }

    @Override
    public final String getScreenKey() {
        // This key differs from the key passed to the superclass constructor.
        return "pref_screen_advanced";
    }
}
