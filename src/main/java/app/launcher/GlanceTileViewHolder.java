/*
 * RecyclerView holder for the at-a-glance home tile, which shows the clock, date, weather,
 * battery, screen time, events and agenda. The constructor inflates the layout and looks up the
 * child views. It registers the clock and agenda for both click and long click, sets the clock
 * font, loads the wallpaper icons, and hands itself to a GlanceTileBinder. updateAgendaLayout
 * hides the agenda when it has no visible children. It then reports to the state's agenda source
 * how far the top visible block sits from the tile's bottom edge.
 */
package app.launcher;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;

public final class GlanceTileViewHolder extends ListItemHolder {

    public final TextView clockText;
    public final TextView dateText;
    public final ImageView weatherIcon;
    public final TextView temperatureText;
    public final TextView batteryText;
    public final ImageView batteryIcon;
    public final TextView primaryEventText;
    public final TextView secondaryEventText;
    public final ViewGroup agendaContainer;
    /**
     * The font manager is created on first use under a lock, so it is built at most once even if
     * several threads read it.
     */
    public final Lazy<FontManager> fontManagerHolder = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new FontManagerProvider(this));
    public ClockWidgetItem stateHolder;
    public Boolean pendingRefresh;
    public AgendaController.State weatherState;
    /** The tile's context; its theme is also the style of the icons drawn over the wallpaper. */
    public final Context context = itemView.getContext();
    private final Context wallpaperIconStyle = context;
    /** The tile's root view, whose height the agenda's offset is measured against. */
    public final View rootView = itemView;

    public GlanceTileViewHolder(ItemListener listener, RecyclerView recyclerView, ViewHolderFactory factory) {
        // Inflates without attaching (false), because RecyclerView attaches holder views itself.
        this(listener, LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.home_tile_at_a_glance, recyclerView, false), factory);
    }

    // Takes the inflated tile so its child views can be looked up after super().
    private GlanceTileViewHolder(ItemListener listener, View view, ViewHolderFactory factory) {
        super(listener, view, true);

        this.clockText = (TextView) view.findViewById(R.id.clock);
        this.dateText = (TextView) view.findViewById(R.id.date);
        this.weatherIcon = (ImageView) view.findViewById(R.id.weather_icon);
        this.temperatureText = (TextView) view.findViewById(R.id.weather_temperature);
        this.batteryText = (TextView) view.findViewById(R.id.battery_text);
        this.batteryIcon = (ImageView) view.findViewById(R.id.battery_icon);
        // The screen-time views are kept only as locals, so only their icon is set in this holder.
        ImageView screenTimeIcon = (ImageView) view.findViewById(R.id.screen_time_icon);
        this.primaryEventText = (TextView) view.findViewById(R.id.event_text_primary);
        this.secondaryEventText = (TextView) view.findViewById(R.id.event_text_secondary);
        TextView screenTimeText = (TextView) view.findViewById(R.id.screen_time_text);
        this.agendaContainer = (ViewGroup) view.findViewById(R.id.agenda_container);

        listener.onItemLongClick(this, this.clockText);
        listener.onItemLongClick(this, this.agendaContainer);
        listener.onItemClick(this, this.clockText);
        listener.onItemClick(this, this.agendaContainer);

        // The clock uses the typeface of the current font theme's default style.
        this.clockText.setTypeface(((FontManager) this.fontManagerHolder.getValue()).getFontTheme().defaultStyle.typeface);

        ThemedDrawables.Loader companion = ThemedDrawables.Companion;
        this.batteryIcon.setImageDrawable(ThemedDrawables.Loader.loadDrawable(companion, R.drawable.ic_flash_small_on_wallpaper, wallpaperIconStyle));
        screenTimeIcon.setImageDrawable(ThemedDrawables.Loader.loadDrawable(companion, R.drawable.ic_smartphone_small_on_wallpaper, wallpaperIconStyle));

        // The binder is not stored here. It receives this holder together with the factory's tile
        // source and settings.
        new GlanceTileBinder(this, factory.tileSource, factory.tileSettings);
    }

    /**
     * Expects the tile to be laid out already. Before layout, heights and tops read 0, and the
     * offset reported is 0.
     */
    public final void updateAgendaLayout(ClockWidgetItem state) {
        ViewGroup agendaContainer = this.agendaContainer;
        int visibleCount = 0;
        for (int i = 0; i < agendaContainer.getChildCount(); i++) {
            View childAt = agendaContainer.getChildAt(i);
            // 8 is View.GONE, so children that are INVISIBLE still count as visible.
            if ((childAt.getVisibility() == 8 ? 1 : 0) == 0) {
                visibleCount++;
            }
        }
        // 0 is View.VISIBLE. The container is shown only when at least one child is not GONE.
        agendaContainer.setVisibility(visibleCount != 0 ? 0 : 8);

        PaddingProvider agendaSource = state.agendaSource;
        View topView = this.rootView;
        int offset = 0;

        // Measures from the clock's top to the tile's bottom. For example, a height of 300 and a
        // clock top of 40 give an offset of 260.
        if (this.clockText.getVisibility() == 0) {
            offset = topView.getHeight() - this.clockText.getTop();
        } else if (this.dateText.getVisibility() == 0 || hasEventText()) {
            offset = topView.getHeight() - agendaContainer.getTop();
        }
        agendaSource.setTopOffset(offset);
    }

    public final boolean hasEventText() {
        // Only VISIBLE counts, so an INVISIBLE event line is treated like a GONE one.
        return (this.primaryEventText.getVisibility() == 0) || (this.secondaryEventText.getVisibility() == 0);
    }

    @Override
    public final String toString() {
        return "Aagvh{Vh()}";
    }
}
