/*
 * Exposes an ImageView's image matrix as an android.util.Property, so that animators can read and
 * set it.
 */
package app.launcher;

import android.graphics.Matrix;
import android.util.Property;
import android.widget.ImageView;

public final class ImageMatrixProperty extends Property {
    // Reused for every read of the property.
    public final Matrix matrix = new Matrix();

    public ImageMatrixProperty() {
        super(Matrix.class, "imageMatrixProperty");
    }

    @Override
    public final Object get(Object object) {
        ImageView imageView = (ImageView) object;
        // The view's matrix is copied into one shared instance, so a later get overwrites what
        // earlier callers received.
        this.matrix.set(imageView.getImageMatrix());
        return this.matrix;
    }

    @Override
    public final void set(Object object, Object value) {
        ((ImageView) object).setImageMatrix((Matrix) value);
    }
}
