/*
 * Adapts a callback taking one selected value to the collection-based selection callback: it
 * passes on the single element and throws when the selection does not hold exactly one.
 */
package dralalio.launcher.dialog;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import java.util.Collection;

public final class SingleSelectionCallback extends Lambda implements Function2 {
    public final Function2 callback;

    public SingleSelectionCallback(Function2 function2) {
        super(2);
        this.callback = function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SelectionSheet selectionSheet = (SelectionSheet) obj;
        Collection collection = (Collection) obj2;
        // Example: an empty selection throws IllegalStateException reading "Selection size of
        // Ssm(t=***) is 0 instead of 1", because SelectionSheet.toString is final; a null callback
        // makes a single selection a no-op.
        if (collection.size() == 1) {
            Function2 function2 = this.callback;
            if (function2 != null) {
                function2.invoke(selectionSheet, CollectionsKt.first((Iterable) collection));
            }
        } else {
            throw new IllegalStateException(("Single selection failed: Selection size of " + selectionSheet + " is " + collection.size() + " instead of 1").toString());
        }
        return Unit.INSTANCE;
    }
}
