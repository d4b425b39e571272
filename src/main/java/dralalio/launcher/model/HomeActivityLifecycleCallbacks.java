/*
 * Watches lifecycle owners and keeps a list of PromptSettings observers. On start it records the
 * owner's hash and passes the list with the onStart reference to ListHelper.add. On stop it does
 * the same with the onStop reference, but only for the owner recorded last. awaitLifecycleEvent
 * suspends a coroutine with an observer that resumes it on the next onStart and removes itself, or
 * that is removed on cancellation.
 */
package dralalio.launcher.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.LifecycleOwner;
import app.launcher.ListHelper;
import app.launcher.PromptSettings;
import app.launcher.Transformer;
import kotlin.Unit;
import java.util.ArrayList;

// Forwards start and stop events of the tracked owner to the registered observers.
public final class HomeActivityLifecycleCallbacks implements LifecycleEventObserver {

    /**
     * Raw list shared by addObserver, the suspending waiter and its cancellation handler.
     */
    public final ArrayList observers = new ArrayList();
    public int activityHash;


    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        switch (event) {
            case ON_START:
                // Overwritten on every start, so if owner A starts and then owner B starts, a
                // later stop from A compares A's hash with B's and is ignored.
                activityHash = lifecycleOwner.hashCode();
                ListHelper.add(observers, HomeActivityLifecycleCallbacks$OnStartReference.INSTANCE);
                return;
            case ON_STOP:
                // Only the owner that started last may report the stop.
                if (lifecycleOwner.hashCode() == activityHash) {
                    ListHelper.add(observers, HomeActivityLifecycleCallbacks$OnStopReference.INSTANCE);
                    return;
                }
                return;
            default:
                return;
        }
    }

    public final void addObserver(PromptSettings lifecycleObserver) {
        // Observers that are equal to one already listed are skipped, so no observer is added
        // twice.
        if (!observers.contains(lifecycleObserver)) {
            observers.add(lifecycleObserver);
        }
    }

    public final Object awaitLifecycleEvent(Continuation<? super Unit> continuation) {
        CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellableContinuation.initCancellability();
        // Resumes the caller on the next start and unregisters itself.
        PromptSettings observer = new PromptSettings() {
            @Override
            public final void onStart() {
                observers.remove(this);
                Unit unit = Unit.INSTANCE;
                ((CancellableContinuation) cancellableContinuation).resumeWith(unit);
            }

            @Override
            public final void onStop() {
            }
        };
        addObserver(observer);
        final class RemoveObserverOnError extends Lambda implements Function1 {

            @Override
            public final Object invoke(Object obj) {
                observers.remove(observer);
                return Unit.INSTANCE;
            }

            RemoveObserverOnError() {
                super(1);
            }
        }

        cancellableContinuation.invokeOnCancellation(new RemoveObserverOnError());
        // getResult gives COROUTINE_SUSPENDED while no start has resumed the continuation, which
        // tells the caller to suspend; otherwise the wait is already over and Unit is returned.
        Object result = cancellableContinuation.getResult();
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
