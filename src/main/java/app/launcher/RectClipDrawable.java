/*
 * Shape drawable with a changeable clip rectangle; only ClipOutDrawable uses the rectangle,
 * drawing the shape everywhere except inside it. The rectangle starts empty, so drawing is
 * unclipped until setClipRect gives it an area.
 */
package app.launcher;

import android.annotation.TargetApi;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;

public class RectClipDrawable extends ShapeModelDrawable {
    public static final int NO_CLIP;
    public final RectF clipRect;

    static {
        NO_CLIP = 0;
    }

    @TargetApi(18)
    public static final class ClipOutDrawable extends RectClipDrawable {
        public ClipOutDrawable(ShapeModel shapeModel) {
            super(shapeModel);
        }

        @Override // app.launcher.ShapeModelDrawable
        public final void drawShape(Canvas canvas) {
            RectF rectF = this.clipRect;
            // An empty rectangle (zero width or height) skips the save and clip and draws
            // normally.
            if (rectF.isEmpty()) {
                super.drawShape(canvas);
                return;
            }
            // save and restore bracket the clip so that it does not carry over to later drawing on
            // the same canvas.
            canvas.save();
            // API 26 and later use the clipOut helper; older versions subtract the rectangle with
            // Region.Op.DIFFERENCE.
            if (Build.VERSION.SDK_INT >= 26) {
                CanvasUtilsKt.clipOut(canvas, rectF);
            } else {
                canvas.clipRect(rectF, Region.Op.DIFFERENCE);
            }
            super.drawShape(canvas);
            canvas.restore();
        }
    }

    public RectClipDrawable(ShapeModel shapeModel) {
        // A null model is replaced with a new default ShapeModel.
        super(shapeModel == null ? new ShapeModel() : shapeModel);
        this.clipRect = new RectF();
    }

    public final void setClipRect(float f, float f2, float f3, float f4) {
        RectF rectF = this.clipRect;
        // Skips the invalidation when all four edges are unchanged, so the drawable is not redrawn
        // for no change.
        if (f == rectF.left && f2 == rectF.top && f3 == rectF.right && f4 == rectF.bottom) {
            return;
        }
        rectF.set(f, f2, f3, f4);
        invalidateSelf();
    }
}
