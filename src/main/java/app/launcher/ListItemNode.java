/*
 * Wraps a NodeGroup as a notification list row with view type 5, and handles binding and drops for
 * it. The row takes its action, label and starting position from the owner, and position changes
 * are written through to the owner. A drop is accepted only for drag flag 16 and only when the
 * NotificationEntry agrees for this row's NotificationSettingsView. Binding and drop handling both
 * expect a ContentHolder.
 */
package app.launcher;

import android.view.View;

import dralalio.launcher.notification.NotificationSettingsView;

public final class ListItemNode extends AbstractListItem implements DropTarget, SelectableItem {
    public static final Companion Companion = new Companion();
    public final int viewType;
    public final DragDispatcher dispatcher;
    public final NotificationSettingsView item;
    public final NodeGroup node;
    public final NotificationEntry dragHandler;
    public int position;

    public ListItemNode(NodeGroup owner, NotificationEntry onDrop, int appWidgetHost, int launchNavigation,  NotificationSettingsView onClick, DragDispatcher dispatcher) {
        // The fixed 4 and the owner's action and label go to AbstractListItem, so this row shows
        // the same action and label as the wrapped group.
        super(4, appWidgetHost, launchNavigation, owner.action, owner.getLabel());
        node = owner;
        dragHandler = onDrop;
        this.item = onClick;
        this.dispatcher = dispatcher;
        this.viewType = 5;
        // The position is copied once here. After that it is kept in step only through setPosition
        // on this row.
        this.position = owner.getPosition();
        // A node must not wrap another list item node
        if (!(!(owner instanceof ListItemNode))) {
            throw new IllegalStateException("Check failed.".toString());
        }
    }

    @Override
    public final int getViewType() {
        return this.viewType;
    }

    /**
     * Updates the owner first and then the local copy, so getPosition matches what was last set
     * here.
     */
    @Override
    public final void setPosition(int value) {
        this.node.setPosition(value);
        this.position = value;
    }

    @Override
    public final int getPosition() {
        return this.position;
    }

    @Override
    public final NodeGroup getOwner() {
        return this.node;
    }

    @Override
    public final boolean canAcceptDrop(int dragFlags) {
        // Any flag value other than exactly 16 is rejected before the drag handler is asked.
        if (dragFlags != 16) {
            return false;
        }
        NotificationSettingsView preset = this.item;
        return this.dragHandler.dismiss(preset);
    }

    /**
     * A drop on this row's own content view goes to the dispatcher's bindIcon. A drop on any other
     * view falls back to the base handling.
     */
    @Override
    public final void handleDrop(ClickEvent session, ListItemHolder holder, View view) {
        // A holder of the wrong type is reported as a ClassCastException with both of its
        // positions, and the drop is then ignored rather than thrown.
        if (!(holder instanceof ContentHolder)) {
            String message = "Vh at AP:" + holder.getAdapterPosition() + "|LP:" + holder.getPosition() + " should be NPVh but is " + holder;
            ErrorReporter.report(new ClassCastException(message));
            return;
        }
        View contentView = ((ContentHolder) holder).contentView;
        if (Equality.areEqual(view, contentView)) {
            this.dispatcher.bindIcon(this.action, session, this, contentView);
        } else {
            super.handleDrop(session, holder, view);
        }
    }

    @Override
    public final void onBind(ListItemHolder holder) {
        // Binding to anything other than a ContentHolder throws IllegalArgumentException before
        // any base binding happens.
        if (!(holder instanceof ContentHolder)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        // The base binding runs first, and then the drag handler binds this row's action into the
        // content holder.
        super.onBind(holder);
        ContentHolder contentHolder = (ContentHolder) holder;
        NotificationEntry.Companion companion = NotificationEntry.Companion;
        this.dragHandler.bindContent(this.action, contentHolder, true);
    }

    public static final class Companion {
    }
}
