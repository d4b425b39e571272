/*
 * Drawable that fills its bounds with a background color and draws a tinted inner drawable
 * centered on top. The inner drawable is a square whose side is half the bounds' width. Size
 * queries are answered by the inner drawable, and each bounds change recomputes its square.
 */
package app.launcher;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public final class ScaledTintDrawable extends ColorDrawable {
   public final Drawable drawable;

   public final float scale;

   @Override
   public final void draw(Canvas canvas) {
      super.draw(canvas);
      this.drawable.draw(canvas);
   }

   @Override
   public final int getIntrinsicHeight() {
      return this.drawable.getIntrinsicHeight();
   }

   @Override
   public final int getIntrinsicWidth() {
      return this.drawable.getIntrinsicWidth();
   }

   @Override
   public final int getMinimumHeight() {
      return this.drawable.getMinimumHeight();
   }

   @Override
   public final int getMinimumWidth() {
      return this.drawable.getMinimumWidth();
   }

   @Override
   public final void onBoundsChange(Rect bounds) {
      super.onBoundsChange(bounds);
      float centerX = bounds.exactCenterX();
      float centerY = bounds.exactCenterY();
      float width = bounds.width();
      // Half the side length of the centered square the inner drawable occupies
      float halfSize = this.scale / 2.0F * width;
      // For bounds (0,0,100,80), the centre is (50,40) and the half-size is 0.5/2*100 = 25, so the
      // inner bounds are (25,15,75,65). Height does not affect the square's size.
      this.drawable.setBounds((int)(centerX - halfSize), (int)(centerY - halfSize), (int)(centerX + halfSize), (int)(centerY + halfSize));
   }

   public ScaledTintDrawable(Drawable drawable, int tint, int backgroundColor) {
      super(backgroundColor);
      this.drawable = drawable;
      this.scale = 0.5F;
      drawable.setTint(tint);
      // Copies this drawable's visibility, state and level onto the inner one so both start in
      // sync.
      drawable.setVisible(this.isVisible(), true);
      drawable.setState(this.getState());
      drawable.setLevel(this.getLevel());
      this.invalidateSelf();
   }
}
