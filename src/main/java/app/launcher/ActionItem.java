package app.launcher;

import kotlin.Unit;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the options sheet: an option (its action, icon, title and info text; type 3 is a
 * divider) or one of the item's shortcuts (its target; a tap runs the listener).
 */
public final class ActionItem extends NodeGroup {
    public final Transformer<ActionItem, Unit> listener;
    public final ActionId action;
    public int iconRes;
    public CharSequence title;
    public CharSequence infoText;

    /** An option row of the sheet's [action], with row id [id]; type 3 is a divider. */
    public ActionItem(ActionId action, long id, int type) {
        super(type, null, id, SuggestionBase.Default.INSTANCE);
        this.action = action;
        this.listener = null;
    }

    public ActionItem(ItemInfo target, SuggestionBase variant, ActionItemClickCallback callback) {
        super(0, target, Clock.current(), variant);
        listener = callback;
        action = ActionId.SHORTCUT;
    }

    /** The shortcut a shortcut row shows; null for option rows. */
    public ItemInfo getTarget() {
        return super.action;
    }

    /** Dividers take no taps. */
    public boolean isEnabled() {
        return getKind() != 3;
    }

    /** Shows the checkbox row's new state: the tap that changed it has not flipped the box. */
    public void refresh(RecyclerView.ViewHolder holder) {
        android.widget.CheckBox checkbox = ((ItemPickerActions.ClickSource) holder).checkbox;
        checkbox.setChecked(!checkbox.isChecked());
    }

    @Override
    public final void onClick(ClickEvent dragSession, ListItemHolder itemView, View sourceView) {
        Transformer<ActionItem, Unit> listener = this.listener;
        if (listener != null) {
            listener.invoke(this);
        }
    }
}
