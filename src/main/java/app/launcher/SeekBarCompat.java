/*
 * Logs an error when the context's theme has no AppCompat windowActionBar value, taking that as a
 * sign of a non-AppCompat theme. It only logs and never throws.
 */
package app.launcher;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.Log;
import android.view.View;

import dralalio.launcher.R;

/** Checks that a seek bar that draws appcompat's attributes sits in an AppCompat theme (DelegatingSeekBar). */
public final class SeekBarCompat {
    private SeekBarCompat() {
    }

    public static void attach(Context context, View view) {
        TypedArray a = context.obtainStyledAttributes(R.styleable.AppCompatTheme);
        try {
            if (!a.hasValue(R.styleable.AppCompatTheme_windowActionBar)) {
                Log.e("SeekBarCompat", view.getClass().getSimpleName()
                        + " reads appcompat attributes and needs a Theme.AppCompat theme (or a descendant)");
            }
        } finally {
            // This runs in finally, so the TypedArray is recycled even if the check throws.
            a.recycle();
        }
    }
}
