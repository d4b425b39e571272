/*
 * List adapter for a tile sheet. Its rows are header items and a horizontal strip of tiles, and
 * each row's layout id doubles as its view type. The constructor builds a themed context whose
 * night-mode bits follow the color scheme, and that context styles the nested icon adapter, the
 * placeholder icons and the strip's backgrounds. setTiles fills the nested adapter with one holder
 * per tile, numbered from the updater's offset, or with a single placeholder when there are no
 * tiles. Header rows send clicks to their item's callback through HeaderClickAction, and rows are
 * ordered by their order position.
 */
package app.launcher;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;
import dralalio.launcher.ui.BaseLauncherActivity;
import dralalio.launcher.ui.RubberBandLayout;
import dralalio.launcher.util.SwitchCaseException;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TileSheetAdapter extends ListAdapter2 {
    public final BaseCallbacks callbacks;
    public final Context context;
    public final ProfileRepository profileRepository;
    public final IconPackController state;
    public final ColorScheme settings;
    public final IconAdapter tileAdapter;
    public final IconCache tileSource;
    public final AssistantRepository tileCallback;
    public final IconAssistantController options;
    public final ErrorHandler headerClickHandler;
    /**
     * The color scheme's theme with a forced night mode; every styling resource in this adapter is
     * resolved through it.
     */
    public final ContextThemeWrapper themedContext;
    public final Context baseContext;

    public TileSheetAdapter(final BaseLauncherActivity baseLauncherActivity,
            final TileCallbacks tileCallbacks,
            final IconPackController gesturePreferences,
            final ColorScheme settings, final ProfileRepository profileRepository,
            final IconAssistantController drawingPreferences, final IconCache tileSource,
            final AssistantRepository tileCallback, final ErrorHandler headerClickHandler,
            final IconSource tileStyle) {
        super(TileItem.class);
        this.context = baseLauncherActivity;
        this.callbacks = tileCallbacks;
        this.state = gesturePreferences;
        this.settings = settings;
        this.profileRepository = profileRepository;
        this.options = drawingPreferences;
        this.tileSource = tileSource;
        this.tileCallback = tileCallback;
        this.headerClickHandler = headerClickHandler;
        // Wraps the activity with the theme id from the color scheme.
        final ContextThemeWrapper themedContext = new ContextThemeWrapper(baseLauncherActivity,
                settings.getThemeId());
        final Configuration configuration = new Configuration();
        // Night mode bits follow the color scheme instead of the system setting
        int nightMode;
        if (settings.isDarkTheme()) {
            // 32 and 16 are the Android UI_MODE_NIGHT_YES and UI_MODE_NIGHT_NO values.
            nightMode = 32;
        } else {
            nightMode = 16;
        }
        // Copying the activity configuration first keeps every field except the night bits as the
        // activity has them.
        configuration.setTo(baseLauncherActivity.getResources().getConfiguration());
        // The mask clears bits 0x30, the night-mode field. For example, uiMode 0x21 with a light
        // scheme becomes 0x01 | 0x10 = 0x11.
        configuration.uiMode = (nightMode | (configuration.uiMode & 0xFFFFFFCF));
        // Android only accepts an override configuration before the wrapper's resources are first
        // used, which is why this is done right after the wrapper is created.
        themedContext.applyOverrideConfiguration(configuration);
        this.themedContext = themedContext;
        // The nested icon adapter receives the themed context, so tiles use the overridden theme
        // and night mode.
        this.tileAdapter = new IconAdapter(this.themedContext, tileCallbacks,
                tileSource);
        this.baseContext = baseLauncherActivity;
    }

    public final AlphaDrawable loadIcon(final int n) {
        final Object instance = PermissionCompat.instance;
        // The drawable is loaded through the activity context, but its tint color is resolved from
        // the themed context.
        final Drawable loadDrawable = PermissionCompat.IconLoader.loadDrawable(this.context, n);
        DrawableTinter.setTint(loadDrawable, ThemeColors.resolveColor(
                this.themedContext, R.attr.onWallpaperColor));
        // The tinted drawable is wrapped with a factor of two thirds.
        return new AlphaDrawable(loadDrawable, 2.0f / 3.0f);
    }

    @Override
    public final DiffableAdapter.ViewHolder onCreateViewHolder(final View view, final int n) {
        // The view type is the row item's layout id, so it must match a getLayoutId value; any
        // other id throws SwitchCaseException.
        switch (n) {
            default:
                throw new SwitchCaseException(n);
            case R.layout.dialog_sheet_tile_no_selection_indicator:
                return new HeaderViewHolder(view);
            case R.layout.dialog_tile_recycler_view_horizontal:
                return new RecyclerViewHolder(view);
        }
    }

    public final void setTiles(final HomeScreen copy, final Collection collection,
            final TileClickListener tileClickListener) {
        final DiffableAdapter tileAdapter = this.tileAdapter;
        // Tile positions start at the updater's current offset; for example, offset 3 with three
        // tiles gives positions 3, 4 and 5.
        final int offset = tileAdapter.updater.offset;
        final boolean hasTiles = !collection.isEmpty();
        final ListUpdater updater = tileAdapter.updater;
        if (hasTiles) {
            final ArrayList list = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(collection, 10));
            int n = 0;
            for (final Object element : collection) {
                final int n2 = n + 1;
                // The counter goes negative only after int overflow, and that case throws.
                if (n < 0) {
                    CollectionErrors.throwIndexOverflow();
                    throw null;
                }
                // Each element must be a ResourceIconSource, or the cast throws
                // ClassCastException.
                list.add(new IconAdapter.BaseItemHolder((ResourceIconSource) element, n + offset, tileClickListener, this.tileSource, this.tileCallback));
                n = n2;
            }
            updater.submitList(list);
        }
        else {
            // No tiles: show a single placeholder tile
            updater.submitItem(!this.options.getEnabled()
                    ? new IconAdapter.DrawableItem(offset, loadIcon(R.drawable.ic_block_white_24dp), null)
                    : new IconAdapter.DrawableItem(offset, loadIcon(R.drawable.ic_pen_tool),
                            new PenToolClickAction(this, copy)));
        }
    }

    @Override
    public final Context getContext() {
        // Returns the activity itself, not the themed wrapper.
        return this.baseContext;
    }

    /**
     * The single row that hosts the horizontal tile strip, with order position 0.
     */
    public static final class RecyclerItem extends TileItem {
        public final int layoutRes;

        @Override
        public final int getLayoutId() {
            return this.layoutRes;
        }

        public RecyclerItem() {
            super(0);
            this.layoutRes = R.layout.dialog_tile_recycler_view_horizontal;
        }

        @Override
        public final boolean isSameAs(final Object o) {
            // Any two strip items count as the same row, so there is only ever one identity for
            // the strip.
            return (TileItem) o instanceof RecyclerItem;
        }

        @Override
        public final boolean isContentSame(final Object o) {
            // Content is always reported unchanged, so a diff never asks to rebind the strip.
            return true;
        }
    }

    public final class RecyclerViewHolder extends ListAdapter2<TileItem>.BaseViewHolder<RecyclerItem> {
        public RecyclerViewHolder(final View view) {
            super(view);
            final RubberBandLayout rubberBandLayout = (RubberBandLayout) view.findViewById(R.id.rubber_band_layout);
            final RecyclerView recyclerView = (RecyclerView) rubberBandLayout.findViewById(R.id.recycler_view);
            final View viewById = view.findViewById(R.id.scroll_hint);
            final ImageView childView = (AppCompatImageView) viewById.findViewById(R.id.scroll_hint_icon);
            final ContextThemeWrapper themedContext = TileSheetAdapter.this.themedContext;
            final Object instance = PermissionCompat.instance;
            // Both backgrounds are loaded from the themed context, so they follow the forced night
            // mode.
            rubberBandLayout.setBackground(PermissionCompat.IconLoader.loadDrawable(themedContext,
                    R.drawable.box_rounded_primary_gradient));
            final ContextThemeWrapper hintContext = TileSheetAdapter.this.themedContext;
            viewById.setBackground(PermissionCompat.IconLoader.loadDrawable(hintContext,
                    R.drawable.box_scroll_hint_recycler_view_horizontal_primary));
            childView.setImageTintList(ColorStateList.valueOf(ThemeColors.resolveColor(hintContext,
                    R.attr.onWallpaperColor)));
            final IconAdapter tileAdapter = TileSheetAdapter.this.tileAdapter;
            final BaseCallbacks callbacks = TileSheetAdapter.this.callbacks;
            // The new holder is not kept here; it receives the recycler view, tile adapter,
            // callbacks and both layouts when it is constructed.
            new UpdateHolder(recyclerView, tileAdapter, callbacks, rubberBandLayout, viewById);
        }

        @Override
        public final void bind(final DiffableAdapter.DiffableItem diffableItem) {
            // The horizontal list has nothing to bind
        }
    }

    public final class HeaderViewHolder extends ListAdapter2<TileItem>.BaseViewHolder<HeaderItem> {
        public final TextView headerText;
        public final ImageView iconView;

        @Override
        public final void bind(final DiffableAdapter.DiffableItem diffableItem) {
            final HeaderItem headerItem = (HeaderItem) diffableItem;
            final CharSequence title = headerItem.title;
            this.headerText.setText(title);
            final ImageView iconView = this.iconView;
            // Visibility is set on every bind because the holder is reused for different items.
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageDrawable(headerItem.icon);
        }

        public HeaderViewHolder(final View view) {
            super(view);
            this.headerText = (TextView)view.findViewById(R.id.header_text_view);
            this.iconView = (ImageView)view.findViewById(R.id.icon_image_view);
            // The action is given the row's root view; when invoked with the bound item, it passes
            // that view to the item's onClick.
            TileSheetAdapter.this.setClickHandler(this, view, new HeaderClickAction(view));
        }
    }

    public static final class HeaderItem extends TileItem {
        public final CharSequence title;
        public final Drawable icon;
        public final Function1<View, Unit> onClick;

        @Override
        public final boolean isSameAs(final Object o) {
            final TileItem tileItem = (TileItem) o;
            // Row identity is the title, so two headers with equal titles count as the same row.
            return tileItem instanceof HeaderItem && Equality.areEqual(((HeaderItem)tileItem).title, this.title);
        }

        @Override
        public final int getLayoutId() {
            // This layout id is also the view type that onCreateViewHolder maps to
            // HeaderViewHolder.
            return R.layout.dialog_sheet_tile_no_selection_indicator;
        }

        /**
         * The last argument is the order position passed to TileItem.
         */
        public HeaderItem(final String s, final Drawable icon,
                final Function1 onClick, final int n) {
            super(n);
            this.title = s;
            this.icon = icon;
            this.onClick = onClick;
        }

        @Override
        public final boolean isContentSame(final Object o) {
            // Changes to the icon or callback are not reported as content changes.
            return true;
        }
    }

    public abstract static class TileItem implements DiffableAdapter.DiffableItem {
        public final int orderPosition;

        @Override
        public final int compareTo(final Object o) {
            // Orders rows by ascending position; for example, 2 against 5 gives -3, so 2 comes
            // first.
            return this.orderPosition - ((TileItem) o).orderPosition;
        }

        public TileItem(final int orderPosition) {
            this.orderPosition = orderPosition;
        }
    }

}
