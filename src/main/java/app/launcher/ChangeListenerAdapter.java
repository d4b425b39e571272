/*
 * Forwards each change event from the listener interface directly to the wrapped ChangeSource.
 */
package app.launcher;

public final class ChangeListenerAdapter implements Listeners.Listener {
    public final ChangeSource source;

    public ChangeListenerAdapter(ChangeSource source) {
        this.source = source;
    }

    @Override
    public void onChanged(ChangeEvent event) {
        this.source.onChanged(event);
    }
}
