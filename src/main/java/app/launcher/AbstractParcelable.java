/*
 * Abstract base for Parcelable types that adds no members of its own.
 */
package app.launcher;

import android.os.Parcelable;

public abstract class AbstractParcelable implements Parcelable {

}
