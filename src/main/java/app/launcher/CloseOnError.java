/*
 * Error callback that closes the owner on any failure; invoke casts its argument to Throwable and
 * passes it to onError.
 */
package app.launcher;

import kotlin.Unit;

public final class CloseOnError extends ErrorCallback {
    public final Owner $owner;

    public CloseOnError(Owner owner) {
        this.$owner = owner;
    }

    @Override
    public final void onError(Throwable exception) {
        this.$owner.close();
    }

    @Override
    public final Object invoke(Object cause) {
        onError((Throwable) cause);
        return Unit.INSTANCE;
    }
}
