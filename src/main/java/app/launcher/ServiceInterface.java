package app.launcher;

import android.os.IInterface;

/**
 * Adds no methods of its own beyond those IInterface already declares.
 */
public interface ServiceInterface extends IInterface {
}
