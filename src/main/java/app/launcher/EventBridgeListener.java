package app.launcher;

/** A listener that EventBridge registers; the first commit names no members. */
public interface EventBridgeListener {
}
