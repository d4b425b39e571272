/*
 * Static view helpers. They read a view's on-screen bounds and margins, and install window-insets
 * listeners that receive the view's padding and margins as captured at install time. They also
 * inflate layouts without attaching them, toggle visibility, and create or reuse one spring
 * animator per animated property, kept in the view's tags.
 */
package app.launcher;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

import dralalio.launcher.R;

public final class ViewUtils {
    /**
     * Adds the view's size to its on-screen position: at (100, 200) with size 50x30, this gives
     * Rect(100, 200, 150, 230).
     */
    public static final Rect getScreenBounds(final View view) {
        final int[] array = new int[2];
        view.getLocationOnScreen(array);
        final int left = array[0];
        final int top = array[1];
        final int right = view.getWidth() + left;
        final int bottom = view.getHeight() + array[1];
        return new Rect(left, top, right, bottom);
    }

    public static final Rect getMarginRect(final View view) {

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

        ViewGroup.MarginLayoutParams marginLayoutParams;

        // A null or non-margin layout params fails the instanceof check, so such views get an
        // all-zero rect.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        } else {
            marginLayoutParams = null;
        }

        if (marginLayoutParams == null) {
            return new Rect(0, 0, 0, 0);
        }

        return new Rect(marginLayoutParams.leftMargin, marginLayoutParams.topMargin,
                marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin);

    }

    public static final void applyInsetsListener(final View view, final Function4<? super View, ? super WindowInsetsCompat, ? super Rect, ? super Rect, Unit> listener) {
        // Padding and margins are captured now, before any insets are applied, and handed to the
        // listener as the base values.
        final Rect paddingRect = new Rect(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
        final Rect marginRect = getMarginRect(view);

        ViewCompat.setOnApplyWindowInsetsListener(view, new PaddingInsetsListener(listener, paddingRect, marginRect));

        // An attached view asks for insets at once, while a detached one registers a
        // ReapplyInsetsOnAttach listener for later.
        if (view.isAttachedToWindow()) {
            view.requestApplyInsets();
        } else {
            view.addOnAttachStateChangeListener(new ReapplyInsetsOnAttach());
        }
    }

    /**
     * Does the same as applyInsetsListener but for a ViewGroup with an untyped Function4.
     */
    public static final void applyGroupInsetsListener(final ViewGroup viewGroup, final Function4 quintFunction) {
        final Rect paddingRect = new Rect(viewGroup.getPaddingLeft(), viewGroup.getPaddingTop(), viewGroup.getPaddingRight(), viewGroup.getPaddingBottom());
        final Rect marginRect = getMarginRect(viewGroup);
        ViewCompat.setOnApplyWindowInsetsListener(viewGroup, new PaddingInsetsListener(quintFunction, paddingRect, marginRect));
        if (viewGroup.isAttachedToWindow()) {
            viewGroup.requestApplyInsets();
        } else {
            viewGroup.addOnAttachStateChangeListener(new ReapplyInsetsOnAttach());
        }
    }

    public static View inflateView(final ViewGroup viewGroup, final int n) {

        final LayoutInflater from = LayoutInflater.from(viewGroup.getContext());

        // Passing false uses the parent only for layout params, so the caller must add the
        // returned view itself.
        return from.inflate(n, viewGroup, false);
    }

    /**
     * Maps each of the fourteen supported properties to its own tag id, then returns the spring
     * animator cached under that id or creates one.
     */
    public static SpringAnimation getOrCreateViewAnimator(final View view, final DynamicAnimation.ViewProperty viewProperty) {
        int tagId;

        if (Intrinsics.areEqual(viewProperty, DynamicAnimation.TRANSLATION_X)) {
            tagId = R.id.translation_x;
        } else if (Intrinsics.areEqual(viewProperty, DynamicAnimation.TRANSLATION_Y)) {
            tagId = R.id.translation_y;
        } else if (Intrinsics.areEqual(viewProperty, DynamicAnimation.TRANSLATION_Z)) {
            tagId = R.id.translation_z;
        } else if (Intrinsics.areEqual(viewProperty, DynamicAnimation.SCALE_X)) {
            tagId = R.id.scale_x;
        } else if (Intrinsics.areEqual(viewProperty, DynamicAnimation.SCALE_Y)) {
            tagId = R.id.scale_y;
        } else if (Intrinsics.areEqual(viewProperty, DynamicAnimation.ROTATION)) {
            tagId = R.id.rotation;
        } else if (Intrinsics.areEqual(viewProperty, DynamicAnimation.ROTATION_X)) {
            tagId = R.id.rotation_x;
        } else if (Intrinsics.areEqual(viewProperty, DynamicAnimation.ROTATION_Y)) {
            tagId = R.id.rotation_y;
        } else if (Intrinsics.areEqual(viewProperty, DynamicAnimation.X)) {
            tagId = R.id.x;
        } else if (Intrinsics.areEqual(viewProperty, DynamicAnimation.Y)) {
            tagId = R.id.y;
        } else if (Intrinsics.areEqual(viewProperty, DynamicAnimation.Z)) {
            tagId = R.id.z;
        } else if (Intrinsics.areEqual(viewProperty, DynamicAnimation.ALPHA)) {
            tagId = R.id.alpha;
        } else if (Intrinsics.areEqual(viewProperty, DynamicAnimation.SCROLL_X)) {
            tagId = R.id.scroll_x;
        } else {
            if (!Intrinsics.areEqual(viewProperty, DynamicAnimation.SCROLL_Y)) {
                // sneakyThrow throws by itself, and the outer throw only satisfies the compiler,
                // so an unsupported property raises an undeclared IllegalAccessException.
                throw sneakyThrow(new IllegalAccessException("Unknown ViewProperty: " + viewProperty));
            }
            tagId = R.id.scroll_y;
        }
        // Each property keeps its animator in the view's tag under its own id.
        final Object tag = view.getTag(tagId);
        SpringAnimation viewAnimator = null;

        // A tag that is not a SpringAnimation counts as absent and is overwritten below.
        if (tag instanceof SpringAnimation) {
            viewAnimator = (SpringAnimation)tag;
        }
        if (viewAnimator == null) {
            final SpringAnimation viewAnimator3 = new SpringAnimation(view, viewProperty);

            {

                final SpringForce spring = new SpringForce();
                // A damping ratio below 1 lets the spring overshoot slightly, and 200 is the
                // library's low stiffness.
                spring.setDampingRatio(0.75f);
                spring.setStiffness(200.0f);

                viewAnimator3.setSpring(spring);
            }
            // Caching the new animator in the tag makes later calls reuse it with the same spring.
            view.setTag(tagId, viewAnimator3);
            viewAnimator = viewAnimator3;
        }
        return viewAnimator;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // checked throwable passes through unchanged.
        throw (T) thrown;
    }

    /** Shows a hidden view and hides a shown one, keeping its place in the layout. */
    public static void toggle(final View view) {
        // Any state other than VISIBLE, including GONE, becomes VISIBLE.
        view.setVisibility(view.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
    }
}
