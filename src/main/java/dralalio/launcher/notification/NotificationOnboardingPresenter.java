/*
 * Drives the notification onboarding cards: it decides which of three tutorial steps may show from
 * the state a NotificationSettingsView reports, builds a card for each step, and turns a tap on
 * that card into a dialog or a coroutine. The constructor hands two steps to the event bus and
 * registers the presenter as an observer of the view. Each later dots, listener or permission
 * change hands steps to the bus again. canShowTutorial reads only the view, createCard reads only
 * its builder, and the card actions reach back to the presenter's host and scope.
 */
package dralalio.launcher.notification;

import android.view.View;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import app.launcher.CardFactory;
import app.launcher.TutorialHsi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.launcher.NotificationDotsAction;
import app.launcher.EventBus;
import app.launcher.OnboardingCallback;
import app.launcher.Tutorial;
import app.launcher.PermissionDialogAction;
import kotlin.Unit;
import dralalio.launcher.R;
import dralalio.launcher.dialog.ItemPickerActions;
import dralalio.launcher.util.SwitchCaseException;

public final class NotificationOnboardingPresenter implements OnboardingCallback, NotificationSettingsView.Observer{

    public final NotificationSettingsView view;

    public final DialogHost host;

    public final EventBus  notifier;

    public final CoroutineScope scope;

    /**
     * Holds the same scope object as scope, since both are assigned from the one constructor
     * argument.
     */
    public final CoroutineScope dialogManager;

    public NotificationOnboardingPresenter(NotificationSettingsView view, DialogHost settingsHandler, EventBus  notifier2, CoroutineScope scope) {

        this.view = view;
        this.host = settingsHandler;
        this.notifier = notifier2;
        this.scope = scope;
        this.dialogManager = scope;
        // Only the no-permission and enable-dots steps are handed to the bus here; the
        // listener-broken step is added only by the observer callbacks below.
        notifier2.subscribe(Tutorial.NOTIFICATION_ENABLE_DOTS, this);
        notifier2.subscribe(Tutorial.NOTIFICATION_NO_PERMISSION, this);
        // Registration comes after every field is assigned, so a callback that runs during or
        // after addObserver finds notifier set.
        view.addObserver(this);
    }

    @Override
    public void onPermissionChanged() {
        // Permission and listener changes both hand all three steps to the bus, in the same order.
        this.notifier.subscribe(Tutorial.NOTIFICATION_NO_PERMISSION, this);
        this.notifier.subscribe(Tutorial.NOTIFICATION_ENABLE_DOTS, this);
        this.notifier.subscribe(Tutorial.NOTIFICATION_LISTENER_BROKEN, this);
    }

    @Override
    public void onListenerChanged() {
        this.notifier.subscribe(Tutorial.NOTIFICATION_NO_PERMISSION, this);
        this.notifier.subscribe(Tutorial.NOTIFICATION_ENABLE_DOTS, this);
        this.notifier.subscribe(Tutorial.NOTIFICATION_LISTENER_BROKEN, this);
    }

    /**
     * Opens the default selection dialog through the host's dialog manager with a
     * PermissionDialogAction bound to the same host; the no-permission card's action calls this.
     */
    public void showPermissionDialog() {
        ItemPickerActions.Defaults.getSelectionDefault(this.host.getDialogManager(), new PermissionDialogAction(this.host));
    }

    /**
     * Every card is built from the builder's context, a title string, a button string, an icon and
     * a tap action, with the same nulls and 0 in the other slots; any other step throws
     * SwitchCaseException. The parameter host is the builder and shadows the field, so the
     * enable-dots action reaches the field through NotificationOnboardingPresenter.this.
     */
    @Override
    public TutorialHsi createCard(Tutorial step, TutorialHsi.Builder host) {
        switch (step) {
            case NOTIFICATION_NO_PERMISSION:
                class  OnboardingAction extends Lambda<Unit> implements Function2<TutorialHsi, View, Unit> {

                    public OnboardingAction() {
                        // The Kotlin Lambda base takes the arity, 2, matching the card and tapped
                        // view that invoke receives and ignores.
                        super(2);
                    }

                    @Override
                    public Unit invoke(TutorialHsi dialogState, View rowView) {
                        showPermissionDialog();
                        return Unit.INSTANCE;
                    }
                };
                return CardFactory.create(host.context, host, R.string.notification_onboarding_title, null, R.string.button_great, null, R.drawable.ic_message_24dp, 0, new OnboardingAction());
            case NOTIFICATION_ENABLE_DOTS:
                class EnableDotsAction extends Lambda<Unit> implements Function2<TutorialHsi, View, Unit> {

                    public EnableDotsAction() {
                        super(2);
                    }

                    @Override
                    public Unit invoke(TutorialHsi dialogState, View rowView) {
                        DialogHost settingsHandler = NotificationOnboardingPresenter.this.host;
                        ItemPickerActions.Defaults.getSelectionDefault(settingsHandler.getDialogManager(), new NotificationDotsAction(settingsHandler));
                        return Unit.INSTANCE;
                    }
                }
                return CardFactory.create(host.context, host, R.string.notification_dots_enable_title_long, null, R.string.button_enable, null, R.drawable.ic_switch_on_24dp, 0, new EnableDotsAction());
            case NOTIFICATION_LISTENER_BROKEN:
                class ListenerBrokenAction extends Lambda<Unit> implements Function2<TutorialHsi, View, Unit> {

                    public ListenerBrokenAction() {
                        super(2);
                    }

                    @Override
                    public Unit invoke(TutorialHsi dialogState, View rowView) {
                        NotificationOnboardingPresenter presenter = NotificationOnboardingPresenter.this;
                        // Starts a coroutine in the presenter's scope with an empty context and
                        // default start, so the suspend call runs in that scope and invoke returns
                        // Unit without waiting for it.
                        BuildersKt.launch(presenter.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (coroutineScope, continuation) -> NotificationSuspendLambdaKt.showBrokenDialogOnPermissionChange(presenter, continuation));
                        return Unit.INSTANCE;
                    }
                }
                return CardFactory.create(host.context, host, R.string.dialog_notifications_broken_title, null, R.string.dialog_notifications_broken_info_button, null, R.drawable.ic_message_24dp, 0, new ListenerBrokenAction());

            default:
                throw new SwitchCaseException(step);
        }
    }
    @Override
    public boolean canShowTutorial(Tutorial step) {

        NotificationSettingsView notificationView = this.view;
        // z stays false unless its case's conditions hold; an unknown step throws instead of
        // returning false.
        boolean z = false;
        switch (step) {
            case NOTIFICATION_NO_PERMISSION:
                // For example, granted=true and listenerEnabled=false give true, while
                // granted=false gives false whatever the listener state.
                if (notificationView.isPermissionGranted()
                        && !notificationView.isListenerEnabled()) {
                    z = true;
                }
                break;
            case NOTIFICATION_ENABLE_DOTS:
                // All three must hold: granted=true, blocked=false and listenerEnabled=true give
                // true, while a blocked view gives false even with permission and listener.
                if (notificationView.isPermissionGranted()
                        && !notificationView.isBlocked()
                        && notificationView.isListenerEnabled())
                    z = true;
                else
                    z = false;
                break;
            case NOTIFICATION_LISTENER_BROKEN:
                // Depends on hasListenerAccess alone; no other view state is read for this step.
                if (notificationView.hasListenerAccess())
                    z = true;
                else
                    z = false;
                break;
            default:
                throw new SwitchCaseException(step);
        }
        return z;
    }


    @Override
    public void onDotsChanged() {
        // A dots change hands only the listener-broken step to the bus, unlike the permission and
        // listener callbacks, which hand all three.
        this.notifier.subscribe(Tutorial.NOTIFICATION_LISTENER_BROKEN, this);
    }

}
