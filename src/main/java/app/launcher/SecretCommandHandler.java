/*
 * Turns typed command strings into launcher actions. onCommand normalizes the raw text, then
 * either runs it at once or hands it to a confirmation dialog action. It runs at once only when a
 * caller-supplied hash matches the raw code combined with a per-install key kept in preferences.
 * handleCommand strips all spacing, applies the version-blacklist and sign-in gates, and
 * dispatches on an exact command word or on a dotted form such as resize.4.5. Collaborators come
 * from lazily resolved lookups or straight from the Koin root scope, and much of the work goes to
 * coroutines on the activity's lifecycle scope or to WorkManager.
 */
package app.launcher;

import org.koin.core.context.GlobalContext;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import org.koin.core.component.KoinComponent;
import kotlin.text.StringsKt;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Vibrator;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.core.content.ContextCompat;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import com.google.firebase.installations.FirebaseInstallations;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import org.koin.core.Koin;
import org.koin.core.component.KoinScopeComponent;

import dralalio.launcher.R;
import dralalio.launcher.dialog.ItemPickerActions;
import dralalio.launcher.icon.icon_pack.custom_icon.CustomIconUploadWorker;
import dralalio.launcher.notification.NotificationListener;
import dralalio.launcher.notification.NotificationLogViewer;
import dralalio.launcher.notification.NotificationOnboardingPresenter;
import dralalio.launcher.notification.batching.BatchedNotificationsActivity;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.usage.UsageReportUploadWorker;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;
import java.util.regex.Pattern;

import kotlin.NoWhenBranchMatchedException;

/**
 * The class is final and implements KoinComponent but not KoinScopeComponent, so each "this
 * instanceof KoinScopeComponent" test in handleCommand is false and those lookups resolve from the
 * root scope of the global Koin context.
 */
public final class SecretCommandHandler implements KoinComponent {
   public static final SecretCommandHandler.Companion Companion = new SecretCommandHandler.Companion();
   /**
    * Holds the same HomeActivity as homeActivity; the code uses the two interchangeably as the
    * context for toasts, intents and WorkManager.
    */
   public final HomeActivity activity;
   public final HomeActivity homeActivity;
   /**
    * The activity's lifecycle scope; every coroutine launched by a command lives on it and is
    * cancelled along with the activity's lifecycle.
    */
   public final LifecycleCoroutineScopeImpl scope;
   /**
    * Supplies the dialog that shows the confirmation, error and app-link actions.
    */
   public final Lazy dialogLazy;
   public final Lazy onboardingLazy;
   /**
    * Read only by the "refreshicons" and "ba" commands, which differ just in the IconRefresh
    * target passed to apply.
    */
   public final Lazy iconManagerLazy;
   /**
    * Read only by the FAB toggle command, which changes and persists its fields directly.
    */
   public final Lazy searchLazy;
   /**
    * Its login state gates every command whose stripped text starts with "internal".
    */
   public final Lazy settingsLazy;
   public final Lazy<Client> clientLazy;
   /**
    * Backs getHomeScreen, which nearly every command and the post-command reload use.
    */
   public final Lazy repositoryLazy;
   public final Lazy prefsLazy;
   public final Lazy usageReportLazy;
   public final Lazy<OveruseSurveyManager> surveyLazy;
   /**
    * Shared by "togglepreferexternal", "restorepurchases" and "prointernal".
    */
   public final Lazy purchaseLazy;
   public final Lazy demoLazy;
   /**
    * Read at the top of every handleCommand call for the version blacklist, so the first command
    * forces its resolution. "suppresssetlauncherprompt" fetches its own ContactSearchSettings from
    * the root scope instead of using this field.
    */
   public final Lazy launcherPromptLazy;
   /**
    * Supplies the dialog and context for the diagnostic commands that show a value, such as the
    * media data, the account uuid, the vibration check and the crash user id.
    */
   public final DebugActions commandHelper;

   /**
    * Only stores references and wraps each lookup in a Lazy. Nothing is resolved until a getter or
    * a command first calls getValue, and SYNCHRONIZED mode makes that first resolution run once
    * even if threads race.
    */
   public SecretCommandHandler(HomeActivity activity) {
      this.activity = activity;
      this.homeActivity = activity;
      // The lifecycle scope is cast to its implementation type; coroutine launches below accept it
      // as a CoroutineScope.
      this.scope = (LifecycleCoroutineScopeImpl) LifecycleOwnerKt.getLifecycleScope(activity);
      this.dialogLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new SecretCommandLookup(this));
      this.onboardingLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ScopedLookup(this, OnboardingController.class));
      this.iconManagerLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ScopedLookup(this, IconApplier.class));
      this.searchLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ScopedLookup(this, SearchFabSettings.class));
      this.settingsLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceLookupOne(this));
      this.clientLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ScopedLookup(this, Client.class));
      this.repositoryLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ScopedLookup(this, HomeScreen.class));
      this.prefsLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new PreferencesLookup(this));
      this.usageReportLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ScopedLookup(this, UsageAnalyticsController.class));
      this.surveyLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ScopedLookup(this, OveruseSurveyManager.class));
      this.purchaseLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ScopedLookup(this, IntegrationSwitch.class));
      this.demoLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceLookupNine(this));
      this.launcherPromptLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ScopedLookup(this, ContactSearchSettings.class));
      // Unlike the other collaborators, this helper is built eagerly from the activity rather than
      // resolved on demand.
      this.commandHelper = new DebugActions(activity);
   }

   /**
    * hash may be null, and then the confirmation path is always taken. Only a hash equal to the
    * one computed below lets the command run without that dialog.
    */
   public final void onCommand(String code, Integer hash) {
      String lower = code.toLowerCase(Locale.ROOT);
      // Example: "  Refresh--Icons " lowercases and collapses each run of whitespace or hyphens to
      // a single space, giving " refresh icons ". handleCommand later removes those spaces
      // entirely.
      String normalized = Pattern.compile("(\\s|-)+").matcher(lower).replaceAll(" ");
      boolean skipConfirmation = false;
      // A command may skip the confirmation dialog when it carries the hash of the raw code and the local key.
      if(hash != null) {
         // Objects.hash over [code, key] equals Arrays.hashCode, that is
         // 31*(31+code.hashCode())+key.hashCode() with int wrap-around. code here is the raw text
         // before lowercasing, so a hash built for "Demo" does not match "demo".
         Object[] hashInput = new Object[2];
         hashInput[0] = code;
         // On the first hashed call no key is stored yet, so a random UUID string is generated and
         // persisted before the comparison. Later calls reuse it, so a hash made against a stored
         // key stays valid.
         String key = this.getPrefs().getString("dralalio.launcher.key.SECRET_COMMAND_SKIP_CONFIRMATION_KEY", null);
         if(key == null) {
            key = UUID.randomUUID().toString();
            SharedPreferences.Editor editor = this.getPrefs().edit();
            editor.putString("dralalio.launcher.key.SECRET_COMMAND_SKIP_CONFIRMATION_KEY", key);
            editor.apply();
         }

         hashInput[1] = key;
         // Compares the caller's boxed int by value; any mismatch, including one caused by a key
         // that was just created, falls back to confirmation.
         if(Objects.hash(hashInput) == hash.intValue()) {
            skipConfirmation = true;
         }
      }

      // Both paths pass the space-collapsed form, not the raw code. The immediate path asks
      // handleCommand to show an error dialog for unknown commands.
      if(skipConfirmation) {
         this.handleCommand(normalized, true);
      } else {
         ((ItemPickerActions)this.dialogLazy.getValue()).observeItem(null, new CommandConfirmAction(normalized, this));
      }

   }

   /**
    * Returns true only when a command was recognized and acted on. For launched coroutines, work
    * requests and async token fetches, that means started, not finished. The error dialog for
    * unknown text appears only when showErrorIfUnknown is true.
    */
   public final boolean handleCommand(String command, boolean showErrorIfUnknown) {
      // A blacklisted app version rejects every command silently, before any parsing and without
      // the error dialog.
      if(((ContactSearchSettings)this.launcherPromptLazy.getValue()).isVersionBlacklisted()) {
         return false;
      }
      String lower = command.toLowerCase(Locale.ROOT);
      // Removes each whitespace character and hyphen, so "refresh icons" and "refresh-icons" both
      // become "refreshicons". A minus sign in a numeric argument is dropped too, so "resize.-3.4"
      // parses as 3 and 4.
      String normalized = Pattern.compile("\\s|-").matcher(lower).replaceAll("");
      // Only the start of the text is checked: "internalniagaraid" is gated, while names that
      // merely end in "internal" pass. Failing the gate returns false with no dialog.
      if(StringUtils.startsWith(normalized, "internal", false) && !((LoginSettings)this.settingsLazy.getValue()).getState().enabled) {
         return false;
      }
      // Captured so the end of the method can tell whether the command switched the visible page.
      ScreenNode screenBefore = this.getHomeScreen().getCurrentScreen();
      boolean commandHandled = false;
      // These prefix checks run before the dot test, so "share.x" takes the share branch, never
      // the dotted one.
      if(StringUtils.startsWith(normalized, "shortcut", false)) {
         this.getHomeScreen().reloadScreen();
         TextUtils2.stripPrefix("shortcut", normalized);
      } else if(StringUtils.startsWith(normalized, "share", false) && !Intrinsics.areEqual(normalized, "applink")) {
         // The remainder returned by stripPrefix feeds the cmd query parameter and a "/"-prefixed
         // path; for "sharedemo" those end in cmd=demo and /demo. A bare "share" leaves an empty
         // remainder and stays unhandled.
         String secretCommand = TextUtils2.stripPrefix("share", normalized);
         if(secretCommand.length() != 0) {
            String link = "https://launcher.example/app-link/".concat("secret-command?cmd=".concat(secretCommand));
            String path = "/".concat(secretCommand);
            Navigation.openLink(this.homeActivity, link, path);
            commandHandled = true;
         }
      } else if(!TextUtils2.contains(normalized, ".", false)) {
         switch(normalized) {
         case "snoozed":
            // The coroutine runs on the lifecycle scope and commandHandled is set as soon as it is
            // launched, so the success toast does not wait for its result. The same holds for
            // every launch below.
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SnoozedCoroutine(this, null));
            commandHandled = true;
            break;
         case "togglesearchfabinternal": {
            SearchFabSettings fabSettings = (SearchFabSettings)this.searchLazy.getValue();
            FabIcon fabIcon = null;
            // The flag is flipped first, then the icon, the persisted KEY_TOOLBAR value and
            // finally the change listener, so the listener sees the new state. With the toolbar
            // off the FAB gets the search icon; with it on the icon becomes null.
            fabSettings.toolbarEnabled = !fabSettings.toolbarEnabled;
            if(!fabSettings.toolbarEnabled) {
               fabIcon = new FabIcon(fabSettings.context, R.drawable.ic_search_24dp);
            }
            fabSettings.fabIcon = fabIcon;
            SharedPreferences.Editor editor = fabSettings.prefs.edit();
            editor.putBoolean("KEY_TOOLBAR", fabSettings.toolbarEnabled);
            editor.apply();
            fabSettings.changeListener.onChanged(fabSettings);
            commandHandled = true;
            break;
         }
         case "iconpackinfo":
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new IconPackInfoCoroutine(this, null));
            commandHandled = true;
            break;
         case "scalefont":
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScaleFontCoroutine(this, null));
            commandHandled = true;
            break;
         case "summary":
            // Opens the batched-notifications screen as a separate activity from the home
            // activity.
            ContextCompat.startActivity(this.homeActivity, new Intent(this.homeActivity, BatchedNotificationsActivity.class), null);
            commandHandled = true;
            break;
         case "debugmedia": {
            this.getHomeScreen().reloadScreen();
            // getInstance can yield null; the null check then passes null to String.valueOf, so
            // the dialog shows the text "null" rather than failing.
            NotificationListener listener = NotificationListener.Companion.getInstance();
            Object mediaData = listener != null ? listener.getMediaDebugData() : null;
            ItemPickerActions dialog = this.commandHelper.getDialog();
            String mediaText = String.valueOf(mediaData);
            dialog.observeItem(null, new InfoDialogAction("Media Debug Data", mediaText));
            commandHandled = true;
            break;
         }
         case "mydeviceisrooted":
            // Resolved from the component's own scope if it has one, otherwise from the root scope.
            ((GestureListener)((Object)this instanceof KoinScopeComponent
                  ? ((KoinScopeComponent)(Object)this).getScope()
                  : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope())
                  .get(Reflection.getOrCreateKotlinClass(GestureListener.class), null, null)).toggleWorkaround();
            commandHandled = true;
            break;
         case "refreshremoteconfig":
            ((FeatureFlags)((Object)this instanceof KoinScopeComponent
                  ? ((KoinScopeComponent)(Object)this).getScope()
                  : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope())
                  .get(Reflection.getOrCreateKotlinClass(FeatureFlags.class), null, null)).fetchConfig(true);
            commandHandled = true;
            break;
         // getStyle(true, false) selects one style from the current font theme. String.format uses
         // the default locale, so a scale of 1.1 prints as 1.10, or 1,10 where the comma is the
         // decimal mark.
         case "fontscale": {
            FontStyle fontStyle = ((FontManager)((Object)this instanceof KoinScopeComponent
                  ? ((KoinScopeComponent)(Object)this).getScope()
                  : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope())
                  .get(Reflection.getOrCreateKotlinClass(FontManager.class), null, null))
                  .getFontTheme().getStyle(true, false);
            Toast.makeText(this.homeActivity, "primary: " + String.format("%.2f", Arrays.copyOf(new Object[]{Float.valueOf(fontStyle.sizeScale)}, 1)) + ", uppercase: " + String.format("%.2f", Arrays.copyOf(new Object[]{Float.valueOf(fontStyle.sizeScale)}, 1)), Toast.LENGTH_SHORT).show();
            commandHandled = true;
            break;
         }
         case "showbackendsimilariconsinternal":
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BackendSimilarIconsCoroutine(this, null));
            commandHandled = true;
            break;
         case "togglepreferexternal": {
            SharedPreferences prefs = this.getPrefs();
            // Flips the stored flag, which defaults to false, and toasts the resulting state. It
            // then starts a purchase flow with source UNKNOWN.
            boolean preferExternal = !prefs.getBoolean("dralalio.launcher.key.PREFER_EXTERNAL_PURCHASE", false);
            Prefs.putBooleanPref(prefs, "dralalio.launcher.key.PREFER_EXTERNAL_PURCHASE", preferExternal);
            Toast.makeText(this.homeActivity, preferExternal?R.string.state_enabled:R.string.state_disabled, Toast.LENGTH_SHORT).show();
            ((IntegrationSwitch)this.purchaseLazy.getValue()).launchPurchase(null, PurchaseSource.UNKNOWN);
            commandHandled = true;
            break;
         }
         case "arcade": {
            // The flag value is compared with Boolean.TRUE, so only an explicit true blocks the
            // command; false or null both build the arcade screen from ArcadeConfig's fields.
            // Either branch counts as handled.
            boolean scoped = (Object)this instanceof KoinScopeComponent;
            if(Intrinsics.areEqual(((FeatureFlags)(scoped
                  ? ((KoinScopeComponent)(Object)this).getScope()
                  : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope())
                  .get(Reflection.getOrCreateKotlinClass(FeatureFlags.class), null, null)).getBoolean("disallow_arcade_game_secret_cmd"), Boolean.TRUE)) {
               Toast.makeText(this.homeActivity, R.string.widget_stack_already_available, Toast.LENGTH_LONG).show();
            } else {
               ArcadeConfig arcadeConfig = (ArcadeConfig)(scoped
                     ? ((KoinScopeComponent)(Object)this).getScope()
                     : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope())
                     .get(Reflection.getOrCreateKotlinClass(ArcadeConfig.class), null, null);
               new ArcadeScreen(this.activity, arcadeConfig.context, arcadeConfig.scope, arcadeConfig.dialogQueue, arcadeConfig.dialogFactory, arcadeConfig.haptics, arcadeConfig.prefs, arcadeConfig.analytics, arcadeConfig.gamePrefs);
            }

            commandHandled = true;
            break;
         }
         case "resetsimilarappscacheinternal":
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResetSimilarAppsCacheCoroutine(this, null));
            commandHandled = true;
            break;
         case "suppresssetlauncherprompt": {
            ContactSearchSettings launcherPrompt = (ContactSearchSettings)((Object)this instanceof KoinScopeComponent
                  ? ((KoinScopeComponent)(Object)this).getScope()
                  : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope())
                  .get(Reflection.getOrCreateKotlinClass(ContactSearchSettings.class), null, null);
            // Writes the inverse of the current suppression state, so each use toggles it.
            launcherPrompt.setSuppressPrompt(!launcherPrompt.isPromptSuppressed());
            commandHandled = true;
            break;
         }
         case "refreshcolors":
            ColorScheme.Companion.refresh((ColorScheme)((Object)this instanceof KoinScopeComponent
                  ? ((KoinScopeComponent)(Object)this).getScope()
                  : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope())
                  .get(Reflection.getOrCreateKotlinClass(ColorScheme.class), null, null), true, false, null, 6);
            commandHandled = true;
            break;
         case "hidden":
            // Passes false to the home screen's hidden-apps toggle.
            this.getHomeScreen().toggleHiddenApps(false);
            commandHandled = true;
            break;
         case "restartactivity":
            // Recreates the activity, so the reload check at the end runs against a home screen
            // that is being rebuilt.
            this.activity.recreateWithAnimation();
            commandHandled = true;
            break;
         case "orders":
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OrdersCoroutine(this, null));
            commandHandled = true;
            break;
         case "presshometosearch": {
            SharedPreferences instance = this.getPrefs();
            // Inverts the stored flag, whose default is false; the first use turns it on.
            Prefs.putBooleanPref(instance, "dralalio.launcher.key.PRESS_HOME_TO_SEARCH", !instance.getBoolean("dralalio.launcher.key.PRESS_HOME_TO_SEARCH", false));
            commandHandled = true;
            break;
         }
         case "widgetstack":
            Toast.makeText(this.homeActivity, R.string.widget_stack_already_available, Toast.LENGTH_LONG).show();
            commandHandled = true;
            break;
         case "signin":
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SignInCoroutine(this, null));
            commandHandled = true;
            break;
         case "applink":
            this.getHomeScreen().reloadScreen();
            ((ItemPickerActions)this.dialogLazy.getValue()).observeItem(null, new AppLinkDialogAction(this));
            commandHandled = true;
            break;
         case "upupdowndownleftrightleftrightab":
            Toast.makeText(this.homeActivity, R.string.widget_stack_already_available, Toast.LENGTH_LONG).show();
            commandHandled = true;
            break;
         case "installsource":
            // On R or newer the lookup runs in a coroutine. Older versions get the generic error
            // toast, yet the command still counts as handled and the success toast follows.
            if(SdkVersions.isAtLeastR) {
               BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InstallSourceCoroutine(this, null));
            } else {
               CrashLogger.showUnknownErrorToast(this.homeActivity);
            }

            commandHandled = true;
            break;
         case "refreshaccountdata":
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshJob(this, null));
            commandHandled = true;
            break;
         case "showprotipbundle":
            ((FlagController)((Object)this instanceof KoinScopeComponent
                  ? ((KoinScopeComponent)(Object)this).getScope()
                  : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope())
                  .get(Reflection.getOrCreateKotlinClass(FlagController.class), null, null)).clearProBundleFlag();
            commandHandled = true;
            break;
         case "checklinks":
            this.getHomeScreen().reloadScreen();
            this.commandHelper.showDomainStatus();
            commandHandled = true;
            break;
         case "removepopupwidgets":
            ((Client)this.clientLazy.getValue()).removePopupWidgets();
            commandHandled = true;
            break;
         case "internalniagaraid": {
            this.getHomeScreen().reloadScreen();
            DebugActions helper = this.commandHelper;
            // Shows the current account's uuid in a dialog titled from resources, using the
            // LoginSettings that the helper resolves.
            CharSequence title = helper.context.getText(R.string.dialog_get_niagarald_uuid);
            Account2 account = ((LoginSettings)((Object)helper instanceof KoinScopeComponent
                  ? ((KoinScopeComponent)(Object)helper).getScope()
                  : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope())
                  .get(Reflection.getOrCreateKotlinClass(LoginSettings.class), null, null)).currentAccount();
            UUID uuid;
            String uuidText;
            // The chain stops at the first null among account, its uuid or the uuid's text, and
            // uuidText becomes "none". Otherwise it keeps the uuid's string form.
            if(account == null || (uuid = account.uuid) == null || (uuidText = uuid.toString()) == null) {
               uuidText = "none";
            }

            helper.getDialog().observeItem(null, new InfoDialogAction(title, uuidText));
            commandHandled = true;
            break;
         }
         case "screenshot":
            new FolderProvider(this.activity, (ErrorHandler)((Object)this instanceof KoinScopeComponent
                  ? ((KoinScopeComponent)(Object)this).getScope()
                  : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope())
                  .get(Reflection.getOrCreateKotlinClass(ErrorHandler.class), null, null));
            commandHandled = true;
            break;
         case "toggleiaautoreplace":
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ToggleIaAutoReplaceCoroutine(this, null));
            commandHandled = true;
            break;
         case "checkvibration": {
            this.getHomeScreen().reloadScreen();
            // The root view group is kept for the fallback check on the view when the vibrator
            // gives no answer.
            ViewGroup rootContainer = this.activity.rootViewGroup();
            DebugActions helper = this.commandHelper;
            VibrationChecker vibrationChecker = (VibrationChecker)((Object)helper instanceof KoinScopeComponent
                  ? ((KoinScopeComponent)(Object)helper).getScope()
                  : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope())
                  .get(Reflection.getOrCreateKotlinClass(VibrationChecker.class), null, null);
            Boolean effectSupported;
            // Below O the answer is FALSE outright. From O up to before R it is null and left to
            // the view check. From R the vibrator is asked about the single effect id passed: a
            // one-element result of 1 maps to TRUE and 2 to FALSE. Any other value, a result of
            // another length, or a missing vibrator gives null.
            if(!SdkVersions.isAtLeastO) {
               effectSupported = Boolean.FALSE;
            } else if(SdkVersions.isAtLeastR) {
               Vibrator vibrator = vibrationChecker.vibrator;
               if(vibrator != null) {
                  int[] results = vibrator.areEffectsSupported(2);
                  if(results.length == 1) {
                     int result = results[0];
                     if(result == 1) {
                        effectSupported = Boolean.TRUE;
                     } else if(result == 2) {
                        effectSupported = Boolean.FALSE;
                     } else {
                        effectSupported = null;
                     }
                  } else {
                     effectSupported = null;
                  }
               } else {
                  effectSupported = null;
               }
            } else {
               effectSupported = null;
            }

            // Without an answer from the vibrator, only a positive check on the view counts.
            Object vibrateResult = null;
            if(effectSupported == null) {
               Boolean viewSupport = vibrationChecker.checkSupport(rootContainer);
               if(viewSupport) {
                  vibrateResult = viewSupport;
               }
            } else {
               vibrateResult = effectSupported;
            }

            // Maps TRUE, FALSE and null to the yes, no and unknown strings. For example, on R with
            // a result of [1] the dialog says supported; below O it says not supported.
            int messageRes;
            if(Intrinsics.areEqual(vibrateResult, Boolean.TRUE)) {
               messageRes = R.string.vibration_supported_yes;
            } else if(Intrinsics.areEqual(vibrateResult, Boolean.FALSE)) {
               messageRes = R.string.vibration_supported_no;
            } else {
               if(vibrateResult != null) {
                  throw new NoWhenBranchMatchedException();
               }

               messageRes = R.string.vibration_supported_unknown;
            }

            helper.getDialog().observeItem(null, new VibrationStatusAction(messageRes));
            commandHandled = true;
            break;
         }
         case "websearch": {
            this.getHomeScreen().reloadScreen();
            // The dependencies object supplies both the action's inputs and the item picker that
            // collects the suggestions.
            AppDependencies dependencies = (AppDependencies)((Object)this instanceof KoinScopeComponent
                  ? ((KoinScopeComponent)(Object)this).getScope()
                  : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope())
                  .get(Reflection.getOrCreateKotlinClass(AppDependencies.class), null, null);
            WebSearchSuggestionsAction action = new WebSearchSuggestionsAction(dependencies);
            dependencies.itemPicker.collectItems(action);
            commandHandled = true;
            break;
         }
         case "usageid":
            this.getHomeScreen().reloadScreen();
            this.commandHelper.getDialog().observeItem(null, new CopyUsageIdAction(this.commandHelper));
            commandHandled = true;
            break;
         case "refreshicons":
            ((IconApplier)this.iconManagerLazy.getValue()).apply(IconRefresh.Target.ALL_ICONS);
            commandHandled = true;
            break;
         case "externalcheck":
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ExternalCheckCoroutine(this, null));
            commandHandled = true;
            break;
         case "ba":
            ((IconApplier)this.iconManagerLazy.getValue()).apply(IconRefresh.Target.APP_ALL_PROPERTIES);
            commandHandled = true;
            break;
         case "demo":
            ((AlarmScheduler2)this.demoLazy.getValue()).run();
            commandHandled = true;
            break;
         case "onboarding":
            ((OnboardingController)this.onboardingLazy.getValue()).show(true);
            commandHandled = true;
            break;
         case "googlequicksearch": {
            // Works on the FAB controller of the page shown now: its result handler builds a
            // shortcut, and the controller's resolver launches it.
            FabIconController fabController = this.getHomeScreen().getCurrentPage().getFabController();
            AppShortcut shortcut = fabController.resultHandler.create(4);
            fabController.resolverHolder.getResolver().launch(shortcut);
            commandHandled = true;
            break;
         }
         case "weathertime":
            this.getHomeScreen().reloadScreen();
            this.commandHelper.getDialog().observeItem(null, new WeatherTimeDialogAction(this.commandHelper));
            commandHandled = true;
            break;
         case "restorepurchases":
            ((IntegrationSwitch)this.purchaseLazy.getValue()).restore();
            commandHandled = true;
            break;
         case "surveyinternal": {
            // The session is created against this handler's lifecycle scope, but the survey
            // coroutine is launched on the session's own scope field.
            StatsStore session = ((OveruseSurveyManager)this.surveyLazy.getValue()).createSession(this.scope);
            OveruseSurveyCoroutine surveyCoroutine = new OveruseSurveyCoroutine(session, null);
            BuildersKt.launch(session.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, surveyCoroutine);
            commandHandled = true;
            break;
         }
         case "dumpusageoflastweekinternal":
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DumpUsageOfLastWeekCoroutine(this, null));
            commandHandled = true;
            break;
         case "analyticsid":
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AnalyticsIdCoroutine(this, null));
            commandHandled = true;
            break;
         case "uploadusagereport": {
            UsageAnalyticsController usageController = (UsageAnalyticsController)this.usageReportLazy.getValue();
            // 604800000 ms is 7*24*3600*1000, seven days, so the stored next-report time is
            // already in the past. The one-time upload is then enqueued under a fixed unique name;
            // REPLACE cancels any pending or running work with that name in favour of the new
            // request.
            long nextUploadTime = System.currentTimeMillis() - 604800000L;
            SharedPreferences.Editor editor = usageController.getPreferences().edit();
            editor.putLong("dralalio.launcher.key.NEXT_USAGE_REPORT_TIME", nextUploadTime);
            editor.apply();
            OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(UsageReportUploadWorker.class).build();
            WorkManager scheduler = WorkManager.getInstance(this.activity);
            scheduler.enqueueUniqueWork("UsageReportUploadWork.OneTime", ExistingWorkPolicy.REPLACE, Collections.singletonList(request));
            commandHandled = true;
            break;
         }
         case "installationtoken": {
            this.getHomeScreen().reloadScreen();
            DebugActions helper = this.commandHelper;
            // getToken(true) forces a fresh token. The result arrives later on the Task's
            // completion listener, after this method has already returned true.
            FirebaseInstallations.getInstance()
                  .getToken(true)
                  .addOnCompleteListener(new InstallationTokenAction(helper));
            commandHandled = true;
            break;
         }
         case "nextalarminternal":
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NextAlarmCoroutine(this, null));
            commandHandled = true;
            break;
         case "showapptagsinternal":
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AppTagsCoroutine(this, null));
            commandHandled = true;
            break;
         case "crashid": {
            this.getHomeScreen().reloadScreen();
            DebugActions helper = this.commandHelper;
            // The crash user id comes from Analytics resolved through the helper and is shown in a
            // titled dialog.
            String userId = ((Analytics)((Object)helper instanceof KoinScopeComponent
                  ? ((KoinScopeComponent)(Object)helper).getScope()
                  : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope())
                  .get(Reflection.getOrCreateKotlinClass(Analytics.class), null, null)).crashlyticsUserId();
            helper.getDialog().observeItem(null, new InfoDialogAction("My User ID for Crashes", userId));
            commandHandled = true;
            break;
         }
         case "dumpneinternal":
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DumpNeCoroutine(this, null));
            commandHandled = true;
            break;
         case "uploadicons": {
            // Same unique-work pattern as the usage report: REPLACE swaps any existing
            // "CustomIconUploadWork.OneTime" work for this request.
            OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(CustomIconUploadWorker.class).build();
            WorkManager scheduler = WorkManager.getInstance(this.activity);
            scheduler.enqueueUniqueWork("CustomIconUploadWork.OneTime", ExistingWorkPolicy.REPLACE, Collections.singletonList(request));
            commandHandled = true;
            break;
         }
         case "clearlocation":
            ((LocationCache)((Object)this instanceof KoinScopeComponent
                  ? ((KoinScopeComponent)(Object)this).getScope()
                  : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope())
                  .get(Reflection.getOrCreateKotlinClass(LocationCache.class), null, null)).clear();
            commandHandled = true;
            break;
         case "showonboardingtipbundle":
            ((FlagController)((Object)this instanceof KoinScopeComponent
                  ? ((KoinScopeComponent)(Object)this).getScope()
                  : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope())
                  .get(Reflection.getOrCreateKotlinClass(FlagController.class), null, null)).disableOnboardingBundle();
            commandHandled = true;
            break;
         case "showtodaysagendainternal":
            break;
         case "notifications": {
            NotificationLogViewer logViewer = (NotificationLogViewer)((Object)this instanceof KoinScopeComponent
                  ? ((KoinScopeComponent)(Object)this).getScope()
                  : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope())
                  .get(Reflection.getOrCreateKotlinClass(NotificationLogViewer.class), null, null);
            // Counts as handled whether or not a log exists. With none, the generic error toast
            // appears instead of a dialog; otherwise the latest log's text is shown.
            NotificationLog latestLog = logViewer.logStore.getLatestLog();
            Context context = logViewer.context;
            if(latestLog == null) {
               CrashLogger.showUnknownErrorToast(context);
            } else {
               CharSequence title = context.getText(R.string.dialog_notif_log_title);
               InfoDialogAction logAction = new InfoDialogAction(title, latestLog.text);
               logViewer.dialog.observeItem(null, logAction);
            }

            commandHandled = true;
            break;
         }
         case "showmostusedappstagsinternal":
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MostUsedAppTagsCoroutine(this, null));
            commandHandled = true;
            break;
         case "prointernal":
            ((IntegrationSwitch)this.purchaseLazy.getValue()).toggle();
            ((IntegrationSwitch)this.purchaseLazy.getValue()).launchPurchase(null, PurchaseSource.UNKNOWN);
            commandHandled = true;
            break;
         case "linkinternal":
            this.getHomeScreen().reloadScreen();
            this.commandHelper.getDialog().observeItem(null, new LinkDialogAction(this.commandHelper));
            commandHandled = true;
            break;
         case "uuddlrlrab":
            Toast.makeText(this.homeActivity, R.string.widget_stack_already_available, Toast.LENGTH_LONG).show();
            commandHandled = true;
            break;
         case "legacycalendar": {
            SharedPreferences prefs = this.getPrefs();
            // Inverts the stored flag with a default of false and saves it with apply.
            boolean openDirectly = prefs.getBoolean("dralalio.launcher.key.CALENDAR_OPEN_DIRECTLY", false);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("dralalio.launcher.key.CALENDAR_OPEN_DIRECTLY", !openDirectly);
            editor.apply();
            commandHandled = true;
            break;
         }
         case "newyear":
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NewYearCoroutine(this, null));
            commandHandled = true;
            break;
         case "morningmode":
            this.getHomeScreen().reloadScreen();
            ((MorningModeController)((Object)this instanceof KoinScopeComponent
                  ? ((KoinScopeComponent)(Object)this).getScope()
                  : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope())
                  .get(Reflection.getOrCreateKotlinClass(MorningModeController.class), null, null)).showIntro(this.scope);
            commandHandled = true;
            break;
         case "togglematerialyou": {
            SharedPreferences prefs = this.getPrefs();
            // The default is true, so the first toggle turns these colors off. commit writes to
            // disk synchronously, unlike apply elsewhere, before refreshColors runs on the
            // activity.
            boolean useMaterialYou = !prefs.getBoolean("dralalio.launcher.key.USE_MATERIAL_YOU_COLORS", true);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("dralalio.launcher.key.USE_MATERIAL_YOU_COLORS", useMaterialYou);
            editor.commit();
            Navigation.refreshColors(this.activity);
            commandHandled = true;
            break;
         }
         case "shownldiconsinternal":
            break;
         case "dumpusageinternal":
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DumpUsageCoroutine(this, null));
            commandHandled = true;
            break;
         case "signout":
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SignOutCoroutine(this, null));
            commandHandled = true;
            break;
         default:
            break;
         }
      } else {
         // Splits the stripped text on dots; for example "resizex.5.l" gives [resizex, 5, l], and
         // the first part picks the command.
         List parts = TextUtils2.split(normalized, new char[]{'.'});
         String head = (String)parts.get(0);
         switch(head) {
         case "resizex": {
            int size = parts.size();
            // Accepts two or three parts. "resizex.5" runs with size 5 and the flag false, and
            // "resizex.5.l" sets the flag. A third part other than "l" still runs with the flag
            // false. A non-integer size leaves the command unhandled.
            if(2 <= size && size < 4) {
               boolean hasLSuffix = parts.size() == 3 && Intrinsics.areEqual(parts.get(2), "l");
               Integer parsedSize = StringsKt.toIntOrNull((String)parts.get(1));
               if(parsedSize != null) {
                  int newSize = parsedSize;
                  BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResizeXCoroutine(this, hasLSuffix, newSize, null));
                  commandHandled = true;
               }
            }
            break;
         }
         case "resize":
            // Needs exactly three integer parts. For "resize.4.5", 4 goes to
            // GridSettings.applySize immediately, and 5 goes with the layout updater to a
            // coroutine. If either number fails to parse, nothing is applied.
            if(parts.size() == 3) {
               Integer parsedFirst = StringsKt.toIntOrNull((String)parts.get(1));
               if(parsedFirst != null) {
                  int firstSize = parsedFirst;
                  Integer parsedSecond = StringsKt.toIntOrNull((String)parts.get(2));
                  if(parsedSecond != null) {
                     int secondSize = parsedSecond;
                     boolean scoped = (Object)this instanceof KoinScopeComponent;
                     GridSettings gridSettings = (GridSettings)(scoped
                           ? ((KoinScopeComponent)(Object)this).getScope()
                           : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope())
                           .get(Reflection.getOrCreateKotlinClass(GridSettings.class), null, null);
                     GridLayoutUpdater layoutUpdater = (GridLayoutUpdater)(scoped
                           ? ((KoinScopeComponent)(Object)this).getScope()
                           : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope())
                           .get(Reflection.getOrCreateKotlinClass(GridLayoutUpdater.class), null, null);
                     gridSettings.applySize(firstSize);
                     BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResizeCoroutine(this, layoutUpdater, secondSize, null));
                     commandHandled = true;
                  }
               }
            }
            break;
         case "fabinternal":
            // Needs exactly two parts, so "fabinternal.ab.c" is rejected. The text after the dot,
            // already lowercased and stripped of spaces and hyphens, is stored as the custom
            // characters, together with icon type 3.
            if(parts.size() == 2) {
               String characters = (String)parts.get(1);
               SharedPreferences.Editor editor = this.getPrefs().edit();
               editor.putString("dralalio.launcher.key.FAB_CUSTOM_CHARACTERS", characters);
               editor.putInt("dralalio.launcher.key.FAB_ICON_TYPE", 3);
               editor.apply();
               commandHandled = true;
            }
            break;
         default:
            break;
         }
      }

      // If the command left the same page showing, the screen is reloaded; a page switch is left
      // alone. A short toast then marks success. Unhandled text shows the error dialog with the
      // command as passed in, only when showErrorIfUnknown is true.
      if(commandHandled) {
         if(Intrinsics.areEqual(screenBefore, this.getHomeScreen().getCurrentScreen())) {
            this.getHomeScreen().reloadScreen();
         }

         Toast.makeText(this.activity, "\ud83d\udca1", Toast.LENGTH_SHORT).show();
      } else if(showErrorIfUnknown) {
         ((ItemPickerActions)this.dialogLazy.getValue()).observeItem(null, new ErrorDialogAction(command));
      }

      return commandHandled;
   }

   /**
    * The first call resolves the preferences through PreferencesLookup; later calls return the
    * same instance. It also holds the skip-confirmation key.
    */
   public final SharedPreferences getPrefs() {
      return (SharedPreferences)this.prefsLazy.getValue();
   }

   /**
    * Resolved once through the lazy lookup. Each command calls it again but always gets the same
    * HomeScreen.
    */
   public final HomeScreen getHomeScreen() {
      return (HomeScreen)this.repositoryLazy.getValue();
   }

   /** The page that the activity's home screen shows now. */
   public final ScreenNode getActivityScreen() {
      return this.getHomeScreen().getCurrentScreen();
   }

   @Override
   public final Koin getKoin() {
      // Returns the global Koin context used by KoinComponent helpers; the inline lookups in
      // handleCommand use that same context's root scope.
      return GlobalContext.INSTANCE.get();
   }

   public static final class Companion {
   }
}
