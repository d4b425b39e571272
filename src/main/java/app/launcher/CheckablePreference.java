package app.launcher;

import android.widget.CompoundButton;

import de.Maxr1998.modernpreferences.PreferencesAdapter;

/**
 * A row that stores an on/off value under its key; a tap flips it, unless the listener refuses
 * the change.
 */
public class CheckablePreference extends ActionPreference {
    /** Told of a change before it is stored; false keeps the old value. */
    public interface OnCheckedChangeListener {
        boolean onCheckedChange(boolean checked);
    }

    public boolean defaultChecked;
    public boolean checked;
    public OnCheckedChangeListener listener;

    public CheckablePreference(String key) {
        super(key);
    }

    @Override
    public void restoreValue() {
        checked = preferences != null ? preferences.getBoolean(key, defaultChecked) : defaultChecked;
    }

    @Override
    public void onBind(PreferencesAdapter.ViewHolder holder) {
        super.onBind(holder);
        if (holder.NuaRF5ryq0cioIh7YQbxoFw6 instanceof CompoundButton) {
            CompoundButton button = (CompoundButton) holder.NuaRF5ryq0cioIh7YQbxoFw6;
            button.setChecked(checked);
            button.setEnabled(enabled);
        }
    }

    @Override
    public void handleClick(PreferencesAdapter.ViewHolder holder) {
        boolean value = !checked;
        if (listener == null || listener.onCheckedChange(value)) {
            checked = value;
            if (preferences != null) {
                preferences.edit().putBoolean(key, value).apply();
            }
            refresh();
        }
        super.handleClick(holder);
    }
}
