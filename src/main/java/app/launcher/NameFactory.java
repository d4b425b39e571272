package app.launcher;

import java.util.UUID;

/** Makes a new unique name on each get (ComponentFactory). */
public final class NameFactory implements ValueProvider<String> {
    @Override
    public String get() {
        return UUID.randomUUID().toString();
    }

    public static final class InstanceHolder {
        public static final NameFactory INSTANCE = new NameFactory();
    }
}
