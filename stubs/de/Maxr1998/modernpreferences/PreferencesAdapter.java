package de.Maxr1998.modernpreferences;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayDeque;

/**
 * Stand-in for the preferences library's list adapter (the library is not served here): only the
 * members that the launcher's settings code calls, under the names it calls them. The launcher's
 * settings page subclasses it to make and bind its rows.
 */
public abstract class PreferencesAdapter extends RecyclerView.Adapter<PreferencesAdapter.ViewHolder> {
    /** The adapter's shared companion; nothing reads from it. */
    public static final app.launcher.LazyCache zxkTmNN5b3rIAAX = new app.launcher.LazyCache();

    /** Told when a group row is tapped; it opens the group instead of the adapter. */
    public interface rUvlM2aLTDx {
        void RUFhn871Yf1Lwly(Object group);
    }

    /** Which adapter the shown screen is attached to. */
    public static final class Attachment {
        public PreferencesAdapter attachedAdapter;
    }

    public rUvlM2aLTDx GMyhK8HTJ4iJhmxufP;
    /** The screens opened in this adapter, the shown one on top. */
    public final ArrayDeque<Object> zANB8pcnlhgUNxH = new ArrayDeque<>();
    private final Attachment current = new Attachment();

    /** The shown screen's attachment. */
    public Attachment auDhEVEPZ5lWQS7PdlkGWzM() {
        return current;
    }

    /** Shows the screen on top of the stack. */
    public void I6UqJqSWUpU() {
        notifyDataSetChanged();
    }

    /** A row: its view, title, summary, icon and widget. */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View pVrIv0ld58W66lDrOK25ioSukX1;
        public final View zdBl6zzRvy6gc8Yf;
        public final View On3toRghGIlOAlG;
        public final View XZ4GBGD6aBHTu9SP36tmnzrpovKyP;
        public final View NuaRF5ryq0cioIh7YQbxoFw6;

        public ViewHolder(@NonNull View itemView, View title, View summary, View icon, View widget) {
            super(itemView);
            this.pVrIv0ld58W66lDrOK25ioSukX1 = itemView;
            this.zdBl6zzRvy6gc8Yf = title;
            this.On3toRghGIlOAlG = summary;
            this.XZ4GBGD6aBHTu9SP36tmnzrpovKyP = icon;
            this.NuaRF5ryq0cioIh7YQbxoFw6 = widget;
        }
    }

    /** The row holder that the adapter makes. */
    public static class Q0w3pWbbDUgkJ extends ViewHolder {
        public Q0w3pWbbDUgkJ(@NonNull View itemView, View title, View summary, View icon, View widget) {
            super(itemView, title, summary, icon, widget);
        }
    }
}
