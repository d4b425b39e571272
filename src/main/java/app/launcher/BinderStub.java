/*
 * Abstract binder base for the service contract, exposing one transaction code, zero.
 */
package app.launcher;

import android.os.Binder;
import android.os.IInterface;

public abstract class BinderStub extends Binder implements ServiceContract, IInterface {
    public static final int TRANSACTION_ALLOW;

    static {
        TRANSACTION_ALLOW = 0;
    }
}
