package app.launcher;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import dralalio.launcher.R;
import kotlinx.coroutines.Job;

/**
 * View holder of the home list's media player row: title, subtitle, artwork and the
 * play/pause and skip buttons, whose clicks go to the row like any other click.
 */
public final class MediaItemHolder extends ListItemHolder {
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView artworkView;
    public final ImageView playPauseButton;
    /** Shown on the play/pause button while the media plays (the pause glyph). */
    public final Drawable playIcon;
    /** Shown on the play/pause button while the media is paused (the play glyph). */
    public final Drawable pauseIcon;
    /** The artwork load running for this holder, cancelled when the holder is bound again. */
    public Job artworkJob;

    public MediaItemHolder(ItemListener listener, View itemView) {
        super(listener, itemView, true);
        titleView = itemView.findViewById(R.id.media_title);
        subtitleView = itemView.findViewById(R.id.media_subtitle);
        artworkView = itemView.findViewById(R.id.media_artwork);
        playPauseButton = itemView.findViewById(R.id.action_play);
        playIcon = AppCompatResources.getDrawable(itemView.getContext(), R.drawable.ic_pause_24dp);
        pauseIcon = AppCompatResources.getDrawable(itemView.getContext(), R.drawable.ic_play_24dp);
        listener.onItemClick(this, itemView);
        listener.onItemLongClick(this, itemView);
        listener.onItemLongClick(this, playPauseButton);
        listener.onItemLongClick(this, itemView.findViewById(R.id.action_skip_next));
        listener.onItemLongClick(this, itemView.findViewById(R.id.action_skip_previous));
    }

    /** Shows the artwork; when animate is set it fades in. */
    public void setArtwork(Drawable artwork, boolean animate) {
        artworkView.setImageDrawable(artwork);
        if (animate) {
            artworkView.setAlpha(0f);
            artworkView.animate().alpha(1f).start();
        }
    }
}
