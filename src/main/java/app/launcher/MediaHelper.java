/*
 * Static media helpers that compute a SHA-256 hash over a list of files encoded as Base64, check
 * for Coil's original size, and describe a MediaController by its package and playback state. The
 * class also acts as a Supplier that returns the registry's current page. It exposes a shared
 * instance, a prepare factory, and a coroutine symbol.
 */
package app.launcher;

import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.function.Supplier;

import coil.size.Size;
import kotlinx.coroutines.internal.Symbol;

public final class MediaHelper implements Supplier {
    public static final Symbol REMOVE_PREPARED = new Symbol("REMOVE_PREPARED");
    public static final MediaHelper INSTANCE = new MediaHelper();
    public static final PrepareFactory PREPARE_FACTORY = new PrepareFactory();

    /**
     * Streams every file in 8 KB chunks into one digest, so the result depends on file order. An
     * empty list yields the digest of no input.
     */
    public static String hashFiles(List list) throws IOException, NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA256");
        byte[] buffer = new byte[8192];
        for (File file : (List<File>) list) {
            InputStream stream = new FileInputStream(file);
            try {
                int read;
                do {
                    read = stream.read(buffer);
                    if (read > 0) {
                        digest.update(buffer, 0, read);
                    }
                } while (read != -1);
            } catch (Throwable e) {
                // On a read failure the stream is closed and the first error is rethrown, with any
                // error from closing dropped.
                try {
                    stream.close();
                } catch (Throwable closeError) {
                    // the original failure is rethrown below
                }
                throw e;
            }
            stream.close();
        }
        // 11 = URL_SAFE | NO_WRAP | NO_PADDING
        return Base64.encodeToString(digest.digest(), 11);
    }

    @Override
    public Object get() {
        List list = Constants2.FILES;
        return Registry.instance.get().currentPage();
    }

    /**
     * Returns true only when the given size equals Size.ORIGINAL.
     */
    public static final boolean hasState(Size state) {
        return Equality.areEqual(state, Size.ORIGINAL);
    }

    public static final String describeController(MediaController controller) {
        String pn = controller.getPackageName();
        PlaybackState playbackState = controller.getPlaybackState();
        // A null playback state prints as playback=null instead of a state number.
        return "MediaController(pn=" + pn + ", playback=" + (playbackState != null ? playbackState.getState() : null) + ")";
    }
}
