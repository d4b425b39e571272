/*
 * Provider whose get builds a new instance through create on every call; clear does nothing.
 */
package app.launcher;

public final class InstanceProvider<T> extends BaseInstanceProvider<T> {
    @Override
    public void clear() {
    }

    @Override
    public T get(ResolutionContext context) {
        return create(context);
    }

    public InstanceProvider(InstanceDefinition<T> factory) {
        super(factory);
    }
}
