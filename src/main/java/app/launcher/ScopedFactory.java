/*
 * Factory bound to one scope definition. open first checks that the request key's scope equals the
 * definition's scope, and on a mismatch it throws IllegalStateException naming the key and the
 * definition. Otherwise it builds a per-request task and runs it while holding this factory's
 * monitor.
 */
package app.launcher;

import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScopedFactory<T> extends BaseFactory<T> {

    @Override
    public final T open(OpenRequest openRequest) {
        if (!Equality.areEqual(openRequest.key.scope, definition.scope)) {
            // The message includes both the requested key name and the definition, so a
            // wrong-scope failure can be traced to its source.
            throw new IllegalStateException(("Wrong Scope: trying to open instance for " + openRequest.key.name + " in " + definition).toString());
        } else {
            final class ScopedInstanceTask extends Lambda implements Function0 {

                @Override
                public final Object invoke() {
                    throw null;
                }

                public ScopedInstanceTask(OpenRequest openRequest) {
                    super(0);
                }
            }
            ScopedInstanceTask scopedInstanceTask = new ScopedInstanceTask(openRequest);
            // Locking on this serializes task runs across concurrent opens on the same factory.
            synchronized (this) {
                scopedInstanceTask.invoke();
                throw null;
            }
        }
    }

    public final void release(Scope locator) {
        // A null scope makes release return without doing anything.
        if (locator != null) {
            if (definition.callbacks.onClose != null) {
                throw null;
            }
            throw null;
        }
    }

    @Override
    public final void dispose() {
        throw null;
    }

    @Override
    public final T create(OpenRequest openRequest) {
        throw null;
    }

    protected ScopedFactory() {
        super(null);
    }
}
