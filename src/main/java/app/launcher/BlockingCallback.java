/*
 * Releases a one-count latch on completion, success or error, so a thread awaiting it resumes on
 * whichever outcome arrives first.
 */
package app.launcher;

import java.util.concurrent.CountDownLatch;

public final class BlockingCallback<T>
implements CompletionListener, SuccessListener, ErrorListener {
    /**
     * Once it reaches zero, later callbacks change nothing.
     */
    public final CountDownLatch latch = new CountDownLatch(1);

    @Override
    public final void onComplete() {
        latch.countDown();
    }

    @Override
    public final void onSuccess(Object obj) {
        latch.countDown();
    }

    @Override
    public final void onError(Exception exc) {
        latch.countDown();
    }
}
