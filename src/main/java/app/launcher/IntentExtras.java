/*
 * Reads a named extra as a Parcelable through the class-typed getParcelableExtra overload.
 */
package app.launcher;

import android.content.Intent;
import android.os.Parcelable;

public final class IntentExtras {

    public static Object getParcelableExtra(Intent intent, String name) {
        return intent.getParcelableExtra(name, Parcelable.class);
    }
}
