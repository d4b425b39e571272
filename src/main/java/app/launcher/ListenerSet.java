package app.launcher;

import java.util.concurrent.CopyOnWriteArraySet;
import kotlin.Unit;

/** A set of listeners; each is held once, and notifying iterates over a snapshot. */
public final class ListenerSet<T> {
  private final CopyOnWriteArraySet<T> listeners = new CopyOnWriteArraySet<>();

  public final void register(T listener) {
    listeners.add(listener);
  }

  public final void forEach(Transformer<? super T, Unit> action) {
    for (T listener : listeners) {
      action.invoke(listener);
    }
  }
}
