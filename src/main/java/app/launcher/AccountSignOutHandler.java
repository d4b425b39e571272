/*
 * Connects two account authentication events to a prompt-and-dialog flow. For each event it
 * reports from LoginSettings whether the prompt is enabled, and it builds the dialog shown for
 * that event. The constructor registers this object with the settings' account listeners, the
 * shared preferences and the event bus, so it is active as soon as it is built. The same two bus
 * subscriptions are made again on every auth event and whenever one preference key changes.
 */
package app.launcher;

import android.content.SharedPreferences;

import dralalio.launcher.R;
import dralalio.launcher.dialog.ConfirmDialog;
import dralalio.launcher.util.SwitchCaseException;

public final class AccountSignOutHandler implements OnboardingCallback,
        LoginSettings.AccountListener, SharedPreferences.OnSharedPreferenceChangeListener {
    public final EventBus eventBus;
    public final LoginSettings settings;
    public final AccountController accountController;
    public final IntegrationSwitch presenter;

    public AccountSignOutHandler(
            EventBus eventBus,
            LoginSettings settings,
            AccountController accountController,
            IntegrationSwitch presenter,
            SharedPreferences preferences
    ) {
        this.eventBus = eventBus;
        this.settings = settings;
        this.accountController = accountController;
        this.presenter = presenter;
        settings.getAccountListeners().addListener(this);
        // SharedPreferences keeps change listeners only weakly, so the creator must hold a
        // reference to this object or preference callbacks stop arriving.
        preferences.registerOnSharedPreferenceChangeListener(this);
        eventBus.subscribe(AuthEvent.NIAGARALD_DATA_EXPIRED, this);
        eventBus.subscribe(AuthEvent.NIAGARALD_LOGIN_AGAIN, this);
    }

    @Override
    public void onAccountChanged(Account2 account, boolean initialLoad) {
    }

    @Override
    public void onAuthEvent(FlagList flagList) {
        // Makes the constructor's two subscriptions again; the flag list is not read.
        eventBus.subscribe(AuthEvent.NIAGARALD_DATA_EXPIRED, this);
        eventBus.subscribe(AuthEvent.NIAGARALD_LOGIN_AGAIN, this);
    }

    @Override
    public boolean isPromptEnabled(AuthEvent event) {
        boolean enabled;
        // Dispatches on the enum ordinal, so only ordinals 4 and 5 are handled; reordering
        // AuthEvent constants changes which branch runs, and any other event throws
        // SwitchCaseException.
        switch (event.ordinal()) {
            case 4:
                enabled = settings.getPromptSettings().enabled;
                break;
            case 5:
                enabled = settings.isLoginPromptEnabled();
                break;
            default:
                throw new SwitchCaseException(event);
        }
        return enabled;
    }

    @Override
    public DialogState showEventDialog(AuthEvent event, DialogState.Builder builder) {
        DialogState state;
        // Uses the same ordinal mapping as isPromptEnabled, so both switches must stay in step.
        switch (event.ordinal()) {
            // Error dialog with the alert icon; its action passes the clicked view to the
            // presenter as an UNKNOWN error.
            case 4:
                state = DialogBuilder.create(builder.context, builder, R.string.account_error_title, null,
                        0, null, R.drawable.ic_alert, 0,
                        (ds, view) -> {
                            presenter.handleError(view, ErrorKind.UNKNOWN);
                            return Unit.INSTANCE;
                        }, 220);
                break;
            case 5:
                state = DialogBuilder.create(builder.context, builder,
                        R.string.account_force_sign_out_error_title, null, 0, null,
                        R.drawable.ic_niagara_outlined_with_spark, 0,
                        (ds, view) -> {
                            // The action opens a confirmation dialog in the account controller's
                            // context instead of signing out directly.
                            SignOutDialogContent content = new SignOutDialogContent(accountController);
                            ConfirmDialog.Companion.show(accountController.context, content);
                            return Unit.INSTANCE;
                        }, 220);
                break;
            default:
                throw new SwitchCaseException(event);
        }
        return state;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only this key causes the subscriptions to be made again; changes to any other key are
        // ignored.
        if (Equality.areEqual(key, "dralalio.launcher.key.ASK_USER_TO_LOG_IN_AGAIN")) {
            eventBus.subscribe(AuthEvent.NIAGARALD_DATA_EXPIRED, this);
            eventBus.subscribe(AuthEvent.NIAGARALD_LOGIN_AGAIN, this);
        }
    }
}
