package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Icon loader of the usage id dialog (CopyUsageIdAction): gives the dialog the drawable built
 * from the usage key's hash.
 */
public final class UsageIdIconLoader extends Lambda implements Function2 {
    public final DebugActions source;
    public final Notification icon;

    public UsageIdIconLoader(DebugActions source, Notification icon, Continuation completion) {
        super(2);
        this.source = source;
        this.icon = icon;
    }

    @Override
    public final Object invoke(Object context, Object continuation) {
        return icon;
    }
}
