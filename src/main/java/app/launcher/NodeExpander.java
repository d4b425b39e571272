/*
 * Wraps a node group in a node built from notification records. It looks up the record for the
 * group's action item, then fetches that item's feed and keeps each app package entry that has its
 * own record and a different item key. Collected children take priority, then a list node when
 * only the action has a record; otherwise the group is returned unchanged.
 */
package app.launcher;

import dralalio.launcher.notification.NotificationSettingsView;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.Pair;

public final class NodeExpander implements Expander {
    public final FavoritesRepository resolver;
    public final DragDispatcher options;
    /**
     * Queried for the expanded action and for every candidate child; a null result drops that
     * child.
     */
    public final NotificationSettingsView settingsView;

    public NodeExpander(NotificationSettingsView notificationSettingsView,
                        FavoritesRepository favoritesRepository,
                        DragDispatcher dragDispatcher) {
        this.settingsView = notificationSettingsView;
        this.resolver = favoritesRepository;
        this.options = dragDispatcher;
    }

    @Override
    public final NodeGroup expand(NodeGroup nodeGroup) {
        ItemInfo key = nodeGroup.action;
        NotificationEntry entry = settingsView.findRecord(key);
        // A selectable group is swapped for its owner, so every result wraps or returns the owner.
        NodeGroup unwrap = nodeGroup instanceof SelectableItem ? nodeGroup.getOwner() : nodeGroup;
        Feed feed = resolver.getFeed(key, true);
        // With no feed, child collection is skipped and only the record check below decides.
        if (feed != null) {
            Iterable items = (Iterable) feed.items;
            ArrayList children = new ArrayList();
            Iterator it = items.iterator();
            while (it.hasNext()) {
                ItemInfo item = (ItemInfo) it.next();
                Pair flagPair = null;
                // Feed items of any other type never become children, even when they have a
                // record.
                if (item instanceof AppPackageInfo) {
                    NotificationEntry childRecord = settingsView.findRecord(item);
                    if (childRecord != null) {
                        // items sharing the expanded item's owner are not listed as children
                        if (!Equality.isEqual(item.getItemKey(), key.getItemKey())) {
                            flagPair = new Pair<>(item, childRecord);
                        }
                    }
                }
                if (flagPair != null) {
                    children.add(flagPair);
                }
            }
            // A feed whose only app package is the expanded item itself leaves this empty, so the
            // record check below decides.
            if (!children.isEmpty()) {
                ChildrenNode.Companion companion = ChildrenNode.Companion;
                NotificationSettingsView settingsView = this.settingsView;
                DragDispatcher dragDispatcher = this.options;
                companion.getClass();
                int pageSize;
                int pageIdx;
                // Paging comes from list items only; any other owner counts as a single page at
                // index 0.
                if (unwrap instanceof AbstractListItem) {
                    AbstractListItem abstractListItem = (AbstractListItem) unwrap;
                    pageSize = abstractListItem.pageSize;
                    pageIdx = abstractListItem.pageIndex;
                } else {
                    pageSize = 1;
                    pageIdx = 0;
                }
                // The entry may be null here, because children alone are enough to build this
                // node.
                return new ChildrenNode(unwrap, entry, children, pageSize, pageIdx, settingsView, dragDispatcher);
            }
        }
        if (entry != null) {
            ListItemNode.Companion companion = ListItemNode.Companion;
            NotificationSettingsView settingsView = this.settingsView;
            DragDispatcher dragDispatcher = this.options;
            companion.getClass();
            int pageSize;
            int pageIdx;
            if (unwrap instanceof AbstractListItem) {
                AbstractListItem abstractListItem = (AbstractListItem) unwrap;
                pageSize = abstractListItem.pageSize;
                pageIdx = abstractListItem.pageIndex;
            } else {
                pageSize = 1;
                pageIdx = 0;
            }
            return new ListItemNode(unwrap, entry, pageSize, pageIdx, settingsView, dragDispatcher);
        }
        // With no qualifying children and no record, the group, or its owner, passes through
        // unchanged.
        return unwrap;
    }
}
