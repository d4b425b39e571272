/*
 * Implements NestedScrollView.c2eHKYCW5VsL with an empty callback, so every notification is
 * ignored.
 */
package app.launcher;

import androidx.core.widget.NestedScrollView;

public final class NoOpNestedScrollListener implements NestedScrollView.c2eHKYCW5VsL {
    @Override
    public final void RUFhn871Yf1Lwly(NestedScrollView nestedScrollView) {
    }
}
