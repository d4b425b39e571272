package app.launcher;

/**
 * Provides instances of T made by a definition; subclasses decide what they keep between gets
 * (InstanceProvider keeps nothing). A plain get resolves with no parameters.
 */
public abstract class BaseInstanceProvider<T> implements Provider {
    public final InstanceDefinition<T> definition;

    protected BaseInstanceProvider(InstanceDefinition<T> definition) {
        this.definition = definition;
    }

    public T create(ResolutionContext context) {
        return definition.create(context);
    }

    public abstract T get(ResolutionContext context);

    public abstract void clear();

    @Override
    public T get() {
        return get(new ResolutionContext());
    }
}
