/*
 * Config whose values are the ones ConfigDefaults.defaults() hands to BaseConfig.
 */
package app.launcher;

public final class DefaultConfig extends BaseConfig implements Config {
    public DefaultConfig() {
        super(ConfigDefaults.defaults());
    }
}
