package app.launcher;

/** The store that the clock widget helper and the morning mode dialog hold; no caller uses a member of it. */
public final class DataStore {
}
