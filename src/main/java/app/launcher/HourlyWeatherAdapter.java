/*
 * Adapter for hourly weather tiles: each HourlyItem carries a time label, a description and a
 * condition icon, and ViewHolder copies them into the weather_tile_hourly layout. Identity
 * (isItemSame) is the timestamp alone, while hasSameContent also compares the condition, both
 * texts and the divider flag, so an hour whose forecast changes is the same item with new content.
 * Long-pressing a tile goes through TileLongClickListener and ItemMatcher to the
 * WeatherController's onItemLongClick.
 */
package app.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import dralalio.launcher.R;

public final class HourlyWeatherAdapter extends DiffableList {
    public final Context context;
    public final WeatherController hourlyDataSource;

    public static final class HourlyItem implements DiffableItem {
        /**
         * The only mutable field, set after construction; it counts toward content equality.
         */
        public boolean showDivider;
        public final CharSequence descriptionText;
        public final Drawable icon;
        public final int conditionCode;
        public final CharSequence timeText;
        public final long timestamp;

        public HourlyItem(long timestamp, Context context, int conditionCode, CharSequence timeText, CharSequence descriptionText) {
            this.timestamp = timestamp;
            this.conditionCode = conditionCode;
            this.timeText = timeText;
            this.descriptionText = descriptionText;
            // conditionCode doubles as a drawable resource id and is resolved once here against
            // the given context.
            this.icon = AppCompatResources.getDrawable(context, conditionCode);
        }

        @Override
        public final boolean hasSameContent(Object obj) {
            // Both items must be HourlyItem; any other type throws ClassCastException.
            HourlyItem hourlyItem = (HourlyItem) obj;
            return this == hourlyItem || (this.timestamp == hourlyItem.timestamp && this.conditionCode == hourlyItem.conditionCode && Equality.isEqual(this.timeText, hourlyItem.timeText) && Equality.isEqual(this.descriptionText, hourlyItem.descriptionText) && this.showDivider == hourlyItem.showDivider);
        }

        @Override
        public final int getLayoutId() {
            return R.layout.weather_tile_hourly;
        }

        @Override
        public final boolean isItemSame(Object obj) {
            return this.timestamp == ((HourlyItem) obj).timestamp;
        }

        @Override
        public final int compareTo(Object obj) {
            // Ascending timestamp order, taken from the difference narrowed to int.
            return (int) (this.timestamp - ((HourlyItem) obj).timestamp);
        }
    }

    public final class ViewHolder extends ListAdapter2.ViewHolder {
        public final ImageView iconView;
        public final TextView descriptionTextView;
        public final View dayDivider;
        public final TextView timeTextView;

        public ViewHolder(View view) {
            super(view);
            this.timeTextView = (TextView) view.findViewById(R.id.time_text_view);
            this.iconView = (ImageView) view.findViewById(R.id.icon_image_view);
            this.descriptionTextView = (TextView) view.findViewById(R.id.description_text_view);
            this.dayDivider = view.findViewById(R.id.day_divider);
            // Clearing the background removes any layout-defined background behind the bound icon.
            this.iconView.setBackground(null);
            view.setOnLongClickListener(new TileLongClickListener(this, new ItemMatcher(HourlyWeatherAdapter.this), HourlyWeatherAdapter.this));
        }

        @Override
        public final void bind(DiffableItem diffableItem) {
            HourlyItem hourlyItem = (HourlyItem) diffableItem;
            this.timeTextView.setText(hourlyItem.timeText);
            this.iconView.setImageDrawable(hourlyItem.icon);
            this.descriptionTextView.setText(hourlyItem.descriptionText);
            // 0 is View.VISIBLE and 8 is View.GONE, so a hidden divider takes no space.
            this.dayDivider.setVisibility(hourlyItem.showDivider ? 0 : 8);
        }
    }

    public HourlyWeatherAdapter(ContextThemeWrapper contextThemeWrapper, WeatherController weatherController) {
        super(HourlyItem.class);
        this.hourlyDataSource = weatherController;
        this.context = contextThemeWrapper;
    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public final ListAdapter2.ViewHolder createHolder(View view, int i) {
        return new ViewHolder(view);
    }
}
