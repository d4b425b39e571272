/*
 * Draws a widget placeholder: a rounded rectangle filled with a light secondary background colour,
 * keeping the widget's minimum width-to-height ratio and centred in the bounds, with an icon
 * centred on top. All layout happens in updateBounds, called from the constructor and on every
 * bounds change. setAlpha and setColorFilter throw UnsupportedOperationException.
 */
package app.launcher;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import dralalio.launcher.R;

public final class WidgetPreviewDrawable extends Drawable {
    public static final Companion Companion = new Companion();

    public final float cornerRadius;
    public final Drawable icon;

    public final AppWidgetProviderInfo widgetInfo;
    public RectF bounds;
    public final Paint paint;
    public final float iconSize;

    @Override
    public void draw(Canvas canvas) {
        RectF rectF = bounds;
        RectF rectFOrNull = rectF == null ? null : rectF;
        Paint paint = this.paint;
        float r1 = cornerRadius;
        canvas.drawRoundRect(rectFOrNull, r1, r1, paint);
        this.icon.draw(canvas);
    }

    public void updateBounds(Rect rect) {
        // Starting from the minimum width and height keeps the preview at the widget's own aspect
        // ratio.
        RectF rectF = new RectF(0.0f, 0.0f, (float) this.widgetInfo.minWidth, (float) this.widgetInfo.minHeight);
        RectF rectF2 = new RectF(rect);
        Matrix matrix = new Matrix();
        // Example: minWidth 200 and minHeight 100 in a 100 by 100 rect scale by 0.5 to 100 by 50,
        // with top 25 and bottom 75.
        matrix.setRectToRect(rectF, rectF2, Matrix.ScaleToFit.CENTER);
        matrix.mapRect(rectF);
        bounds = rectF;
        float fExactCenterX = rect.exactCenterX();
        float fExactCenterY = rect.exactCenterY();
        float fMin = Math.min(rectF.width(), rectF.height());
        // The icon is capped at 0.7878788 of the shorter preview side: a 50 side gives a cap of
        // about 39.39, so a 48 icon shrinks to that while a 32 icon stays 32.
        float fMin2 = fMin * 0.7878788f;
        float fMin3 = !(this.iconSize > fMin2) ? iconSize : fMin2;
        float f = fMin3 / 2;
        // The icon gets a square of that size around the centre of the whole rect, with each edge
        // truncated to an int.
        Rect rect2 = new Rect((int) (fExactCenterX - f), (int) (fExactCenterY - f), (int) (fExactCenterX + f), (int) (fExactCenterY + f));
        icon.setBounds(rect2);
    }

    @Override
    public void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        updateBounds(rect);
    }

    public WidgetPreviewDrawable(Context context, BitmapDrawableWrapper bitmapDrawableWrapper, AppWidgetProviderInfo appWidgetProviderInfo) {
        icon = bitmapDrawableWrapper;
        widgetInfo = appWidgetProviderInfo;
        cornerRadius = DimenResolver.resolve(context, R.dimen.corner_radius_default);
        iconSize = DimenResolver.resolve(context, R.dimen.medium_icon_size);
        // Flag 3 combines anti-aliasing and bitmap filtering.
        Paint paint = new Paint(3);
        paint.setColor(PermissionCompat.getColor(context, R.color.background_secondary_light));
        this.paint = paint;
        // The icon takes this drawable's visibility, state and level before the first layout,
        // which uses the bounds already set and may be empty.
        bitmapDrawableWrapper.setVisible(isVisible(), true);
        bitmapDrawableWrapper.setState(getState());
        bitmapDrawableWrapper.setLevel(getLevel());
        updateBounds(getBounds());
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getAlpha() {
        return 0xff;
    }

    public static final class Companion {}
}
