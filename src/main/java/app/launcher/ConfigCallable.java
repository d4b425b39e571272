/*
 * Callable that builds a new ConfigSnapshot from its ConfigProvider's config, read when call runs
 * rather than when constructed.
 */
package app.launcher;

import java.util.concurrent.Callable;

public final class ConfigCallable implements Callable {
    public final ConfigProvider owner;

    public ConfigCallable(ConfigProvider configProvider) {
        this.owner = configProvider;
    }

    @Override
    public final Object call() {
        return new ConfigSnapshot(this.owner.config);
    }
}
