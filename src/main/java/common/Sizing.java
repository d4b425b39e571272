package common;

/** The size that an image request (RequestContext) asks for: a value and its unit flags. */
public final class Sizing {
    private Sizing() {
    }

    public static final class Size {
        public final int value;
        public final int flags;

        public Size(int value, int flags) {
            this.value = value;
            this.flags = flags;
        }
    }
}
