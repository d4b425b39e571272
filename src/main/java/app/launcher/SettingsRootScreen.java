/*
 * Root settings screen. Its constructor builds four child screens (general, Pro, widget, help)
 * from their dependency bundles. When asked for its preference item, it assembles one group titled
 * by pref_title. The group holds, in this order, the general and Pro screens' items, an optional
 * yearly usage-stats entry, a Pro offer entry, a help link entry, and then the widget and help
 * screens' items. The group is then built and added to the caller's builder.
 */
package app.launcher;

import android.content.Context;

import dralalio.launcher.R;
import app.launcher.HostActivity;

import de.Maxr1998.modernpreferences.PreferencesAdapter;

import java.util.List;

public final class SettingsRootScreen extends BaseScreen {
    public final UsageStatsNavigator usageStats;
    public final YearlyRecap bottomSheet;
    public final GeneralSettingsScreen generalScreen;
    public final ProSettingsScreen proScreen;
    public final WidgetSettingsScreen widgetScreen;
    public final HelpSettingsScreen helpScreen;
    public final List<BaseScreen> childScreens;

    public SettingsRootScreen(BaseScreen.Endpoint host, UsageStatsNavigator usageStatsNavigator, GeneralScreenDependencies dependencies, ProScreenDependencies dependencies2, WidgetScreenDependencies dependencies3, HelpScreenDependencies dependencies4, YearlyRecap yearlyRecap) {
        // This key becomes this.key, which names the group created in createScreenItem.
        super(host, "KEY_SCREEN_ROOT");
        this.usageStats = usageStatsNavigator;
        this.bottomSheet = yearlyRecap;
        this.generalScreen = new GeneralSettingsScreen(dependencies.endpoint, dependencies.appRepository, dependencies.notificationRepository, dependencies.notificationPermission, dependencies.preferences, dependencies.layoutSettings, dependencies.themeManager, dependencies.wallpaperManager, dependencies.fontManager, dependencies.searchSettings, dependencies.gestureSettings, dependencies.backupManager, dependencies.widgetManager, dependencies.badgeSettings);
        this.proScreen = new ProSettingsScreen(dependencies2.endpoint, dependencies2.imageSize, dependencies2.themeManager, dependencies2.preferences, dependencies2.iconPackManager, dependencies2.clockSettings, dependencies2.wallpaperManager, dependencies2.gestureSettings, dependencies2.dockSettings, dependencies2.accentColors, dependencies2.typefaceSettings, dependencies2.animationSettings);
        this.widgetScreen = new WidgetSettingsScreen(dependencies3.endpoint, dependencies3.screenDependencies, dependencies3.displaySettings, dependencies3.preferences);
        this.helpScreen = new HelpSettingsScreen(dependencies4.endpoint, dependencies4.supportRepository, dependencies4.displaySettings, dependencies4.feedbackSender);
        // The array order sets the order of childScreens: general, Pro, widget, help.
        BaseScreen[] baseScreenArr = new BaseScreen[4];
        baseScreenArr[0] = this.generalScreen;
        baseScreenArr[1] = this.proScreen;
        baseScreenArr[2] = this.widgetScreen;
        baseScreenArr[3] = this.helpScreen;
        this.childScreens = ListUtils.listOf(baseScreenArr);
    }

    /**
     * Children add their items into prefBuilder in a fixed order. Moving a call changes where that
     * child's items appear in the root group.
     */
    @Override
    public final PreferenceScreen createScreenItem(HostActivity settingsHost, PreferenceScreen.PreferenceGroupBuilder preferenceGroupBuilder) {
        PreferenceScreen.PreferenceGroupBuilder prefBuilder = new PreferenceScreen.PreferenceGroupBuilder(preferenceGroupBuilder, this.key);
        Context context = this.host;
        String string = context.getString(R.string.pref_title);
        // On non-Pro builds, StringFormatter combines the free_version_name resource with the
        // original title through the concatenation_newline resource. Pro builds keep the plain
        // title.
        if (!FeatureFlags.isPro()) {
            string = StringFormatter.format(this.host, R.string.concatenation_newline, 0, R.string.free_version_name, string, null);
        }
        prefBuilder.title = string;
        prefBuilder.enabled = false;
        this.generalScreen.createScreenItem(settingsHost, prefBuilder);
        this.proScreen.createScreenItem(settingsHost, prefBuilder);
        // The usage-stats entry is added only when the yearly recap reports itself available. Its
        // title carries the year from recapYear().
        if (this.bottomSheet.isAvailable()) {
            int year = YearlyRecap.Companion.recapYear();
            BasePreference preferenceBuilder = new BasePreference("KEY_USAGE_STATS");
            preferenceBuilder.title = context.getString(R.string.pref_yearly_usage_stats, Integer.valueOf(year));
            preferenceBuilder.iconRes = R.drawable.ic_rewind_24;
            preferenceBuilder.onClick = new BasePreference.ClickHandler() {
                @Override
                public final void onClick(PreferencesAdapter.ViewHolder viewHolder) {
                    SettingsRootScreen.this.usageStats.getClass();
                }
            };
            prefBuilder.add(preferenceBuilder);
        }
        BasePreference prefBuilder2 = new BasePreference("KEY_NIAGARA_PRO");
        PurchaseSource source = PurchaseSource.SETTINGS;
        // The offer is chosen for the SETTINGS source. It supplies this entry's title and summary,
        // and its action runs on click through ProClickListener.
        BillingManager.ProOffer proOffer = ProOffers.forSource(true, source);
        prefBuilder2.title = proOffer.title;
        prefBuilder2.summary = proOffer.summary;
        prefBuilder2.iconRes = R.drawable.ic_niagara_outlined_with_spark;
        prefBuilder2.onClick = new ProClickListener(proOffer);
        prefBuilder.add(prefBuilder2);
        BasePreference prefBuilder3 = new BasePreference("KEY_HELP");
        prefBuilder3.titleRes = R.string.pref_category_help;
        prefBuilder3.iconRes = R.drawable.ic_help_24dp;
        prefBuilder3.onClick = new BasePreference.ClickHandler() {
            @Override
            public final void onClick(PreferencesAdapter.ViewHolder viewHolder) {
                BaseScreen baseScreen = SettingsRootScreen.this;
                // The "pref_help" event is logged against the screen's workspace before the help
                // site is opened.
                EventLog.Tracker.logEvent(baseScreen.workspace, "pref_help");
                UrlOpener.open(baseScreen.host, "https://help.app-site.example");
            }
        };
        prefBuilder.add(prefBuilder3);
        this.widgetScreen.createScreenItem(settingsHost, prefBuilder);
        this.helpScreen.createScreenItem(settingsHost, prefBuilder);
        // build() runs only after every entry and child item has been added. The same built screen
        // is added to the parent builder and returned.
        PreferenceScreen preferenceScreen = prefBuilder.build();
        preferenceGroupBuilder.add(preferenceScreen);
        return preferenceScreen;
    }

    /**
     * Returns the list created in the constructor, not a new list per call.
     */
    @Override
    public final List<BaseScreen> getChildScreens() {
        return this.childScreens;
    }

    @Override
    public final SettingsPage createScreen(PageHost deps, SettingsPage.PageListener proListener) {
        // Each call creates a new SettingsPage for the given host and listener, with fixed
        // remaining arguments.
        return new SettingsPage(deps, proListener, 0, true, 4);
    }

    @Override
    public final String getTitleKey() {
        // The root supplies no title key; its title is set directly on the group in
        // createScreenItem.
        return null;
    }
}
