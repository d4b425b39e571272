/*
 * Supplies a new LruCache holding up to 64 entries each time it is invoked, as a shared
 * zero-argument function for lazy creation.
 */
package app.launcher;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import android.util.LruCache;

public final class CacheFactory extends Lambda implements Function0 {

        public static final CacheFactory instance = new CacheFactory();

        public CacheFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return new LruCache(64);
        }

    }
