/*
 * Loads five arcade sound effects into a game-usage SoundPool and plays the coin sound as soon as
 * it finishes loading; the other four are only loaded and kept as ids.
 */
package app.launcher;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import dralalio.launcher.R;

public final class ArcadeSoundPlayer implements SoundPool.OnLoadCompleteListener {
  public final SoundPool soundPool;
  public final int coinSoundId;
  public final int startSoundId;
  public final int blip1SoundId;
  public final int blip2SoundId;
  public final int gameOverSoundId;

  public ArcadeSoundPlayer(Context context) {
    var audioAttributes = new AudioAttributes.Builder()
      .setUsage(AudioAttributes.USAGE_GAME)
      .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
      .build();
    // At most two streams can play at once.
    var soundPool = new SoundPool.Builder()
      .setMaxStreams(2)
      .setAudioAttributes(audioAttributes)
      .build();
    // The listener is set before any load so that no completion is missed.
    soundPool.setOnLoadCompleteListener(this);
    this.soundPool = soundPool;
    this.coinSoundId = soundPool.load(context, R.raw.arcade_game_insert_coin, 1);
    this.startSoundId = soundPool.load(context, R.raw.arcade_game_start, 1);
    this.blip1SoundId = soundPool.load(context, R.raw.arcade_game_blip_1, 1);
    this.blip2SoundId = soundPool.load(context, R.raw.arcade_game_blip_2, 1);
    this.gameOverSoundId = soundPool.load(context, R.raw.arcade_game_game_over, 1);
  }

  @Override
  public final void onLoadComplete(SoundPool soundPool, int soundId, int status) {
    // Status 0 means the load succeeded; completions for the other samples are ignored.
    if (this.coinSoundId == soundId && status == 0) {
      // Full volume on both channels, priority 1, no loop, normal rate.
      soundPool.play(soundId, 1.0f, 1.0f, 1, 0, 1.0f);
    }
  }
}
