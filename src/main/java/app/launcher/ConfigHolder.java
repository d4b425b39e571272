/*
 * Immutable holder passing one Context2 reference around.
 */
package app.launcher;

public final class ConfigHolder {
    public final Context2 context;

    public ConfigHolder(Context2 context) {
        this.context = context;
    }
}
