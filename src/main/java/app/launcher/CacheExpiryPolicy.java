/*
 * Decides from an entry's key, creation time and time to live whether the entry falls in the
 * window that ends one hour from now, using seconds throughout.
 */
package app.launcher;

import kotlinx.coroutines.channels.ChannelKt;
import android.text.TextUtils;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class CacheExpiryPolicy {
    public static final Pattern EMPTY_PATTERN;
    public static final long HOUR_SECONDS;
    public static CacheExpiryPolicy instance;

    public final ChannelKt channel;

    static {
        // 3600, used as the look-ahead margin in isFresh.
        HOUR_SECONDS = TimeUnit.HOURS.toSeconds(1L);
        EMPTY_PATTERN = Pattern.compile("");
    }

    public CacheExpiryPolicy(ChannelKt channel) {
        this.channel = channel;
    }

    // True when the entry has no key or expires within the next hour.
    public final boolean isFresh(CacheEntry entry) {
        if (TextUtils.isEmpty(entry.key)) {
            return true;
        }
        else {
            // Current time in whole seconds, so createdAt and ttl must also be seconds.
            long now = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
            long expirySecondsTimestamp = entry.createdAt + entry.ttl;
            // Example: createdAt 1000 plus ttl 3000 gives 4000. With now at 500 the bound is 4100,
            // so 4000 < 4100 returns true.
            return expirySecondsTimestamp < now + HOUR_SECONDS;
        }
    }
}
