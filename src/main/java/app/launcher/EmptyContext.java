/*
 * Singleton empty context. Every EmptyContext equals every other and all of them share one hash
 * code, so any stray instance behaves like INSTANCE.
 */
package app.launcher;

public final class EmptyContext extends ContextBase
{
    public static final EmptyContext INSTANCE;

    static {
        INSTANCE = new EmptyContext();
    }

    @Deprecated
    public EmptyContext() {
        super();
    }

    @Override
    public final boolean equals(final Object o) {
        return this == o || o instanceof EmptyContext;
    }

    @Override
    public final int hashCode() {
        return EmptyContext.class.hashCode();
    }
}
