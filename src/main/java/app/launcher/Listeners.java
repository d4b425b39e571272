package app.launcher;

/** Change listeners (ChangeListenerAdapter is one). */
public final class Listeners {
    private Listeners() {
    }

    /** Told of each change. */
    public interface Listener {
        void onChanged(ChangeEvent event);
    }
}
