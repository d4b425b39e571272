/*
 * Binder interface type that declares nothing beyond IInterface's asBinder.
 */
package app.launcher;

import android.os.IInterface;

public interface LauncherRemote extends IInterface {
}
