/*
 * Creates and caches rectangle drawables whose shader factory gets eight shades of one color,
 * rising from fully transparent to the color's own alpha. The color and gravity form a cache key.
 * On a miss, the shades are computed and the gravity's horizontal and vertical parts set start and
 * end coordinates; both then go to a GradientShaderFactory. Up to ten drawables are kept in a
 * shared LruCache.
 */
package app.launcher;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.util.LruCache;
import android.view.Gravity;

public final class GradientDrawables {
    /**
     * Holds at most ten entries and evicts the least recently used one. A hit returns the same
     * Drawable instance, so every caller with that key shares its state.
     */
    public static final LruCache<Integer, Drawable> cache =
        new LruCache<>(
            10
        );

    @SuppressLint(
        "RtlHardcoded"
    )
    public static Drawable create(

        int color,

        int gravity

    ) {
        // Folds the color, the step count 8 and the gravity into one int with wrapping arithmetic;
        // for example, color 0 and gravity TOP (48) give (0*31+8)*31+48 = 296.
        int key =
            (
                color * 31
                    + 8
            ) * 31 + gravity;

        Drawable cached =
            cache.get(
                key
            );

        if (
            cached
                != null
        ) {
            return cached;
        }

        int steps = 8;

        ShapeDrawable drawable =
            new PaintDrawable();

        drawable.setShape(
            new RectShape()
        );

        // With steps at 8, the array holds eight colors; the max keeps at least two entries.
        int[] colorArray =
            new int[
                Math.max(
                    steps,
                    2
                )
            ];

        int red =
            Color.red(
                color
            );

        int green =
            Color.green(
                color
            );

        int blue =
            Color.blue(
                color
            );

        int alpha =
            Color.alpha(
                color
            );

        // Alpha rises along a cubic curve from the first to the last step.
        for (

            int index = 0;
            index < colorArray.length;
            index++

        ) {
            // Each step's alpha is alpha * (index / 7)^3, clamped to 0..1 before scaling and then
            // truncated. For alpha 255 this gives 0 at index 0, 20 at index 3, 160 at index 6 and
            // 255 at index 7.
            int stepAlpha =

                (int) (
                    alpha
                        * Math
                            .max(
                                0.0f,

                                Math
                                    .min(
                                        1.0f,

                                        (float) Math
                                            .pow(

                                                (
                                                    index
                                                        * 1.0f
                                                )
                                                    / (
                                                        steps
                                                            - 1
                                                    ),

                                                3.0
                                            )
                                    )
                            )
                );

            colorArray[
                index
            ] =
                Color
                    .argb(

                        stepAlpha,

                        red,
                        green,
                        blue

                    );
        }

        // Coordinates default to 0 on both axes, so a gravity with no left/right or top/bottom
        // part, such as center, gives equal start and end on that axis.
        float startX = 0.0f;
        float startY = 0.0f;
        float endX = 0.0f;
        float endY = 0.0f;

        switch (

            gravity
                & Gravity
                    .HORIZONTAL_GRAVITY_MASK

        ) {
            // LEFT puts the start at x = 1 and the end at x = 0, and RIGHT does the reverse; TOP
            // and BOTTOM below do the same on y.
            case Gravity
                .LEFT: {
                startX =
                    1.0f;
                break;
            }

            case Gravity
                .RIGHT: {
                endX =
                    1.0f;
                break;
            }
        }

        switch (

            gravity
                & Gravity
                    .VERTICAL_GRAVITY_MASK

        ) {
            case Gravity
                .TOP: {
                startY =
                    1.0f;
                break;
            }

            case Gravity
                .BOTTOM: {
                endY =
                    1.0f;
                break;
            }
        }

        drawable.setShaderFactory(

            new GradientShaderFactory(

                startX,
                startY,
                endX,
                endY,
                colorArray

            )
        );

        cache.put(
            key,
            drawable
        );

        return drawable;
    }
}
