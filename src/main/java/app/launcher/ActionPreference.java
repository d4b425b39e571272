package app.launcher;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.Maxr1998.modernpreferences.PreferencesAdapter;

/**
 * One row of a settings page: its key, title, summary and icon, and what a tap does. The page
 * attaches it to the app's preferences and its adapter; {@link #onBind} shows it in a row.
 */
public class ActionPreference {
    /** What a tap on the row does. */
    public interface ClickHandler {
        void onClick(PreferencesAdapter.ViewHolder holder);
    }

    public final String key;
    public CharSequence title;
    public int titleRes;
    public CharSequence summary;
    public int summaryRes;
    public int iconRes;
    public DrawablePair icon;
    public boolean enabled = true;
    /** Runs after the row's own click handling. */
    public ClickHandler clickHandler;
    /** The row's own click handling, where a screen sets it. */
    public ClickHandler onClick;
    public SharedPreferences preferences;
    private PreferencesAdapter adapter;

    public ActionPreference(String key) {
        this.key = key;
    }

    /** The layout of the row's widget (a switch, a slider), 0 for none. */
    public int getLayoutResource() {
        return 0;
    }

    /** The row's resource id, 0 for none. */
    public int getResourceId() {
        return 0;
    }

    public int getWidgetLayout() {
        return getLayoutResource();
    }

    /** Called when a page shows the row: reads its stored value. */
    public void attach(SharedPreferences preferences, PreferencesAdapter adapter) {
        this.preferences = preferences;
        this.adapter = adapter;
        restoreValue();
    }

    /** Reads the row's stored value; plain rows have none. */
    public void restoreValue() {
    }

    public void onBind(PreferencesAdapter.ViewHolder holder) {
        View view = holder.itemView;
        view.setEnabled(enabled);
        TextView titleView = (TextView) holder.zdBl6zzRvy6gc8Yf;
        titleView.setText(title != null || titleRes == 0 ? title : view.getContext().getString(titleRes));
        TextView summaryView = (TextView) holder.On3toRghGIlOAlG;
        CharSequence text = summary != null || summaryRes == 0 ? summary : view.getContext().getString(summaryRes);
        summaryView.setText(text);
        summaryView.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
        ImageView iconView = (ImageView) holder.XZ4GBGD6aBHTu9SP36tmnzrpovKyP;
        if (iconView != null) {
            if (icon != null) {
                iconView.setImageDrawable(icon.getDrawable());
            } else if (iconRes != 0) {
                iconView.setImageResource(iconRes);
            } else {
                iconView.setImageDrawable(null);
            }
        }
    }

    /** The row's own click handling, before the click handler. */
    public void handleClick(PreferencesAdapter.ViewHolder holder) {
        if (onClick != null) {
            onClick.onClick(holder);
        }
    }

    /** Shows the row's changed title, summary or value. */
    public void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
