/*
 * Shows a dialog sheet as a list of SheetItem rows: messages and subheaders, checkable tiles,
 * action buttons and dividers. Each row's holder is picked from its layout resource id. A row's
 * identity is its itemId, plus value, selectable and enabled for tiles, while a tile's checked
 * state and icon loader count as content, so a flipped tile reads as the same row with changed
 * content. Tile clicks go to CheckableTileToggle and button clicks to ButtonClickAction, which
 * report back through the onSelectionChange and onDismiss callbacks. Tile icons without a static
 * drawable load in coroutines launched in the given scope.
 */
package dralalio.launcher.dialog;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;
import app.launcher.DiffableList;
import app.launcher.Equality;
import kotlin.jvm.functions.Function2;
import lib.ItemList;
import app.launcher.ListAdapter2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import dralalio.launcher.R;
import dralalio.launcher.util.SwitchCaseException;

import java.util.List;

public class DialogSheetAdapter<ItemId> extends ListAdapter2<DialogSheetAdapter.SheetItem> {
    /**
     * Called by ButtonClickAction after every button click.
     */
    public final Function0<Unit> onDismiss;
    /**
     * Called by CheckableTileToggle with the full item list after every tile click.
     */
    public final Function1<Iterable<? extends SheetItem>, Unit> onSelectionChange;
    public final ImageItemList<ItemId> host;
    /**
     * Scope in which tile holders launch their icon-loading jobs.
     */
    public final CoroutineScope scope;
    public int selectionMode;

    public DialogSheetAdapter(ImageItemList<ItemId> host, List<SheetItem> items, Function0<Unit> onDismiss,
                              Function1<Iterable<? extends SheetItem>, Unit> onSelectionChange, CoroutineScope scopeProvider) {
        super(items);
        // Starts in SELECTION_MODE_MULTIPLE without the pass over selected items that
        // setSelectionMode runs for that mode.
        selectionMode = SELECTION_MODE_MULTIPLE;
        this.onDismiss = onDismiss;
        this.onSelectionChange = onSelectionChange;
        this.host = host;
        this.scope = scopeProvider;
    }

    /**
     * Stores the mode. Only when it is SELECTION_MODE_MULTIPLE (3) does it call updateSelectionAt
     * for the index of each item whose selected flag is set; any other value is just stored.
     */
    public final void setSelectionMode(int value) {
        selectionMode = value;
        if (value == SELECTION_MODE_MULTIPLE) {
            for (int i = 0; i < items.size(); i++) {
                SheetItem item = (SheetItem) items.get(i);
                if (item.selected) {
                    updateSelectionAt(i);
                }
            }
        }
    }

    @Override
    public ViewHolder createHolder(View view, int viewType) {
        ViewHolder holder;
        switch (viewType) {
            case R.layout.dialog_sheet_button_negative:
            case R.layout.dialog_sheet_button_positive:
                holder = new ButtonHolder<SheetAction>(view);
                break;
            case R.layout.dialog_sheet_message:
            case R.layout.dialog_sheet_message_centered:
            case R.layout.dialog_sheet_tile_subheader:
                holder = new HeaderHolder<LayoutItem>(view);
                break;
            case R.layout.dialog_sheet_tile_checkbox:
            case R.layout.dialog_sheet_tile_no_selection_indicator:
            case R.layout.dialog_sheet_tile_radio_button:
            case R.layout.dialog_sheet_tile_switch:
                holder = new CheckableTileHolder<TileItem<ItemId>>(view);
                break;
            case R.layout.dialog_sheet_tile_divider:
                holder = new DividerHolder(view);
                break;
            default:
                throw new SwitchCaseException(viewType);
        }
        return holder;
    }

    /**
     * Base row whose equality, hash and ordering come from itemId alone, so two items with the
     * same itemId match in isItemSame even when they are different subclasses.
     */
    public static abstract class SheetItem implements DiffableList.DiffableItem {
        public final int itemId;
        public boolean selected;

        public SheetItem(int itemId) {
            this.itemId = itemId;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof SheetItem)) return false;
            return itemId == ((SheetItem) obj).itemId;
        }

        /**
         * By default content never differs; TileItem overrides this to compare checked state and
         * icon loader.
         */
        public boolean isContentSame(SheetItem other) {
            return true;
        }

        @Override
        public int hashCode() {
            return itemId;
        }

        @Override
        public final boolean isItemSame(Object other) {
            // Casts without a type check, so other must be a SheetItem.
            return itemId == ((SheetItem) other).itemId;
        }

        @Override
        public final int compareTo(Object other) {
            SheetItem item = (SheetItem) other;
            // Orders items by ascending itemId.
            return itemId - item.itemId;
        }

        @Override
        public boolean hasSameContent(Object other) {
            // Bridges the untyped DiffableItem call to the typed isContentSame.
            return isContentSame((SheetItem) other);
        }
    }

    /**
     * Checkable row. Its equality adds value, selectable and enabled to the itemId check but
     * leaves out checked, which isContentSame covers, so a flipped copy equals its original.
     */
    public static class TileItem<ItemId> extends LayoutItem {
        /**
         * Suspending loader that takes the host list, a Context and a continuation; when null,
         * bind hides the tile's image view.
         */
        public final Function3<ImageItemList<ItemId>, Context, Continuation<? super Drawable>, Object> iconLoader;
        public final CharSequence title;
        public final boolean checked;
        public Drawable icon;
        /**
         * Starts true only when no iconLoader is given; bind then shows icon directly instead of
         * launching a load.
         */
        public boolean hasStaticIcon;
        public final Function2<View, Boolean, Unit> onToggle;
        public final ItemId value;
        public final boolean enabled;
        public final boolean selectable;

        /**
         * Shortcut constructor that fixes enabled to true and casts value to ItemId unchecked.
         */
        public TileItem(CharSequence subtitle, CharSequence title, Function3 iconLoader, Function2 onToggle, int actionId, Object value, boolean checked, int layoutId, boolean selectable) {
            this(subtitle, title, iconLoader, onToggle, actionId, (ItemId) value, checked, layoutId, selectable, true);
        }

        public TileItem(CharSequence subtitle, CharSequence title, Function3<? super ImageItemList<ItemId>, ? super Context, ? super Continuation<? super Drawable>, ?> iconLoader, Function2<? super View, ? super Boolean, Unit> onToggle, int itemId, ItemId value, boolean checked, int layoutId, boolean selectable, boolean enabled) {
            super(subtitle, itemId, layoutId);
            this.title = title;
            this.iconLoader = (Function3<ImageItemList<ItemId>, Context, Continuation<? super Drawable>, Object>) (Function3) iconLoader;
            this.onToggle = (Function2<View, Boolean, Unit>) onToggle;
            this.value = value;
            this.checked = checked;
            this.selectable = selectable;
            this.enabled = enabled;
            // Example: a tile built with a null iconLoader gets hasStaticIcon true, so bind sets
            // icon (null until assigned) on a hidden image view.
            this.hasStaticIcon = iconLoader == null;
        }

        /** Returns a copy with the checked state flipped. */
        public TileItem<ItemId> copy() {
            // Goes through the full constructor, so the copy keeps the enabled state of this
            // tile.
            TileItem<ItemId> m = new TileItem<ItemId>(text, title, iconLoader, onToggle, itemId, value, !checked, this.layoutId, selectable, enabled);
            // Carrying icon and hasStaticIcon over lets the copy keep a drawable already set on
            // the original instead of the constructor's defaults.
            m.icon = this.icon;
            m.hasStaticIcon = this.hasStaticIcon;
            return m;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof TileItem)) return false;
            // Checks itemId through SheetItem.equals first.
            if (!super.equals(obj)) return false;
            TileItem<?> m = (TileItem<?>) obj;
            return Equality.equal(value, m.value)
                    && selectable == m.selectable
                    && enabled == m.enabled;
        }

        @Override
        public final int hashCode() {
            int result = super.hashCode();
            result = 31 * result + (value != null ? value.hashCode() : 0);
            // 1231 and 1237 are what Boolean.hashCode gives for true and false, so the hash
            // follows the same fields as equals.
            result = 31 * result + (selectable ? 1231 : 1237);
            result = 31 * result + (enabled ? 1231 : 1237);
            return result;
        }

        @Override
        public boolean isContentSame(SheetItem other) {
            // Requires another TileItem; any other SheetItem throws IllegalArgumentException.
            if (!(other instanceof TileItem)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            TileItem<?> m = (TileItem<?>) other;
            // Example: a tile and its copy() differ only in checked, so this returns false and the
            // row counts as changed.
            return checked == m.checked &&
                    Equality.equal(this.iconLoader, m.iconLoader);
        }
    }

    /**
     * Row carrying text and the layout resource id that getLayoutId reports for it.
     */
    public static class LayoutItem extends SheetItem {
        public final CharSequence text;
        public final int layoutId;

        public LayoutItem(CharSequence text, int itemId, int layoutId) {
            super(itemId);
            this.text = text;
            this.layoutId = layoutId;
        }

        @Override
        public final int getLayoutId() {
            return layoutId;
        }
    }

    /**
     * Binds only the text into header_text_view; ButtonHolder and CheckableTileHolder build on it.
     */
    public class HeaderHolder<Item extends LayoutItem> extends ListAdapter2<SheetItem>.ViewHolder<Item> {
        public final TextView headerText;

        public HeaderHolder(View view) {
            super(view);
            this.headerText = (TextView) view.findViewById(R.id.header_text_view);
        }

        @Override
        public void bind(Item item) {
            headerText.setText(item.text);
        }
    }

    public final class DividerHolder extends ListAdapter2<SheetItem>.ViewHolder<SheetItem> {
        public DividerHolder(View view) {
            super(view);
        }

        @Override
        public final void bind(SheetItem item) {
        }
    }

    public class CheckableTileHolder<Item extends TileItem<ItemId>> extends HeaderHolder<Item> {
        /**
         * compound_button and icon_image_view may be missing from a tile layout, so bind
         * null-checks both.
         */
        public final CompoundButton compoundButton;
        public Job iconJob;
        public final ImageView iconView;
        public final TextView secondaryText;

        public CheckableTileHolder(View view) {
            super(view);
            this.iconView = (ImageView) view.findViewById(R.id.icon_image_view);
            this.secondaryText = (TextView) view.findViewById(R.id.secondary_text_view);
            this.compoundButton = (CompoundButton) view.findViewById(R.id.compound_button);

            // Every click on this row goes to a CheckableTileToggle tied to this adapter.
            DialogSheetAdapter.this.setItemClickListener(this, view, new CheckableTileToggle(DialogSheetAdapter.this));
        }

        @Override
        public void bind(Item item) {
            // Writes the tile's text into the header view before the tile-specific state.
            super.bind(item);
            if (this.compoundButton != null) {
                this.compoundButton.setChecked(item.checked);
            }

            CharSequence charSequence = item.title;
            // Example: a title of null or "" hides secondary_text_view and leaves its old text in
            // place; any other title is shown.
            boolean hasTitle = !(charSequence == null || charSequence.length() == 0);
            int visibility = hasTitle ? View.VISIBLE : View.GONE;
            secondaryText.setVisibility(visibility);
            if (hasTitle) {
                TextView textView = secondaryText;
                textView.setText(charSequence);
            }

            View itemView = this.rootView;
            boolean enabled = item.enabled;
            // A disabled tile neither takes clicks nor draws as enabled.
            itemView.setClickable(enabled);
            itemView.setEnabled(enabled);

            ImageView imageView = this.iconView;
            if (imageView != null) {
                // Holders are reused, so a load started for the item bound here before, which was
                // given this same image view, is cancelled here rather than left running after the
                // rebind.
                Job job = iconJob;
                if (job != null) {
                    job.cancel(null);
                    this.iconJob = null;
                }

                // Visibility follows iconLoader, not hasStaticIcon.
                int visibility2 = (item.iconLoader != null) ? View.VISIBLE : View.GONE;
                imageView.setVisibility(visibility2);
                if (item.hasStaticIcon) {
                    imageView.setImageDrawable(item.icon);
                } else {
                    // Load the icon asynchronously; the job is cancelled when the holder is rebound
                    imageView.setImageDrawable(null);
                    // The job is kept so the next bind of this holder can cancel it.
                    this.iconJob = BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                            new AsyncImageLoader(item, DialogSheetAdapter.this, imageView, null));
                }
            }
        }
    }

    public final class ButtonHolder<Item extends SheetAction> extends HeaderHolder<Item> {
        /**
         * Button rows bind their text like headers; their clicks go to ButtonClickAction.
         */
        public ButtonHolder(View view) {
            super(view);

            DialogSheetAdapter.this.setItemClickListener(this, view, new ButtonClickAction(DialogSheetAdapter.this));
        }
    }

    /**
     * Button row whose onClick may be null; ButtonClickAction dismisses the sheet either way.
     */
    public static final class SheetAction extends LayoutItem {
        public final Function1<View, Unit> onClick;

        public SheetAction(CharSequence text, int itemId, int layoutId, Function1<? super View, Unit> onClick) {
            super(text, itemId, layoutId);
            this.onClick = (Function1<View, Unit>) onClick;
        }
    }

    /**
     * Row whose layout is always dialog_sheet_tile_divider, whatever its itemId.
     */
    public static final class DividerItem extends SheetItem {
        public DividerItem(int itemId) {
            super(itemId);
        }

        @Override
        public final int getLayoutId() {
            return R.layout.dialog_sheet_tile_divider;
        }
    }

    /**
     * The only selection mode value this adapter acts on, in setSelectionMode.
     */
    private static final int SELECTION_MODE_MULTIPLE = 3;
}
