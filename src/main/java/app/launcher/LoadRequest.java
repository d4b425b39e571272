package app.launcher;

/** What a deferred load loads (DeferredLoadTask's primary and secondary requests). */
public final class LoadRequest {
}
