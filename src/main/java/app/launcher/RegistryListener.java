package app.launcher;

/** A listener that ListenerRegistry2 holds; the first commit names no members. */
public interface RegistryListener {
}
