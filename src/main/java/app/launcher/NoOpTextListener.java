/*
 * Implements TextInputLayout.Listener while declaring no members of its own.
 */
package app.launcher;

import com.google.android.material.textfield.TextInputLayout;

public final class NoOpTextListener implements

    TextInputLayout
        .Listener

{
}
