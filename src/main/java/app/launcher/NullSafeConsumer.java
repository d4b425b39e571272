/*
 * Casts each received value to Outcome.Result and forwards it to the wrapped Listener, so the
 * listener never receives null.
 */
package app.launcher;

public final class NullSafeConsumer implements ValueConsumer {

    public final Listener delegate;

    public NullSafeConsumer(Listener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void accept(Object receiver) {
        Outcome.Result result = (Outcome.Result) receiver;
        // A missing result is passed on as code -3.
        if (result == null)
            result = new Outcome.Result(-3);
        delegate.onResult(result);
    }
}
