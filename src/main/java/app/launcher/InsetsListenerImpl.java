/*
 * Applies window insets for an InsetsHost. When the host's anchor view is shown, its top, left and
 * right margins follow the computed insets, and a status guard view sized to the top margin is
 * created on demand inside hostGroup. The lazily created rects, the guard and the anchor all live
 * on the host and are reused across calls. If a guard exists and the host does not consume the top
 * inset, the top inset is zeroed before the insets reach the view's default handling, and that
 * handling's result is returned.
 */
package app.launcher;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import dralalio.launcher.R;

import java.lang.reflect.Method;
import java.util.WeakHashMap;

public final class InsetsListenerImpl implements InsetsListener {
    public final InsetsHost host;

    public InsetsListenerImpl(InsetsHost insetsHost) {
        this.host = insetsHost;
    }

    // Moves the anchor view below the top inset and keeps the status bar guard view in sync.
    @Override
    public final WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper windowInsets) {
        // Stays the incoming insets unless the top is rewritten below or the view's own handling
        // changes them.
        WindowInsetsWrapper result = windowInsets;
        // Kept apart from newTop so the later comparison can tell whether the top inset was
        // zeroed.
        int originalTop = windowInsets.getTop();
        InsetsHost insetsHost = this.host;
        int newTop = windowInsets.getTop();
        View anchorView = insetsHost.anchorView;
        boolean guardShown;
        // Without margin params the anchor cannot be offset, so the guard ends up hidden.
        if (anchorView != null && anchorView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) insetsHost.anchorView.getLayoutParams();
            boolean changed;
            if (insetsHost.anchorView.isShown()) {
                // Both rects are allocated together on first use and reused on later calls.
                if (insetsHost.insetsRect == null) {
                    insetsHost.insetsRect = new Rect();
                    insetsHost.tempRect = new Rect();
                }
                Rect insetsRect = insetsHost.insetsRect;
                Rect tempRect = insetsHost.tempRect;
                insetsRect.set(windowInsets.getLeft(), windowInsets.getTop(), windowInsets.getRight(), windowInsets.getBottom());
                ViewGroup hostGroup = insetsHost.hostGroup;
                Method method = ViewGroupMethods.computeInsetsMethod;
                // When the reflected method exists it is invoked on hostGroup with both rects. Any
                // exception is ignored, so insetsRect is used however the invocation left it.
                if (method != null) {
                    try {
                        method.invoke(hostGroup, insetsRect, tempRect);
                    } catch (Exception unused) {
                    }
                }
                int rectTop = insetsRect.top;
                int rectLeft = insetsRect.left;
                int rectRight = insetsRect.right;
                WindowInsetsWrapper rootWindowInsets = ViewSupport.getRootWindowInsets(insetsHost.hostGroup);
                // Root insets feed only the guard's side margins; 0 is used when none are
                // available.
                int left = rootWindowInsets == null ? 0 : rootWindowInsets.getLeft();
                int right = rootWindowInsets == null ? 0 : rootWindowInsets.getRight();
                // Margins are written only when they differ, so the layout params are reapplied
                // only when something moved.
                if (marginLayoutParams.topMargin != rectTop || marginLayoutParams.leftMargin != rectLeft || marginLayoutParams.rightMargin != rectRight) {
                    marginLayoutParams.topMargin = rectTop;
                    marginLayoutParams.leftMargin = rectLeft;
                    marginLayoutParams.rightMargin = rectRight;
                    changed = true;
                } else {
                    changed = false;
                }
                Context context = insetsHost.context;
                // The guard is created once, the first time the top is positive. It starts hidden
                // until the visibility step below, has a height equal to the anchor's new top
                // margin, and is appended after hostGroup's existing children.
                if (rectTop > 0 && insetsHost.statusGuard == null) {
                    insetsHost.statusGuard = new View(context);
                    insetsHost.statusGuard.setVisibility(View.GONE);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, marginLayoutParams.topMargin, 51);
                    layoutParams.leftMargin = left;
                    layoutParams.rightMargin = right;
                    insetsHost.hostGroup.addView(insetsHost.statusGuard, -1, layoutParams);
                } else {
                    // An existing guard is resized to the current top margin and side insets when
                    // they differ. With a zero top it shrinks to height 0 but is still counted as
                    // shown.
                    View statusGuard = insetsHost.statusGuard;
                    if (statusGuard != null) {
                        ViewGroup.MarginLayoutParams guardParams = (ViewGroup.MarginLayoutParams) statusGuard.getLayoutParams();
                        if (guardParams.height != marginLayoutParams.topMargin || guardParams.leftMargin != left || guardParams.rightMargin != right) {
                            guardParams.height = marginLayoutParams.topMargin;
                            guardParams.leftMargin = left;
                            guardParams.rightMargin = right;
                            insetsHost.statusGuard.setLayoutParams(guardParams);
                        }
                    }
                }
                View statusGuard = insetsHost.statusGuard;
                guardShown = statusGuard != null;
                // The color is chosen only while the guard is not visible: the light variant when
                // bit 8192 of its system UI visibility is set, otherwise the normal one.
                if (guardShown && statusGuard.getVisibility() != 0) {
                    View guard = insetsHost.statusGuard;
                    guard.setBackgroundColor((ViewSupport.ViewInfo.getSystemUiVisibility(guard) & 8192) != 0 ? ResUtils.resolveColor(context, R.color.abc_decor_view_status_guard_light) : ResUtils.resolveColor(context, R.color.abc_decor_view_status_guard));
                }
                // Example: with a top inset of 63, a guard present and consumesTopInset false,
                // newTop becomes 0, so children receive no top inset.
                if (!insetsHost.consumesTopInset && guardShown) {
                    newTop = 0;
                }
            } else {
                // A hidden anchor drops its top margin to 0 and leaves its side margins alone; the
                // guard is hidden.
                if (marginLayoutParams.topMargin != 0) {
                    marginLayoutParams.topMargin = 0;
                    changed = true;
                } else {
                    changed = false;
                }
                guardShown = false;
            }
            if (changed) {
                insetsHost.anchorView.setLayoutParams(marginLayoutParams);
            }
        } else {
            guardShown = false;
        }
        View statusGuard = insetsHost.statusGuard;
        if (statusGuard != null) {
            // Visibility is settled here for every path: shown only when guardShown, otherwise
            // hidden.
            statusGuard.setVisibility(guardShown ? 0 : 8);
        }
        // A new insets object is built only when the top changed, and the other three sides are
        // kept. The builder class depends on the SDK level: 30 and up, 29, or older.
        if (originalTop != newTop) {
            int left = windowInsets.getLeft();
            int right = windowInsets.getRight();
            int bottom = windowInsets.getBottom();
            int sdkInt = Build.VERSION.SDK_INT;
            WindowInsetsWrapper.BuilderImpl builder;
            if (sdkInt >= 30) {
                builder = new WindowInsetsWrapper.BuilderImpl30(windowInsets);
            } else if (sdkInt >= 29) {
                builder = new WindowInsetsWrapper.BuilderImpl29(windowInsets);
            } else {
                builder = new WindowInsetsWrapper.LegacyBuilderImpl(windowInsets);
            }
            builder.setSystemWindowInsets(EdgeInsets.of(left, newTop, right, bottom));
            result = builder.build();
        }
        WeakHashMap<View, ViewAnimation> animators = ViewSupport.animators;
        WindowInsets platformInsets = result.toWindowInsets();
        // When the wrapper has a platform form, the view's default handling runs on it. The result
        // is rewrapped only if it differs, so an unchanged wrapper is returned as is.
        if (platformInsets != null) {
            WindowInsets appliedInsets = ViewSupport.InsetsDispatch.onApplyWindowInsets(view, platformInsets);
            if (!appliedInsets.equals(platformInsets)) {
                result = WindowInsetsWrapper.fromWindowInsets(view, appliedInsets);
            }
        }
        return result;
    }
}
