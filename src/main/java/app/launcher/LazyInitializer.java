package app.launcher;

public final class LazyInitializer extends LambdaBase implements Continuation2 {

    public final AppShortcutSyncTask owner;

    @Override
    public final Object get() {
        // Reads sessionStore on every call, not once at construction.
        return this.owner.sessionStore.get();
    }

    public LazyInitializer(AppShortcutSyncTask outer) {
        super(0);
        this.owner = outer;
    }
}
