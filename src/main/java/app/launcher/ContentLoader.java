package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
/**
 * Fills a home screen with content; awaitLoad is the suspending form.
 */
public interface ContentLoader {
    public void load(HomeScreen screen);

    /**
     * The result is delivered through the given continuation.
     */
    public Object awaitLoad(Continuation<? super Unit> continuation);

    /**
     * Loads the primary and secondary requests after the delay, anew when forceRefresh is set, then
     * runs onLoaded when it is given (DeferredLoadTask).
     */
    public void load(LoadRequest primary, LoadRequest secondary, long delay, boolean forceRefresh, Runnable onLoaded);
}
