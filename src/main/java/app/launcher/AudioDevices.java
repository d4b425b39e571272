/*
 * Returns only the output audio devices that the given AudioManager reports.
 */
package app.launcher;

import android.media.AudioDeviceInfo;
import android.media.AudioManager;

public final class AudioDevices {
  public static AudioDeviceInfo[] getOutputDevices(AudioManager audioManager) {
    return audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
  }
}
