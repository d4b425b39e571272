package app.launcher;

import android.view.View;

import java.util.List;

import dralalio.launcher.notification.NotificationSettingsView;
import kotlin.Pair;

/**
 * A row for a node whose feed holds apps with notifications (built by NodeExpander): it shows the
 * node's own notification when it has one, otherwise the first child's, and a swipe clears them
 * all. Position is mirrored into the wrapped node, as in ListItemNode.
 */
public final class ChildrenNode extends AbstractListItem implements DropTarget, SelectableItem {
    public static final Companion Companion = new Companion();
    public final NodeGroup node;
    public final NotificationEntry entry;
    /** The feed's apps that have a notification, each with its record. */
    public final List<Pair<ItemInfo, NotificationEntry>> children;
    public final NotificationSettingsView settingsView;
    public final DragDispatcher dispatcher;
    public int position;

    public ChildrenNode(NodeGroup owner, NotificationEntry entry, List<Pair<ItemInfo, NotificationEntry>> children,
                        int pageSize, int pageIndex, NotificationSettingsView settingsView, DragDispatcher dispatcher) {
        super(4, pageSize, pageIndex, owner.action, owner.getLabel());
        this.node = owner;
        this.entry = entry;
        this.children = children;
        this.settingsView = settingsView;
        this.dispatcher = dispatcher;
        this.position = owner.getPosition();
    }

    @Override
    public final int getViewType() {
        return 5;
    }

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

    /** A swipe (flag 16) clears the node's notification and its children's. */
    @Override
    public final boolean canAcceptDrop(int dragFlags) {
        if (dragFlags != 16) {
            return false;
        }
        boolean dismissed = entry != null && entry.dismiss(settingsView);
        for (Pair<ItemInfo, NotificationEntry> child : children) {
            dismissed |= child.getSecond().dismiss(settingsView);
        }
        return dismissed;
    }

    @Override
    public final void handleDrop(ClickEvent session, ListItemHolder holder, View view) {
        if (holder instanceof ContentHolder && Equality.areEqual(view, ((ContentHolder) holder).contentView)) {
            this.dispatcher.bindIcon(this.action, session, this, view);
        } else {
            super.handleDrop(session, holder, view);
        }
    }

    @Override
    public final void onBind(ListItemHolder holder) {
        if (!(holder instanceof ContentHolder)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        super.onBind(holder);
        ContentHolder contentHolder = (ContentHolder) holder;
        if (entry != null) {
            entry.bindContent(this.action, contentHolder, true);
        } else if (!children.isEmpty()) {
            Pair<ItemInfo, NotificationEntry> first = children.get(0);
            first.getSecond().bindContent(first.getFirst(), contentHolder, true);
        }
    }

    public static final class Companion {
    }
}
