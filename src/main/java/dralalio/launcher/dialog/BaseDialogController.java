/*
 * Abstract base for controllers that show a DialogModel inside the host's navigator activity. The
 * constructor builds two separate main-thread coroutine scopes, each with an error handler from
 * ErrorReporter bound to that activity. It also takes the dialog manager and dimensions manager
 * from a Payload and makes itself the dimensions manager's layout listener. Hiding hands the
 * dialog model to the ItemPickerActions defaults. scheduleAutoDismiss cancels uiScope and launches
 * an AutoDismissJob on scope. The layout callbacks here do nothing, and subclasses may override
 * the ones that are not final.
 */
package dralalio.launcher.dialog;

import app.launcher.ActivityHost;
import common.AutoDismissJob;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import app.launcher.DialogModel;
import app.launcher.DimensionsManager;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;
import kotlin.jvm.internal.Intrinsics;
import app.launcher.ErrorReporter;
import kotlinx.coroutines.CoroutineScopeKt;

public abstract class BaseDialogController<DM extends DialogModel> implements DimensionsManager.LayoutListener {
    /**
     * Runs the auto-dismiss job, and is kept apart from uiScope so that cancelling one leaves the
     * other running.
     */
    public final CoroutineScope scope;
    public final dralalio.launcher.ui.BaseLauncherActivity activity;
    public final ItemPickerActions dialogManager;
    public final DimensionsManager dimensionsManager;
    public final ActivityHost host;
    public final DM dialog;
    /**
     * Cancelled by scheduleAutoDismiss. A cancelled scope's job stays cancelled, so coroutines
     * launched in it afterwards never run their bodies.
     */
    public final CoroutineScope uiScope;


    @Override
    public void onAttached(DimensionsManager dimensionsManager) {
    }

    @Override
    public void onShown() {
    }

    /** The dialog model this controller shows. */
    public final DM getPresenter() {
        return this.dialog;
    }

    /** The context the dialog's views are themed with: the host's activity. */
    public final android.content.Context getThemedContext() {
        return this.activity;
    }

    /** The height of the host's window, as the dialog is placed in it. */
    public final app.launcher.ScreenMetrics getScreenMetrics() {
        // Builds a new ScreenMetrics on each call from heightPixels of the activity's display
        // metrics.
        return new app.launcher.ScreenMetrics(this.activity.getResources().getDisplayMetrics().heightPixels);
    }

    /** Called when the height available to the dialog changes. */
    public void onHeightChanged(app.launcher.ScreenMetrics metrics) {
    }

    /** Called when the host's layout no longer holds, so the dialog places itself again. */
    public void onLayoutInvalidated() {
    }

    /**
     * Overridable hook; the default just hides through the dialog manager.
     */
    public void dismiss() {
        this.hideDialog();
    }

    public void scheduleAutoDismiss() {
        // Registers through addLayoutListener, alongside the setLayoutListener call the
        // constructor already made.
        this.dimensionsManager.addLayoutListener(this);
        kotlinx.coroutines.CoroutineScopeKt.cancel(this.uiScope, null);
        DurationUnit unit = DurationUnit.SECONDS;
        // unit.compareTo(unit) is always 0, so the first branch is always taken: 60 seconds
        // converted to nanoseconds is 60 × 1,000,000,000 = 60,000,000,000.
        long duration = unit.compareTo(unit) <= 0
                ? java.util.concurrent.TimeUnit.NANOSECONDS.convert(60, java.util.concurrent.TimeUnit.SECONDS)
                : DurationKt.toDuration(60, unit);
        // The job goes on scope, not on the uiScope just cancelled, and receives the duration and
        // that scope.
        BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                new AutoDismissJob(duration, this.scope, (Continuation<? super AutoDismissJob>) null));
    }

    public final void hideDialog() {
        ItemPickerActions.Defaults.addItemDefault(this.dialogManager, this.dialog, false, null, 4);
    }

    @Override
    public final void onLayoutReady() {
    }

    @Override
    public final void onLayoutChanged() {
    }

    public BaseDialogController(ActivityHost host, DM dialog, Payload payload) {
        super();
        this.host = host;
        this.dialog = dialog;
        this.scope = CoroutineScopeKt.plus(CoroutineScopeKt.MainScope(), ErrorReporter.createHandler(host.getNavigator()));
        this.uiScope = CoroutineScopeKt.plus(CoroutineScopeKt.MainScope(), ErrorReporter.createHandler(host.getNavigator()));
        this.activity = host.getNavigator();
        this.dialogManager = payload.dialogManager;
        this.dimensionsManager = payload.dimensionsManager;
        // Registration happens here, so a subclass constructor body runs after this controller is
        // already the layout listener.
        this.dimensionsManager.setLayoutListener(this);
    }

    public static final class Payload {
        public final ItemPickerActions dialogManager;
        public final DimensionsManager dimensionsManager;

        public Payload(ItemPickerActions dialogManager, DimensionsManager dimensionsManager) {
            this.dialogManager = dialogManager;
            this.dimensionsManager = dimensionsManager;
        }

        @Override
        public final String toString() {
            return "Payload(dialogManager=" + this.dialogManager + ", dimensionsManager=" + this.dimensionsManager + ")";
        }

        @Override
        public final int hashCode() {
            // Combines as 31 × the dialogManager hash plus the dimensionsManager hash; for
            // example, hashes 2 and 5 give 67. A null field would throw here.
            int result = this.dialogManager.hashCode() * 31;
            return this.dimensionsManager.hashCode() + result;
        }

        @Override
        public final boolean equals(Object other) {
            if (this != other) {
                if (other instanceof BaseDialogController.Payload) {
                    BaseDialogController.Payload payload = (BaseDialogController.Payload) other;
                    // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals.
                    if (Intrinsics.areEqual(this.dialogManager, payload.dialogManager) && Intrinsics.areEqual(this.dimensionsManager, payload.dimensionsManager)) {
                        return true;
                    }

                    return false;
                }

                return false;
            } else {
                return true;
            }
        }
    }
}
