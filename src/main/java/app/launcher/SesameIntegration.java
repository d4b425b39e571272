/*
 * Bridges the launcher to the Sesame frontend library: it decides when to connect, answers search
 * and recent-shortcut queries, launches shortcuts, and drives the Sesame promotion and permission
 * prompts and the integration dialog. refreshIntegration gates the connection by combining the
 * edge package flag from EdgeAppCallback, pro access and the stored permission-seen flag. isActive
 * also requires the onConnect callback to have fired, and while inactive the search and
 * recent-shortcut queries return null or an empty list. Readiness changes are pushed on a shared
 * flow, and shortcut models are cached by id in a lazily created 64-entry LRU cache that is
 * cleared when system state or icon shape preferences change.
 */
package app.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ShortcutInfo;
import android.util.LruCache;
import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.dialog.ItemPickerActions;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.util.SwitchCaseException;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import ninja.sesame.lib.bridge.v1.SearchResults;
import ninja.sesame.lib.bridge.v1.SesameFrontend;
import ninja.sesame.lib.bridge.v1.SesameInitOnComplete;
import ninja.sesame.lib.bridge.v1.SesameShortcut;
import ninja.sesame.lib.bridge.v1.ShortcutAction;

public final class SesameIntegration
        implements SesameInitOnComplete,
        AnalyticsTracker.AssistantListener,
        OnboardingCallback,
        SharedPreferences.OnSharedPreferenceChangeListener,
        NougatSupport {

    public static final Companion Companion = new Companion();

    public static final class Companion {
    }

    public final Context context;
    public final EventBus promptController;
    public final Database database;
    public final ItemPickerActions itemPicker;
    public final AppSettings appSettings;
    public final AssistantSettings shortcutSource;
    public final IconConfig iconConfig;
    public final AnalyticsTracker proAccess;
    public final IntegrationSwitch integrationSwitch;
    public final SharedPreferences preferences;
    public final EdgeAppCallback edgeCallback;
    /**
     * Gives each SesameItem built in toShortcutModel a fresh number; it starts at 0, so the first
     * model gets 1.
     */
    public final AtomicInteger idCounter;

    public final MutableSharedFlow events;
    /**
     * Built on first access through CacheFactory, so no LruCache exists until a shortcut is
     * modelled or an eviction is requested.
     */
    public final Lazy shortcutCache;

    public final SharedFlow integrationState;
    /**
     * Last value computed by refreshIntegration, recording whether init or disconnect was last
     * requested.
     */
    public boolean integrationEnabled;
    /**
     * Set only by the onConnect and onDisconnect callbacks; isActive needs both this and
     * integrationEnabled.
     */
    public boolean connected;

    public SesameIntegration(ProfileAppsReceiver profileApps, EventBus promptController, AppSettings appSettings, ItemPickerActions itemPicker, Database database, AssistantSettings shortcutSource, Context context, AnalyticsTracker proAccess, IntegrationSwitch integrationSwitch, SharedPreferences preferences, IconConfig iconConfig) {
        this.promptController = promptController;
        this.appSettings = appSettings;
        this.itemPicker = itemPicker;
        this.database = database;
        this.shortcutSource = shortcutSource;
        this.context = context;
        this.proAccess = proAccess;
        this.integrationSwitch = integrationSwitch;
        this.preferences = preferences;
        this.iconConfig = iconConfig;

        // Replay 0 with one buffered slot and DROP_OLDEST: tryEmit never suspends or fails, a late
        // collector sees no past value, and a value not yet consumed is replaced by the newest
        // one.
        events = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
        integrationState = FlowKt.asSharedFlow(events);
        edgeCallback = new EdgeAppCallback(this);
        shortcutCache = LazyKt.lazy(CacheFactory.instance);
        idCounter = new AtomicInteger(0);

        // Listeners are registered last, after every field is assigned, so a callback arriving
        // during registration finds the object complete.
        proAccess.addListener(this, false);
        profileApps.addPendingPackage(edgeCallback);
        preferences.registerOnSharedPreferenceChangeListener(this);
    }

    public final void refreshIntegration() {
        // For example, edge installed and pro on but permission not yet seen gives false, so the
        // library stays disconnected.
        boolean shouldEnable = edgeCallback.enabled && proAccess.isEnabled() && preferences.getBoolean("dralalio.launcher.key.SESAME_PERMISSION_SEEN", false);

        // Acts only on a change, so the many callers (package events, flag changes) can call it
        // freely without repeated init or disconnect.
        if (shouldEnable == integrationEnabled) {
            return;
        }
        integrationEnabled = shouldEnable;

        if (shouldEnable) {
            // This object is passed as the completion listener, and its onConnect and onDisconnect
            // set connected.
            SesameFrontend.init(context, this);
        } else {
            SesameFrontend.disconnect(context);
        }
    }

    @Override
    public final SearchResults searchAll(String query) {
        // Returns null rather than an empty result when inactive, so callers must handle null.
        if (!isActive()) {
            return null;
        }
        return SesameFrontend.search(query, 0, 0, true, null, 0);
    }

    @Override
    public final SearchResults searchSesame(String query, SearchPage page) {
        if (!isActive()) {
            return null;
        }
        return SesameFrontend.search(query, 0, 8, true, page, 4);
    }

    @Override
    public final void runShortcut(SesameShortcut shortcut) {
        if (!isActive()) {
            return;
        }

        // Only the first action of the shortcut is ever run.
        ShortcutAction action = ArrayUtils.first(shortcut.actions);

        boolean isHandled = SesameFrontend.runAction(context, action);

        // If the library does not handle the action itself, its intent is copied, given launch
        // flags and started through launchIntent, which checks isActive again.
        if (!isHandled) {
            Intent intent = new Intent(action.intent);
            IntentLauncher.addLaunchFlags(intent, true);
            launchIntent(intent);
        }
    }

    @Override
    public final void onDisconnect() {
        CrashReporter.INSTANCE.log("onDisconnect");
        connected = false;
        // Emits readiness rather than connected alone, since readiness also requires the library's
        // integration state.
        events.tryEmit(Boolean.valueOf(isIntegrationReady()));
    }

    @Override
    public final void onConnect() {
        CrashReporter.INSTANCE.log("onConnect");
        connected = true;
        events.tryEmit(Boolean.valueOf(isIntegrationReady()));
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        // Cached models were built under the old system state or icon shape, so all are dropped
        // and rebuilt on the next lookup.
        boolean shouldEvictCache = Equality.areEqual(key, "dralalio.launcher.key.SYSTEM_STATE") || Equality.areEqual(key, "dralalio.launcher.key.ADAPTIVE_ICON_SHAPE_PATH");
        if (shouldEvictCache) {
            ((LruCache) shortcutCache.getValue()).evictAll();
        }
    }

    @Override
    public final void launchIntent(Intent intent) {
        // Does nothing while inactive, so this method never starts an intent without first adding
        // the library's package authorization.
        if (!isActive()) {
            return;
        }

        SesameFrontend.addPackageAuth(context, intent);
        context.startActivity(intent);
    }

    @Override
    public final TutorialHsi createCard(Tutorial promptKind, final TutorialHsi.Builder params) {
        int titleRes;
        // Only the two Sesame prompt kinds are supported; any other Tutorial value throws
        // SwitchCaseException.
        switch (promptKind) {
            case SESAME_PRO_PROMOTION:
                titleRes = R.string.sesame_pro_promotion_title;
                break;
            case SESAME_PERMISSION_PROMPT:
                titleRes = R.string.sesame_integration_enable;
                break;
            default:
                throw new SwitchCaseException(promptKind);
        }

        // Tapping the card's more button runs PromoAction, which opens the integration dialog as a
        // request.
        Function2 menuOnClick = new PromoAction();

        return CardFactory.create(params.context, params, titleRes, null, R.string.button_more, null, R.drawable.ic_sesame_24dp, 0, menuOnClick);
    }

    @Override
    public final List<SesameShortcut> getRecentAppShortcuts() {
        return isActive() ? SesameFrontend.getRecentAppShortcuts(null, true, 3) : EmptyList.INSTANCE;
    }

    @Override
    public final List<SesameItem> getAllRecentShortcuts() {
        if (!isActive()) {
            return EmptyList.INSTANCE;
        }

        // Walks the assistant source's apps; items that are not AppPackageInfo, or that have
        // shortcutsEnabled off, add nothing.
        List apps = (List) shortcutSource.getApps();
        List shortcuts = new ArrayList();

        for (ItemInfo item : (Iterable<? extends ItemInfo>) apps) {
            List appShortcuts;
            if (!(item instanceof AppPackageInfo)) {
                appShortcuts = EmptyList.INSTANCE;
            } else {
                AppPackageInfo pkg = (AppPackageInfo) item;
                appShortcuts = pkg.shortcutsEnabled ? SesameFrontend.getRecentComponentShortcuts(pkg.getComponent().getComponentName(), true, 20) : EmptyList.INSTANCE;
            }

            CollectionUtils.addAll((Iterable) appShortcuts, shortcuts);
        }

        // Models are built after collection; a shortcut with no id makes toShortcutModel return
        // null and is dropped.
        List result = new ArrayList();
        for (Object obj : (Iterable) shortcuts) {
            SesameShortcut shortcut = (SesameShortcut) obj;
            SesameItem item = toShortcutModel(shortcut);
            if (item != null) {
                result.add(item);
            }
        }
        return result;
    }

    @Override
    public final List<SesameItem> getRecentComponentShortcuts(ComponentName componentName) {
        if (!isActive()) {
            return EmptyList.INSTANCE;
        }

        // Same filtering as getAllRecentShortcuts, but for one component only.
        List shortcuts = SesameFrontend.getRecentComponentShortcuts(componentName, true, 8);

        List result = new ArrayList();
        for (Object obj : (Iterable) shortcuts) {
            SesameShortcut shortcut = (SesameShortcut) obj;
            SesameItem item = toShortcutModel(shortcut);
            if (item != null) {
                result.add(item);
            }
        }
        return result;
    }

    @Override
    public final List<Integer> getRecentAppIds() {
        if (!isActive()) {
            return EmptyList.INSTANCE;
        }

        List shortcuts = SesameFrontend.getRecentApps(4);
        // Serial of the current user, used so that only this user's apps are matched in the
        // database.
        long userSerial = appSettings.getMySerial();
        List result = new ArrayList();

        for (Object obj : (Iterable) shortcuts) {
            SesameShortcut shortcut = (SesameShortcut) obj;
            String componentStr = shortcut.componentName;
            Integer appId = null;

            // Entries with no component string, an unparsable one, or no matching app row are
            // skipped, so the result can be shorter than the list returned by the library.
            if (componentStr != null) {
                ComponentName component = ComponentName.unflattenFromString(componentStr);
                if (component != null) {
                    appId = database.appDao().findAppId(component.getPackageName(), component.getClassName(), userSerial);
                }
            }

            if (appId != null) {
                result.add(appId);
            }
        }

        return result;
    }

    @Override
    public final NougatShortcutItem buildShortcutItem(final AppInfoLookup lookup, SesameShortcut model) {
        // Returns null below API 25, where ShortcutInfo does not exist, and when the library has
        // no ShortcutInfo for the model; unlike the queries, there is no isActive check.
        if (!SdkLevels.atLeastApi25) {
            return null;
        }

        Object result;

        ShortcutInfo info = SesameFrontend.getShortcutInfo(context, model);
        if (info == null) {
            result = null;
        } else {
            AppSettings settings = appSettings;
            result = new NougatShortcutItem(settings, (AppInfoLookup) lookup, info);
        }

        return (NougatShortcutItem) result;
    }

    @Override
    public final boolean canShowTutorial(Tutorial promptKind) {
        boolean result;
        // Both prompts need the edge package; pro access splits them: the promotion is for users
        // without pro who have not dismissed it, the permission prompt for pro users who have not
        // yet seen it.
        switch (promptKind) {
            case SESAME_PRO_PROMOTION:
                result = edgeCallback.enabled && !preferences.getBoolean("dralalio.launcher.key.SESAME_PROMOTION_DISMISSED", false) && !proAccess.isEnabled();
                break;
            case SESAME_PERMISSION_PROMPT:
                result = edgeCallback.enabled && !preferences.getBoolean("dralalio.launcher.key.SESAME_PERMISSION_SEEN", false) && proAccess.isEnabled();
                break;
            default:
                throw new SwitchCaseException(promptKind);
        }
        return result;
    }

    @Override
    public final void onFlagsChanged(Account2.Flags flags) {
        showPermissionPrompt();
        promptController.updatePrompt(Tutorial.SESAME_PRO_PROMOTION, this);
        refreshIntegration();
    }

    public final boolean isActive() {
        return integrationEnabled && connected && proAccess.isEnabled();
    }

    @Override
    public final boolean requestIntegration(boolean enable) {
        // Returns true when already in the wanted state; otherwise it shows the dialog with enable
        // as its requested flag and an empty weak reference, and returns false.
        if (isIntegrated() == enable) {
            return true;
        } else {
            showIntegrationDialog(enable, new WeakReference(null));
            return false;
        }
    }

    @Override
    public final boolean isIntegrated() {
        // Unlike isIntegrationReady, this does not require connected, so it can be true before
        // onConnect arrives.
        return integrationEnabled && proAccess.isEnabled() && SesameFrontend.getIntegrationState(context);
    }

    @Override
    public final boolean isIntegrationReady() {
        return isActive() && SesameFrontend.getIntegrationState(context);
    }

    @Override
    public final SharedFlow getIntegrationStateFlow() {
        return integrationState;
    }

    @Override
    public final Intent getConfigIntent(PackageUserKey key) {
        Intent intent;
        // Only for the launcher's own user handle; packages of other profiles get null.
        if (isActive() && appSettings.isMyHandle(key.user)) {
            intent = SesameFrontend.createAppConfigIntent(key.packageName);
        } else {
            intent = null;
        }
        return intent;
    }

    public final void showIntegrationDialog(boolean requested, WeakReference<DialogHolder> dialogRef) {
        // These flags are sampled now and fixed inside the builder; only the edge flag is read
        // again when the dialog content is built.
        boolean isIntegrated = isIntegrated();
        Context context = this.context;
        SesameIntegration integration = this;
        boolean isPro = proAccess.isEnabled();
        IntegrationDialogBuilder builder = new IntegrationDialogBuilder(context, integration, isPro, isIntegrated, requested, dialogRef);
        ItemPickerActions.Defaults.getSelectionDefault(itemPicker, builder);
    }

    public final void setPermissionSeen(boolean permissionSeen) {
        Prefs.putBooleanPref(preferences, "dralalio.launcher.key.SESAME_PERMISSION_SEEN", permissionSeen);
    }

    public final void showPermissionPrompt() {
        promptController.updatePrompt(Tutorial.SESAME_PERMISSION_PROMPT, this);
    }

    @Override
    public final SesameItem toShortcutModel(SesameShortcut shortcut) {
        // A shortcut without an id cannot be keyed in the cache, so it yields no model.
        String id = shortcut.id;
        if (id == null) {
            return null;
        }

        // A cache hit returns the same instance, so its number stays the same across queries;
        // after a miss or an eviction a new model gets the next counter value, for example 1 for
        // the first miss after start.
        SesameItem item = (SesameItem) ((LruCache) shortcutCache.getValue()).get(id);
        if (item != null) {
            return item;
        }

        int counter = idCounter.incrementAndGet();

        IconConfig icons = iconConfig;
        SesameItem model = new SesameItem(shortcut, counter, this, icons.defaultIcon, icons.fallbackIcon);

        ((LruCache) shortcutCache.getValue()).put(shortcut.id, model);
        return model;
    }

    /**
     * Card menu handler: ignores its row and view arguments and opens the integration dialog as a
     * request, passing null instead of a weak reference.
     */
    final class PromoAction extends Lambda implements Function2 {

        PromoAction() {
            super(2);
        }

        @Override
        public final Object invoke(Object row, Object clickView) {
            TutorialHsi row2 = (TutorialHsi) row;
            clickView = (View) clickView;
            SesameIntegration sesame = SesameIntegration.this;
            sesame.showIntegrationDialog(true, null);
            return Unit.INSTANCE;
        }
    }
}
