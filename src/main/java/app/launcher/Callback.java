/*
 * Declares a one-method callback with no arguments and no result.
 */
package app.launcher;

public interface Callback {

    void onComplete();
}
