package app.launcher;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedListAdapterCallback;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function2;
import lib.ItemList;

/**
 * RecyclerView adapter over a sorted list of DiffableItems. An item's layout id is its view type:
 * the layout is inflated here and createHolder maps it to the holder that binds it. Items are
 * ordered by compareTo and diffed by isItemSame / hasSameContent.
 */
public abstract class ListAdapter2<T extends DiffableList.DiffableItem> extends DiffableAdapter {
    public final ItemList<T> items;

    /** Takes a new list in place of the items (the calendar dialog's form of DiffableList.submitList). */
    public final Differ differ = new Differ();

    @SuppressWarnings("unchecked")
    public ListAdapter2(Class<T> itemClass) {
        items = new ItemList<T>(itemClass, new SortedListAdapterCallback<T>(this) {
            @Override
            public int compare(T first, T second) {
                return first.compareTo(second);
            }

            @Override
            public boolean areContentsTheSame(T oldItem, T newItem) {
                return oldItem.hasSameContent(newItem);
            }

            @Override
            public boolean areItemsTheSame(T first, T second) {
                return first.isItemSame(second);
            }
        });
    }

    @SuppressWarnings("unchecked")
    public ListAdapter2(Collection<? extends T> initialItems) {
        this((Class<T>) (Class<?>) DiffableList.DiffableItem.class);
        items.addAll((Collection<T>) initialItems);
    }

    /** Creates the holder for an inflated item layout; viewType is that layout's id. */
    public ViewHolder<? extends T> createHolder(View view, int viewType) {
        throw new UnsupportedOperationException("no holder for view type " + viewType);
    }

    /** The holder for an inflated item layout: createHolder's, unless an adapter gives its own. */
    public RecyclerView.ViewHolder onCreateViewHolder(View view, int viewType) {
        return createHolder(view, viewType);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = getContext() != null ? getContext() : parent.getContext();
        View view = LayoutInflater.from(context).inflate(viewType, parent, false);
        return onCreateViewHolder(view, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DiffableList.DiffHolder) {
            ((DiffableList.DiffHolder) holder).bind(items.get(position));
        } else if (holder instanceof BaseViewHolder) {
            ((BaseViewHolder<T>) holder).bind((DiffableAdapter.DiffableItem) items.get(position));
        } else {
            ((ViewHolder<T>) holder).bind(items.get(position));
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (holder instanceof DiffableList.DiffHolder) {
            ((DiffableList.DiffHolder) holder).onViewRecycled();
        }
    }

    /** The context item layouts are inflated with; null: the parent's. */
    public Context getContext() {
        return null;
    }

    /** bindClick under the name the calendar dialog's holders use. */
    public final <I> void attachClick(RecyclerView.ViewHolder holder, View view, Function2<? super View, ? super I, ?> callback) {
        bindClick(holder, view, callback);
    }

    /** setItemClickListener for holders of any kind. */
    public final <I> void bindClick(final RecyclerView.ViewHolder holder, View view, final Function2<? super View, ? super I, ?> callback) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressWarnings("unchecked")
            public void onClick(View v) {
                int position = holder.getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    callback.invoke(v, (I) items.get(position));
                }
            }
        });
    }

    /** bindClick under the name the tile sheet gives it. */
    public final <I> void setClickHandler(RecyclerView.ViewHolder holder, View view, Function2<? super View, ? super I, ?> callback) {
        bindClick(holder, view, callback);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void replaceItems(List<?> newItems) {
        items.setItems((Collection<T>) newItems);
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getLayoutId();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Redraws the item at the given position. */
    public final void updateSelectionAt(int position) {
        notifyItemChanged(position);
    }

    /** Clicks on view run the callback with the view and the item the holder currently shows. */
    @SuppressWarnings("unchecked")
    public final <I> void setItemClickListener(final ViewHolder<? extends T> holder, View view, final Function2<? super View, ? super I, ?> callback) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    callback.invoke(v, (I) items.get(position));
                }
            }
        });
    }

    /**
     * A holder of items of kind I. It binds either as bind(I) or, in the calendar dialog's form, as
     * bind(DiffableItem) (its holders cast to their own kind); a holder overrides one of the two.
     */
    public abstract class ViewHolder<I> extends DiffableList.DialogHost {
        public final View rootView;

        public ViewHolder(View view) {
            super(view);
            this.rootView = view;
        }

        @SuppressWarnings("unchecked")
        public void bind(I item) {
            bind((DiffableList.DiffableItem) item);
        }

        public void bind(DiffableList.DiffableItem item) {
            throw new UnsupportedOperationException("no bind in " + getClass().getName());
        }
    }

    public final class Differ {
        @SuppressWarnings("unchecked")
        public void submitList(Collection<? extends T> list) {
            items.replaceAll((Collection<T>) list);
        }
    }

    /** A holder that binds any item of the list (it casts to its own kind I). */
    public abstract class ItemViewHolder<I extends T> extends DiffableList.DiffHolder {
        public ItemViewHolder(View view) {
            super(view);
        }
    }

    /** A holder of the tile sheet's rows (DiffableAdapter.DiffableItem), which binds the row it is given. */
    public abstract class BaseViewHolder<I extends T> extends DiffableAdapter.ViewHolder {
        public BaseViewHolder(View view) {
            super(view);
        }

        public abstract void bind(DiffableAdapter.DiffableItem item);
    }
}
