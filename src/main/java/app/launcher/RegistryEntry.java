package app.launcher;

/** An entry of ListenerRegistry's listener list; the first commit names no members. */
public final class RegistryEntry {
}
