/*
 * Discards everything a stream reader reports as available.
 */
package app.launcher;

import java.io.IOException;

public final class StreamDrainer {
  public static void drain(StreamSource.Reader f) {
    try {
      // Skips whatever is available and re-checks, repeating until available reports zero. An
      // IOException ends the loop.
      while(f.available() != 0) {
        int i = f.available();
        f.skip((long)i);
      }
    } catch(IOException e) {}
  }
}
