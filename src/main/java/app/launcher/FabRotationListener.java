/*
 * Keeps a floating action button implementation in step with its view's rotation before each draw.
 */
package app.launcher;

import android.view.ViewTreeObserver;

public final class FabRotationListener implements ViewTreeObserver.OnPreDrawListener {
    public final com.google.android.material.floatingactionbutton.FloatingActionButtonImpl fab;

    @Override
    public final boolean onPreDraw() {
        com.google.android.material.floatingactionbutton.FloatingActionButtonImpl fab = this.fab;
        float currentRotation = fab.zxkTmNN5b3rIAAX.getRotation();
        // Compares the live rotation with the cached value, so pVrIv0ld58W66lDrOK25ioSukX1 runs
        // only when the rotation has changed; returning true lets the draw go ahead.
        if (fab.y0dQ9eLgtmjuxECcW1VnHVq != currentRotation) {
            fab.y0dQ9eLgtmjuxECcW1VnHVq = currentRotation;
            fab.pVrIv0ld58W66lDrOK25ioSukX1();
        }
        return true;
    }

    public FabRotationListener(com.google.android.material.floatingactionbutton.FloatingActionButtonImpl impl) {
        this.fab = impl;
    }
}
