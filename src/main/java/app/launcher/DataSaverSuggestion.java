/*
 * Suggestion item built from resource strings and an icon that report data saver as on with fewer
 * web results; it hands them to PermissionItem with the context and icon cache.
 */
package app.launcher;

import android.content.Context;

import dralalio.launcher.R;

public final class DataSaverSuggestion extends PermissionItem {
    /**
     * Fixed at true, so isEnabled always reports this item as enabled.
     */
    public final boolean dataSaverEnabled = true;

    public DataSaverSuggestion(Context context, IconCache iconCache) {
        super(
                context.getString(R.string.web_suggestions_data_saver_enabled_less_results),
                context.getText(R.string.web_suggestions_data_saver_enabled),
                R.drawable.ic_data_saver_on_24dp,
                context,
                iconCache
        );
    }

    @Override
    public final boolean isEnabled() {
        return dataSaverEnabled;
    }
}
