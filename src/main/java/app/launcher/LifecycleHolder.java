/*
 * Abstract coroutine scope whose subclasses must also supply a lifecycle.
 */
package app.launcher;

import kotlinx.coroutines.CoroutineScope;
public abstract class LifecycleHolder implements CoroutineScope {
    public abstract androidx.lifecycle.Q0w3pWbbDUgkJ getLifecycle();
}
