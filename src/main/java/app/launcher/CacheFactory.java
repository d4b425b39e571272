package app.launcher;

import kotlin.jvm.internal.Lambda;
import android.util.LruCache;

/**
 * Lazily creates the shortcut-item cache, holding at most 64 entries.
 */
public final class CacheFactory extends Lambda implements Action {

        public static final CacheFactory instance = new CacheFactory();

        public CacheFactory() {
            super(0);
        }

        @Override
        public final Object create() {
            return new LruCache(64);
        }

    }
