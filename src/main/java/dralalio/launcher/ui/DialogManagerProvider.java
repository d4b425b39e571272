/*
 * Lazily supplies the dialog manager, typed ItemPickerActions, for BaseLauncherActivity. invoke
 * resolves it from Koin through the stored component.
 */
package dralalio.launcher.ui;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function0;
import android.content.ComponentCallbacks;

import app.launcher.ComparableUtils;
import kotlin.jvm.internal.Lambda;
public final class DialogManagerProvider extends Lambda implements Function0 {
    public final ComponentCallbacks componentCallbacks;
    public DialogManagerProvider(final ComponentCallbacks componentCallbacks) {
        super(0);
        this.componentCallbacks = componentCallbacks;
    }

    @Override
    public final Object invoke() {
        // Uses no qualifier and no parameters. The caller, getDialogManager, casts the untyped
        // result back to ItemPickerActions.
        return ComparableUtils.getKoin(this.componentCallbacks).get(Reflection.getOrCreateKotlinClass(dralalio.launcher.dialog.ItemPickerActions.class), null, null);
    }
}
