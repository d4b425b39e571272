package app.launcher;

/** What EventBridge.registerListener hands back; the first commit names no members. */
public interface ListenerHandle {
}
