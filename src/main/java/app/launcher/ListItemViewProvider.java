package app.launcher;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import android.content.Context;
import dralalio.launcher.dialog.Payload;

/**
 * Factory for ListItemView, which needs a Context and the dialog Payload from the locator.
 */
public final class ListItemViewProvider extends Lambda implements Function2 {
    public static final ListItemViewProvider INSTANCE = new ListItemViewProvider();

    public ListItemViewProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object resolveSafe, Object module) {
        ServiceLocator serviceLocator = (ServiceLocator) resolveSafe;
        InjectionContext injectionContext = (InjectionContext) module;
        // Payload is resolved with no qualifier, so the view gets whatever Payload binding the
        // locator holds when this runs.
        return new ListItemView((Context) serviceLocator.resolve(null, ClassRefs.keyOf(Context.class), null), (Payload) serviceLocator.resolve(null, ClassRefs.keyOf(Payload.class), null));
    }
}
