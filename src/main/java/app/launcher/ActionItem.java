package app.launcher;

import kotlin.Unit;
import android.view.View;

public final class ActionItem extends NodeGroup {
    public final Transformer<ActionItem, Unit> listener;

    public ActionItem(ItemInfo target, SuggestionBase variant, ActionItemClickCallback callback) {
        super(0, target, Clock.current(), variant);
        listener = callback;
    }

    @Override
    public final void onClick(ClickEvent dragSession, ListItemHolder itemView, View sourceView) {
        Transformer<ActionItem, Unit> listener = this.listener;
        if (listener != null) {
            listener.invoke(this);
        }
    }
}
