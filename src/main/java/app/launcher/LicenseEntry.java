/*
 * A preference row on the licences page. Its summary view shows the author and the licence text,
 * joined by a blank line when both exist, and is hidden when neither does.
 */
package app.launcher;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import de.Maxr1998.modernpreferences.PreferencesAdapter;

/** One component on the licences page: its name, its author and its licence text (summary, else textRes). */
public final class LicenseEntry extends ActionPreference {
    /**
     * String resource of the author; 0 means none.
     */
    public int authorRes;
    public int textRes;

    public LicenseEntry(String key) {
        super(key);
    }

    @Override
    public void onBind(PreferencesAdapter.ViewHolder holder) {
        super.onBind(holder);
        Context context = holder.itemView.getContext();
        // A set summary wins. textRes is read only when there is no summary and it is nonzero.
        CharSequence text = summary != null || textRes == 0 ? summary : context.getString(textRes);
        CharSequence author = authorRes == 0 ? null : context.getString(authorRes);
        TextView summaryView = (TextView) holder.On3toRghGIlOAlG;
        // When only one of author and text exists, it is shown alone.
        summaryView.setText(author == null ? text : text == null ? author : TextUtils.concat(author, "\n\n", text));
        summaryView.setVisibility(author == null && text == null ? View.GONE : View.VISIBLE);
    }
}
