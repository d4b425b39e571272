package app.launcher;

/** The animators of a list's rows. */
public final class TintSupport {
    private TintSupport() {
    }

    /** Animates the row at an index. */
    public interface Tint {
        void update(int index);
    }
}
