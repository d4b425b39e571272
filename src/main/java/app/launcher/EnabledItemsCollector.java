/*
 * Builds one list of enabled entries from the source's settings: first every enabled favorite
 * item, then every enabled other item. It runs as a two-argument suspend lambda. invoke makes a
 * fresh instance bound to the same source and runs its body at once. The body never suspends, so
 * the list is returned directly as the result.
 */
package app.launcher;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import java.util.ArrayList;
import java.util.Iterator;

public final class EnabledItemsCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Migrator source;

    public EnabledItemsCollector(Migrator migrator, Continuation<? super EnabledItemsCollector> continuation) {
        super(2, (Continuation) continuation);
        this.source = migrator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call runs on a new instance from createCollector, so separate invocations share
        // only the source, never lambda state.
        return ((EnabledItemsCollector) (Object) createCollector((CoroutineScope) obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Continuation<Unit> createCollector(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new EnabledItemsCollector(this.source, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the lambda is resumed with a failed result, the stored exception is rethrown here
        // before any list is built.
        ResultKt.throwOnFailure(obj);
        ArrayList arrayList = new ArrayList();
        Migrator deviceSettingsHasher = this.source;
        // Favorite items are cast to AppPackageInfo, so any element of another type raises
        // ClassCastException.
        Iterator iterator = deviceSettingsHasher.settings.getFavoriteItems().iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            AppPackageInfo appInfo = (AppPackageInfo) next;
            if (appInfo.isEnabled()) {
                arrayList.add(next);
            }
        }
        // Other items are appended after all favorites, so favorites always come first in the
        // returned list. They are cast to PreferenceItem.
        Iterator otherIterator = deviceSettingsHasher.settings.getOtherItems().iterator();
        while (otherIterator.hasNext()) {
            Object otherNext = otherIterator.next();
            PreferenceItem preference = (PreferenceItem) otherNext;
            if (preference.isEnabled()) {
                arrayList.add(otherNext);
            }
        }
        // An empty list is returned when no item in either group is enabled.
        return arrayList;
    }
}
