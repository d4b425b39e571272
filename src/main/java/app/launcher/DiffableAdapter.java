package app.launcher;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * An adapter over a list of diffable rows whose rows its updater replaces (ListAdapter2 keeps
 * them sorted).
 */
public abstract class DiffableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ListUpdater updater = new ListUpdater(this);

    /** Replaces all rows with the given ones. */
    public abstract void replaceItems(List<?> items);

    /** The context the adapter's rows are built in; null unless the adapter keeps one. */
    public Context getContext() {
        return null;
    }

    /** A row compared by isSameAs / isContentSame: the names that DiffableList's rows call isItemSame / hasSameContent. */
    public interface DiffableItem extends DiffableList.DiffableItem<Object> {
        boolean isSameAs(Object other);

        boolean isContentSame(Object other);

        @Override
        default boolean isItemSame(Object other) {
            return isSameAs(other);
        }

        @Override
        default boolean hasSameContent(Object other) {
            return isContentSame(other);
        }
    }

    public abstract static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }
}
