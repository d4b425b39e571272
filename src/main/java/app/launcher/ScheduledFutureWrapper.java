/*
 * Adapts a ScheduledFuture created elsewhere into an AbstractFuture that also reports scheduling.
 * The constructor hands a failure callback to the submitter and keeps the future it returns as the
 * delegate. Ordering and delay queries forward to that delegate, and cancel() passes cancellation
 * on to it.
 */
package app.launcher;

import android.annotation.SuppressLint;

import java.util.concurrent.Delayed;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * ScheduledFuture that delegates to the future returned by a {@link FutureSubmitter}.
 */
@SuppressLint("RestrictedApi")
public final class ScheduledFutureWrapper<V> extends AbstractFuture<V> implements ScheduledFuture<V> {
  /** Callback handed to the {@link FutureSubmitter}. */
  public interface FailureCallback<T> {
  }

  /** Receives a FailureCallback responsible for failing this future. */
  public interface FutureSubmitter<T> {
    ScheduledFuture submit(FailureCallback<T> callback);
  }

  public final ScheduledFuture<?> delegate;

  public ScheduledFutureWrapper(ScheduledFutureWrapper.FutureSubmitter<V> submitter) {
    delegate = submitter.submit(new FailureCallback<V>() {
        public final void onFailure(Exception exception) {
            AbstractFuture.Failure failure = new AbstractFuture.Failure(exception);
            // The compare-and-set from null succeeds only if no result is stored yet, so a failure
            // cannot overwrite an earlier completion.
            if (AbstractFuture.ATOMIC_HELPER.casValue(ScheduledFutureWrapper.this, null, failure)) {
                AbstractFuture.complete(ScheduledFutureWrapper.this);
            }
        }});
  }

  @Override
  public int compareTo(Delayed other) {
    return this.delegate.compareTo(other);
  }

  @Override
  public long getDelay(TimeUnit unit) {
    return delegate.getDelay(unit);
  }

  @Override
  public void cancel() {
    Object value = this.value;
    Future<?> future = this.delegate;
    // The delegate is interrupted only when this future's stored value is a Cancellation recorded
    // with wasInterrupted; in every other case false is passed.
    future.cancel(
        ((value instanceof Cancellation) && ((Cancellation) value).wasInterrupted));
  }
}
