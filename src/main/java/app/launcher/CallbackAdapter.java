/*
 * Passes its host straight to BaseDelegate and adds no behaviour.
 */
package app.launcher;

public final class CallbackAdapter
extends BaseDelegate {
    public CallbackAdapter(com.google.android.material.textfield.rUvlM2aLTDx host) {
        super(host);
    }
}
