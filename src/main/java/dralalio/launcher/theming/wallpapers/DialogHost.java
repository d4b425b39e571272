/*
 * Handles a tap on a wallpaper tile by opening that wallpaper in the activity's expanded image
 * view with a zoom from the tile. It first writes shared state to the activity: the tile's
 * thumbnail view and the chosen wallpaper. It then stops the list scrolling, sets the activity's
 * toggle, and queues a load of the full image into the expanded view. Finally it animates the
 * expanded view from the thumbnail's bounds and scale to its own bounds at scale 1.
 */
package dralalio.launcher.theming.wallpapers;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.launcher.CalendarUtilsKt;
import common.ExpandHelper;
import kotlin.jvm.functions.Function2;
import common.HelperListener;
import app.launcher.ImageContext;
import kotlin.jvm.internal.Lambda;
import common.MemoryCache;
import app.launcher.ObservableToggle;
import app.launcher.RequestContext;
import common.Sizing;
import kotlin.Triple;
import kotlin.Unit;
import app.launcher.ViewRectUtils;

import coil.target.ImageViewTarget;

/**
 * Click callback for one tile, created once per view holder by the adapter. It keeps the adapter,
 * to reach the activity, and the holder, whose thumbnail is where the zoom starts; the clicked
 * item arrives as the second argument on each call.
 */
public final class DialogHost extends Lambda implements Function2 {
    public final WallpaperAdapter adapter;
    public final WallpaperAdapter.WallpaperViewHolder viewHolder;

    public DialogHost(WallpaperAdapter wallpaperAdapter, WallpaperAdapter.WallpaperViewHolder wallpaperViewHolder) {
        super(2);
        this.adapter = wallpaperAdapter;
        this.viewHolder = wallpaperViewHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ImageView imageView;
        View view = (View) obj;
        WallpaperAdapter.WallpaperItem wallpaperItem = (WallpaperAdapter.WallpaperItem) obj2;
        WallpaperCollectionActivity wallpaperCollectionActivity = this.adapter.activity;
        imageView = this.viewHolder.thumbnail;
        // The activity keeps this tile view and the selected wallpaper as shared state, so its own
        // code can reach the tile and the wallpaper that opened the expanded view.
        wallpaperCollectionActivity.thumbnailView = imageView;
        this.adapter.activity.selectedWallpaper = wallpaperItem.info;
        RecyclerView recyclerView = this.adapter.activity.recyclerView;
        if (recyclerView == null) {
            recyclerView = null;
        }
        // Halting a fling keeps the thumbnail still, so the start bounds measured below match
        // where the tile really is.
        recyclerView.stopScroll();
        ObservableToggle observableToggle = this.adapter.activity.sheetCallbackJob;
        if (observableToggle == null) {
            observableToggle = null;
        }
        observableToggle.setValue(true);
        ImageView imageView2 = this.adapter.activity.expandedImageView;
        ImageView imageView3 = imageView2 == null ? null : imageView2;
        String path = wallpaperItem.info.path;
        // The full image is fetched by the wallpaper's path, while the tile itself loads by the
        // thumb value.
        String strConcat = WallpaperHostAddress.resolve("https://wallpapers.example/" + path);
        ImageContext imageContextImageLoader = CalendarUtilsKt.imageLoader(imageView3.getContext());
        RequestContext.Builder builder = new RequestContext.Builder(imageView3.getContext());
        builder.data = strConcat;
        builder.target = new ImageViewTarget(imageView3);
        builder.placeholder = null;
        builder.error = null;
        builder.flags = 0;
        builder.size = new Sizing.Size(100, 2);
        String thumb = wallpaperItem.info.thumb;
        // The memory-cache key is the thumb value, while the disk cache and the request cache key
        // use the full path.
        builder.memoryCacheKey = thumb != null
                ? new MemoryCache.Key(thumb) : null;
        builder.diskCacheKey = path != null ? new MemoryCache.Key(path) : null;
        builder.cacheKey = path;
        imageContextImageLoader.enqueue(builder.build());
        ImageView imageView4 = this.adapter.activity.expandedImageView;
        ImageView imageView5 = imageView4 == null ? null : imageView4;
        imageView = this.viewHolder.thumbnail;
        ExpandHelper helper = new ExpandHelper(this.adapter.activity);
        // The triple holds the thumbnail's bounds, where the zoom starts, and the expanded view's
        // bounds, where it ends, plus the starting scale.
        Triple rects = ViewRectUtils.computeRects(imageView, imageView5);
        RectF rectF = (RectF) rects.getFirst();
        RectF rectF2 = (RectF) rects.getSecond();
        float fFloatValue = ((Number) rects.getThird()).floatValue();
        // A top-left pivot keeps the view's corner on the animated X and Y while it scales. With
        // the default centre pivot, the scaled view would sit off the start rectangle.
        imageView5.setPivotX(0.0f);
        imageView5.setPivotY(0.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        // All four animators run together, so position and scale finish at the same time; for
        // example, a start scale of 0.25 grows to 1.0 over the 200 ms decelerating run.
        AnimatorSet.Builder builderPlay = animatorSet.play(ObjectAnimator.ofFloat(imageView5, View.X, rectF.left, rectF2.left));
        builderPlay.with(ObjectAnimator.ofFloat(imageView5, View.Y, rectF.top, rectF2.top));
        builderPlay.with(ObjectAnimator.ofFloat(imageView5, View.SCALE_X, fFloatValue, 1.0f));
        builderPlay.with(ObjectAnimator.ofFloat(imageView5, View.SCALE_Y, fFloatValue, 1.0f));
        // The listener wraps a helper built on the activity and receives the set's lifecycle
        // events.
        animatorSet.addListener(new HelperListener(helper));
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.setDuration(200L);
        animatorSet.start();
        imageView5.setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }
}
