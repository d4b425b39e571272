package common;

/** Cache keys of the image requests (RequestContext). */
public final class MemoryCache {
    private MemoryCache() {
    }

    public static final class Key {
        public final String key;

        public Key(String key) {
            this.key = key;
        }
    }
}
