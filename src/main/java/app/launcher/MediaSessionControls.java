/*
 * Shows one active media session as a swipeable list item with title, subtitle, artwork and
 * transport buttons. The constructor reads the initial metadata and playback state from the
 * session's controller, then registers a MediaSessionCallback and a forever observer on the config
 * LiveData; both later call the Listener so the host can rebind. bind fills a MediaItemHolder from
 * the cached description, isPlaying and artwork. Clicks drive the transport controls with spring
 * animations, and a dismiss either clears the notification or stops playback.
 */
package app.launcher;

import kotlinx.coroutines.Job;
import kotlin.Unit;
import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.lifecycle.Observer;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaDescription;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import dralalio.launcher.R;
import dralalio.launcher.dialog.ItemPickerActions;
import dralalio.launcher.notification.MediaSessionTracker;
import dralalio.launcher.notification.NotificationSettingsView;

public final class MediaSessionControls extends ModelBase implements ItemBehavior, Observer {
  public static final Companion Companion = new Companion();
  public final MediaSessionTracker.MediaData session;
  public final MediaController mediaController;
  public final MediaSessionCallback sessionCallback;
  public final int playbackType;
  public final int ratingType;
  public final MediaController.TransportControls transportControls;
  public NotificationEntry helper;
  public MediaDescription description;
  public Drawable artwork;
  /**
   * Set once in the constructor: true only on API 23+ when the notification has a large icon,
   * which makes bind load artwork with a coroutine instead of using the placeholder.
   */
  public boolean useLargeIcon;
  public ScaledTintDrawable cachedPlaceholderArtwork;
  /**
   * Boxed so that null counts as unknown; updatePlaybackState treats null as a change, and bind
   * treats anything but TRUE as not playing.
   */
  public Boolean isPlaying;
  public final SpringForce playPauseSpring;
  public final SpringForce skipSpring;
  public Drawable defaultArtwork;
  /**
   * Latest artwork coroutine started by bind; the same job is also stored on the holder.
   */
  public Job artworkJob;
  /**
   * Negative velocity used as the start velocity of the skip spring in skip, not as a dismiss
   * limit.
   */
  public final float swipeDismissThreshold;
  public final float playPauseBounceThreshold;
  public final int itemType = 6;
  public final int defaultViewType = 3;
  public final boolean isSwipeable = true;
  public final HomeScreen mediaItem;
  public final Listener listener;
  public final Context context;
  public final NotificationSettingsView notificationSettings;
  public final ConfigStore configStore;
  public final CoroutineScope scope;
  public final PresenterComponents itemBinder;

  public MediaSessionControls(MediaSessionTracker.MediaData session, Listener listener, HomeScreen mediaItem,
      Context context, NotificationSettingsView notificationSettings, ConfigStore configStore,
      CoroutineScope scope, PresenterComponents itemBinder) {
    super(6);
    this.session = session;
    this.listener = listener;
    this.mediaItem = mediaItem;
    this.context = context;
    this.notificationSettings = notificationSettings;
    this.configStore = configStore;
    this.scope = scope;
    this.itemBinder = itemBinder;

    mediaController = session.controller;
    ratingType = session.version;
    playbackType = mediaController.getPlaybackInfo().getPlaybackType();

    transportControls = mediaController.getTransportControls();
    helper = session.notif;

    MediaMetadata metadata = mediaController.getMetadata();
    description = metadata != null ? metadata.getDescription() : null;
    artwork = loadArtworkFromDescription(description);
    // Five times the minimum fling velocity, negated: a minimum fling of 50 px/s gives -250 px/s.
    swipeDismissThreshold = -ViewConfiguration.get(context).getScaledMinimumFlingVelocity() * 5.0f;
    // Same source scaled by 0.05, so 50 px/s gives -2.5, a small inward kick for the play/pause
    // scale springs.
    playPauseBounceThreshold = -ViewConfiguration.get(context).getScaledMinimumFlingVelocity() * 0.05f;

    // Rests at scale 1.0; damping below 1 lets the button overshoot and bounce back.
    SpringForce playSpring = new SpringForce(1.0f);
    playSpring.setDampingRatio(0.6f);
    playSpring.setStiffness(400.0f);
    playPauseSpring = playSpring;

    // Rests at translation 0, so the item slides back to its normal place after a skip.
    SpringForce skipAnim = new SpringForce(0.0f);
    skipAnim.setDampingRatio(0.75f);
    skipAnim.setStiffness(200.0f);
    skipSpring = skipAnim;

    sessionCallback = new MediaSessionCallback();

    // Defaults to playing; it stays true when the controller reports no playback state.
    isPlaying = true;
    PlaybackState playbackState = mediaController.getPlaybackState();
    // animate is false, so no listener callback fires while the object is still being built.
    if (playbackState != null) updatePlaybackState(playbackState, false);

    // Registered after the initial state is read, so later changes come only through the callback
    // and the config observer.
    mediaController.registerCallback(sessionCallback);
    configStore.getLiveData().observeForever(this);

    NotificationEntry helperEntry = helper;
    boolean canUseLargeIcon;
    // Notification.getLargeIcon exists only from API 23, so older devices never use the large
    // icon.
    if (SdkLevels.atLeastApi23) {
      Notification androidNotif = helperEntry.androidNotification;
      canUseLargeIcon = (androidNotif.getLargeIcon() != null);
    } else {
      canUseLargeIcon = false;
    }
    useLargeIcon = canUseLargeIcon;
  }

  /**
   * Returns null when there is no description or no icon bitmap, which sends bind to one of its
   * fallbacks.
   */
  private Drawable loadArtworkFromDescription(MediaDescription description) {
    if (description == null) return null;

    Bitmap iconBitmap = description.getIconBitmap();
    if (iconBitmap == null) return null;

    return new BitmapDrawable(context.getResources(), iconBitmap);
  }

  /**
   * Built once and cached; onChanged clears the cache so a new icon size from the config store
   * takes effect on the next bind.
   */
  public final Drawable createDefaultArtwork() {
    ScaledTintDrawable cached = cachedPlaceholderArtwork;
    if (cached != null) return cached;
    IconSize iconSize = configStore.getIconSize();
    Drawable baseDrawable = AppCompatResources.getDrawable(context, R.drawable.ic_music_note_24dp);
    ScaledTintDrawable created = new ScaledTintDrawable(baseDrawable, iconSize.width, iconSize.height);
    cachedPlaceholderArtwork = created;
    return created;
  }

  public final void skip(final View view, boolean backward) {
    // In right-to-left layouts the skip direction is mirrored.
    boolean isRtl = LayoutUtils.isRtl;
    // The XOR picks the direction: the next button passes true, so in LTR true^false gives
    // skipToNext, and in RTL true^true gives skipToPrevious.
    boolean Rtl = backward ^ isRtl;
    if (Rtl) {
      transportControls.skipToNext();
    }
    else {
      transportControls.skipToPrevious();
    }

    // swipeDismissThreshold is negative, so the skipToNext branch starts with a positive velocity
    // and the other branch with a negative one; either way the spring brings the item back to 0.
    final float offsetX = Rtl ? -swipeDismissThreshold : swipeDismissThreshold;
    SpringAnimation anim = new SpringAnimation(view, DynamicAnimation.TRANSLATION_X);
    anim.setSpring(skipSpring);
    anim.setStartVelocity(offsetX);
    anim.animateToFinalPosition(0.0f);
  }

  private final void notifyStateChanged(boolean animate) {
    listener.onStateChanged(this, animate);
  }

  /**
   * Only a real change in the playing flag is recorded, and the listener is told only when animate
   * is true.
   */
  public final void updatePlaybackState(PlaybackState state, boolean animate) {
    int stateCode = state.getState();
    // State 6 is PlaybackState.STATE_BUFFERING; it is ignored so isPlaying keeps its last value.
    if (stateCode == 6) return;

    // Only STATE_PLAYING (3) counts as playing; paused, stopped, error and the rest all count as
    // not playing.
    boolean isNowPlaying = (stateCode == 3);
    Boolean previousValue = isPlaying;
    if (previousValue == null || !Intrinsics.areEqual(previousValue, Boolean.valueOf(isNowPlaying))) {
      isPlaying = Boolean.valueOf(isNowPlaying);
      if (animate) {
        notifyStateChanged(true);
      }
    }
  }

  @Override
  public void bind(ListItemHolder holder) {
    // Only MediaItemHolder carries the views used below; any other holder throws.
    if (!(holder instanceof MediaItemHolder)) {
        throw new IllegalArgumentException("Failed requirement.".toString());
    }

    final MediaItemHolder mediaHolder = (MediaItemHolder) holder;

    MediaDescription desc = description;
    String title;
    if (desc != null) {
      CharSequence rawTitle = desc.getTitle();
      title = rawTitle != null ? rawTitle.toString() : null;
    } else {
      title = null;
    }
    TextView titleView = mediaHolder.titleView;
    CharSequence currentText = titleView.getText();
    // The title is reset only when it differs from the current text, and the view is then selected
    // again so marquee scrolling can run.
    String currentTitle = (currentText instanceof String) ? (String) currentText : currentText.toString();
    if (!Intrinsics.areEqual(currentTitle, title)) {
      titleView.setText(title != null ? title : (String) null);
      titleView.setSelected(true);
    }

    MediaDescription desc2 = description;
    CharSequence subtitle = desc2 != null ? desc2.getSubtitle() : null;
    mediaHolder.subtitleView.setText(subtitle);

    boolean playing = Intrinsics.areEqual(isPlaying, Boolean.TRUE);
    // Null isPlaying falls to pauseIcon, the same as false.
    Drawable iconDrawable = playing
      ? mediaHolder.playIcon
      : mediaHolder.pauseIcon;

    mediaHolder.playPauseButton.setImageDrawable(iconDrawable);

    // Artwork comes from the metadata bitmap first, then from the placeholder when there is no
    // large icon, and otherwise from an async load.
    Drawable art = artwork;
    if (art != null) {
      mediaHolder.setArtwork(art, false);
    }
    else if (!useLargeIcon) {
      Drawable defaultArt = defaultArtwork;
      mediaHolder.setArtwork(defaultArt != null ? defaultArt : createDefaultArtwork(), false);
    }
    else {
      IconLoader2 loader = new IconLoader2(this, mediaHolder);
      Job newArtworkJob = BuildersKt.launch(scope,
        EmptyCoroutineContext.INSTANCE,
        CoroutineStart.DEFAULT,
        loader);

      // Cancels the previous load on this holder so an older job cannot set artwork later on a
      // recycled view.
      if (mediaHolder.artworkJob != null) {
        mediaHolder.artworkJob.cancel(null);
      }

      mediaHolder.artworkJob = newArtworkJob;
      artworkJob = newArtworkJob;
    }
  }

  @Override
  public int getFirstType() {
    return 0;
  }

  @Override
  public int getItemType() {
    return itemType;
  }

  @Override
  public int getViewType() {
    return defaultViewType;
  }

  @Override
  public boolean getCanSwipe() {
    return isSwipeable;
  }

  @Override
  public boolean canAcceptDrop(int direction) {
    boolean isDismissed;
    NotificationEntry helperEntry = helper;
    // Clearable notifications are dismissed through the helper; otherwise playback is stopped and
    // the result is whether the settings view still sees the session as active.
    if (helperEntry.isClearable) {
      isDismissed = helperEntry.dismiss(notificationSettings);
    }
    else {
      transportControls.stop();
      isDismissed = notificationSettings.isSessionActive(mediaController);
    }
    return isDismissed;
  }

  @Override
  public void onClick(ClickEvent event, ListItemHolder holder, View v) {
    switch (v.getId()) {
      // Toggles play or pause from the cached flag; the icon changes later, when the callback
      // reports the new state.
      case R.id.action_play: {
        boolean playing = Intrinsics.areEqual(isPlaying, Boolean.TRUE);
        if (playing) {
          transportControls.pause();
        }
        else {
          transportControls.play();
        }

        // The same negative velocity on both axes makes the button shrink slightly, then spring
        // back to full size.
        float startVelocity = playPauseBounceThreshold;

        SpringAnimation scaleX = new SpringAnimation(v, DynamicAnimation.SCALE_X);
        scaleX.setSpring(playPauseSpring);
        scaleX.setStartVelocity(startVelocity);
        scaleX.animateToFinalPosition(1.0f);

        SpringAnimation scaleY = new SpringAnimation(v, DynamicAnimation.SCALE_Y);
        scaleY.setSpring(playPauseSpring);
        scaleY.setStartVelocity(startVelocity);
        scaleY.animateToFinalPosition(1.0f);
        break;
      }
      case R.id.action_skip_next: {
        skip(holder.itemView, true);
        break;
      }
      case R.id.action_skip_previous: {
        skip(holder.itemView, false);
        break;
      }
      // Any other view tries, in order, the notification's content intent, then the session's
      // activity PendingIntent, then the app's launcher activity by package name, stopping at the
      // first that starts.
      default: {
        NotificationEntry dismissHelper = helper;
        if (dismissHelper.launchContent(notificationSettings, v)) {
          break;
        }

        MediaController controller = mediaController;
        PendingIntent sessionActivity = controller.getSessionActivity();
        Context context = this.context;
        if (sessionActivity != null && ActivityStarter.startPendingIntent(
            context, v, sessionActivity, null)) {
          break;
        }

        Intent intent = new Intent("android.intent.action.MAIN")
          .addCategory("android.intent.category.LAUNCHER")
          .setPackage(controller.getPackageName());
        IntentLauncher.launch(context, intent, v);
        break;
      }
    }
  }

  @Override
  public boolean onLongClick(ItemDecorator decorator, ListItemHolder holder, View v) {
    HomeScreen item = mediaItem;
    PresenterComponents binder = itemBinder;
    // A notification state is built for the home item, and the items it collects are passed to the
    // options action.
    NotificationState record = binder.create(item);

    HomeWidgetOptionsAction request = new HomeWidgetOptionsAction(record, false);

    ItemPickerActions eventsTarget = record.events;

    eventsTarget.collectItems(sheet -> { request.invoke(sheet); return Unit.INSTANCE; });
    // Returning true consumes the long click.
    return true;
  }

  @Override
  public void onChanged(Object c) {
    cachedPlaceholderArtwork = null;
    notifyStateChanged(false);
  }

  @Override
  public String toString() {
    return "Mhsi()";
  }

  public interface Listener {
    void onStateChanged(MediaSessionControls controls, boolean animate);
  }

  public final class MediaSessionCallback extends MediaController.Callback {

    @Override
    public void onMetadataChanged(MediaMetadata metadata) {
      MediaController controller = mediaController;
      MediaMetadata newMetadata = controller.getMetadata();
      description = newMetadata != null ? newMetadata.getDescription() : null;
      artwork = loadArtworkFromDescription(description);
      notifyStateChanged(false);
    }

    @Override
    public void onPlaybackStateChanged(PlaybackState state) {
      // Null states are skipped; real changes are animated, unlike the initial read in the
      // constructor.
      if (state != null) updatePlaybackState(state, true);
    }
  }

  public static final class Companion {
  }
}
