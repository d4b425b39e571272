/*
 * Backs a list of icon entries and dividers. createHolder picks a holder from the view type, which
 * matches a layout id: the icon layout gets an IconHolder and the divider layout gets a
 * DividerHolder. On each bind, an IconHolder shows the item's current drawable. If the item is not
 * loaded, it starts a background load in the adapter's scope; otherwise it fades the icon in. Each
 * IconItem subclass supplies its own icon loading, click and long-click behaviour, and items sort
 * by their numeric viewType. All holders share the adapter's scope and IconCache.
 */
package app.launcher;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import dralalio.launcher.R;
import dralalio.launcher.util.SwitchCaseException;

public final class IconAdapter extends ListAdapter2<IconAdapter.Item> {
    /**
     * Every background icon load that an IconHolder starts is launched in this scope.
     */
    public final CoroutineScope scope;
    /**
     * Applies the launcher-screen icon style to each IconHolder's image view when the holder is
     * created.
     */
    public final IconCache tracker;
    public final Context context;

    public final class IconHolder extends ListAdapter2<Item>.ViewHolder<IconItem> {
        public final ImageView iconView;

        /**
         * The load job started by the last bind, kept so the next bind can cancel it.
         */
        public Job job;

        public IconHolder(View itemView) {
            super(itemView);

            this.iconView = itemView.findViewById(R.id.icon_image_view);

            // The style is applied once per holder, not on every bind.
            tracker.applyIconStyle(this.iconView, IconPlacement.LAUNCHER_SCREEN);

            // Clicks go through the shared ClickHandler, which calls onClick on the bound
            // IconItem.
            setItemClickListener(this, itemView, ClickHandler.INSTANCE);
            itemView.setOnLongClickListener(new IconLongClickListener(this, IconItemLongClickFunction.INSTANCE, IconAdapter.this));
        }

        @Override
        public final void bind(IconItem item) {
            // The holder is reused for other items, so a load still running for the previous item
            // is cancelled first.
            Job prev = job;
            if (prev != null) {
                prev.cancel(null);
            }

            // The current drawable is shown at once, before any background load finishes.
            Drawable drawable = item.drawable;
            iconView.setImageDrawable(drawable);

            // Icons that are not loaded yet are fetched in the background; loaded ones fade in.
            if (!item.loaded) {
                // The job is stored so that a later bind of this holder can cancel it.
                job = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new IconLoadBlock(item, this, null));
            } else {
                // Alpha starts at zero so the 200 ms fade begins fully transparent.
                iconView.setAlpha(0.0f);

                TimeInterpolator interpolator = ViewAnimations.defaultInterpolator;
                ViewAnimations.fadeIn(iconView, 200L);
            }
        }
    }

    public final class DividerHolder extends ListAdapter2<Item>.ViewHolder<Item> {
        public DividerHolder(View itemView) {
            super(itemView);
        }

        @Override
        public final void bind(Item item) {
            // Dividers have nothing to bind.
        }
    }

    /**
     * Base of every row; viewType here is an ordering value, distinct from the layout id that
     * picks a holder.
     */
    public static abstract class Item implements DiffableList.DiffableItem {
        public final int viewType;

        public Item(int viewType) {
            this.viewType = viewType;
        }

        // Items are ordered by their viewType value.
        @Override
        public final int compareTo(Object other) {
            Item item = (Item) other;
            // Subtraction yields the order: an ActionItem (0) compared with a DividerItem (1)
            // gives 0 - 1 = -1, so the action sorts first.
            return viewType - item.viewType;
        }
    }

    /**
     * Uses ordering value 1, so dividers sort after items built with 0.
     */
    public static final class DividerItem extends Item {
        public DividerItem() {
            super(1);
        }

        @Override
        public final boolean isItemSame(Object other) {
            Object item = (Item) other;
            // Any two dividers count as the same item.
            return item instanceof IconAdapter.DividerItem;
        }

        @Override
        public final boolean hasSameContent(Object other) {
            Object item = (Item) other;
            // A divider has no content, so content always compares equal.
            return true;
        }

        @Override
        public final int getLayoutId() {
            return R.layout.custom_icon_dialog_divider;
        }
    }

    public static abstract class IconItem extends Item {
        /**
         * Read by bind: drawable is shown immediately, and loaded decides between a background
         * load and a fade-in.
         */
        public Drawable drawable;

        public boolean loaded;

        public IconItem(int viewType) {
            super(viewType);
        }

        @Override
        public final int getLayoutId() {
            return R.layout.custom_icon_dialog_item;
        }

        /**
         * Follows the compiled suspend-function form, returning either the Drawable or a
         * suspension marker through the continuation.
         */
        public abstract Object loadIcon(Continuation<? super Drawable> continuation);

        public abstract boolean onLongClick(View view);

        public abstract void onClick(View view);
    }

    public static final class DrawableItem extends IconItem {
        public final Drawable iconDrawable;

        public final Function0<Unit> clickAction;

        public DrawableItem(int viewType, Drawable icon, Function0<Unit> clickAction) {
            super(viewType);
            this.iconDrawable = icon;
            this.clickAction = clickAction;
        }

        @Override
        public final Object loadIcon(Continuation<? super Drawable> continuation) {
            // Returns the drawable directly without suspending.
            return iconDrawable;
        }

        @Override
        public final boolean onLongClick(View view) {
            return false;
        }

        @Override
        public final void onClick(View view) {
            Function0<Unit> action = clickAction;
            // A null action makes the click do nothing.
            if (action != null) {
                action.invoke();
            }
        }

        @Override
        public final boolean isItemSame(Object other) {
            Object item = (Item) other;
            // Any two DrawableItems are treated as the same item, whatever their drawables.
            return item instanceof DrawableItem;
        }

        @Override
        public final boolean hasSameContent(Object other) {
            Object item = (Item) other;
            return true;
        }
    }

    public static final class BaseItemHolder extends IconItem {
        /**
         * The icon source whose name and icon this row shows, and which is passed to clickAction.
         */
        public final ResourceIconSource item;
        public final Transformer<ResourceIconSource, Unit> clickAction;

        public final IconCache tracker;
        public final AssistantRepository context;

        public BaseItemHolder(ResourceIconSource item, int viewType, Transformer<ResourceIconSource, Unit> clickAction, IconCache tracker, AssistantRepository context) {
            super(viewType);

            this.item = item;
            this.clickAction = clickAction;

            this.tracker = tracker;
            this.context = context;
        }

        @Override
        public final Object loadIcon(Continuation<? super Drawable> continuation) {
            ResourceIconSource item = this.item;

            // The fetch runs on the IO dispatcher and is given the source, the repository and the
            // cache.
            return BuildersKt.withContext(Dispatchers.getIO(),
                    new IconFetchBlock(item, context, tracker, null),
                    continuation
            );
        }

        @Override
        public final boolean onLongClick(View view) {
            // Shows a short toast describing the source's name; returning true marks the long
            // click as handled.
            StringBuilder builder = ResourceInfo.describe(item.name(), false);
            Context context = view.getContext();
            Toast.makeText(context, builder, Toast.LENGTH_SHORT).show();
            return true;
        }

        @Override
        public final void onClick(View view) {
            clickAction.invoke(item);
        }

        @Override
        public final boolean isItemSame(Object other) {
            Object otherItem = (Item) other;
            if (!(otherItem instanceof BaseItemHolder)) {
                return false;
            }

            // Rows match only when their sources are equal under Equality.areEqual.
            return Equality.areEqual(((BaseItemHolder) otherItem).item, item);
        }

        @Override
        public final boolean hasSameContent(Object other) {
            Object otherItem = (Item) other;
            return true;
        }
    }

    public static final class ActionItem extends IconItem {
        /**
         * The source passed to loader.loadIcon.
         */
        public final IconSource source;

        public final Function0<Unit> clickAction;
        public final ProfileRepository loader;

        public ActionItem(ProfileRepository loader, IconSource source, Function0<Unit> clickAction) {
            // The ordering value is fixed at 0.
            super(0);

            this.loader = loader;
            this.source = source;
            this.clickAction = clickAction;
        }

        @Override
        public final Object loadIcon(Continuation<? super Drawable> continuation) {
            // Loading is delegated entirely to the repository, passing along the continuation.
            return loader.loadIcon(source, continuation);
        }

        @Override
        public final boolean onLongClick(View view) {
            return false;
        }

        @Override
        public final void onClick(View view) {
            clickAction.invoke();
        }

        @Override
        public final boolean isItemSame(Object other) {
            // Any two ActionItems count as the same item.
            return (Item) other instanceof ActionItem;
        }

        @Override
        public final boolean hasSameContent(Object other) {
            Object item = (Item) other;
            return true;
        }
    }

    public IconAdapter(ContextThemeWrapper context, CoroutineScope scope, IconCache tracker) {
        super(Item.class);
        this.scope = scope;
        this.tracker = tracker;

        // Stored so getContext can return it.
        this.context = context;
    }

    @Override
    public final ListAdapter2.ViewHolder createHolder(View itemView, int viewType) {
        // The view type arrives as a layout id: the ids returned by getLayoutId for IconItem and
        // DividerItem.
        switch (viewType) {
            case R.layout.custom_icon_dialog_item:
                return new IconHolder(itemView);
            case R.layout.custom_icon_dialog_divider:
                return new DividerHolder(itemView);
            default:
                // A layout id without a holder here throws instead of building a wrong holder.
                throw new SwitchCaseException(viewType);
        }
    }

    public final Context getContext() {
        return context;
    }
}
