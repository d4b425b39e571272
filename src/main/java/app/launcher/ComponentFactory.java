/*
 * Builds a new NamedComponent on every get call from three providers: the context provider passed
 * in, plus shared singleton name and id factories.
 */
package app.launcher;

import android.content.Context;

public final class ComponentFactory implements BindingFactory {
    public final ValueProvider<Context> contextProvider;
    public final ValueProvider<String> nameProvider;
    public final ValueProvider<Integer> idProvider;

    public ComponentFactory(ValueProvider<Context> contextProvider) {
        NameFactory nameFactory = NameFactory.InstanceHolder.INSTANCE;
        IdFactory idFactory = IdFactory.InstanceHolder.INSTANCE;
        this.contextProvider = contextProvider;
        nameProvider = nameFactory;
        idProvider = idFactory;
    }

    @Override
    public Object get() {
        // Each provider is read again on every call, so every component gets the current values,
        // not ones cached at construction.
        Context context = contextProvider.get();
        String name = nameProvider.get();
        int id = idProvider.get().intValue();
        return new NamedComponent(id, context, name);
    }

}
