package app.launcher;

import org.json.JSONException;

/**
 * Called with a completed task; returns the result of the continuation.
 */
public interface TaskContinuation<TResult, TContinuationResult> {

    /**
     * A JSONException thrown here propagates to whoever calls then.
     */
    TContinuationResult then(LoadResult3<TResult> task) throws JSONException;
}
