/*
 * Concrete settings adapter that passes its context and data unchanged to BaseSettingsAdapter.
 */
package app.launcher;

public final class DefaultSettingsAdapter extends BaseSettingsAdapter {
    public DefaultSettingsAdapter(SettingsContext context, SettingsData data) {
        super(context, data);
    }
}
