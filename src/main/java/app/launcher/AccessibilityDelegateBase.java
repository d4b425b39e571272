package app.launcher;

import android.view.View;

/**
 * An accessibility delegate that hands a view's node info, wrapped, to initializeNodeInfo after
 * the view's original delegate (the platform's default) has had it.
 */
public abstract class AccessibilityDelegateBase extends View.AccessibilityDelegate {
    public final View.AccessibilityDelegate originalDelegate = new View.AccessibilityDelegate();

    public abstract void initializeNodeInfo(View view, NodeInfoWrapper nodeInfo);

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, android.view.accessibility.AccessibilityNodeInfo info) {
        initializeNodeInfo(host, new NodeInfoWrapper(info));
    }
}
