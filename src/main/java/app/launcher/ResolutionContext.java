package app.launcher;

/** What an instance is resolved in: the parameters it was asked with (none for a plain get). */
public final class ResolutionContext {
    public final Object[] parameters;

    public ResolutionContext(Object... parameters) {
        this.parameters = parameters;
    }
}
