/*
 * Presents the favorites feed as a list source: the feed is taken from the repository once at
 * construction, getItems returns its items list, and findItem maps a feed item to a list item
 * carrying its position.
 */
package app.launcher;

import app.launcher.DvFXP2fQtpZHQc;
import java.util.List;

public final class ListItemSource extends BaseListSource {
    public final Feed feed;

    @Override
    public final AbstractListItem findItem(FeedItem feedItem) {
        // indexOf returns -1 when the item is absent, and that case falls through to return null.
        int indexOf = feed.items.indexOf(feedItem);
        CrashReporter.logger.log("requestHsi: %s index: %s", feedItem, Integer.valueOf(indexOf));
        if (indexOf >= 0) {
            // An item at position 3 yields AbstractListItem(0, 11, 3, item); the first two
            // arguments are always fixed.
            return new AbstractListItem(0, 11, indexOf, feed.items.get(indexOf));
        }
        return null;
    }

    @Override
    public final List<FeedItem> getItems() {
        return (List<FeedItem>) feed.items;
    }

    public ListItemSource(HomeFragment homeFragment, FavoritesRepository favoritesRepository, DvFXP2fQtpZHQc coroutineScope) {
        super(homeFragment, coroutineScope);
        this.feed = favoritesRepository.getFeed();
    }
}
