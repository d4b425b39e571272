package app.launcher;

import java.util.ArrayList;
import java.util.List;

/**
 * A layout node's value (ShadowStyleBinder's shadow colour, alpha, angle, distance and radius): setting it tells each
 * AttachListener that it changed.
 */
public class Property<T, R> {
    /** Hears that a property it listens to changed. */
    public interface AttachListener {
        void onAttach();
    }

    private final List<AttachListener> listeners = new ArrayList<>();
    private T value;

    public Property(T value) {
        this.value = value;
    }

    public void addListener(AttachListener listener) {
        listeners.add(listener);
    }

    @SuppressWarnings("unchecked")
    public R getValue() {
        return (R) value;
    }

    public void setValue(T value) {
        this.value = value;
        for (AttachListener listener : new ArrayList<>(listeners)) {
            listener.onAttach();
        }
    }
}
