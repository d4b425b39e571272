package app.launcher;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
/**
 * Zero-argument function that looks up HomeScreen from the held locator each time it is invoked.
 */
public final class ServiceHolder extends Lambda implements Function0 {
    public final ServiceLocator $locator;

    public ServiceHolder(ServiceLocator locator) {
        super(0);
        this.$locator = locator;
    }

    @Override
    public final Object invoke() {
        final ClassKey key = ClassRefs.of(HomeScreen.class);
        return (HomeScreen) $locator.get(null, key, null);
    }
}
