/*
 * Feeds the wallpaper grid. Each item wraps one WallpaperInfo, and the diffing base class orders
 * items by name and matches them by full info equality. Each view holder loads its thumbnail
 * through the image loader into the tile and shows the wallpaper's name. When a holder is created,
 * it gets its own DialogHost as the click callback, so a tap on a tile starts the expanded-view
 * zoom for that tile's item.
 */
package dralalio.launcher.theming.wallpapers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.launcher.CalendarUtilsKt;
import app.launcher.CountOverflow;
import app.launcher.DiffableList;
import app.launcher.Equality;
import app.launcher.ImageContext;
import app.launcher.ListAdapter2;
import common.ImageLoadListener;
import common.MemoryCache;
import app.launcher.RequestContext;
import common.Sizing;
import app.launcher.Strings;
import common.Tracker;

import dralalio.launcher.R;

import coil.target.ImageViewTarget;

public final class WallpaperAdapter extends DiffableList {
    public final WallpaperCollectionActivity activity;

    /**
     * List entry for one wallpaper, used to sort and diff the grid.
     */
    public static final class WallpaperItem implements DiffableItem {
        public final WallpaperInfo info;

        public WallpaperItem(WallpaperInfo wallpaperInfo) {
            this.info = wallpaperInfo;
        }

        @Override
        public final int compareTo(Object obj) {
            // Items sort by wallpaper name only, so two different wallpapers with the same name
            // compare as equal in order.
            return this.info.name.compareTo(((WallpaperItem) obj).info.name);
        }

        @Override
        public final boolean isItemSame(Object obj) {
            // Identity is full equality of name, path and thumb, so a change to any of these makes
            // the entry count as a different item.
            return Equality.areEqual(this.info, ((WallpaperItem) obj).info);
        }

        @Override
        public final boolean hasSameContent(Object obj) {
            // Content sameness is the same test as identity, so an entry whose identity matches
            // has no content left to differ.
            return isItemSame(obj);
        }

        @Override
        public final int getLayoutId() {
            return R.layout.wallpaper_collection_tile;
        }
    }

    public final class WallpaperViewHolder extends ListAdapter2.ViewHolder {
        public final Tracker tracker;
        public final ImageView thumbnail;
        public final TextView nameView;

        public WallpaperViewHolder(View view) {
            super(view);
            // The view lookups below assume the tile layout contains both ids, since each result
            // is cast straight to its view type.
            this.tracker = CountOverflow.create();
            View viewFindViewById = view.findViewById(R.id.wallpaper_thumbnail);
            this.thumbnail = (ImageView) viewFindViewById;
            View viewFindViewById2 = view.findViewById(R.id.wallpaper_name);
            this.nameView = (TextView) viewFindViewById2;
        }

        /**
         * Called for each item shown in this holder. It queues a thumbnail load into the tile's
         * image and sets the name text, so a rebound holder gets a fresh request.
         */
        @Override
        public final void bind(DiffableItem diffableItem) {
            final WallpaperInfo wallpaperInfo = ((WallpaperItem) diffableItem).info;
            // The tile loads the small image named by thumb; the full image by path is loaded only
            // when the tile is tapped.
            String strConcat = WallpaperHostAddress.resolve(Strings.concat("https://wallpapers.example/", wallpaperInfo.thumb));
            ImageView imageView = this.thumbnail;
            ImageContext imageContextImageLoader = CalendarUtilsKt.imageLoader(imageView.getContext());
            RequestContext.Builder builder = new RequestContext.Builder(imageView.getContext());
            builder.data = strConcat;
            builder.target = new ImageViewTarget(imageView);
            builder.placeholder = null;
            builder.error = null;
            builder.flags = 0;
            // No crossfade is used, and the secondary box background shows while the thumbnail
            // loads.
            builder.crossfade = Boolean.FALSE;
            builder.placeholderResId = R.drawable.box_background_secondary;
            builder.transformation = null;
            builder.size = new Sizing.Size(100, 2);
            String thumb = wallpaperInfo.thumb;
            // The thumbnail is cached on disk under its thumb value, and here no memory-cache key
            // is set.
            builder.diskCacheKey = thumb != null
                    ? new MemoryCache.Key(thumb) : null;
            builder.cacheKey = thumb;
            // The load listener receives this holder.
            builder.listener = new ImageLoadListener(this);
            imageContextImageLoader.enqueue(builder.build());
            this.nameView.setText(wallpaperInfo.name);
        }
    }
    public WallpaperAdapter(WallpaperCollectionActivity wallpaperCollectionActivity) {
        super(WallpaperItem.class);
        this.activity = wallpaperCollectionActivity;
    }

    /**
     * The view-type argument is not used. The callback is bound to this holder, and the clicked
     * item is supplied when the click happens.
     */
    @Override
    public final ListAdapter2.ViewHolder createHolder(View view, int i) {
        WallpaperViewHolder wallpaperViewHolder = new WallpaperViewHolder(view);
        DialogHost dialogHost = new DialogHost(this, wallpaperViewHolder);
        setItemClickListener(wallpaperViewHolder, view, dialogHost);
        return wallpaperViewHolder;
    }
}
