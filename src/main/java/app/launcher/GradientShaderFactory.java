/*
 * Builds a clamped linear gradient for a ShapeDrawable; the start and end points are fractions of
 * the shape's size and become pixels each time the shape is resized.
 */
package app.launcher;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

public final class GradientShaderFactory extends ShapeDrawable.ShaderFactory {
  public final float startX;
  public final float startY;
  public final float endX;
  public final float endY;
  public final int[] colors;

  public GradientShaderFactory(float sX, float sY, float eX, float eY, int[] c) {
    startX = sX;
    startY = sY;
    endX = eX;
    endY = eY;
    colors = c;
  }

  @Override
  public final Shader resize(int width, int height) {
    float width2 = width;
    float height2 = height;
    // Example: startX 0.5 on a 200-pixel width puts the gradient start at x 100.
    return new LinearGradient(startX * width2, height2 * startY, width2 * endX, height2 * endY, colors, null, Shader.TileMode.CLAMP);
  }
}
