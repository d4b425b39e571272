/*
 * No-argument function that, on every invoke, reads the shortcut factory from the owning sync
 * task's session store; nothing is cached here.
 */
package app.launcher;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class LazyInitializer extends Lambda implements Function0 {

    public final AppShortcutSyncTask owner;

    @Override
    public final Object invoke() {
        return this.owner.sessionStore.getShortcutFactory();
    }

    public LazyInitializer(AppShortcutSyncTask outer) {
        // Arity 0 matches invoke taking no arguments.
        super(0);
        this.owner = outer;
    }
}
